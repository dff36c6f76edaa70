// Stand-in for the config module's list of ConfigNodes.
package com.galdatix.als2;

import java.util.ArrayList;

class ConfigNodeList {
	final ArrayList<ConfigNode> nodes = new ArrayList<>();

	public final ConfigNodeEnumerator objectEnumerator() {
		return new ConfigNodeEnumerator(nodes);
	}
}
