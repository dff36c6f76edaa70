/*
 * Maps String keys to c_Product values in a red-black tree whose key order comes from the abstract
 * p_Compare3. In the node colour, -1 marks red and 1 marks black. p_Set8 walks down to a leaf,
 * attaches a red node, then calls p_InsertFixup5, which recolours and uses the two rotations to
 * restore balance. p_Get3 and p_FindNode2 only read the tree.
 */
package com.galdatix.als2;

abstract class c_Map5 {
	c_Node50 m_root = null;
	
	public final c_Map5 m_Map_new() {
		return this;
	}
	
	public abstract int p_Compare3(String lhs, String rhs);
	
	/**
	 * Goes right when the key is larger and left when it is smaller. When no node matches, the
	 * loop runs off a leaf and returns null.
	 */
	final public c_Node50 p_FindNode2(String key) {
		c_Node50 node = m_root;
		while((node)!=null) {
			int cmp = p_Compare3(key, node.m_key);
			if (cmp > 0) {
				node = node.m_right;
			} else {
				if (cmp < 0) {
					node = node.m_left;
				} else {
					return node;
				}
			}
		}
		return node;
	}
	
	final public c_Product p_Get3(String key) {
		c_Node50 node = p_FindNode2(key);
		if (node != null) return node.m_value;
		return null;
	}
	
	/**
	 * Precondition: node.m_right is non-null. The right child takes node's place under its parent,
	 * or becomes m_root, and node becomes its left child.
	 */
	final public int p_RotateLeft5(c_Node50 node) {
		c_Node50 child = node.m_right;
		node.m_right = child.m_left;
		if (child.m_left != null) child.m_left.m_parent = node;
		child.m_parent = node.m_parent;
		if (node.m_parent != null) {
			if (node==node.m_parent.m_left) {
				node.m_parent.m_left = child;
			} else {
				node.m_parent.m_right = child;
			}
		} else {
			m_root = child;
		}
		child.m_left = node;
		node.m_parent = child;
		return 0;
	}
	
	/**
	 * The mirror image of p_RotateLeft5. node.m_left must be non-null.
	 */
	final public int p_RotateRight5(c_Node50 node) {
		c_Node50 child = node.m_left;
		node.m_left = child.m_right;
		if (child.m_right != null) child.m_right.m_parent = node;
		child.m_parent = node.m_parent;
		if (node.m_parent != null) {
			if (node==node.m_parent.m_right) {
				node.m_parent.m_right = child;
			} else {
				node.m_parent.m_left = child;
			}
		} else {
			m_root = child;
		}
		child.m_right = node;
		node.m_parent = child;
		return 0;
	}
	
	final public int p_InsertFixup5(c_Node50 node) {
		// Loops while the parent is red. A red uncle means both get recoloured and the check moves
		// up two levels; otherwise one or two rotations end the loop.
		while (node.m_parent!=null && node.m_parent.m_color==-1 && node.m_parent.m_parent != null) {
			c_Node50 uncle;
			if (node.m_parent==node.m_parent.m_parent.m_left) {
				uncle = node.m_parent.m_parent.m_right;
				if (uncle != null && uncle.m_color==-1) {
					node.m_parent.m_color = 1;
					uncle.m_color = 1;
					uncle.m_parent.m_color = -1;
					node = uncle.m_parent;
				} else {
					// An inner child is first rotated to the outer position, so the single
					// rotation at the grandparent that follows is valid.
					if (node==node.m_parent.m_right) {
						node = node.m_parent;
						p_RotateLeft5(node);
					}
					node.m_parent.m_color = 1;
					node.m_parent.m_parent.m_color = -1;
					p_RotateRight5(node.m_parent.m_parent);
				}
			} else {
				uncle = node.m_parent.m_parent.m_left;
				if (uncle != null && uncle.m_color==-1) {
					node.m_parent.m_color = 1;
					uncle.m_color = 1;
					uncle.m_parent.m_color = -1;
					node = uncle.m_parent;
				} else {
					if (node==node.m_parent.m_left) {
						node = node.m_parent;
						p_RotateRight5(node);
					}
					node.m_parent.m_color = 1;
					node.m_parent.m_parent.m_color = -1;
					p_RotateLeft5(node.m_parent.m_parent);
				}
			}
		}
		// Colouring the root black keeps the rule intact after red is pushed up to the top.
		m_root.m_color = 1;
		return 0;
	}
	
	/**
	 * Returns false when the key already exists and only its value is replaced, and true when a
	 * new node is inserted.
	 */
	final public boolean p_Set8(String key, c_Product value) {
		c_Node50 cnode = m_root;
		c_Node50 parent = null;
		int cmp = 0;
		while(cnode != null) {
			parent = cnode;
			cmp = p_Compare3(key, cnode.m_key);
			if (cmp > 0) {
				cnode = cnode.m_right;
			} else {
				if (cmp < 0) {
					cnode = cnode.m_left;
				} else {
					cnode.m_value = value;
					return false;
				}
			}
		}
		cnode = new c_Node50().m_Node_new(key, value, -1, parent);
		if (parent != null) {
			// cmp still holds the last comparison against parent, which decides the side the new
			// node goes on.
			if (cmp > 0) {
				parent.m_right = cnode;
			} else {
				parent.m_left = cnode;
			}
			p_InsertFixup5(cnode);
		} else {
			// The first node in an empty tree becomes the root and keeps colour -1 until a later
			// insert runs the fixup.
			m_root = cnode;
		}
		return true;
	}
}
