/*
 * Holds one node of the settings tree: a list of child groups and a list of entries, each found by
 * a linear search on id. It also writes itself and its children back as indented, brace-delimited
 * text.
 */
package com.galdatix.als2;

class c_TRCMGroup {
	String m__id="";
	c_List15 m__listaGrup=null;
	c_List16 m__listaWpisow=null;
	int m__pos=0;
	public c_TRCMGroup() {
	}
	public final c_TRCMGroup m_TRCMGroup_new(){
		this.m__id="";
		this.m__listaGrup=(new c_List15()).m_List_new();
		this.m__listaWpisow=(new c_List16()).m_List_new();
		return this;
	}
	/**
	 * Returns the first child with a matching id, or null, so among duplicates only the first is
	 * reachable.
	 */
	public final c_TRCMGroup p_getGroup2(String t__nn){
		c_Enumerator6 t_groups=this.m__listaGrup.p_ObjectEnumerator();
		c_TRCMGroup group;
		while(t_groups.p_HasNext()){
			group=t_groups.p_NextObject();
			if(group.m__id.compareTo(t__nn)==0){
				return group;
			}
		}
		group=null;
		return group;
	}
	public final c_TRCMEntry p_getEntry(String t__nn){
		c_Enumerator7 t_entries=this.m__listaWpisow.p_ObjectEnumerator();
		c_TRCMEntry entry;
		while(t_entries.p_HasNext()){
			entry=t_entries.p_NextObject();
			if(entry.m__id.compareTo(t__nn)==0){
				return entry;
			}
		}
		entry=null;
		return entry;
	}
	public final c_TRCMEntry p__addEntry(String t__enID,String t_val,int t__indx){
		c_TRCMEntry t_en=(new c_TRCMEntry()).m_TRCMEntry_new();
		t_en.m__id=t__enID;
		t_en.p_setValue(t_val,t__indx);
		this.m__listaWpisow.p_AddLast16(t_en);
		return t_en;
	}
	/**
	 * The number type is set only when the entry is created, so an existing string entry keeps its
	 * type.
	 */
	public final int p_setFloatEntry(String t__enId,float t_val,int t__indx){
		c_TRCMEntry t__en=p_getEntry(t__enId);
		if(t__en==null){
			t__en=p__addEntry(t__enId,String.valueOf(t_val),t__indx);
			t__en.m__type=bb_classes.g__RCM_number;
		}else{
			t__en.p_setValue(String.valueOf(t_val),t__indx);
		}
		return 0;
	}
	public final int p_setStringEntry(String t__enId,String t_val,int t__indx){
		c_TRCMEntry t__en=p_getEntry(t__enId);
		if(t__en==null){
			c_TRCMEntry t__e=p__addEntry(t__enId,t_val,t__indx);
			t__e.m__type=bb_classes.g__RCM_string;
		}else{
			t__en.p_setValue(t_val,t__indx);
		}
		return 0;
	}
	/**
	 * t_path is the indent, which gains one tab per nesting level. A group with an empty id, such
	 * as the root, writes no braces. A group with no entries writes a blank line. For child "a"
	 * holding x: "a {\n\tx...\n}\n\n".
	 */
	public final String p_save2(String t_path){
		c_StringStack t_saveString=(new c_StringStack()).m_StringStack_new2();
		if(this.m__id.length()!=0){
			t_saveString.p_Push16(t_path);
			t_saveString.p_Push16(this.m__id);
			t_saveString.p_Push16(" {\n");
		}
		if(this.m__listaWpisow.p_Count()==0){
			t_saveString.p_Push16("\n");
		}
		c_Enumerator7 t_entries=this.m__listaWpisow.p_ObjectEnumerator();
		while(t_entries.p_HasNext()){
			c_TRCMEntry t__en=t_entries.p_NextObject();
			t_saveString.p_Push16(t_path);
			t_saveString.p_Push16("\t");
			t_saveString.p_Push16(t__en.p_toTxt());
			t_saveString.p_Push16("\n");
		}
		c_Enumerator6 t_groups=this.m__listaGrup.p_ObjectEnumerator();
		while(t_groups.p_HasNext()){
			c_TRCMGroup t_group=t_groups.p_NextObject();
			t_saveString.p_Push16(t_group.p_save2(t_path+"\t"));
		}
		if(this.m__id.length()!=0){
			t_saveString.p_Push16(t_path);
			t_saveString.p_Push16("}\n\n");
		}
		return t_saveString.p_Join("");
	}
	public final int p_showGroup(String t_g){
		return 0;
	}
}
