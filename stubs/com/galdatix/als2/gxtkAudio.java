// Stand-in for mojo's native audio driver: outputs no sound, records what would play (for tests and the log).
package com.galdatix.als2;

import java.util.ArrayList;

class gxtkAudio {
	/** "sound <path> <channel>" and "music <path>" lines, in the order played. */
	final ArrayList<String> m_played = new ArrayList<>();
	final float[] m_channelVolume = new float[32];
	float m_musicVolume = 1;
	/** The music playing now ("" for none). */
	String m_music = "";

	gxtkAudio() {
		java.util.Arrays.fill(m_channelVolume, 1);
	}
}
