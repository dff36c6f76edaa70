/*
 * Stores TexturePageData under String keys in a red-black tree ordered by the subclass's compare;
 * TexturePageDataMap uses plain String.compareTo. get reads through findNode. set inserts a new
 * key or overwrites an existing one, then balances new nodes through insertFixup, rotateLeft and
 * rotateRight.
 */
package com.galdatix.als2;

/**
 * Red-black tree keyed by String and ordered by compare.
 */
abstract class Map4 {
	c_Node47 m_root = null;

	public Map4 init() {
		return this;
	}

	public abstract int compare(String lhs, String rhs);

	final public c_Node47 findNode(String key) {
		c_Node47 node = m_root;
		while (node != null) {
			int cmp = compare(key, node.m_key);
			if (cmp > 0) {
				node = node.m_right;
			} else if (cmp < 0) {
				node = node.m_left;
			} else {
				return node;
			}
		}
		return null;
	}

	/**
	 * Returns null both for a missing key and for a key stored with null.
	 */
	final public TexturePageData get(String key) {
		c_Node47 node = findNode(key);
		return node != null ? node.m_value : null;
	}

	// Returns false when the key was there and its value was replaced.
	final public boolean set(String key, TexturePageData value) {
		c_Node47 node = m_root;
		c_Node47 parent = null;
		int cmp = 0;
		while (node != null) {
			parent = node;
			cmp = compare(key, node.m_key);
			if (cmp > 0) {
				node = node.m_right;
			} else if (cmp < 0) {
				node = node.m_left;
			} else {
				node.m_value = value;
				return false;
			}
		}
		// Placed as a red leaf under the last node visited; in an empty tree it becomes the black
		// root instead.
		node = new c_Node47().m_Node_new(key, value, -1, parent);
		if (parent == null) {
			m_root = node;
			node.m_color = 1;
			return true;
		}
		if (cmp > 0) {
			parent.m_right = node;
		} else {
			parent.m_left = node;
		}
		insertFixup(node);
		return true;
	}

	final void rotateLeft(c_Node47 node) {
		c_Node47 child = node.m_right;
		node.m_right = child.m_left;
		if (child.m_left != null) child.m_left.m_parent = node;
		child.m_parent = node.m_parent;
		if (node.m_parent == null) {
			m_root = child;
		} else if (node == node.m_parent.m_left) {
			node.m_parent.m_left = child;
		} else {
			node.m_parent.m_right = child;
		}
		child.m_left = node;
		node.m_parent = child;
	}

	/**
	 * Mirror of rotateLeft: the left child takes node's place, and node receives the child's right
	 * subtree as its new left child.
	 */
	final void rotateRight(c_Node47 node) {
		c_Node47 child = node.m_left;
		node.m_left = child.m_right;
		if (child.m_right != null) child.m_right.m_parent = node;
		child.m_parent = node.m_parent;
		if (node.m_parent == null) {
			m_root = child;
		} else if (node == node.m_parent.m_right) {
			node.m_parent.m_right = child;
		} else {
			node.m_parent.m_left = child;
		}
		child.m_right = node;
		node.m_parent = child;
	}

	// Color -1 is red and 1 black; repairs red-red pairs up the tree and leaves the root black.
	final void insertFixup(c_Node47 node) {
		while (node.m_parent != null && node.m_parent.m_color == -1 && node.m_parent.m_parent != null) {
			c_Node47 grand = node.m_parent.m_parent;
			boolean left = node.m_parent == grand.m_left;
			c_Node47 uncle = left ? grand.m_right : grand.m_left;
			// Red uncle: the parent and uncle turn black and the grandparent red, which pushes any
			// conflict two levels up to be checked again.
			if (uncle != null && uncle.m_color == -1) {
				node.m_parent.m_color = 1;
				uncle.m_color = 1;
				grand.m_color = -1;
				node = grand;
			} else {
				// Inner-side case: with the parent on the left and node as its right child,
				// rotating the parent left turns this into the outer case handled next.
				if (left && node == node.m_parent.m_right) {
					node = node.m_parent;
					rotateLeft(node);
				} else if (!left && node == node.m_parent.m_left) {
					node = node.m_parent;
					rotateRight(node);
				}
				// The parent and grandparent swap colours, then one rotation at the grandparent
				// lifts the now-black parent above it, which ends the loop.
				node.m_parent.m_color = 1;
				node.m_parent.m_parent.m_color = -1;
				if (left) {
					rotateRight(node.m_parent.m_parent);
				} else {
					rotateLeft(node.m_parent.m_parent);
				}
			}
		}
		m_root.m_color = 1;
	}
}
