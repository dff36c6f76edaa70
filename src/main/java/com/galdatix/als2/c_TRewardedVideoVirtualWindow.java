/*
 * Invisible window that plays a Chartboost rewarded video and routes the outcome. p_Prepare sets
 * m_flag, so the first update after the fade requests the video exactly once. Later updates poll
 * until the video is closed, then restore the music. If the video was watched, reward 2 opens the
 * roulette window and any other reward is passed to the summary window. The window closes after
 * that either way.
 */
package com.galdatix.als2;

class c_TRewardedVideoVirtualWindow extends c_TWindow
{
	int m_reward = 0;
	int m_flag = 0;
	int m_shouldUnmuteMusic = 0;
	public final c_TRewardedVideoVirtualWindow m_TRewardedVideoVirtualWindow_new(){
		super.m_TWindow_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		m_aSpeed = 0.03f;
		return 0;
	}
	@Override
	public final int p_Draw2(){
		return 0;
	}
	@Override
	public final int p_Update2(){
		if(p_UpdateFade()==0){
			// m_flag is cleared at once, so the video is requested only on the first finished-fade
			// update after each p_Prepare.
			if(m_flag!=0){
				m_flag = 0;
				// If the video cannot be shown, the window closes at once, leaving music and
				// reward untouched.
				if(!BBMonkeyGame.ChartboostShowRewardedVideo()){
					p_Close();
				}else{
					// mute music while the video plays, remembering to restore it
					m_shouldUnmuteMusic = 0;
					if(GameGlobals.g_profileManager.m_profile.m_muteMusic==0){
						GameGlobals.g_profileManager.m_profile.m_muteMusic = 1;
						m_shouldUnmuteMusic = 1;
					}
				}
			}else{
				if(BBMonkeyGame.ChartboostRewardedVideoClosed()){
					// Only undoes a mute that this window set, so a mute the player chose stays in
					// place.
					if(m_shouldUnmuteMusic!=0){
						GameGlobals.g_profileManager.m_profile.m_muteMusic = 0;
					}
					if(BBMonkeyGame.ChartboostRewardedVideoWatched()){
						if(m_reward==2){
							GameGlobals.kingdom.p_AddWindow(GameGlobals.g_ruletteWindow);
						}else{
							GameGlobals.g_rewardedVideoSummaryWindow.m_reward = m_reward;
							GameGlobals.kingdom.p_AddWindow(GameGlobals.g_rewardedVideoSummaryWindow);
						}
					}
					p_Close();
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		m_flag = 1;
		return 0;
	}
}
