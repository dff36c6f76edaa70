// Stand-in for mojo's native sound sample: only remembers which data file it was loaded from.
package com.galdatix.als2;

class gxtkSample {
	final String m_path;

	gxtkSample(String path) {
		m_path = path;
	}
}
