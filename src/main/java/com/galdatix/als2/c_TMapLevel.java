/*
 * Represents one level node on a vertically scrolling map, together with the dotted curve that
 * leads to it from the previous level. The constructor samples a curve between the previous level
 * and this one, bent by the control-point fractions pmx and pmy, and stores a dot about every 10
 * pixels; level id-1 must already be retrievable from g_mapa, and level 1 gets no dots. p_Prepare
 * resets per-visit state and reads stars from the profile, p_Update7 advances animations and
 * handles the press that starts the level, and the draw methods apply the current scroll.
 */
package com.galdatix.als2;

class c_TMapLevel{
	float m_sy;
	c_Stack9 m_dotsPos;
	/**
	 * Fraction of path dots drawn with the second dot image, advanced toward m_dotsDPer in
	 * p_Update7.
	 */
	float m_dotsPer;
	float m_per;
	/**
	 * Target for the press highlight m_per: 0.3 while pressed, 0 otherwise.
	 */
	float m_dPer;
	int m_available;
	int m_passed;
	float m_effectPer;
	float m_effectDPer;
	float m_sx;
	int[] m_star;
	int m_showMarker;
	int m_showMarkerBounce;
	int m_id;
	float m_ax;
	float m_ay;
	float m_bx;
	float m_by;
	/**
	 * Fraction along x from the previous level to this one that places the curve's control point;
	 * m_pmy does the same along y.
	 */
	float m_pmx;
	float m_mx;
	float m_pmy;
	float m_my;
	float m_markerPer;
	float m_px;
	float m_py;
	int m_markerSide;
	float m_markerDPer;
	/**
	 * Makes p_ShakeLock fire only once after each p_Prepare.
	 */
	int m_shakeEventSend;
	float m_dotsDPer;
	int m_over;
	/**
	 * Set when the button is held outside this level; while set the level cannot be pressed, and
	 * it is cleared on release.
	 */
	int m_lock;
	int m_pressed;
	float m_lx;
	float m_ly;
	public c_TMapLevel(){
		this.m_sy=0.0f;
		this.m_dotsPos=(new c_Stack9()).m_Stack_new();
		this.m_dotsPer=0.0f;
		this.m_per=0.0f;
		this.m_dPer=0.0f;
		this.m_available=0;
		this.m_passed=0;
		this.m_effectPer=0.0f;
		this.m_effectDPer=0.0f;
		this.m_sx=0.0f;
		this.m_star=new int[3];
		this.m_showMarker=0;
		this.m_showMarkerBounce=0;
		this.m_id=0;
		this.m_ax=0.0f;
		this.m_ay=0.0f;
		this.m_bx=0.0f;
		this.m_by=0.0f;
		this.m_pmx=0.0f;
		this.m_mx=0.0f;
		this.m_pmy=0.0f;
		this.m_my=0.0f;
		this.m_markerPer=0.0f;
		this.m_px=0.0f;
		this.m_py=0.0f;
		this.m_markerSide=0;
		this.m_markerDPer=0.0f;
		this.m_shakeEventSend=0;
		this.m_dotsDPer=0.0f;
		this.m_over=0;
		this.m_lock=0;
		this.m_pressed=0;
		this.m_lx=0.0f;
		this.m_ly=0.0f;
	}
	public final c_TMapLevel m_TMapLevel_new(int t_id,int t_x,int t_y,float t_pmx,float t_pmy){
		this.m_id=t_id;
		this.m_sx=(float)(t_x);
		this.m_sy=(float)(t_y);
		this.m_pmx=t_pmx;
		this.m_pmy=t_pmy;
		if(this.m_id!=1){
			this.m_ax=GameGlobals.g_mapa.p_GetMapLevelById(this.m_id-1).m_sx;
			this.m_ay=GameGlobals.g_mapa.p_GetMapLevelById(this.m_id-1).m_sy;
			this.m_bx=this.m_sx;
			this.m_by=this.m_sy;
			// Example: a=(100,200), b=(300,400), pmx 0.5 and pmy 0.2 give the control point
			// m=(200,240).
			this.m_mx=this.m_ax+(this.m_bx-this.m_ax)*this.m_pmx;
			this.m_my=this.m_ay+(this.m_by-this.m_ay)*this.m_pmy;
			// The last dot position starts at the previous level, so no dot is placed within 10
			// pixels of it.
			this.m_lx=this.m_ax;
			this.m_ly=this.m_ay;
			// Sample the curve from the previous level and place a dot every 10 pixels
			for(float t_t=0.0f;t_t<=1.0f;t_t+=0.010f){
				this.m_px=bb_functions.g_UpdateBezier(this.m_ax,this.m_bx,this.m_mx,t_t);
				this.m_py=bb_functions.g_UpdateBezier(this.m_ay,this.m_by,this.m_my,t_t);
				if(bb_functions.g_Distance(this.m_lx,this.m_ly,this.m_px,this.m_py)>10.0f){
					this.m_lx=this.m_px;
					this.m_ly=this.m_py;
					this.m_dotsPos.p_Push25((new c_TPoint()).m_TPoint_new(this.m_px,this.m_py));
				}
			}
		}
		return this;
	}
	public final c_TMapLevel m_TMapLevel_new2(){
		return this;
	}
	public final int p_DrawPath(int t_scrollY){
		// Culled by this level's own y with a 100 pixel margin beyond 0 and 768, so the path dots
		// are skipped whenever the level itself is off screen.
		if(this.m_sy+(float)(t_scrollY)<-100.0f || this.m_sy+(float)(t_scrollY)>868.0f){
		}else{
			int t_i=1;
			c_Enumerator40 t_=this.m_dotsPos.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TPoint t_dot=t_.p_NextObject();
				// Dots whose 1-based index is below count*m_dotsPer use dotImg[1]: with 40 dots
				// and m_dotsPer 0.5, dots 1 to 19 use it and dots 20 to 40 use dotImg[0].
				if((float)(t_i)<(float)(this.m_dotsPos.p_Length2())*this.m_dotsPer){
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_dotImg[1],t_dot.m_x,t_dot.m_y+(float)(t_scrollY),0);
				}else{
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_dotImg[0],t_dot.m_x,t_dot.m_y+(float)(t_scrollY),0);
				}
				t_i+=1;
			}
		}
		return 0;
	}
	public final int p_DrawLevel(float t_scrollY){
		if(this.m_sy+t_scrollY<-100.0f || this.m_sy+t_scrollY>868.0f){
		}else{
			// While the level is available but not passed, m_effectDPer flips between 1 and 0 each
			// time m_effectPer reaches it, so the overlay fades in and out.
			if(this.m_available!=0 && this.m_passed==0){
				if(this.m_effectPer==0.0f){
					this.m_effectDPer=1.0f;
				}
				if(this.m_effectPer==1.0f){
					this.m_effectDPer=0.0f;
				}
			}
			if(this.m_available==0){
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_levelLock,this.m_sx,this.m_sy+t_scrollY,0);
			}else{
				if(this.m_passed!=0){
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_levelPassed,this.m_sx,this.m_sy+t_scrollY,0);
				}else{
					// Available but not passed: the lock image, with the available image on top at
					// alpha m_effectPer.
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_levelLock,this.m_sx,this.m_sy+t_scrollY,0);
					bb_graphics.g_SetAlpha(this.m_effectPer);
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_levelAvailable,this.m_sx,this.m_sy+t_scrollY,0);
					bb_graphics.g_SetAlpha(1.0f);
				}
			}
		}
		return 0;
	}
	public final int p_DrawStars2(int t_scrollY){
		if(this.m_sy+t_scrollY<-100.0f || this.m_sy+t_scrollY>868.0f){
		}else{
			if(this.m_passed!=0){
				// All three slots are first drawn tinted black at 0.7 alpha as a backdrop, then
				// earned stars are drawn over them in full colour; the middle star sits 8 pixels
				// higher.
				bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
				bb_graphics.g_SetAlpha(0.700f);
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_starImg[0],this.m_sx-17.0f,this.m_sy+(float)(t_scrollY)-10.0f-9.0f,0);
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_starImg[1],this.m_sx,this.m_sy+(float)(t_scrollY)-17.0f-10.0f,0);
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_starImg[2],this.m_sx+17.0f,this.m_sy+(float)(t_scrollY)-10.0f-9.0f,0);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				bb_graphics.g_SetAlpha(1.0f);
				if(this.m_star[0]!=0){
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_starImg[0],this.m_sx-17.0f,this.m_sy+(float)(t_scrollY)-10.0f-9.0f,0);
				}
				if(this.m_star[1]!=0){
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_starImg[1],this.m_sx,this.m_sy+(float)(t_scrollY)-17.0f-10.0f,0);
				}
				if(this.m_star[2]!=0){
					bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_starImg[2],this.m_sx+17.0f,this.m_sy+(float)(t_scrollY)-10.0f-9.0f,0);
				}
			}
		}
		return 0;
	}
	public final int p_Draw6(float t_scrollY,boolean t_fading){
		// The press highlight stops changing while any lock effect on the map is active.
		if(GameGlobals.g_mapa.p_AnyLockEffectActive()==0){
			this.m_per=bb_functions.g_UpdatePer(this.m_per,this.m_dPer,0.050f,-1.0f);
		}
		this.p_DrawLevel(t_scrollY);
		// Additive highlight while the level is pressed
		if(this.m_per>0.0f){
			// The level is drawn a second time with additive blending at alpha m_per, which moves
			// toward 0.3 while pressed.
			bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
			bb_graphics.g_SetAlpha(this.m_per);
			this.p_DrawLevel(t_scrollY);
			bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(1.0f);
		}
		this.p_DrawStars2((int)(t_scrollY));
		return 0;
	}
	public final int p_DrawMarker(float t_scrollY){
		if(this.m_showMarker!=0 || this.m_showMarkerBounce!=0){
			// Unlike the constructor, this recomputes the end points with the scroll added; level
			// 1 starts at its own position, so all three points coincide.
			if(this.m_id>1){
				this.m_ax=GameGlobals.g_mapa.p_GetMapLevelById(this.m_id-1).m_sx;
				this.m_ay=GameGlobals.g_mapa.p_GetMapLevelById(this.m_id-1).m_sy+t_scrollY;
			}else{
				this.m_ax=this.m_sx;
				this.m_ay=this.m_sy+t_scrollY;
			}
			this.m_bx=this.m_sx;
			this.m_by=this.m_sy+t_scrollY;
			this.m_mx=this.m_ax+(this.m_bx-this.m_ax)*this.m_pmx;
			this.m_my=this.m_ay+(this.m_by-this.m_ay)*this.m_pmy;
			this.m_px=bb_functions.g_UpdateBezier(this.m_ax,this.m_bx,this.m_mx,this.m_markerPer);
			this.m_py=bb_functions.g_UpdateBezier(this.m_ay,this.m_by,this.m_my,this.m_markerPer);
			// Drawn 10 pixels right of and below the curve point.
			GameGlobals.g_mapa.m_marker.p_Draw7(this.m_px+10.0f,this.m_py+10.0f,this.m_markerSide);
		}
		return 0;
	}
	public final int p_Update7(float t_scrollY,boolean t_fading){
		// The marker stops halfway and shakes the lock
		if(this.m_showMarkerBounce!=0){
			// p_Prepare leaves the target at 1 and this replaces it with 0.5; the shake fires when
			// m_markerPer equals that target exactly, and m_shakeEventSend keeps it from firing
			// again.
			if(this.m_markerDPer==1.0f){
				this.m_markerDPer=0.500f;
			}
			if(this.m_markerPer==this.m_markerDPer && this.m_shakeEventSend==0){
				GameGlobals.g_mapa.p_ShakeLock(this.m_id);
				this.m_shakeEventSend=1;
			}
		}
		// Dot, pulse and marker progress stop while a lock effect is active or the screen is
		// fading.
		if(GameGlobals.g_mapa.p_AnyLockEffectActive()==0 && !t_fading){
			this.m_dotsPer=bb_functions.g_UpdatePer(this.m_dotsPer,this.m_dotsDPer,bb_functions.g_TimeToPerStep(1500,60.0f),-1.0f);
			this.m_effectPer=bb_functions.g_UpdatePer(this.m_effectPer,this.m_effectDPer,0.025f,-1.0f);
			this.m_markerPer=bb_functions.g_UpdatePer(this.m_markerPer,this.m_markerDPer,bb_functions.g_TimeToPerStep(1500,60.0f),-1.0f);
		}
		// Outside the 100 pixel margin the level cannot be hovered; m_pressed and m_lock keep
		// their values.
		if(this.m_sy+t_scrollY<-100.0f){
			this.m_over=0;
		}else{
			if(this.m_sy+t_scrollY>868.0f){
				this.m_over=0;
			}else{
				if(this.m_available!=0){
					if(GameGlobals.g_mouse.m_leftHolded==0){
						this.m_lock=0;
					}
					// The hit box is half the image size plus 20 pixels on each side, centred on
					// the level: an 80 by 80 image at (300,500) with scroll 0 gives x 260, y 460,
					// and width and height 80.
					if(GameGlobals.g_mouse.p_InRect((int)(this.m_sx-bb_functions.g_ImageWidth(bb_MGlobalResources.g_rMap.m_levelAvailable)/2.0f*0.5f-20.0f),(int)(this.m_sy-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rMap.m_levelAvailable)/2.0f*0.5f+t_scrollY-20.0f),(int)(bb_functions.g_ImageWidth(bb_MGlobalResources.g_rMap.m_levelAvailable)*0.5f+40.0f),(int)(bb_functions.g_ImageHeight(bb_MGlobalResources.g_rMap.m_levelAvailable)*0.5f+40.0f))!=0){
						// Both the mouse and the scrolled level centre must also lie inside
						// g_mapa.m_polygon.
						if(GameGlobals.g_mouse.p_InPolygon(GameGlobals.g_mapa.m_polygon)!=0 && bb_functions.g_PointInPolygon((int)(this.m_sx),(int)(this.m_sy+t_scrollY),GameGlobals.g_mapa.m_polygon)!=0){
							this.m_over=1;
						}else{
							this.m_over=0;
						}
					}else{
						this.m_over=0;
					}
					// A press that started elsewhere must not select this level
					if(this.m_lock!=0){
						this.m_over=0;
					}
					// Holding over the level marks it pressed, sets g_mapa.m_lockSlide and aims
					// the highlight at 0.3; holding elsewhere locks it until release, so dragging
					// onto it does nothing.
					if(GameGlobals.g_mouse.m_leftHolded!=0){
						if(this.m_over!=0){
							GameGlobals.g_mapa.m_lockSlide=1;
							this.m_pressed=1;
							this.m_dPer=0.300f;
						}else{
							this.m_lock=1;
							this.m_pressed=0;
							this.m_dPer=0.0f;
						}
					}else{
						this.m_lock=0;
						// The level starts on release, not on press; while m_guiLock stays 1, a
						// later release on this or any other level cannot start a second level.
						if(this.m_pressed!=0 && GameGlobals.g_mapa.m_guiLock==0){
							GameGlobals.g_globalSound.p_PlayMySound(20,0,1);
							GameGlobals.g_flowControl.p_StartLevel(this.m_id,0,0);
							GameGlobals.g_mapa.m_guiLock=1;
						}
						this.m_pressed=0;
						this.m_dPer=0.0f;
					}
				}
			}
		}
		return 0;
	}
	public final int p_Prepare(){
		this.m_available=0;
		this.m_passed=0;
		this.m_showMarker=0;
		this.m_showMarkerBounce=0;
		this.m_effectPer=0.0f;
		this.m_effectDPer=0.0f;
		this.m_markerPer=0.0f;
		// A target of 1 sends the marker the full way to this level unless bounce changes the
		// target in p_Update7.
		this.m_markerDPer=1.0f;
		this.m_shakeEventSend=0;
		this.m_over=0;
		this.m_per=0.0f;
		this.m_dPer=0.0f;
		// Star i is earned when this level's star count in the profile is at least i+1: 2 stars
		// set star[0] and star[1] and clear star[2].
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			if(GameGlobals.g_profileManager.m_profile.m_levelStat[this.m_id].m_stars-1>=t_i){
				this.m_star[t_i]=1;
			}else{
				this.m_star[t_i]=0;
			}
		}
		return 0;
	}
}
