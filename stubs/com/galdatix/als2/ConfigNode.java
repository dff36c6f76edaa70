// Stand-in for the config module's ConfigNode: one XML element.
package com.galdatix.als2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class ConfigNode {
	final Element element;

	ConfigNode(Element element) {
		this.element = element;
	}
	public final String getAttribute(String name, String defaultValue) {
		return element.hasAttribute(name) ? element.getAttribute(name) : defaultValue;
	}
	void children(String name, ConfigNodeList into) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(name)) into.nodes.add(new ConfigNode((Element) n));
	}
}
