/*
 * Circular list of c_TStonehengeEntity around the sentinel m__head that can be appended to,
 * enumerated, and sorted in place by relinking its nodes with p_Compare4.
 */
package com.galdatix.als2;

class c_List38 {
	c_Node40 m__head = new c_HeadNode38().m_HeadNode_new();

	public final c_List38 m_List_new() {
		return this;
	}

	final public c_Node40 p_AddLast38(c_TStonehengeEntity data) {
		return new c_Node40().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator37 p_ObjectEnumerator() {
		return new c_Enumerator37().m_Enumerator_new(this);
	}

	// Subclasses override this for p_Sort to work; the base version raises an error.
	public int p_Compare4(c_TStonehengeEntity lhs, c_TStonehengeEntity rhs) {
		bb_std_lang.error("Unable to compare items");
		return 0;
	}

	// Bottom-up merge sort on the linked list; ties keep their order.
	final public int p_Sort(int ascending) {
		// ccsgn flips the sign of the comparison, so a non-zero ascending sorts upward and 0 sorts
		// downward.
		int ccsgn = ascending != 0 ? 1 : -1;
		int insize = 1;
		while (true) {
			int merges = 0;
			c_Node40 tail = m__head;
			c_Node40 p = m__head.m__succ;
			// Each pass merges neighbouring runs of insize nodes onto tail; an empty list makes no
			// merges and returns at once.
			while (p != m__head) {
				merges += 1;
				c_Node40 q = p.m__succ;
				int qsize = insize;
				int psize;
				for (psize = 1; psize < insize && q != m__head; psize++) {
					q = q.m__succ;
				}
				while (true) {
					c_Node40 t;
					if (psize != 0 && qsize != 0 && q != m__head) {
						// Taking p on a tie keeps equal items in their original order.
						if (p_Compare4(p.m__data, q.m__data) * ccsgn <= 0) {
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
			// Closes the ring again after each pass, so the sentinel's links stay valid.
			tail.m__succ = m__head;
			m__head.m__pred = tail;
			// A single merge means the whole list was one run; 3 items need insize 1 (two merges)
			// and then insize 2 (one merge).
			if (merges <= 1) {
				return 0;
			}
			insize *= 2;
		}
	}
}
