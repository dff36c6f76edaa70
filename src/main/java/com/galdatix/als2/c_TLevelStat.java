/*
 * Tracks one level's progress: a passed flag, a star count and collected resources, each an int
 * array of id, x and y. Save2 and Load3 write and read these under keys built from the folder and
 * the level id, storing numbers as floats and each resource as a comma-separated string. Only the
 * int constructor creates the resource list; the other leaves it null.
 */
package com.galdatix.als2;

class c_TLevelStat extends Object{
	int m_id;
	int m_passed;
	int m_stars;
	c_List5 m_resources;
	public final int p_Save2(c_TRCMFile t_file,String t_folder){
		t_file.p_setFloat(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::passed",this.m_passed,0);
		t_file.p_setFloat(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::stars",this.m_stars,0);
		// The count is saved so that Load3 knows how many resourceN keys, numbered from 1, to read
		// back.
		t_file.p_setFloat(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::collectedResources",this.m_resources.p_Count(),0);
		int t_i=1;
		c_Enumerator3 t_=this.m_resources.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_e[]=t_.p_NextObject();
			t_file.p_setString(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::resource"+String.valueOf(t_i),c_Factory.m_ArrayToString(t_e,","),0);
			t_i+=1;
		}
		return 0;
	}
	/**
	 * Matches on x and y (array slots 1 and 2) and ignores the id; it returns 1 on a match, and 0
	 * when nothing matches or the list is empty.
	 */
	public final int p_IsRosoureceInPosition(int t_x,int t_y){
		int t_i=1;
		c_Enumerator3 t_=this.m_resources.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			int t_e[]=t_.p_NextObject();
			if(t_e[1]==t_x && t_e[2]==t_y){
				return t_i;
			}
		}
		return 0;
	}
	public final int p_AddResource2(int t_id,int t_x,int t_y){
		this.m_resources.p_AddLast5(new int[]{t_id,t_x,t_y});
		return 0;
	}
	public final c_TLevelStat m_TLevelStat_new(int t_nid){
		this.m_id=t_nid;
		this.m_resources=(new c_List5()).m_List_new();
		this.m_stars=0;
		this.m_passed=0;
		return this;
	}
	public final c_TLevelStat m_TLevelStat_new2(){
		return this;
	}
	public final int p_Load3(c_TRCMFile t_file,String t_folder){
		this.m_passed=(int)(t_file.p_getFloat(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::passed",0,0));
		this.m_stars=(int)(t_file.p_getFloat(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::stars",0,0));
		// The list is cleared first, so loading again does not duplicate entries.
		this.m_resources.p_Clear();
		// Reads resource1 through resourceN, where N is the saved count, and parses each string
		// back into an array.
		for(int t_i=1;t_i<=t_file.p_getFloat(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::collectedResources",0,0);t_i=t_i+1){
			this.m_resources.p_AddLast5(c_Factory.m_StringToArray(t_file.p_getString(t_folder+"::levelStats::level"+String.valueOf(this.m_id)+"::resource"+String.valueOf(t_i),0),","));
		}
		return 0;
	}
}
