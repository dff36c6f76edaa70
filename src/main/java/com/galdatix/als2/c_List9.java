/*
 * Keeps c_TKingdomObjectElement values in a doubly linked ring built around one sentinel head
 * node. The head's m__succ is the first node and its m__pred is the last, so an empty list is a
 * head that links to itself. p_Sort relinks the existing nodes in place and never copies data. It
 * orders them with p_Compare2, which raises an error unless a subclass overrides it.
 */
package com.galdatix.als2;

class c_List9 {
	c_Node10 m__head = new c_HeadNode9().m_HeadNode_new();
	
	public final c_List9 m_List_new() {
		return this;
	}
	
	final public c_Node10 p_AddLast9(c_TKingdomObjectElement data) {
		// Passes the head as successor and the current last node (the head's m__pred) as
		// predecessor, so the new node goes at the end.
		return new c_Node10().m_Node_new(m__head, m__head.m__pred, data);
	}
	
	public final c_List9 m_List_new2(c_TKingdomObjectElement[] data) {
		int index = 0;
		while (index < bb_std_lang.length(data)) {
			c_TKingdomObjectElement t = data[index];
			index++;
			p_AddLast9(t);
		}
		return this;
	}
	
	/**
	 * On an empty list the head links to itself, so this returns the sentinel's own m__data
	 * instead of failing.
	 */
	final public c_TKingdomObjectElement p_First() {
		return m__head.m__succ.m__data;
	}
	
	final public c_Enumerator46 p_ObjectEnumerator() {
		return new c_Enumerator46().m_Enumerator_new(this);
	}
	
	final public int p_Clear() {
		// Only the head is relinked; the old nodes are not unlinked one by one.
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}
	
	public int p_Compare2(c_TKingdomObjectElement lhs, c_TKingdomObjectElement rhs) {
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	
	// Bottom-up merge sort on the doubly linked list
	final public int p_Sort(int ascending) {
		// The sign is multiplied into every comparison, so descending order just flips the result
		// of p_Compare2.
		int ccsgn = -1;
		if (ascending != 0) {
			ccsgn = 1;
		}
		int insize = 1;
		do {
			int merges = 0;
			c_Node10 tail = m__head;
			c_Node10 p = m__head.m__succ;
			while (p != m__head) {
				merges += 1;
				c_Node10 q = p.m__succ;
				int qsize = insize;
				int psize;
				// Moves q up to insize nodes past p; psize counts how long the p run really is,
				// which is shorter at the end of the list.
				for (psize = 1; psize < insize && q != m__head; psize++) {
					q = q.m__succ;
				}
				while (true) {
					c_Node10 t;
					if (psize != 0 && qsize != 0 && q != m__head) {
						int cc = p_Compare2(p.m__data, q.m__data) * ccsgn;
						// Ties take from p first, so equal elements keep their original order.
						if (cc <= 0) {
							t = p;
							p = p.m__succ;
							psize -= 1;
						} else {
							t = q;
							q = q.m__succ;
							qsize -= 1;
						}
					} else if (psize != 0) {
						t = p;
						p = p.m__succ;
						psize -= 1;
					} else {
						if (qsize == 0 || q == m__head) {
							p = q;
							break;
						}
						t = q;
						q = q.m__succ;
						qsize -= 1;
					}
					t.m__pred = tail;
					tail.m__succ = t;
					tail = t;
				}
			}
			tail.m__succ = m__head;
			m__head.m__pred = tail;
			// A single merge in a pass means the whole list was one run. With 5 nodes, insize 1
			// gives 3 merges, 2 gives 2, and 4 gives 1, so the sort stops.
			if (merges <= 1) {
				return 0;
			}
			insize *= 2;
		} while(true);
	}
}
