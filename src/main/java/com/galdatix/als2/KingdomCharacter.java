/*
 * Animates one sprite along a cycle of Route legs. init sizes the route array and sets the start
 * state, and the caller fills every slot; then, each frame, p_Update2 runs before p_Draw2.
 * p_Update2 refreshes m_active through p_CheckActive, advances m_per along the current leg and
 * m_frameTime through its frames, and switches between walking and standing. p_Draw2 then draws
 * from the g_rKingdom.m_character row picked by m_resId at m_x, m_y, tinted with r, g and b and
 * sized and mirrored by m_scale.
 */
package com.galdatix.als2;

/**
 * Character that cycles through its routes: it moves along a curve, stands for a while, then goes
 * on to the next route and wraps back to the first.
 */
class KingdomCharacter extends Object{
	int m_id;
	Route[] route;
	int m_resId;
	int m_actRoute;
	float m_x;
	float m_y;
	int m_actFrame;
	/**
	 * Progress along the current leg; the leg ends once this reaches 1.
	 */
	float m_per;
	int m_updated;
	/**
	 * Progress through the stand pause, reset to 0 when standing starts.
	 */
	float m_standPer;
	int m_stand;
	int r;
	int g;
	int b;
	int m_back;
	int m_active;
	float m_scale;
	/**
	 * Progress toward the next animation frame; at 1 the frame advances and this value resets.
	 */
	float m_frameTime;
	public KingdomCharacter(){
		m_id=0;
		route=new Route[0];
		m_resId=0;
		m_actRoute=0;
		m_x=0.0f;
		m_y=0.0f;
		m_actFrame=0;
		m_per=0.0f;
		m_updated=0;
		m_standPer=0.0f;
		m_stand=0;
		r=0;
		g=0;
		b=0;
		m_back=0;
		m_active=0;
		m_scale=0.0f;
		m_frameTime=0.0f;
	}
	/**
	 * The route array is only sized here; every entry must be filled before p_Update2 or p_Draw2
	 * runs. The character starts off-screen at -500, and an m_actFrame of -1 makes the first
	 * update take the route's first frame.
	 */
	public final KingdomCharacter init(int t_id,int t_resId,int t_routes){
		this.m_id=t_id;
		this.route=new Route[t_routes];
		this.m_resId=t_resId;
		this.m_actRoute=0;
		this.m_x=-500.0f;
		this.m_y=-500.0f;
		this.m_actFrame=0;
		this.m_per=0.0f;
		this.m_actFrame=-1;
		this.m_updated=0;
		this.m_standPer=1.0f;
		this.m_stand=0;
		this.r=255;
		this.g=255;
		this.b=255;
		return this;
	}
	public final KingdomCharacter m_TCharacter_new2(){
		return this;
	}
	public final int p_Draw2(){
		// Nothing is drawn before the first p_Update2 or while the character is inactive.
		if(this.m_updated!=0 && this.m_active!=0){
			bb_graphics.g_SetColor(this.r,this.g,this.b);
			if(this.m_stand!=0){
				// A negative x scale mirrors the sprite, and the y scale uses its absolute value
				// so the sprite is never flipped upside down.
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_character[this.m_resId][this.route[this.m_actRoute].m_standFrame],this.m_x,this.m_y,0.0f,this.m_scale,(float)bb_math.g_Abs2(this.m_scale),0);
			}else{
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_character[this.m_resId][this.m_actFrame],this.m_x,this.m_y,0.0f,this.m_scale,(float)bb_math.g_Abs2(this.m_scale),0);
			}
			// Restores white so later draws are not tinted by this character's colour.
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		return 0;
	}
	public final int p_CheckActive(){
		// Cleared first, so an id whose objects are no longer owned turns inactive.
		this.m_active=0;
		// each character appears only once its kingdom objects are owned
		switch(this.m_id){
			case 1:
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(2) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(13)){
					this.m_active=1;
				}
				break;
			case 2:
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(19)){
					this.m_active=1;
				}
				break;
			case 3:
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(30) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(31) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(32)){
					this.m_active=1;
				}
				break;
			case 4:
				// Unlike the other ids, id 4 needs both objects: owning 13 alone activates id 1
				// but not id 4.
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(13) && GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(17)){
					this.m_active=1;
				}
				break;
			case 5:
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(14)){
					this.m_active=1;
				}
				break;
			case 6:
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(6) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(7) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(8)){
					this.m_active=1;
				}
				break;
			case 7:
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(33) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(34) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(35)){
					this.m_active=1;
				}
				break;
			// Ids outside 1 to 7 are always active.
			default:
				this.m_active=1;
		}
		return 0;
	}
	public final int p_Update2(){
		// Activity is checked again on every update, so a character appears as soon as the profile
		// gains its object.
		this.p_CheckActive();
		this.m_updated=1;
		if(this.m_actFrame<0){
			this.m_actFrame=this.route[this.m_actRoute].m_firstFrame;
			this.m_frameTime=0.0f;
		}
		// All three progress values advance before the state checks below, so a leg or a pause can
		// end on this same update.
		this.m_per=bb_functions.g_UpdatePer(this.m_per,1.0f,this.route[this.m_actRoute].m_speed,-1.0f);
		// Stand and animation times are turned into per-update steps at 60 updates per second.
		this.m_standPer=bb_functions.g_UpdatePer(this.m_standPer,1.0f,bb_functions.g_TimeToPerStep(this.route[this.m_actRoute].m_standTime,60.0f),-1.0f);
		this.m_frameTime=bb_functions.g_UpdatePer(this.m_frameTime,1.0f,bb_functions.g_TimeToPerStep(this.route[this.m_actRoute].m_animSpeed,60.0f),-1.0f);
		// Walking ends when m_per reaches 1, then standing starts; when standing ends, the next
		// route starts from its first frame.
		if(this.m_stand!=0){
			if(this.m_standPer>=1.0f){
				this.m_stand=0;
				this.m_per=0.0f;
				this.m_actRoute+=1;
				// Wraps after the last slot: with 5 routes, route 4 is followed by route 0.
				if(this.m_actRoute>bb_std_lang.length(this.route)-1){
					this.m_actRoute=0;
				}
				this.m_actFrame=this.route[this.m_actRoute].m_firstFrame;
				// Resetting here keeps the frame from advancing on the update that starts the new
				// leg.
				this.m_frameTime=0.0f;
			}
		}else{
			if(this.m_per>=1.0f){
				// From this update on, the walking block below is skipped, so the sprite stands
				// where the previous update placed it.
				this.m_stand=1;
				this.m_standPer=0.0f;
			}
		}
		// When a pause has just ended, m_per is 0 here, so the sprite jumps to the new leg's start
		// point.
		if(this.m_stand==0){
			if(this.m_frameTime>=1.0f){
				this.m_actFrame+=1;
				if(this.m_actFrame>this.route[this.m_actRoute].m_lastFrame){
					this.m_actFrame=this.route[this.m_actRoute].m_firstFrame;
				}
				this.m_frameTime=0.0f;
			}
			this.m_x=bb_functions.g_UpdateBezier(this.route[this.m_actRoute].m_x1,this.route[this.m_actRoute].m_x2,this.route[this.m_actRoute].m_mx,this.m_per);
			this.m_y=bb_functions.g_UpdateBezier(this.route[this.m_actRoute].m_y1,this.route[this.m_actRoute].m_y2,this.route[this.m_actRoute].m_my,this.m_per);
			// s1 is used as both the start and the control value, so the scale curve leans toward
			// s1.
			this.m_scale=bb_functions.g_UpdateBezier(this.route[this.m_actRoute].m_s1,this.route[this.m_actRoute].m_s2,this.route[this.m_actRoute].m_s1,this.m_per);
			// A nonzero side negates the scale, which p_Draw2 uses to mirror the sprite
			// horizontally.
			if(this.route[this.m_actRoute].m_side!=0){
				this.m_scale*=-1.0f;
			}
		}
		return 0;
	}
}
