/*
 * Runs a prize wheel of eight 45-degree segments. Button 77 starts a spin through the m_state
 * stages in p_UpdateWheel: stage 1 turns the wheel to 45 degrees, stage 2 spins it back by a
 * random 720 to 1080 degrees while p_Update2 plays tick sounds, stage 3 pauses, and stage 4 eases
 * it onto a segment centre and swaps the button states. Button 66 then turns the final angle into
 * an index into m_rewards, launches that prize as a c_TResourceEmiter toward a point chosen by
 * resource type, and closes. Each of m_per and m_dPer holds one progress value and its target per
 * stage, with index 0 used for the button fade.
 */
package com.galdatix.als2;

class c_TRuletteWindow extends c_TWindow
{
	c_TSimpleGui m_gui = null;
	/**
	 * One prize per 45-degree segment. The index is the segment number computed in p_Update2, so
	 * this order sets which segment pays what.
	 */
	c_TReward[] m_rewards = new c_TReward[8];
	String[] m_text = bb_std_lang.stringArray(3);
	float m_angle = 0.0f;
	float[] m_per = new float[5];
	float[] m_dPer = new float[5];
	int m_state = 0;
	float m_dAngle = 0.0f;
	int m_lAngleSound = 0;
	float m_lAngle = 0.0f;
	public final c_TRuletteWindow m_TRuletteWindow_new(){
		super.m_TWindow_new();
		m_gui = (new c_TSimpleGui().m_TSimpleGui_new());
		// Slot order is significant, because the slot index is what the final wheel angle selects.
		m_rewards[0] = (new c_TReward().m_TReward_new(1,5));
		m_rewards[1] = (new c_TReward().m_TReward_new(0,50));
		m_rewards[2] = (new c_TReward().m_TReward_new(2,5));
		m_rewards[3] = (new c_TReward().m_TReward_new(0,25));
		m_rewards[4] = (new c_TReward().m_TReward_new(1,10));
		m_rewards[5] = (new c_TReward().m_TReward_new(0,100));
		m_rewards[6] = (new c_TReward().m_TReward_new(2,10));
		m_rewards[7] = (new c_TReward().m_TReward_new(0,25));
		return this;
	}
	@Override
	public final int p_Setup(){
		c_TTxtFile t_file = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/rewardedVideo.txt");
		m_text[0] = bb_classes.g_readTxtData(t_file,11);
		m_text[1] = bb_classes.g_readTxtData(t_file,12);
		m_text[2] = bb_classes.g_readTxtData(t_file,9);
		// Both buttons share one spot. p_Prepare and p_UpdateWheel swap their states, so the
		// single spot serves first for spinning and then for collecting.
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(77,512,600,m_text[1],bb_MGlobalResources.g_rGlobal,17,1,0.4f,0.1f,new c_TColor().m_TColor_new(251,248,171),2,-512.0f,-384.0f,3,1,0));
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(66,512,600,m_text[2],bb_MGlobalResources.g_rGlobal,17,1,0.4f,0.1f,new c_TColor().m_TColor_new(251,248,171),2,-512.0f,-384.0f,3,1,0));
		return 0;
	}
	@Override
	public final int p_Draw2(){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(512.0f,384.0f);
		// Scaling by m_alpha about the centre (512, 384) grows the panel in as it fades. The
		// buttons are drawn with m_per[0] as alpha, so they fade independently.
		bb_graphics.g_Scale(m_alpha,m_alpha);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelSummary,0.0f,0.0f,0);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
		bb_functions.g__DrawText(m_text[0],(int)(512.0f - (float)bb_functions.g__TextWidth(m_text[0]) / 2.0f - 512.0f),-266,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_wheelOfFortune,0.0f,-10.0f,m_angle,0.5f,0.5f,0);
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_wheelArrow,0.0f,-170.0f,0.0f,0.5f,0.5f,0);
		bb_graphics.g_SetAlpha(m_per[0]);
		m_gui.p_Draw2();
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public final int p_UpdateWheel(){
		int t_state = m_state;
		// Stage 0 holds progress at 0 with target 1, so stage 1 starts from rest.
		if(t_state==0){
			m_per[1] = 0.0f;
			m_dPer[1] = 1.0f;
		}else{
			if(t_state==1){
				m_per[1] = bb_functions.g_UpdatePer(m_per[1],m_dPer[1],0.03f,-1.0f);
				// g_Sin90 eases the turn, taking m_angle from 0 to 45.
				m_angle = 45.0f * bb_functions.g_Sin90(m_per[1]);
				if(m_per[1]==1.0f){
					m_state = 2;
					// The spin amount is random. m_lAngleSound starts at 45 to match the angle the
					// spin begins from.
					m_dAngle = bb_random.g_Rnd2(720.0f,1080.0f);
					m_per[2] = 0.0f;
					m_dPer[2] = 1.0f;
					m_lAngleSound = 45;
				}
			}else{
				if(t_state==2){
					m_per[2] = bb_functions.g_UpdatePer(m_per[2],m_dPer[2],0.003f,-1.0f);
					// The spin ends at 45 - m_dAngle; for example, 45 - 900 = -855 degrees. The
					// 0.003 step makes it the slowest stage.
					m_angle = 45.0f - m_dAngle * bb_functions.g_Sin90(m_per[2]);
					if(m_per[2]==1.0f){
						m_state = 3;
						m_per[3] = 0.0f;
						m_dPer[3] = 1.0f;
					}
				}else{
					if(t_state==3){
						// A pause only: m_angle is unchanged until m_per[3] reaches 1.
						m_per[3] = bb_functions.g_UpdatePer(m_per[3],m_dPer[3],bb_functions.g_TimeToPerStep(500,60.0f),-1.0f);
						if(m_per[3]==1.0f){
							m_state = 4;
							m_per[4] = 0.0f;
							m_dPer[4] = 1.0f;
							m_lAngle = m_angle;
							// settle the wheel on the middle of the current 45-degree segment
							int t_wholeAngle = (int)(m_angle);
							// Worked example: -700.3 truncates to -700, -700 / 45 = -15 in Java
							// integer division, -15 * 45 = -675, and -675 - 22.5 = -697.5, the
							// centre of the -675 to -720 segment.
							m_dAngle = ((float)(t_wholeAngle / 45 * 45)) - 22.5f;
						}
					}else{
						if(t_state==4){
							m_per[4] = bb_functions.g_UpdatePer(m_per[4],m_dPer[4],0.05f,-1.0f);
							m_angle = m_lAngle + (m_dAngle - m_lAngle) * bb_functions.g_Sin90(m_per[4]);
							if(m_per[4]==1.0f){
								// m_state stays 4. Setting m_dPer[0] to 1 fades the buttons back
								// in, and button 66 takes over the state button 77 had at opening.
								m_state = 4;
								m_dPer[0] = 1.0f;
								m_gui.p_GetItem(66).p_SetState(1,1);
								m_gui.p_GetItem(77).p_SetState(0,0);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Update2(){
		if(p_UpdateFade()==0){
			m_per[0] = bb_functions.g_UpdatePer(m_per[0],m_dPer[0],0.1f,-1.0f);
			p_UpdateWheel();
			// During the spin, a tick plays each time the angle has moved more than 20 degrees
			// since the last tick.
			if(m_state==2 && bb_math.g_Abs2((float)((int)(m_lAngleSound)) - m_angle)>20.0f){
				GameGlobals.g_globalSound.p_PlayMySound(2,0,1);
				m_lAngleSound = (int)(m_angle);
			}
			m_gui.p_Update2();
			// Spinning sets button 77 to state (0, 1), fades the buttons out and starts stage 1.
			if(m_gui.m_clickedId==77){
				m_gui.p_GetItem(77).p_SetState(0,1);
				m_dPer[0] = 0.0f;
				m_state = 1;
			}
			if(m_gui.m_clickedId==66){
				// the wheel turns to negative angles, so this maps the segment to 0..7
				int t_reward = ((int)(m_angle) / 45) % 8 + 7;
				float t_x2 = 0.0f;
				float t_y2 = 0.0f;
				// Worked through: -697.5 truncates to -697, /45 gives -15, %8 gives -7, and +7
				// gives index 0; -742.5 gives -16, then 0, then index 7. The index stays within
				// 0..7 only while (int)m_angle / 45 is zero or negative.
				int t_res = m_rewards[t_reward].m_res;
				// Each resource type has its own target point: type 0 goes to (176, 25), the same
				// point the summary window uses for coins; type 1 goes to (276, 27); type 2 goes
				// to (382, 29).
				if(t_res==0){
					t_x2 = 176.0f;
					t_y2 = 25.0f;
				}else{
					if(t_res==1){
						t_x2 = 276.0f;
						t_y2 = 27.0f;
					}else{
						if(t_res==2){
							t_x2 = 382.0f;
							t_y2 = 29.0f;
						}
					}
				}
				float t_gx = 510.0f;
				float t_gy = 257.0f;
				// The control point lies a random 0 to 50% of the way from (510, 257) to the
				// target. For example, factor 0.5 toward (176, 25) gives (343, 141).
				float t_mx = t_gx + (t_x2 - t_gx) * bb_random.g_Rnd2(0.0f,0.5f);
				float t_my = t_gy + (t_y2 - t_gy) * bb_random.g_Rnd2(0.0f,0.5f);
				GameGlobals.kingdom.m_emiters.p_AddLast12((new c_TResourceEmiter().m_TResourceEmiter_new(m_rewards[t_reward].m_res,m_rewards[t_reward].m_count,(int)(t_gx),(int)(t_gy),(int)(t_x2),(int)(t_y2),(int)(t_mx),(int)(t_my))));
				// Closing uses a faster m_aSpeed of 0.05; p_Prepare restores 0.03 the next time
				// the window opens.
				m_aSpeed = 0.05f;
				p_Close();
			}
			if(m_gui.m_clickedId!=0){
				m_gui.p_Clear();
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		// Resets the buttons, fade, stage and angle, so each opening starts from an unspun wheel.
		m_gui.p_Clear();
		m_gui.p_GetItem(66).p_SetState(0,0);
		m_gui.p_GetItem(77).p_SetState(1,1);
		m_per[0] = 1.0f;
		m_dPer[0] = 1.0f;
		m_state = 0;
		m_angle = 0.0f;
		m_aSpeed = 0.03f;
		return 0;
	}
}
