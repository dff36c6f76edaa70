/*
 * Plays sound effects by id on rotating channels and crossfades background music, scaled by the
 * profile's volume and mute settings. p_Load2 reads both catalogues from data/globalSnd.dat.
 * p_PlayMyMusic only sets fade targets; repeated p_Update2 calls fade the old track out, start the
 * new one once the old reaches zero, and recompute musicGate.
 */
package com.galdatix.als2;

class c_TGlobalSound extends c_Resources
{
	/**
	 * Per-track volume factor, taken from the music entry when it starts; 1 by default.
	 */
	float m_pinch;
	/**
	 * 1 when music may be heard, 0 when muted or external music plays; it is set at the end of
	 * p_Update2, so it takes effect on the next call.
	 */
	float musicGate;
	float m_nMusicV;
	float m_dNMusicV;
	float m_oMusicV;
	float m_dOMusicV;
	c_TMusicData m_newMusicData;
	c_List24 m_sounds;
	/**
	 * Round-robin indices: nonzero-priority sounds cycle channels 0 to 15 and priority 0 sounds
	 * cycle 16 to 31, so each new sound reuses the oldest channel of its range.
	 */
	int m_lastLowChannel;
	int m_lastHighChannel;
	c_List27 m_musics;
	c_TMusicData m_oldMusicData;
	public c_TGlobalSound() {
		m_pinch=1.0f;
		musicGate=0.0f;
		m_nMusicV=0.0f;
		m_dNMusicV=0.0f;
		m_oMusicV=0.0f;
		m_dOMusicV=0.0f;
		m_newMusicData=null;
		m_sounds=(new c_List24()).m_List_new();
		m_lastLowChannel=0;
		m_lastHighChannel=16;
		m_musics=(new c_List27()).m_List_new();
		m_oldMusicData=null;
	}
	public final c_TGlobalSound m_TGlobalSound_new() {
		super.m_Resources_new();
		return this;
	}
	public final int p_Update2() {
		bb_audio.g_SetMusicVolume(GameGlobals.g_profileManager.m_profile.m_musicVolume*m_pinch*musicGate);
		// Levels move toward their targets by delta*0.05 per update; with delta 1, a full fade
		// takes 20 updates.
		if(m_nMusicV<m_dNMusicV){
			m_nMusicV+=bb_MControl.g_delta*0.05f;
			if(m_nMusicV>m_dNMusicV){
				m_nMusicV=m_dNMusicV;
			}
			bb_audio.g_SetMusicVolume(GameGlobals.g_profileManager.m_profile.m_musicVolume*m_nMusicV*m_pinch*musicGate);
		}
		if(m_nMusicV>m_dNMusicV){
			m_nMusicV-=bb_MControl.g_delta*0.05f;
			if(m_nMusicV<m_dNMusicV){
				m_nMusicV=m_dNMusicV;
			}
		}
		if(m_oMusicV>m_dOMusicV){
			m_oMusicV-=bb_MControl.g_delta*0.05f;
			if(m_oMusicV<m_dOMusicV){
				m_oMusicV=m_dOMusicV;
				// Once the old track is silent, raising the new target arms the start condition
				// below.
				m_dNMusicV=1.0f;
			}
			bb_audio.g_SetMusicVolume(GameGlobals.g_profileManager.m_profile.m_musicVolume*m_oMusicV*m_pinch*musicGate);
		}
		if(m_oMusicV==0.0f && m_newMusicData!=null && m_nMusicV==0.0f && m_dNMusicV==1.0f){
			// The new track starts at full level instead of fading in.
			m_nMusicV=1.0f;
			m_pinch=m_newMusicData.m_pinch;
			bb_audio.g_SetMusicVolume(GameGlobals.g_profileManager.m_profile.m_musicVolume*m_pinch*musicGate);
			bb_audio.g_PlayMusic(m_newMusicData.m_url,m_newMusicData.m_loop);
		}
		if(GameGlobals.g_profileManager.m_profile.m_muteSound!=0){
		}
		if(!bb_MGlobalSound.g_ExternMusicPlay() && GameGlobals.g_profileManager.m_profile.m_muteMusic==0){
			musicGate=1.0f;
		}else{
			musicGate=0.0f;
		}
		return 0;
	}
	@Override
	public final int p_Load2(){
		c_TRCMFile t_file=bb_classes.g_loadRCMFile("data/globalSnd.dat",0);
		for(int t_i=1;t_i<=t_file.p_getFloat("globalSnd::musics",0,0);t_i=t_i+1){
			c_TMusicData t_temp=(new c_TMusicData()).m_TMusicData_new();
			t_temp.m_id=t_file.p_getString("globalSnd::music"+String.valueOf(t_i)+"::id",0);
			t_temp.m_loop=(int)(t_file.p_getFloat("globalSnd::music"+String.valueOf(t_i)+"::loop",0,0));
			// A pinch of 0 in the file keeps the default from c_TMusicData.
			if(t_file.p_getFloat("globalSnd::music"+String.valueOf(t_i)+"::pinch",0,0)!=0.0f){
				t_temp.m_pinch=t_file.p_getFloat("globalSnd::music"+String.valueOf(t_i)+"::pinch",0,0);
			}
			// Every "ogg" in the path becomes "m4a".
			t_temp.m_url=bb_std_lang.replace(t_file.p_getString("globalSnd::music"+String.valueOf(t_i)+"::url",0),"ogg","m4a");
			m_musics.p_AddLast27(t_temp);
		}
		for(int t_i2=1;t_i2<=t_file.p_getFloat("globalSnd::sounds",0,0);t_i2=t_i2+1){
			c_TSoundData t_temp2=(new c_TSoundData()).m_TSoundData_new();
			t_temp2.m_id=(int)(t_file.p_getFloat("globalSnd::snd"+String.valueOf(t_i2)+"::id",0,0));
			t_temp2.m_snd=bb_audio.g_LoadSound(t_file.p_getString("globalSnd::snd"+String.valueOf(t_i2)+"::url",0));
			t_temp2.m_priority=(int)(t_file.p_getFloat("globalSnd::snd"+String.valueOf(t_i2)+"::priority",0,0));
			m_sounds.p_AddLast24(t_temp2);
		}
		return 0;
	}
	@Override
	public final int p_Free(){return 0;}
	public final int p_PlayMySound(int t_id,int t_loop,int t_fade) {
		if(GameGlobals.g_profileManager.m_profile.m_muteSound==0){
			c_Enumerator21 t_=m_sounds.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TSoundData t_temp=t_.p_NextObject();
				// Every entry with this id plays, and each play advances its channel counter.
				if(t_temp.m_id==t_id){
					if(t_temp.m_priority!=0){
						bb_audio.g_SetChannelVolume(m_lastLowChannel,GameGlobals.g_profileManager.m_profile.m_soundVolume);
						bb_audio.g_PlaySound(t_temp.m_snd,m_lastLowChannel,0);
						m_lastLowChannel+=1;
						if(m_lastLowChannel>15){
							m_lastLowChannel=0;
						}
					}else{
						bb_audio.g_SetChannelVolume(m_lastHighChannel,GameGlobals.g_profileManager.m_profile.m_soundVolume);
						bb_audio.g_PlaySound(t_temp.m_snd,m_lastHighChannel,0);
						m_lastHighChannel+=1;
						if(m_lastHighChannel>31){
							m_lastHighChannel=16;
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_PlayMyMusic(String t_id) {
		c_TMusicData t_md=null;
		c_Enumerator24 t_=m_musics.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TMusicData t_temp=t_.p_NextObject();
			// The loop keeps scanning, so the last matching entry wins. No match gives null, which
			// fades the old track out without starting another.
			if(t_temp.m_id.compareTo(t_id)==0){
				t_md=t_temp;
			}
		}
		// Requesting the track already set does nothing, so repeated calls don't restart the fade.
		if(m_newMusicData!=t_md){
			m_oldMusicData=m_newMusicData;
			m_newMusicData=t_md;
			m_nMusicV=0.0f;
			m_dNMusicV=0.0f;
			m_oMusicV=1.0f;
			m_dOMusicV=0.0f;
			bb_MControl.g_deltaTime.p_Update2();
		}
		return 0;
	}
}
