/*
 * Keeps a tree of named groups of keyed entries, read from and written back as brace-delimited
 * text. Loading fills the root through a recursive character scan, where '{' opens a child group
 * and a line holding '=' becomes an entry with comma-separated values. Getters and setters take
 * '::'-joined paths: all parts but the last name groups under the root, and the last names the
 * entry. Setters create missing groups, while getters return a default value instead.
 */
package com.galdatix.als2;

class c_TRCMFile {
	c_TRCMGroup m__grupa=null;
	String m__path="";
	String m__realPath="";
	String m__txt="";
	int m__printReady=0;
	public c_TRCMFile() {
	}
	public final c_TRCMFile m_TRCMFile_new(){
		m__grupa=(new c_TRCMGroup()).m_TRCMGroup_new();
		this.m__path="";
		this.m__realPath="";
		this.m__txt="";
		return this;
	}
	/**
	 * Walks all parts but the last, appending an empty group wherever one is missing, and returns
	 * the parent for the entry. For {"a","b","x"} it returns b inside a; a one-part path returns
	 * the root.
	 */
	public final c_TRCMGroup p_getGroupSet(String[] t__pth){
		c_TRCMGroup t__ag=this.m__grupa;
		for(int t__i=0;t__i<=bb_std_lang.length(t__pth)-2;t__i=t__i+1){
			c_TRCMGroup t_pom=t__ag.p_getGroup2(t__pth[t__i]);
			if(t_pom==null){
				c_TRCMGroup t__gg=(new c_TRCMGroup()).m_TRCMGroup_new();
				t__gg.m__id=t__pth[t__i];
				t__ag.m__listaGrup.p_AddLast15(t__gg);
			}
			t__ag=t__ag.p_getGroup2(t__pth[t__i]);
		}
		return t__ag;
	}
	public final int p_setFloat(String t__pth,float t_w,int t__indx){
		String[] t__wpisy=bb_std_lang.split(t__pth,"::");
		String t__idek=t__wpisy[bb_std_lang.length(t__wpisy)-1];
		if(bb_std_lang.length(t__wpisy)>1){
			c_TRCMGroup t__g=this.m__grupa;
			t__g=this.p_getGroupSet(t__wpisy);
			t__g.p_setFloatEntry(t__idek,t_w,t__indx);
		}else{
			this.m__grupa.p_setFloatEntry(t__idek,t_w,t__indx);
		}
		return 0;
	}
	public final int p_setString(String t__pth,String t_w,int t__indx){
		String[] t__wpisy=new String[0];
		t__wpisy=bb_functions.g_rozbijTekst(t__pth,"::","","");
		String t__idek=t__wpisy[bb_std_lang.length(t__wpisy)-1];
		c_TRCMGroup t__g=this.m__grupa;
		if(bb_std_lang.length(t__wpisy)>1){
			t__g=this.p_getGroupSet(t__wpisy);
		}
		t__g.p_setStringEntry(t__idek,t_w,t__indx);
		return 0;
	}
	/**
	 * Only the root's subgroups are written, each at zero indent, so entries held directly in the
	 * root are not saved.
	 */
	public final String p_save(){
		c_StringStack t_st=(new c_StringStack()).m_StringStack_new2();
		c_Enumerator6 t_groups=this.m__grupa.m__listaGrup.p_ObjectEnumerator();
		while(t_groups.p_HasNext()){
			c_TRCMGroup t_g=t_groups.p_NextObject();
			t_st.p_Push16(t_g.p_save2(""));
		}
		return t_st.p_Join("");
	}
	/**
	 * Splits on a one-character separator except between double quotes, which stay in the pieces.
	 * For "\"a,b\",c" it yields "\"a,b\"" and "c". A trailing empty piece is dropped.
	 */
	public final String[] p_Split2(String t_s,String t_p){
		StringList t_list=(new StringList()).init();
		boolean t__quote=false;
		c_StringStack t_st=(new c_StringStack()).m_StringStack_new2();
		for(int t_i=0;t_i<=t_s.length()-1;t_i=t_i+1){
			if(bb_functions.g_Chr(t_s.charAt(t_i)).compareTo("\"")==0){
				if(t__quote){
					t__quote=false;
				}else{
					t__quote=true;
				}
			}
			if(bb_functions.g_Chr(t_s.charAt(t_i)).compareTo(t_p)==0 && !t__quote){
				t_list.p_AddLast18(t_st.p_Join(""));
				t_st.p_Clear();
			}else{
				t_st.p_Push16(bb_functions.g_Chr(t_s.charAt(t_i)));
			}
		}
		if(t_st.p_Length2()!=0){
			t_list.p_AddLast18(t_st.p_Join(""));
		}
		String[] t_tab=bb_std_lang.stringArray(t_list.p_Count());
		int t_i2=0;
		c_Enumerator8 t_items=t_list.p_ObjectEnumerator();
		while(t_items.p_HasNext()){
			String t_t=t_items.p_NextObject();
			t_tab[t_i2]=t_t;
			t_i2+=1;
		}
		return t_tab;
	}
	/**
	 * The id is the text before the first '=' and the values come from the text after it. A second
	 * '=' cuts the values short, and the line needs a non-blank value.
	 */
	public final c_TRCMEntry p_readEntry(String t__t){
		c_TRCMEntry t__en=(new c_TRCMEntry()).m_TRCMEntry_new();
		String[] t__ar=bb_std_lang.split(t__t,"=");
		String[] t__v=this.p_Split2(t__ar[1],",");
		String t__a=bb_functions.g_Trim(t__ar[1]);
		t__en.m__id=bb_functions.g_Trim(t__ar[0]);
		// A leading digit or '-' makes every value of the entry a number, so " 12, abc" is a
		// number entry.
		if(bb_functions.g_Chr(t__a.charAt(0)).compareTo("1")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("2")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("3")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("4")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("5")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("6")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("7")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("8")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("9")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("0")==0 || bb_functions.g_Chr(t__a.charAt(0)).compareTo("-")==0){
			t__en.m__type=bb_classes.g__RCM_number;
		}else{
			t__en.m__type=bb_classes.g__RCM_string;
		}
		String[] t__tab=bb_std_lang.stringArray(bb_std_lang.length(t__v));
		t__en.value=t__tab;
		for(int t__i=0;t__i<=bb_std_lang.length(t__v)-1;t__i=t__i+1){
			// Only string values are unquoted and trimmed; number values keep their spaces, so the
			// float getter trims before parsing.
			if(t__en.m__type==bb_classes.g__RCM_string){
				String t__st=bb_functions.g_Trim(bb_functions.g_usunCytat(t__v[t__i]));
				t__v[t__i]=t__st;
			}
			t__en.value[t__i]=t__v[t__i];
		}
		return t__en;
	}
	/**
	 * t__ent gathers a group name up to '{', and t__line gathers an entry up to a newline that
	 * follows '='. Lines without '=' are not cleared, so they end up in the next group name before
	 * it is trimmed.
	 */
	public final c_TRCMGroup p_readAll(String t__t,String t__nn){
		c_TRCMGroup t__g=(new c_TRCMGroup()).m_TRCMGroup_new();
		c_StringStack t__ent=(new c_StringStack()).m_StringStack_new2();
		c_StringStack t__line=(new c_StringStack()).m_StringStack_new2();
		boolean t__eq=false;
		t__g.m__id=t__nn;
		for(int t__i=0;t__i<=t__t.length()-1;t__i=t__i+1){
			String t_ch=bb_functions.g_Chr(t__t.charAt(t__i));
			if(t_ch.compareTo("{")==0){
				String t__name=bb_functions.g_Trim(t__ent.p_Join(""));
				// For "a{x=1\n}\n", the brace at 1 passes "x=1\n}". Its '}' at 4 sets m__pos 5, so
				// i becomes 6, the outer brace, and the loop step passes it.
				c_TRCMGroup t__gg=this.p_readAll(bb_std_lang.slice(t__t,t__i+1,t__t.length()-1),t__name);
				t__i+=t__gg.m__pos;
				t__g.m__listaGrup.p_AddLast15(t__gg);
				t__ent.p_Clear();
				t__line.p_Clear();
			}else if(t_ch.compareTo("}")==0){
				t__g.m__pos=t__i+1;
				t__ent.p_Clear();
				return t__g;
			}else if(t_ch.compareTo("\n")==0){
				if(t__eq){
					// An entry is parsed only at a newline, so a last entry line needs one after
					// it.
					c_TRCMEntry t__en=p_readEntry(bb_functions.g_Trim(t__line.p_Join("")));
					t__g.m__listaWpisow.p_AddLast16(t__en);
					t__line.p_Clear();
					t__eq=false;
					t__ent.p_Clear();
				}
			}else if(t_ch.compareTo("=")==0){
				t__ent.p_Push16(bb_functions.g_Chr(t__t.charAt(t__i)));
				t__line.p_Push16(bb_functions.g_Chr(t__t.charAt(t__i)));
				t__eq=true;
			}else{
				t__ent.p_Push16(bb_functions.g_Chr(t__t.charAt(t__i)));
				t__line.p_Push16(bb_functions.g_Chr(t__t.charAt(t__i)));
			}
		}
		return t__g;
	}
	/**
	 * An argument over 100 characters is parsed as spec text rather than loaded as a path. Empty
	 * text keeps the old tree.
	 */
	public final int p_Load4(String t__pth){
		if(t__pth.length()>100){
			this.m__path="SPEC FILE";
		}else{
			this.m__path=t__pth;
		}
		if(this.m__path.compareTo("SPEC FILE")==0){
			this.m__txt=t__pth;
		}else{
			this.m__txt=bb_app.g_LoadString(this.m__path);
		}
		if(this.m__txt.length()!=0){
			// Nested reads get text only up to index length-1, so the newline keeps a final '}'
			// from being cut off.
			if(bb_functions.g_Chr(this.m__txt.charAt(this.m__txt.length()-1)).compareTo("}")==0){
				this.m__txt+="\n";
			}
			this.m__grupa=this.p_readAll(this.m__txt,"MAINGROUP");
		}
		return 0;
	}
	public final c_TRCMGroup p_getGroup(String[] t__pth){
		c_TRCMGroup t__ag=this.m__grupa;
		for(int t__i=0;t__i<=bb_std_lang.length(t__pth)-2;t__i=t__i+1){
			if(t__ag!=null){
				t__ag=t__ag.p_getGroup2(t__pth[t__i]);
			}
		}
		return t__ag;
	}
	public final c_TRCMGroup p_getGroup2(String t__pth){
		c_TRCMGroup t__ag=this.m__grupa;
		return t__ag.p_getGroup2(t__pth);
	}
	/**
	 * Returns 0.0 for a missing group or entry; t__indx must be within the values.
	 */
	public final float p_getFloat(String t__pth,int t__indx,int t__show){
		float f=0.0f;
		String[] t__wpisy=new String[0];
		t__wpisy=bb_functions.g_rozbijTekst(t__pth,"::","","");
		String t__idek=t__wpisy[bb_std_lang.length(t__wpisy)-1];
		c_TRCMGroup t__g=this.m__grupa;
		if(bb_std_lang.length(t__wpisy)>1){
			t__g=this.p_getGroup(t__wpisy);
		}
		if(t__show!=0){
			t__g.p_showGroup("");
		}
		if(t__g!=null){
			c_TRCMEntry t_en=t__g.p_getEntry(t__idek);
			if(t_en!=null){
				f=Float.parseFloat(t_en.value[t__indx].trim());
			}
		}
		return f;
	}
	public final int p_LoadSpec(String t__pth){
		this.m__txt=t__pth;
		this.m__grupa=this.p_readAll(this.m__txt,"MAINGROUP");
		return 0;
	}
	public final String p_getString(String t__pth,int t__indx){
		String[] t__wpisy=new String[0];
		t__wpisy=bb_functions.g_rozbijTekst(t__pth,"::","","");
		String t__idek=t__wpisy[bb_std_lang.length(t__wpisy)-1];
		c_TRCMGroup t__g=this.m__grupa;
		if(bb_std_lang.length(t__wpisy)>1){
			t__g=this.p_getGroup(t__wpisy);
		}
		String s="";
		if(t__g!=null){
			c_TRCMEntry t_en=t__g.p_getEntry(t__idek);
			if(t_en!=null){
				s=bb_functions.g_usunCytat(t_en.value[t__indx]);
			}
		}
		return s;
	}
}
