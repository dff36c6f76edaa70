/*
 * Gives c_List19's int list a type of its own; the constructor only chains to m_List_new.
 */
package com.galdatix.als2;

class c_IntList extends c_List19 {
	public final c_IntList m_IntList_new2() {
		super.m_List_new();
		return this;
	}
}
