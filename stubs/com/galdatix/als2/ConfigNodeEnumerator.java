// Stand-in for the config module's enumerator over a ConfigNodeList.
package com.galdatix.als2;

import java.util.Iterator;
import java.util.List;

class ConfigNodeEnumerator {
	private final Iterator<ConfigNode> it;

	ConfigNodeEnumerator(List<ConfigNode> nodes) {
		it = nodes.iterator();
	}
	public final boolean hasNext() {
		return it.hasNext();
	}
	public final ConfigNode nextObject() {
		return it.next();
	}
}
