// Stand-in for the config module's Config: an XML document searched by element paths ("TextureAtlas/SubTexture").
package com.galdatix.als2;

class Config {
	final ConfigNode root;

	Config(ConfigNode root) {
		this.root = root;
	}
	/** The first element at the path (the first name is the root's), or null. */
	public final ConfigNode findNodeByPath(String path) {
		ConfigNodeList l = findNodesByPath(path);
		return l.nodes.isEmpty() ? null : l.nodes.get(0);
	}
	/** Every element at the path, in document order. */
	public final ConfigNodeList findNodesByPath(String path) {
		String[] names = path.split("/");
		ConfigNodeList found = new ConfigNodeList();
		if (root.element.getTagName().equals(names[0])) found.nodes.add(root);
		for (int i = 1; i < names.length; i++) {
			ConfigNodeList next = new ConfigNodeList();
			for (ConfigNode n : found.nodes) n.children(names[i], next);
			found = next;
		}
		return found;
	}
}
