/*
 * Static helpers that create RCM file objects, either empty or filled by one of two load calls,
 * and read a text file into both one whole string and an array of its lines.
 */
package com.galdatix.als2;

class bb_classes{
	/**
	 * These four ints are not assigned in this class, so they read 0 until code elsewhere sets
	 * them.
	 */
	static int g_ALPHABLEND;
	static int g_LIGHTBLEND;
	static int g__RCM_number;
	static int g__RCM_string;
	// t_spec nonzero: t_path is the RCM text itself
	public static c_TRCMFile g_loadRCMFile(String t_path,int t_spec){
		c_TRCMFile t_f=(new c_TRCMFile()).m_TRCMFile_new();
		if(t_spec!=0){
			t_f.p_LoadSpec(t_path);
		}else{
			t_f.p_Load4(t_path);
		}
		return t_f;
	}
	public static c_TRCMFile g_createRCMFile(){
		return (new c_TRCMFile()).m_TRCMFile_new();
	}
	// one entry a line; a last line end adds no entry
	public static c_TTxtFile g_loadTxtFile(String t_path){
		c_TTxtFile t_f=(new c_TTxtFile()).m_TTxtFile_new();
		t_f.url=t_path;
		// Carriage returns are removed first, so files with CRLF line ends split the same way as
		// files with LF line ends.
		t_f.str=bb_app.g_LoadString(t_path).replace("\r","");
		String t_s=t_f.str;
		if(t_s.endsWith("\n")){
			t_s=t_s.substring(0,t_s.length()-1);
		}
		if(t_s.length()!=0){
			// Limit -1 keeps blank lines: "a\n\nb\n" becomes "a\n\nb" and then {"a","","b"}. An
			// empty file skips the split, so texts stays as the constructor left it.
			t_f.texts=t_s.split("\n",-1);
		}
		return t_f;
	}
	public static String g_readTxtData(c_TTxtFile t_f,int t_n){
		return t_f.p_getLine(t_n);
	}
}
