/*
 * Card in the solitaire game. p_Update2 validates the card, runs the handler for its m_state, then
 * advances the shared animation slots and the shake offset. p_Draw2 draws the face or the back by
 * the sign of m_side, with highlight, flash and impediment overlays. State 0 reads input through
 * pressed and makePoly and moves taken cards from board to deck, recording undo moves first. The
 * fly states move the card from start to end, bent by a control point and eased by g_Sin90, and
 * when slot 1 reaches 1 they hand it on to state 0, 3, 11 or 4. The board, deck, wilds fan and
 * undo controller are reached through GameGlobals.
 */
package com.galdatix.als2;

/**
 * Card on the board, deck, stack or wilds fan, driven by the integer m_state that update()
 * dispatches every frame. The set* methods fill the animation fields and pick a state, and the
 * matching update* method runs it. States 2, 5 and 10 end in state 4, which update() has no branch
 * for, so nothing then moves the card each frame.
 */
class c_TCard
{
	//Fields
	int m_number;
	/**
	 * Kinds 0 to 3 are regular cards. Kind 4 cards act on their own in updateNormal: number 15
	 * starts the hammer effect, 14 goes to the fan as a jocker, and any other number goes as a
	 * wild.
	 */
	int m_kind;
	float m_posX;
	/**
	 * Rotation in degrees. It is used for drawing and for turning the hit polygon in makePoly.
	 */
	float m_posY;
	float m_rot;
	int m_state;
	/**
	 * Signed horizontal scale, usually g_Sin90 of slot 0. Above 0 the face is drawn, otherwise the
	 * back. A press in updateNormal counts only when it is exactly 1.
	 */
	float m_side;
	/**
	 * Only slots 1 to 4 are used: 1 ivy, 2 rock, 3 glass (drawn with m_ice), 4 snow. Slot 0 is
	 * never read.
	 */
	int[] m_impediment = new int[5];
	/**
	 * Animation slots, each moved toward m_deltaPercents at m_speedPercents. 0 is flip or start
	 * delay, 1 path progress, 2 fly-away delay, 3 scale pulse, 4 impediment fade-in, 5 shake, 6
	 * bad-move flash, 7 wilds-fan lift, 8 highlight pulse, 9 next-card reveal.
	 */
	float[] m_percents = new float[10];
	/**
	 * Target each slot moves toward. Handlers treat a slot as finished when it equals its target
	 * exactly.
	 */
	float[] m_deltaPercents = new float[10];
	float m_scale;
	c_TPolygon m_poly;
	/**
	 * Alpha of the m_gui[6] overlay drawn on face-up kind-4 cards. updateFlyToWildsFan fades it to
	 * 0.
	 */
	float m_genwcPercent;
	float[] m_speedPercents = new float[10];
	/**
	 * When non-zero, updateFlyAway counts a collected card at the moment it moves this card from
	 * the board to m_hell.
	 */
	int m_addCollectedCardWhenFlyAway;
	/**
	 * When set, landing in updateFlyToBoardFromDeck without an ivy card restores glass and
	 * restarts its fade-in.
	 */
	int m_remakeGlass;
	/**
	 * Set when snow is destroyed. A flip-back that finishes then puts the snow back.
	 */
	int m_remakeSnow;
	/**
	 * Position the polygon was last built for. makePoly compares it with m_posX and m_posY to skip
	 * rebuilding.
	 */
	float m_lastX;
	float m_lastY;
	/**
	 * Curve points for the fly states: a path starts at start, ends at end and is bent toward
	 * control, with slot 1 as its progress in most states.
	 */
	float m_startX;
	float m_startY;
	float m_endX;
	float m_endY;
	float m_controlX;
	float m_controlY;
	/**
	 * Scratch result of validate: 1 when any rule failed during the current call.
	 */
	int m_flag;
	/**
	 * Shake offset in degrees, subtracted from m_rot when drawing. p_Update2 recomputes it every
	 * frame and sets it to 0 once slot 5 reaches its target.
	 */
	float m_rotAd;
	/**
	 * Extra scale at the pulse peak. p_Draw2 adds g_Sin90 of slot 3 times this value to m_scale.
	 */
	float m_scaleAdd;
	/**
	 * The flights set m_rot from m_startRot to m_deltaRot along slot 1's eased progress.
	 * m_deltaRot is the final angle, not a difference.
	 */
	float m_startRot;
	float m_deltaRot;
	/**
	 * Set by pressed while the button is held without a hit on this card, and cleared on release.
	 */
	int m_lock;
	/**
	 * Keeps the fly-to-deck sound to one play per flight.
	 */
	int m_soundPlayed;
	/**
	 * Board card whose ivy is restored when this card lands back on the board. This card then
	 * leaves m_hell.
	 */
	c_TCard m_remakeIvyCard;
	
	/**
	 * offsetX, offsetY and dist are scratch values shared by every card. makePoly overwrites them
	 * for each corner.
	 */
	static int MIN_COVERED_CARDS_DISTANCE;
	/**
	 * Shared card size used by makePoly for the corners and by p_Draw2 to place the rock overlay.
	 */
	static float width;
	static float height;
	static float offsetX;
	static float offsetY;
	static float dist;
	
	//Constructor
	c_TCard()
	{
		// The constructor only zeroes fields and leaves m_poly null, so m_TCard_new must run
		// before makePoly or drawing.
		m_number = 0;
		m_kind = 0;
		m_posX = 0.0f;
		m_posY = 0.0f;
		m_rot = 0.0f;
		m_state = 0;
		m_side = 0.0f;
		m_impediment = new int[5];
		m_percents = new float[10];
		m_deltaPercents = new float[10];
		m_scale = 0.0f;
		m_poly = null;
		m_genwcPercent = 0.0f;
		m_speedPercents = new float[10];
		m_addCollectedCardWhenFlyAway = 0;
		m_remakeGlass = 0;
		m_remakeSnow = 0;
		m_lastX = 0.0f;
		m_lastY = 0.0f;
		m_startX = 0.0f;
		m_startY = 0.0f;
		m_endX = 0.0f;
		m_endY = 0.0f;
		m_controlX = 0.0f;
		m_controlY = 0.0f;
		m_flag = 0;
		m_rotAd = 0.0f;
		m_scaleAdd = 0.0f;
		m_startRot = 0.0f;
		m_deltaRot = 0.0f;
		m_lock = 0;
		m_soundPlayed = 0;
		m_remakeIvyCard = null;
	}

	//Methods
	//Method Init[]
	public final c_TCard m_TCard_new()
	{
		// Slots 0 to 9 and their targets are cleared; the speeds are left as they were.
		for (int i = 0; i <= 9; i = i + 1)
		{
			this.m_percents[i] = 0.0f;
			this.m_deltaPercents[i] = 0.0f;
		}
		this.m_rot = 0.0f;
		// The card starts face up at full scale in the idle state.
		this.m_side = 1.0f;
		this.m_scale = 1.0f;
		this.m_state = 0;
		// makePoly writes m_point[0] to m_point[7], so this polygon must have eight points. That
		// is sixteen values as x,y pairs.
		this.m_poly = new c_TPolygon().m_TPolygon_new(new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		this.m_genwcPercent = 0.0f;
		for (int i = 1; i <= 4; i = i + 1)
		{
			this.m_impediment[i] = 0;
		}
		// Slot 4 targets 1 at 0.035 a step, so impediments fade in over about 29 frames from the
		// first update.
		this.m_deltaPercents[4] = 1.0f;
		this.m_speedPercents[4] = 0.035f;
		this.m_addCollectedCardWhenFlyAway = 0;
		this.m_remakeGlass = 0;
		this.m_remakeSnow = 0;
		// A position no real card uses, so the first makePoly always rebuilds the polygon.
		this.m_lastX = -9999.0f;
		this.m_lastY = -9999.0f;
		return this;
	}
	//Method MakePoly[]
	public final int makePoly()
	{
		// The polygon is rebuilt only when the position changes. A change to m_rot or m_scale
		// alone leaves the old hit polygon in place until the card moves.
		if (this.m_lastX != this.m_posX || this.m_lastY != this.m_posY)
		{
			this.m_lastX = this.m_posX;
			this.m_lastY = this.m_posY;
			// Each corner is the centre plus the offset rotated by m_rot degrees. With width 100,
			// height 140, scale 1 and rot 0, point 0 is (posX-50, posY-70). At rot 90 the same
			// offset lands at (posX-70, posY+50). The points run from top-left round to the middle
			// of the left edge.
			this.offsetX = -this.width / 2.0f * this.m_scale;
			this.offsetY = -this.height / 2.0f * this.m_scale;
			// dist and the atan2 angle put each offset in polar form, so adding m_rot turns it
			// around the centre. With sin for x and cos for y, the angle is measured from the +y
			// axis.
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[0].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[0].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.offsetX = 0.0f;
			this.offsetY = -this.height / 2.0f * this.m_scale;
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[1].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[1].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.offsetX = this.width / 2.0f * this.m_scale;
			this.offsetY = -this.height / 2.0f * this.m_scale;
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[2].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[2].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.offsetX = this.width / 2.0f * this.m_scale;
			this.offsetY = 0.0f;
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[3].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[3].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.offsetX = this.width / 2.0f * this.m_scale;
			this.offsetY = this.height / 2.0f * this.m_scale;
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[4].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[4].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.offsetX = 0.0f;
			this.offsetY = this.height / 2.0f * this.m_scale;
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[5].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[5].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.offsetX = -this.width / 2.0f * this.m_scale;
			this.offsetY = this.height / 2.0f * this.m_scale;
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[6].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[6].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.offsetX = -this.width / 2.0f * this.m_scale;
			this.offsetY = 0.0f;
			this.dist = (float)(Math.sqrt(this.offsetX * this.offsetX + this.offsetY * this.offsetY));
			this.m_poly.m_point[7].m_x = this.m_posX + this.dist * (float)Math.sin((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
			this.m_poly.m_point[7].m_y = this.m_posY + this.dist * (float)Math.cos((this.m_rot + (float)(Math.atan2(this.offsetX, this.offsetY) * bb_std_lang.R2D)) * bb_std_lang.D2R);
		}
		return 0;
	}
	//Method SetFlyToStack[]
	public final int p_SetFlyToStack(int delay)
	{
		this.m_percents[0] = 0.0f;
		this.m_percents[1] = 0.0f;
		// Slot 0 counts the start delay; updateFlyToStack waits until it reaches 1.
		this.m_speedPercents[0] = bb_functions.g_TimeToPerStep(delay * 100, 60.0f);
		// The position is snapped to the start so the card is not drawn at its destination before
		// flying in.
		this.m_startX = this.m_posX - 300.0f;
		// The card starts 300 px left of and 250 px below its slot, and arcs through a point 150
		// px left of and 200 px above it.
		this.m_startY = this.m_posY + 250.0f;
		this.m_endX = this.m_posX;
		this.m_endY = this.m_posY;
		this.m_controlX = this.m_posX - 150.0f;
		this.m_controlY = this.m_posY - 200.0f;
		this.m_posX = this.m_startX;
		this.m_posY = this.m_startY;
		// State 13 runs updateFlyToStack, which ends in state 3 on the stack.
		this.m_state = 13;
		return 0;
	}
	//Method Validate[]
	public final int validate()
	{
		// A valid card has kind 0..4 and number 1..15, and numbers 14 and 15 need kind 4. draw()
		// and update() check this every frame.
		m_flag = 0;
		if (m_kind < 0)
		{
			m_flag = 1;
		}
		if (m_kind > 4)
		{
			m_flag = 1;
		}
		if (m_number < 1)
		{
			m_flag = 1;
		}
		if (m_number > 15)
		{
			m_flag = 1;
		}
		if ((m_number == 14 || m_number == 15) && m_kind != 4)
		{
			m_flag = 1;
		}
		if (m_flag != 0)
		{
			bb_std_lang.error("card validation error: kind-" + String.valueOf(m_kind) + " number-" + String.valueOf(m_number));
		}
		return 0;
	}
	//Method Playable[]
	public final int playable()
	{
		// The card is playable only if it is not blocked by snow while glasses are active, not
		// blocked by rock while the hammer is active, acceptable to the deck, and not covered.
		// updateNormal applies the same blocks and also checks m_boardLock and the regular range.
		if (m_impediment[4] != 0 && GameGlobals.g_solitaireGame.m_board.m_glasses != 0)
		{
			return 0;
		}
		if (m_impediment[2] != 0 && GameGlobals.g_solitaireGame.m_board.m_hammer != 0)
		{
			return 0;
		}
		if (GameGlobals.g_solitaireGame.m_deck.p_CanTake(this) == 0)
		{
			return 0;
		}
		if (GameGlobals.g_solitaireGame.m_board.p_Covered(this) != 0)
		{
			return 0;
		}
		return 1;
	}
	//Method Draw[]
	public final int p_Draw2()
	{
		// The card is validated every frame before anything is drawn.
		this.validate();
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(this.m_posX, this.m_posY);
		// The shake offset m_rotAd is subtracted from the rotation, so shaking never changes m_rot
		// itself.
		bb_graphics.g_Rotate(this.m_rot - this.m_rotAd);
		// Slot 3 adds a pulse on top of m_scale. With m_scaleAdd 0.3, a card of scale 1 grows by
		// 0.3 times g_Sin90 of slot 3.
		bb_graphics.g_Scale(this.m_scale + bb_functions.g_Sin90(this.m_percents[3]) * this.m_scaleAdd, this.m_scale + bb_functions.g_Sin90(this.m_percents[3]) * this.m_scaleAdd);
		if (this.m_side > 0.0f)
		{
			if (this.m_kind == 4 && this.m_number == 15)
			{
				// Number 15 of kind 4 is drawn at half size on top of the other scaling.
				bb_graphics.g_Scale(0.5f, 0.5f);
			}
			// m_side is the horizontal scale, so a flip squeezes the card to zero width as m_side
			// passes 0.
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_card[bb_MSolitaireEngineCard.g_TranslateCard(this.m_number, this.m_kind)], 0.0f, 0.0f, 0.0f, this.m_side, 1.0f, 0);
			// The light-blend copy pulses with slot 8 only for a playable idle card while
			// highlighting is on. Otherwise slot 8 is reset to 0 with target 1, so the pulse
			// starts again from dark when the card next becomes playable.
			if (this.playable() != 0 && this.m_state == 0 && GameGlobals.g_solitaireGame.m_highlightPlayableCards != 0)
			{
				bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
				bb_graphics.g_SetAlpha(this.m_percents[8] * 0.5f);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_card[bb_MSolitaireEngineCard.g_TranslateCard(this.m_number, this.m_kind)], 0.0f, 0.0f, 0.0f, this.m_side, 1.0f, 0);
				bb_graphics.g_SetAlpha(1.0f);
				bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
			}
			else
			{
				this.m_percents[8] = 0.0f;
				this.m_deltaPercents[8] = 1.0f;
			}
			if (this.m_kind == 4 && this.m_genwcPercent != 0.0f)
			{
				bb_graphics.g_SetAlpha(this.m_genwcPercent);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_gui[6], 0.0f, 0.0f, 0.0f, this.m_side, 1.0f, 0);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
		else
		{
			// The face peeks out only for cards on the stack (state 3 or 5) with
			// m_showNextDeckCard set, once the reveal target is 1. Otherwise the plain back is
			// drawn, mirrored by -m_side so the scale stays positive.
			if (this.m_state != 3 && this.m_state != 5 || GameGlobals.g_solitaireGame.showNextDeckCard == 0 || this.m_deltaPercents[9] != 1.0f)
			{
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers], 0.0f, 0.0f, 0.0f, -1.0f * this.m_side, 1.0f, 0);
			}
			else
			{
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_card[bb_MSolitaireEngineCard.g_TranslateCard(this.m_number, this.m_kind)], 0.0f, 0.0f, 0.0f, -1.0f * this.m_side, 1.0f, 0);
				// The scissor strip starts 43 px below the back's top edge. For a back 140 high at
				// posY 300 it starts at y 273. It is built from m_posY and spans x 0..1024, so it
				// ignores m_rot and m_scale.
				bb_autofit.g__SetScissor(0.0f, this.m_posY - bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Height() / 2 + 43.0f, 1024.0f, (float)(bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Height()));
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers], 0.0f, 0.0f, 0.0f, -1.0f * this.m_side, 1.0f, 0);
				bb_autofit.g__ResetScissor();
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_reversCover[GameGlobals.g_profileManager.m_profile.m_cardRevers], 0.0f, -bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Height() / 2, 0.0f, -1.0f * this.m_side, 1.0f, 0);
				// The full back fades out as slot 9 rises, uncovering the face drawn first.
				bb_graphics.g_SetAlpha(1.0f - this.m_percents[9]);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers], 0.0f, 0.0f, 0.0f, -1.0f * this.m_side, 1.0f, 0);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
		// The red overlay is drawn while slot 6 is still moving toward its target. badMove starts
		// it at 1 and sends it to 0.
		if (this.m_percents[6] != this.m_deltaPercents[6])
		{
			bb_graphics.g_SetAlpha(bb_functions.g_Sin90(this.m_percents[6]) * 0.3f);
			bb_graphics.g_SetColor(255.0f, 0.0f, 0.0f);
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_card[bb_MSolitaireEngineCard.g_TranslateCard(this.m_number, this.m_kind)], 0.0f, 0.0f, 0.0f, this.m_side, 1.0f, 0);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		}
		if (this.m_impediment[2] != 0 && this.m_percents[4] > 0.0f)
		{
			// Frame = (frame count - 1) * progress, truncated. With 5 frames at 0.5 that is frame
			// 2, and the last frame shows only at exactly 1.0.
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_rock[(int)((bb_std_lang.length(bb_MGlobalResources.g_rSolitaire.m_rock) - 1) * this.m_percents[4])], this.width / 2.0f + 2.0f, this.height / 2.0f + 3.0f, 0.0f, 1.0f, 1.0f, 0);
		}
		if (this.m_impediment[3] != 0 && this.m_percents[4] > 0.0f)
		{
			// Glass uses the same frame formula as rock but is drawn centred and mirrored with
			// m_side.
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_ice[(int)((bb_std_lang.length(bb_MGlobalResources.g_rSolitaire.m_ice) - 1) * this.m_percents[4])], 0.0f, 0.0f, 0.0f, this.m_side * 1.0f, 1.0f, 0);
		}
		if (this.m_impediment[1] != 0 && this.m_percents[4] > 0.0f)
		{
			bb_graphics.g_SetAlpha(bb_functions.g_Sin90(this.m_percents[4]));
			// Ivy shrinks from 1.4x to 1x while it fades in.
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_ivy, -2.0f, 12.0f, 0.0f, this.m_side + this.m_side * (1.0f - bb_functions.g_Sin90(this.m_percents[4])) * 0.4f, 1.0f + (1.0f - bb_functions.g_Sin90(this.m_percents[4])) * 0.4f, 0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		// Unlike the other impediments, snow is drawn even at progress 0, where its alpha is 0.
		if (this.m_impediment[4] != 0)
		{
			bb_graphics.g_SetAlpha(bb_functions.g_Sin90(this.m_percents[4]));
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_snow, 0.0f, 0.0f, 0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		bb_graphics.g_PopMatrix();
		return 0;
	}
	//Method BeginEffectsFinished[]
	public final int p_BeginEffectsFinished()
	{
		// Only rock and glass must finish fading in; ivy and snow never hold this back.
		if ((m_impediment[3] != 0 || m_impediment[2] != 0) && m_percents[4] != 1.0f)
		{
			return 0;
		}
		return 1;
	}
	//Method SetFlyAway[]
	public final int setFlyAway(int targetX, int targetY, float delay, int addCollected)
	{
		// Ignored unless the card is idle, so a card already flying keeps its current path.
		if (this.m_state == 0)
		{
			this.m_addCollectedCardWhenFlyAway = addCollected;
			// Slot 0 flips from the current side to the opposite one. Slot 2 is the delay, and
			// slot 1 is the path, which waits for it.
			this.m_percents[0] = this.m_side;
			this.m_deltaPercents[0] = -1.0f * this.m_side;
			this.m_percents[1] = 0.0f;
			this.m_deltaPercents[1] = 1.0f;
			this.m_percents[2] = 0.0f;
			this.m_deltaPercents[2] = 1.0f;
			// The delay is truncated to whole units before conversion.
			this.m_speedPercents[2] = bb_functions.g_TimeToPerStep((int)delay, 60.0f);
			this.m_startX = this.m_posX;
			this.m_startY = this.m_posY;
			this.m_endX = targetX;
			this.m_endY = targetY;
			// The control point is 200 px right of and 200 px below the start, so the card swings
			// down and out before heading to the target.
			this.m_controlX = this.m_startX + 200.0f;
			this.m_controlY = this.m_startY + 200.0f;
			this.m_startRot = this.m_rot;
			// The card ends one full turn short of its start angle; updateFlyAway turns it there
			// along the path.
			this.m_deltaRot = this.m_rot - 360.0f;
			this.m_state = 6;
		}
		return 0;
	}
	//Method SetFlip[]
	public final int p_SetFlip(int addUndoMove)
	{
		if (this.m_state == 0)
		{
			// The flip target is the negation of m_side, so a card at -1 turns to 1 and a card at
			// 1 turns to -1.
			this.m_percents[0] = this.m_side;
			this.m_deltaPercents[0] = -1.0f * this.m_side;
			this.m_state = 1;
			// Only regular cards, numbers 1..13 of kinds 0..3, get an undo record.
			if (addUndoMove != 0 && this.m_number > 0 && this.m_number <= 13 && this.m_kind >= 0 && this.m_kind <= 3)
			{
				GameGlobals.g_solitaireGame.m_undoController.p_AddCoveredCard(this);
			}
		}
		return 0;
	}
	//Method SetFlyToDeckFromStack[]
	public final int p_SetFlyToDeckFromStack()
	{
		// Unlike the board setters there is no idle check here, so any running animation is
		// replaced.
		this.m_percents[0] = this.m_side;
		this.m_deltaPercents[0] = -1.0f * this.m_side;
		this.m_percents[1] = 0.0f;
		this.m_deltaPercents[1] = 1.0f;
		this.m_percents[2] = 0.0f;
		this.m_deltaPercents[2] = 0.0f;
		this.m_startX = this.m_posX;
		this.m_startY = this.m_posY;
		this.m_endX = GameGlobals.g_solitaireGame.m_deck.m_cx;
		this.m_endY = GameGlobals.g_solitaireGame.m_deck.m_cy;
		// The control point is midway in x and 50 px above the start, which gives a low arc to the
		// deck.
		this.m_controlX = this.m_startX + (this.m_endX - this.m_startX) / 2.0f;
		this.m_controlY = this.m_startY - 50.0f;
		// State 5 does not move the card until the deck's m_ecPer is 0.
		this.m_state = 5;
		return 0;
	}
	//Method UpdateFlyToBoard[]
	public final int updateFlyToBoard()
	{
		// Slot 0 is only a wait counter here. The card does not move until it reaches 1.
		// Completion checks throughout this class compare with == 1.0, so g_UpdatePer must land
		// exactly on its target.
		this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], 1.0f, this.m_speedPercents[0], -1.0f);
		if (!(this.m_percents[0] < 1.0f))
		{
			this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], 1.0f, 0.02f, -1.0f);
			this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
			this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
			if (this.m_percents[1] == 1.0f)
			{
				// Landing returns the card to idle, where it takes input again.
				this.m_state = 0;
			}
		}
		return 0;
	}
	//Method UpdateBeginEffects[]
	public final int p_UpdateBeginEffects()
	{
		this.m_percents[4] = bb_functions.g_UpdatePer(this.m_percents[4], this.m_deltaPercents[4], this.m_speedPercents[4], -1.0f);
		return 0;
	}
	//Method UpdateFlyToStack[]
	public final int updateFlyToStack()
	{
		this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], 1.0f, this.m_speedPercents[0], -1.0f);
		if (!(this.m_percents[0] < 1.0f))
		{
			this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], 1.0f, 0.02f, -1.0f);
			this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
			this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
			if (this.m_percents[1] == 1.0f)
			{
				// Landing puts the card in state 3, where updateOnStack reads presses on the
				// stack.
				this.m_state = 3;
			}
		}
		return 0;
	}
	//Method UpdateDebug[]
	public final int updateDebug()
	{
		// Only in debug mode, with the key held, the mouse button held and the pointer inside the
		// polygon. Returning 1 makes updateNormal skip the rest of that frame.
		if (GameGlobals.g_debugMode != 0)
		{
			if (bb_input.g_KeyDown(32) != 0 && GameGlobals.g_mouse.p_InPolygon(this.m_poly) != 0 && GameGlobals.g_mouse.m_leftHolded != 0)
			{
				// Key 32 turns the card into kind 4 face up and keeps its number, which validate
				// accepts for any number from 1 to 15.
				this.m_kind = 4;
				this.m_side = 1.0f;
				GameGlobals.g_mouse.p_Lock();
				return 1;
			}
			if (bb_input.g_KeyDown(74) != 0 && GameGlobals.g_mouse.p_InPolygon(this.m_poly) != 0 && GameGlobals.g_mouse.m_leftHolded != 0)
			{
				// Key 74 makes the card number 14 of kind 4, the jocker case in updateNormal.
				this.m_number = 14;
				this.m_kind = 4;
				this.m_side = 1.0f;
				GameGlobals.g_mouse.p_Lock();
				return 1;
			}
		}
		return 0;
	}
	//Method SetHammerFind[]
	public final int setHammerFind()
	{
		if (this.m_state == 0)
		{
			this.m_percents[3] = 0.0f;
			this.m_deltaPercents[3] = 1.0f;
			this.m_speedPercents[3] = 0.035f;
			// With scale 1 the card peaks at twice its size, after about 29 frames at 0.035.
			this.m_scaleAdd = 1.0f;
			// State 7 runs updateHammerFind, which removes the card from the board once the pulse
			// peaks.
			this.m_state = 7;
		}
		return 0;
	}
	//Method SetFlyToWildsFan[]
	public final int setFlyToWildsFan()
	{
		// There is no idle check. updateNormal calls this right after moving the card onto the
		// fan.
		this.m_percents[0] = this.m_side;
		this.m_deltaPercents[0] = -1.0f * this.m_side;
		this.m_percents[1] = 0.0f;
		this.m_deltaPercents[1] = 1.0f;
		// Slot 3 pulses the card up first, and updateFlyToWildsFan waits for it to return to 0
		// before the card moves.
		this.m_percents[3] = 0.0f;
		this.m_deltaPercents[3] = 1.0f;
		this.m_startX = this.m_posX;
		this.m_startY = this.m_posY;
		this.m_endX = GameGlobals.g_solitaireGame.m_wildsFan.dx;
		this.m_endY = GameGlobals.g_solitaireGame.m_wildsFan.dy;
		this.m_controlX = this.m_startX;
		this.m_controlY = this.m_startY;
		this.m_startRot = this.m_rot;
		this.m_deltaRot = GameGlobals.g_solitaireGame.m_wildsFan.dRot;
		// With m_scaleAdd 0.3 the pulse grows the card by up to 0.3 of its scale.
		this.m_scaleAdd = 0.3f;
		// State 9 runs updateFlyToWildsFan, which ends in state 11 on the fan.
		this.m_state = 9;
		return 0;
	}
	//Method Pressed[]
	public final int pressed()
	{
		// A press counts only if the button has not been held outside this card since the last
		// release. Dragging onto a card therefore does not pick it.
		if (GameGlobals.g_mouse.m_leftHolded != 0)
		{
			if (this.m_lock == 0 && GameGlobals.g_mouse.p_InPolygon(this.m_poly) != 0)
			{
				GameGlobals.g_mouse.p_Lock();
				return 1;
			}
			this.m_lock = 1;
			return 0;
		}
		this.m_lock = 0;
		return 0;
	}
	//Method SetFlyToDeck[]
	public final int setFlyToDeck()
	{
		if (this.m_state == 0)
		{
			this.m_percents[0] = this.m_side;
			this.m_deltaPercents[0] = -1.0f * this.m_side;
			this.m_percents[1] = 0.0f;
			this.m_deltaPercents[1] = 1.0f;
			this.m_startX = this.m_posX;
			this.m_startY = this.m_posY;
			this.m_endX = GameGlobals.g_solitaireGame.m_deck.m_cx;
			this.m_endY = GameGlobals.g_solitaireGame.m_deck.m_cy;
			// The control point is one of the two corners of the start/end box, so the arc bends
			// one way or the other at random.
			int choice = bb_functions.g_RandInt(0, 1);
			if (choice == 1)
			{
				this.m_controlX = this.m_startX;
				this.m_controlY = this.m_endY;
			}
			else
			{
				if (choice == 0)
				{
					this.m_controlX = this.m_endX;
					this.m_controlY = this.m_startY;
				}
			}
			this.m_startRot = this.m_rot;
			// The rotation target is absolute, so a card starting near 0 makes about one full
			// turn.
			this.m_deltaRot = -360.0f;
			// Reset so that the landing sound can play again on this flight.
			this.m_soundPlayed = 0;
			// State 2 runs updateFlyToDeck, which ends in state 4 at the deck.
			this.m_state = 2;
		}
		return 0;
	}
	//Method Shake[]
	public final int shake(float speed)
	{
		// Slot 5 restarts from 0 toward 1. p_Update2 advances it and derives m_rotAd while it
		// runs, so at speed 0.02 a shake lasts 50 frames.
		this.m_percents[5] = 0.0f;
		this.m_deltaPercents[5] = 1.0f;
		this.m_speedPercents[5] = speed;
		return 0;
	}
	//Method SetRemoveIvy[]
	public final int setRemoveIvy()
	{
		if (this.m_state == 0)
		{
			this.shake(0.02f);
			// State 8 waits on the shake: updateRemoveIvy destroys the ivy once slot 5 passes 0.8
			// and returns to idle at 1.
			this.m_state = 8;
		}
		return 0;
	}
	//Method DestroyImpediment[]
	public final int destroyImpediment(int no)
	{
		// no must be 0..4. Only 1 to 4 trigger an effect.
		this.m_impediment[no] = 0;
		int kindNo = no;
		if (kindNo == 2)
		{
			bb_MParticleEngine.g_GenerateStoneParticles(this.m_posX,this.m_posY);
			GameGlobals.g_globalSound.p_PlayMySound(11,0,1);
		}
		else
		{
			if (kindNo == 4)
			{
				bb_MParticleEngine.g_GenerateSnowParticles(this.m_posX,this.m_posY);
				// Only snow sets a remake flag here, so a later flip-back restores snow but no
				// other impediment.
				this.m_remakeSnow = 1;
				GameGlobals.g_globalSound.p_PlayMySound(21,0,1);
			}
			else
			{
				if (kindNo == 3)
				{
					bb_MParticleEngine.g_GenerateGlassParticles(this.m_posX,this.m_posY);
					GameGlobals.g_globalSound.p_PlayMySound(15,0,1);
				}
				else
				{
					if (kindNo == 1)
					{
						// Ivy plays no sound here, and its particles take the card's rotation as
						// an int.
						bb_MParticleEngine.g_GenerateIvyParticles(this.m_posX,this.m_posY,(int)this.m_rot);
					}
				}
			}
		}
		return 0;
	}
	//Method BadMove[]
	public final int badMove()
	{
		// Red flash from 1 to 0 over 20 frames, peaking at alpha 0.3.
		this.m_percents[6] = 1.0f;
		this.m_deltaPercents[6] = 0.0f;
		this.m_speedPercents[6] = 0.05f;
		return 0;
	}
	//Method UpdateNormal[]
	public final int updateNormal()
	{
		// The polygon is refreshed before any hit test this frame, so presses test the current
		// position.
		this.makePoly();
		if (this.updateDebug() != 0)
		{
			return 0;
		}
		// Kind 4 cards act on their own as soon as they are uncovered; no press is needed. They do
		// nothing while a wilds-fan effect is running.
		if (this.m_kind == 4)
		{
			if (GameGlobals.g_solitaireGame.m_wildsFan.p_EffectActive() != 0)
			{
				return 0;
			}
			if (GameGlobals.g_solitaireGame.m_board.p_Covered(this) != 0)
			{
				return 0;
			}
			if (this.m_number == 15)
			{
				// setHammerFind moves the card to state 7, so this branch runs only once. The card
				// stays on the board until updateHammerFind removes it.
				this.setHammerFind();
				// Clearing the undo list means no move made before the hammer can be undone.
				GameGlobals.g_solitaireGame.m_undoController.moves.p_Clear();
				GameGlobals.g_globalSound.p_PlayMySound(18,0,1);
				return 0;
			}
			else
			{
				if (this.m_number == 14)
				{
					// The card leaves the board before it goes to the fan or to m_hell.
					// updateFlyAway then finds it absent and skips its own board-to-hell move.
					GameGlobals.g_solitaireGame.m_board.m_cards.p_Remove(this);
					// A card the fan cannot take goes to m_hell and flies to (2000, 100) with no
					// delay, without counting as collected.
					if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeJocker() != 0)
					{
						GameGlobals.g_solitaireGame.m_wildsFan.p_AddCard(this);
						this.setFlyToWildsFan();
					}
					else
					{
						GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(this);
						this.setFlyAway(2000, 100, 0.0f, 0);
					}
					GameGlobals.g_globalSound.p_PlayMySound(5,0,1);
					return 0;
				}
				else
				{
					// Any other kind-4 number is treated as a wild and checked with p_CanTakeWild
					// instead of p_CanTakeJocker.
					GameGlobals.g_solitaireGame.m_board.m_cards.p_Remove(this);
					if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeWild() != 0)
					{
						GameGlobals.g_solitaireGame.m_wildsFan.p_AddCard(this);
						this.setFlyToWildsFan();
					}
					else
					{
						GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(this);
						this.setFlyAway(2000, 100, 0.0f, 0);
					}
					GameGlobals.g_globalSound.p_PlayMySound(5,0,1);
					return 0;
				}
			}
		}
		else
		{
			// A press only counts on a card fully face up; m_side is exactly 1 only at rest.
			if (this.pressed() != 0 && this.m_side == 1.0f)
			{
				// These repeat the blocks in playable. A blocked press just returns, with no flash
				// and no change to the streak.
				if ((this.m_impediment[4] != 0 && GameGlobals.g_solitaireGame.m_board.m_glasses != 0) || (this.m_impediment[2] != 0 && GameGlobals.g_solitaireGame.m_board.m_hammer != 0))
				{
					return 0;
				}
				if (GameGlobals.g_solitaireGame.boardLock != 0)
				{
					return 0;
				}
				if (GameGlobals.g_solitaireGame.m_board.p_Covered(this) != 0)
				{
					return 0;
				}
				// Only numbers up to 13 of kinds 0 to 3 can be taken by a press.
				if (this.m_number > 13 || this.m_kind > 3)
				{
					return 0;
				}
				if (GameGlobals.g_solitaireGame.m_deck.p_CanTake(this) != 0)
				{
					if (this.m_impediment[1] != 0)
					{
						// The undo move must be recorded before the card leaves m_board.m_cards,
						// because p_GetPosOnList looks the card up in that list. Type 4 stores the
						// card itself, because an ivy card stays on the board and only a clone
						// goes to the deck.
						GameGlobals.g_solitaireGame.m_undoController.p_AddMove(4,GameGlobals.g_solitaireGame.m_board.p_GetPosOnList(this),this.m_posX,this.m_posY,this.m_rot,this,0);
						GameGlobals.g_solitaireGame.m_deck.p_CloneIvyCard(this);
						GameGlobals.g_solitaireGame.p_AddCombo();
						GameGlobals.g_solitaireGame.p_AddCollectedCard();
						// The card stays on the board in state 8 while the ivy is shaken off, and
						// no resource is generated on this path.
						this.setRemoveIvy();
						GameGlobals.g_solitaireGame.m_board.m_cardTap = 1;
						GameGlobals.g_solitaireGame.m_board.m_missedCard = 0;
						// Each successful take adds one to the streak of moves with no mistakes.
						GameGlobals.g_profileManager.m_profile.m_movesWithNoMistakes = GameGlobals.g_profileManager.m_profile.m_movesWithNoMistakes + 1;
						GameGlobals.g_globalSound.p_PlayMySound(bb_functions.g_RandFrom(new int[] {1, 2}),0,1);
						return 0;
					}
					else
					{
						// Type 1 passes m_impediment[3] so the undo can restore glass.
						// destroyImpediment(3) below clears that flag, so it must run after this
						// call.
						GameGlobals.g_solitaireGame.m_undoController.p_AddMove(1,GameGlobals.g_solitaireGame.m_board.p_GetPosOnList(this),this.m_posX,this.m_posY,this.m_rot,null,this.m_impediment[3]);
						GameGlobals.g_solitaireGame.m_board.m_cards.p_Remove(this);
						// The card joins the deck list in this frame; setFlyToDeck only animates
						// it there.
						GameGlobals.g_solitaireGame.m_deck.m_cards.p_AddLast2(this);
						// This is checked after removal. A resource appears only when the taken
						// card covered no other card.
						if (GameGlobals.g_solitaireGame.m_board.p_CoverAnyCard(this) == 0)
						{
							GameGlobals.g_solitaireGame.p_GenerateResource((int)this.m_posX,(int)this.m_posY);
						}
						GameGlobals.g_solitaireGame.p_AddCombo();
						GameGlobals.g_solitaireGame.p_AddCollectedCard();
						// setFlyToDeck only acts in state 0, which holds here because this is the
						// state-0 handler.
						this.setFlyToDeck();
						if (this.m_impediment[3] != 0)
						{
							this.destroyImpediment(3);
						}
						GameGlobals.g_solitaireGame.m_board.m_cardTap = 1;
						GameGlobals.g_solitaireGame.m_board.m_missedCard = 0;
						GameGlobals.g_profileManager.m_profile.m_movesWithNoMistakes = GameGlobals.g_profileManager.m_profile.m_movesWithNoMistakes + 1;
						GameGlobals.g_globalSound.p_PlayMySound(bb_functions.g_RandFrom(new int[] {1, 2}),0,1);
						return 0;
					}
				}
				else
				{
					// A press on a free card the deck cannot take counts as a mistake: the streak
					// resets to 0, the card flashes red and a sound plays.
					GameGlobals.g_profileManager.m_profile.m_movesWithNoMistakes = 0;
					this.badMove();
					GameGlobals.g_globalSound.p_PlayMySound(10,0,1);
					return 0;
				}
			}
		}
		return 0;
	}
	//Method UpdateFlip[]
	public final int updateFlip()
	{
		if (this.m_percents[0] != this.m_deltaPercents[0])
		{
			// At 0.15 a step, a full flip from -1 to 1 takes about 14 frames.
			this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.15f, -1.0f);
		}
		else
		{
			// When the flip ends, a playable card's highlight pulse is passed to the board's
			// p_SynhronizeHighlightPer while highlighting is on.
			this.m_state = 0;
			if (this.playable() != 0 && GameGlobals.g_solitaireGame.m_highlightPlayableCards != 0)
			{
				GameGlobals.g_solitaireGame.m_board.p_SynhronizeHighlightPer(this);
			}
		}
		// m_side follows g_Sin90 of slot 0 every frame, including the frame the flip ends.
		this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
		return 0;
	}
	//Method UpdateFlipBack[]
	public final int updateFlipBack()
	{
		if (this.m_percents[0] != this.m_deltaPercents[0])
		{
			this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.15f, -1.0f);
		}
		else
		{
			this.m_state = 0;
			// Snow comes back when a flip-back ends on a card whose snow was destroyed. Resetting
			// slot 4 restarts its fade-in.
			if (this.m_remakeSnow != 0)
			{
				this.m_impediment[4] = 1;
				this.m_percents[4] = 0.0f;
			}
		}
		this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
		return 0;
	}
	//Method UpdateFlyToDeck[]
	public final int updateFlyToDeck()
	{
		// At 0.032 a step the path takes 32 frames, since 1 / 0.032 is 31.25.
		this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], this.m_deltaPercents[1], 0.032f, -1.0f);
		// The flip step is four times the path step, and it reverses at ±1, so the card spins
		// several times in flight.
		this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.128f, -1.0f);
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
		this.m_rot = this.m_startRot + (this.m_deltaRot - this.m_startRot) * bb_functions.g_Sin90(this.m_percents[1]);
		// The sound plays once, at 75% of the path.
		if (this.m_percents[1] > 0.75f && this.m_soundPlayed == 0)
		{
			this.m_soundPlayed = 1;
			GameGlobals.g_globalSound.p_PlayMySound(7,0,1);
		}
		// Reversing the flip target at each end keeps slot 0 bouncing between -1 and 1 for the
		// whole flight.
		if (this.m_percents[0] == 1.0f)
		{
			this.m_deltaPercents[0] = -1.0f;
		}
		if (this.m_percents[0] == -1.0f)
		{
			this.m_deltaPercents[0] = 1.0f;
		}
		if (this.m_percents[1] == 1.0f)
		{
			// Landing forces the card face up at its final angle before it enters state 4.
			this.m_side = 1.0f;
			this.m_rot = this.m_deltaRot;
			this.m_state = 4;
		}
		return 0;
	}
	//Method UpdateOnStack[]
	public final int updateOnStack()
	{
		// Nothing happens on the stack while the deck is locked, not even the polygon refresh.
		if (GameGlobals.g_solitaireGame.deckLock != 0)
		{
			return 0;
		}
		this.makePoly();
		if (GameGlobals.g_solitaireGame.m_deck.p_StackPressed() != 0)
		{
			// The type 2 undo move is recorded with this card's position before the stack is
			// uncovered.
			GameGlobals.g_solitaireGame.m_undoController.p_AddMove(2,0,this.m_posX,this.m_posY,0.0f,null,0);
			GameGlobals.g_solitaireGame.m_board.p_CheckMatchingCards();
			GameGlobals.g_solitaireGame.m_deck.p_Uncover();
			// A press on the stack also resets the wilds fan and flags a deck tap.
			GameGlobals.g_solitaireGame.m_wildsFan.p_Reset();
			GameGlobals.g_solitaireGame.m_deck.m_cardTap = 1;
		}
		return 0;
	}
	//Method UpdateFlyToDeckFromStack[]
	public final int updateFlyToDeckFromStack()
	{
		// The card waits while the deck's m_ecPer is non-zero. It ends only when both the flip (25
		// frames) and the path (about 23 frames) are done.
		if (GameGlobals.g_solitaireGame.m_deck.m_ecPer == 0.0f)
		{
			this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.08f, -1.0f);
			this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], this.m_deltaPercents[1], 0.045f, -1.0f);
			this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
			this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
			this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
			if (this.m_percents[1] == 1.0f && this.m_percents[0] == 1.0f)
			{
				this.m_side = 1.0f;
				this.m_state = 4;
			}
		}
		return 0;
	}
	//Method UpdateFlyToDeckFromWildsFan[]
	public final int updateFlyToDeckFromWildsFan()
	{
		this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], 1.0f, 0.055f, -1.0f);
		// Progress here is linear, without g_Sin90, and at 0.055 a step the lift takes about 19
		// frames.
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, this.m_percents[1]);
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, this.m_percents[1]);
		if (this.m_percents[1] == 1.0f)
		{
			// State is set to 0 first because setFlyToDeck does nothing unless the card is idle.
			// Adding 360 matters because setFlyToDeck turns toward an absolute -360.
			this.m_state = 0;
			this.m_rot = this.m_rot + 360.0f;
			this.setFlyToDeck();
			// The card moves from the fan list to the deck list and counts as a combo and as a
			// collected card, as a take from the board does.
			GameGlobals.g_solitaireGame.m_wildsFan.p_RemoveCard(this);
			GameGlobals.g_solitaireGame.m_deck.m_cards.p_AddLast2(this);
			GameGlobals.g_solitaireGame.p_AddCombo();
			GameGlobals.g_solitaireGame.p_AddCollectedCard();
		}
		return 0;
	}
	//Method UpdateFlyAway[]
	public final int updateFlyAway()
	{
		// Nothing moves until slot 2, the delay, reaches 1.
		this.m_percents[2] = bb_functions.g_UpdatePer(this.m_percents[2], this.m_deltaPercents[2], this.m_speedPercents[2], -1.0f);
		if (!(this.m_percents[2] < 1.0f))
		{
			// This runs once, on the first frame after the delay, and moves the card from the
			// board to m_hell. A card already put in m_hell by updateNormal fails the check and is
			// not counted again.
			if (GameGlobals.g_solitaireGame.m_board.m_cards.p_Contains2(this) == true)
			{
				GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(this);
				GameGlobals.g_solitaireGame.m_board.m_cards.p_Remove(this);
				if (this.m_addCollectedCardWhenFlyAway != 0)
				{
					GameGlobals.g_solitaireGame.p_AddCollectedCard();
				}
			}
			this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], this.m_deltaPercents[1], 0.01f, -1.0f);
			// The flip changes side every 25 frames against 100 for the path, so the card turns
			// over about four times on its way off.
			this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.08f, -1.0f);
			this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
			this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
			this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
			this.m_rot = this.m_startRot + (this.m_deltaRot - this.m_startRot) * bb_functions.g_Sin90(this.m_percents[1]);
			if (this.m_percents[0] == 1.0f)
			{
				this.m_deltaPercents[0] = -1.0f;
			}
			if (this.m_percents[0] == -1.0f)
			{
				this.m_deltaPercents[0] = 1.0f;
			}
			// The path runs 100 frames at 0.01 a step. Once it ends, the card leaves m_hell and is
			// no longer drawn or updated through it.
			if (this.m_percents[1] == 1.0f)
			{
				this.m_side = 1.0f;
				this.m_rot = this.m_deltaRot;
				GameGlobals.g_solitaireGame.m_board.m_hell.p_Remove(this);
			}
		}
		return 0;
	}
	//Method UpdateFlyToFinisher[]
	public final int updateFlyToFinisher()
	{
		// Slot 0 drives the path directly at 0.1 a step, so the flight takes 10 frames with no
		// easing. The state does not change when it ends.
		this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], this.m_speedPercents[0], -1.0f);
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, this.m_percents[0]);
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, this.m_percents[0]);
		return 0;
	}
	//Method UpdateHammerFind[]
	public final int updateHammerFind()
	{
		// Target 1 means the card is still growing. Target 0 means it is shrinking after being
		// moved off the board.
		if (this.m_deltaPercents[3] == 1.0f)
		{
			if (this.m_percents[3] == 1.0f)
			{
				// Once grown, the card moves from board to m_hell and shrinks over 25 frames. It
				// then drops off screen at its own x.
				this.m_deltaPercents[3] = 0.0f;
				this.m_speedPercents[3] = 0.04f;
				GameGlobals.g_solitaireGame.m_board.m_cards.p_Remove(this);
				GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(this);
			}
		}
		else
		{
			if (this.m_percents[3] == 0.0f)
			{
				// State is reset first so setFlyAway accepts the call.
				this.m_state = 0;
				// The card falls at its own x to y 1300, with no delay and without counting as
				// collected.
				this.setFlyAway((int)this.m_posX, 1300, 0.0f, 0);
			}
		}
		return 0;
	}
	//Method UpdateRemoveIvy[]
	public final int updateRemoveIvy()
	{
		// The ivy is destroyed once, when the shake passes 0.8; the impediment check stops it
		// repeating.
		if (this.m_percents[5] > 0.8f && this.m_impediment[1] != 0)
		{
			this.destroyImpediment(1);
		}
		if (this.m_percents[5] == 1.0f)
		{
			this.m_state = 0;
		}
		return 0;
	}
	//Method UpdateFlyToWildsFan[]
	public final int updateFlyToWildsFan()
	{
		// First the card pulses up and back, 20 frames each way. Only then do path, flip and the
		// m_genwcPercent fade run.
		this.m_percents[3] = bb_functions.g_UpdatePer(this.m_percents[3], this.m_deltaPercents[3], 0.05f, -1.0f);
		if (this.m_percents[3] == 1.0f)
		{
			this.m_deltaPercents[3] = 0.0f;
		}
		if (this.m_percents[3] == 0.0f && this.m_deltaPercents[3] == 0.0f)
		{
			// m_genwcPercent fades to 0 at 0.035 a step, in step with the path.
			this.m_genwcPercent = bb_functions.g_UpdatePer(this.m_genwcPercent, 0.0f, 0.035f, -1.0f);
			this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], this.m_deltaPercents[1], 0.035f, -1.0f);
			this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.14f, -1.0f);
		}
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
		this.m_rot = this.m_startRot + (this.m_deltaRot - this.m_startRot) * bb_functions.g_Sin90(this.m_percents[1]);
		if (this.m_percents[0] == 1.0f)
		{
			this.m_deltaPercents[0] = -1.0f;
		}
		if (this.m_percents[0] == -1.0f)
		{
			this.m_deltaPercents[0] = 1.0f;
		}
		if (this.m_percents[1] == 1.0f)
		{
			this.m_side = 1.0f;
			this.m_rot = this.m_deltaRot;
			// State 11 hands the card to updateOnWildsFan.
			this.m_state = 11;
			// Resetting slot 0 to 1 leaves the card face up for the fan.
			this.m_percents[0] = 1.0f;
		}
		return 0;
	}
	//Method UpdateOnWildsFan[]
	public final int updateOnWildsFan()
	{
		// The fan keeps easing the card along slot 1 and lifts it by slot 7 every frame.
		this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], 1.0f, 0.05f, -1.0f);
		this.m_percents[7] = bb_functions.g_UpdatePer(this.m_percents[7], this.m_deltaPercents[7], 0.05f, -1.0f);
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
		// A picked card is raised by up to 20 px.
		this.m_posY = this.m_posY - 20.0f * this.m_percents[7];
		this.m_rot = this.m_startRot + (this.m_deltaRot - this.m_startRot) * bb_functions.g_Sin90(this.m_percents[1]);
		// Input is read only once the card has reached its fan position and the deck is unlocked.
		if (!(this.m_percents[1] < 1.0f))
		{
			if (GameGlobals.g_solitaireGame.deckLock == 0)
			{
				if (GameGlobals.g_solitaireGame.m_wildsFan.lockPick != 0)
				{
					this.m_deltaPercents[7] = 0.0f;
				}
				else
				{
					this.makePoly();
					if (this.pressed() != 0)
					{
						// Only one fan card can be raised at a time, guarded by m_lockPick.
						// Pressing a raised card again lowers it.
						if (GameGlobals.g_solitaireGame.m_wildsFan.lockPick == 0 && this.m_deltaPercents[7] != 1.0f)
						{
							this.m_deltaPercents[7] = 1.0f;
							GameGlobals.g_solitaireGame.m_wildsFan.lockPick = 1;
						}
						else
						{
							this.m_deltaPercents[7] = 0.0f;
						}
					}
					else
					{
						// A hold that does not count as a press on this card lowers it.
						if (GameGlobals.g_mouse.m_leftHolded != 0)
						{
							this.m_deltaPercents[7] = 0.0f;
						}
					}
				}
			}
		}
		return 0;
	}
	//Method UpdateFlyToBoardFromDeck[]
	public final int updateFlyToBoardFromDeck()
	{
		// Same timing as updateFlyToDeck: 32 frames of path, with the flip bouncing four times
		// faster.
		this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], this.m_deltaPercents[1], 0.032f, -1.0f);
		this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.128f, -1.0f);
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
		this.m_rot = this.m_startRot + (this.m_deltaRot - this.m_startRot) * bb_functions.g_Sin90(this.m_percents[1]);
		if (this.m_percents[0] == 1.0f)
		{
			this.m_deltaPercents[0] = -1.0f;
		}
		if (this.m_percents[0] == -1.0f)
		{
			this.m_deltaPercents[0] = 1.0f;
		}
		if (this.m_percents[1] == 1.0f)
		{
			this.m_side = 1.0f;
			this.m_rot = this.m_deltaRot;
			this.m_state = 0;
			// Landing restores ivy on the recorded card and takes this card, the clone, out of
			// m_hell. Otherwise glass is restored if m_remakeGlass is set.
			if (this.m_remakeIvyCard != null)
			{
				this.m_remakeIvyCard.m_impediment[1] = 1;
				this.m_remakeIvyCard.m_percents[4] = 0.0f;
				this.m_remakeIvyCard = null;
				GameGlobals.g_solitaireGame.m_board.m_hell.p_Remove(this);
			}
			else
			{
				if (this.m_remakeGlass != 0)
				{
					this.m_percents[4] = 0.0f;
					this.m_impediment[3] = 1;
				}
			}
			if (this.playable() != 0 && GameGlobals.g_solitaireGame.m_highlightPlayableCards != 0)
			{
				GameGlobals.g_solitaireGame.m_board.p_SynhronizeHighlightPer(this);
			}
		}
		return 0;
	}
	//Method UpdateFlyToStackFromDeck[]
	public final int updateFlyToStackFromDeck()
	{
		this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.08f, -1.0f);
		this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], this.m_deltaPercents[1], 0.045f, -1.0f);
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
		// It lands only when the path, about 23 frames at 0.045, and the flip, 25 frames at 0.08,
		// are both done.
		if (this.m_percents[1] == 1.0f && this.m_percents[0] == -1.0f)
		{
			this.m_side = -1.0f;
			this.m_state = 3;
		}
		return 0;
	}
	//Method UpdateFlyToWildsFanFromDeck[]
	public final int updateFlyToWildsFanFromDeck()
	{
		// Like updateFlyToWildsFan, but it does not wait for the slot 3 pulse. p_Update2 still
		// advances slot 3, so the pulse and the flight overlap.
		this.m_percents[1] = bb_functions.g_UpdatePer(this.m_percents[1], this.m_deltaPercents[1], 0.035f, -1.0f);
		this.m_percents[0] = bb_functions.g_UpdatePer(this.m_percents[0], this.m_deltaPercents[0], 0.14f, -1.0f);
		this.m_posX = bb_functions.g_UpdateBezier(this.m_startX, this.m_endX, this.m_controlX, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_posY = bb_functions.g_UpdateBezier(this.m_startY, this.m_endY, this.m_controlY, bb_functions.g_Sin90(this.m_percents[1]));
		this.m_side = bb_functions.g_Sin90(this.m_percents[0]);
		this.m_rot = this.m_startRot + (this.m_deltaRot - this.m_startRot) * bb_functions.g_Sin90(this.m_percents[1]);
		if (this.m_percents[0] == 1.0f)
		{
			this.m_deltaPercents[0] = -1.0f;
		}
		if (this.m_percents[0] == -1.0f)
		{
			this.m_deltaPercents[0] = 1.0f;
		}
		if (this.m_percents[1] == 1.0f)
		{
			this.m_side = 1.0f;
			this.m_rot = this.m_deltaRot;
			this.m_state = 11;
			this.m_percents[0] = 1.0f;
		}
		return 0;
	}
	//Method Update[]
	public final int p_Update2()
	{
		// The handler runs before the slot updates below, so a handler sees last frame's values
		// for slots 3 to 9.
		this.validate();
		// A state with no branch here still gets the slot updates below.
		int stateValue = this.m_state;
		if (stateValue == 0)
		{
			this.updateNormal();
		}
		else if (stateValue == 1)
		{
			this.updateFlip();
		}
		else if (stateValue == 18)
		{
			this.updateFlipBack();
		}
		else if (stateValue == 2)
		{
			this.updateFlyToDeck();
		}
		else if (stateValue == 3)
		{
			this.updateOnStack();
		}
		else if (stateValue == 2)
		{
			this.updateFlyToDeck();
		}
		else if (stateValue == 5)
		{
			this.updateFlyToDeckFromStack();
		}
		else if (stateValue == 10)
		{
			this.updateFlyToDeckFromWildsFan();
		}
		else if (stateValue == 6)
		{
			this.updateFlyAway();
		}
		else if (stateValue == 12)
		{
			this.updateFlyToFinisher();
		}
		else if (stateValue == 7)
		{
			this.updateHammerFind();
		}
		else if (stateValue == 8)
		{
			this.updateRemoveIvy();
		}
		else if (stateValue == 9)
		{
			this.updateFlyToWildsFan();
		}
		else if (stateValue == 11)
		{
			this.updateOnWildsFan();
		}
		else if (stateValue == 13)
		{
			this.updateFlyToStack();
		}
		else if (stateValue == 14)
		{
			this.updateFlyToBoard();
		}
		else if (stateValue == 15)
		{
			this.updateFlyToBoardFromDeck();
		}
		else if (stateValue == 16)
		{
			this.updateFlyToStackFromDeck();
		}
		else if (stateValue == 17)
		{
			this.updateFlyToWildsFanFromDeck();
		}
		// The highlight pulse reverses at each end, 25 frames each way at 0.04.
		if (this.m_percents[8] == 0.0f)
		{
			this.m_deltaPercents[8] = 1.0f;
		}
		if (this.m_percents[8] == 1.0f)
		{
			this.m_deltaPercents[8] = 0.0f;
		}
		// Slots 3 to 9, except 7, advance every frame whatever the state, after the state handler.
		// Slots 0 to 2 and 7 move only in handlers.
		this.m_percents[3] = bb_functions.g_UpdatePer(this.m_percents[3], this.m_deltaPercents[3], this.m_speedPercents[3], -1.0f);
		// Slot 4 uses the speed set in m_TCard_new, so impediment fade-ins continue in every
		// state.
		this.m_percents[4] = bb_functions.g_UpdatePer(this.m_percents[4], this.m_deltaPercents[4], this.m_speedPercents[4], -1.0f);
		this.m_percents[5] = bb_functions.g_UpdatePer(this.m_percents[5], this.m_deltaPercents[5], this.m_speedPercents[5], -1.0f);
		this.m_percents[6] = bb_functions.g_UpdatePer(this.m_percents[6], this.m_deltaPercents[6], this.m_speedPercents[6], -1.0f);
		this.m_percents[8] = bb_functions.g_UpdatePer(this.m_percents[8], this.m_deltaPercents[8], 0.04f, -1.0f);
		// Slot 9 moves at a fixed 0.05 toward its target, which p_Draw2 compares with 1 to decide
		// whether to reveal the face.
		this.m_percents[9] = bb_functions.g_UpdatePer(this.m_percents[9], this.m_deltaPercents[9], 0.05f, -1.0f);
		if (this.m_percents[5] != this.m_deltaPercents[5])
		{
			// sin·cos·10 equals 5·sin(720·p degrees): two full wobbles of up to ±5 degrees over
			// the shake. At p = 0.125 the offset is 5.
			this.m_rotAd = (float)Math.sin(90.0f * this.m_percents[5] * 4.0f * bb_std_lang.D2R) * (float)Math.cos(90.0f * this.m_percents[5] * 4.0f * bb_std_lang.D2R) * 10.0f;
		}
		else
		{
			this.m_rotAd = 0.0f;
		}
		return 0;
	}
	//Method SetFlyToDeckFromWildsFan[]
	public final int setFlyToDeckFromWildsFan()
	{
		// Only slot 1 drives the lift out of the fan; the flip slots are left as they are.
		this.m_percents[1] = 0.0f;
		this.m_deltaPercents[1] = 1.0f;
		this.m_startX = this.m_posX;
		this.m_startY = this.m_posY;
		// The end point is 150 px along rot + 90 degrees. At rot 0 that is straight up: (posX,
		// posY-150).
		this.m_endX = this.m_posX + (float)Math.cos((this.m_rot + 90.0f) * bb_std_lang.D2R) * 150.0f;
		this.m_endY = this.m_posY - (float)Math.sin((this.m_rot + 90.0f) * bb_std_lang.D2R) * 150.0f;
		this.m_controlX = this.m_startX;
		this.m_controlY = this.m_startY;
		// State 10 lifts the card 150 px, then hands it to setFlyToDeck on arrival.
		this.m_state = 10;
		// A type 3 undo move is recorded as the card leaves the fan, with no position.
		GameGlobals.g_solitaireGame.m_undoController.p_AddMove(3,0,0.0f,0.0f,0.0f,null,0);
		return 0;
	}
	//Method SetFlyToFinisher[]
	public final int p_SetFlyToFinisher(float targetX, float targetY)
	{
		this.m_percents[0] = 0.0f;
		this.m_deltaPercents[0] = 1.0f;
		// At 0.1 a step the flight takes 10 frames.
		this.m_speedPercents[0] = 0.1f;
		this.m_startX = this.m_posX;
		this.m_startY = this.m_posY;
		this.m_endX = targetX;
		this.m_endY = targetY;
		// The control point is 30 px left of the target, so the card curves in from the side.
		this.m_controlX = this.m_endX - 30.0f;
		this.m_controlY = this.m_endY;
		this.m_state = 12;
		return 0;
	}
	//Method SetFlipBack[]
	public final int p_SetFlipBack()
	{
		// There is no idle check, so any running animation is replaced by state 18.
		this.m_percents[0] = this.m_side;
		this.m_deltaPercents[0] = -1.0f * this.m_side;
		this.m_state = 18;
		return 0;
	}
	//Method SetFlyToBoardFromDeck[]
	public final int p_SetFlyToBoardFromDeck(float landX, float landY, float landRot, c_TCard ivyCard)
	{
		this.m_percents[0] = this.m_side;
		this.m_deltaPercents[0] = -1.0f * this.m_side;
		this.m_percents[1] = 0.0f;
		this.m_deltaPercents[1] = 1.0f;
		this.m_startX = this.m_posX;
		this.m_startY = this.m_posY;
		this.m_endX = landX;
		this.m_endY = landY;
		// Same random corner choice for the control point as in setFlyToDeck.
		int choice = bb_functions.g_RandInt(0, 1);
		if (choice == 1)
		{
			this.m_controlX = this.m_startX;
			this.m_controlY = this.m_endY;
		}
		else
		{
			if (choice == 0)
			{
				this.m_controlX = this.m_endX;
				this.m_controlY = this.m_startY;
			}
		}
		this.m_startRot = this.m_rot;
		// landRot is the absolute angle the card ends at.
		this.m_deltaRot = landRot;
		// A non-null ivyCard makes the landing restore ivy on that card instead of glass on this
		// one.
		this.m_remakeIvyCard = ivyCard;
		this.m_state = 15;
		return 0;
	}
	//Method SetFlyToStackFromDeck[]
	public final int p_SetFlyToStackFromDeck(float landX, float landY)
	{
		// The card always starts face up and lands face down in state 3, whatever m_side was.
		this.m_percents[0] = 1.0f;
		this.m_deltaPercents[0] = -1.0f;
		this.m_percents[1] = 0.0f;
		this.m_deltaPercents[1] = 1.0f;
		this.m_percents[2] = 0.0f;
		this.m_deltaPercents[2] = 0.0f;
		this.m_startX = this.m_posX;
		this.m_startY = this.m_posY;
		this.m_endX = landX;
		this.m_endY = landY;
		this.m_controlX = this.m_startX + (this.m_endX - this.m_startX) / 2.0f;
		this.m_controlY = this.m_startY - 50.0f;
		this.m_state = 16;
		return 0;
	}
	//Method SetFlyToWildsFanFromDeck[]
	public final int p_SetFlyToWildsFanFromDeck()
	{
		// Same setup as setFlyToWildsFan, but in state 17, whose handler does not wait for the
		// slot 3 pulse.
		this.m_percents[0] = this.m_side;
		this.m_deltaPercents[0] = -1.0f * this.m_side;
		this.m_percents[1] = 0.0f;
		this.m_deltaPercents[1] = 1.0f;
		this.m_percents[3] = 0.0f;
		this.m_deltaPercents[3] = 1.0f;
		this.m_startX = this.m_posX;
		this.m_startY = this.m_posY;
		this.m_endX = GameGlobals.g_solitaireGame.m_wildsFan.dx;
		this.m_endY = GameGlobals.g_solitaireGame.m_wildsFan.dy;
		this.m_controlX = this.m_startX;
		this.m_controlY = this.m_startY;
		this.m_startRot = this.m_rot;
		this.m_deltaRot = GameGlobals.g_solitaireGame.m_wildsFan.dRot;
		this.m_scaleAdd = 0.3f;
		this.m_state = 17;
		return 0;
	}
	//Method ForceSendToDeck[]
	public final int p_ForceSendToDeck()
	{
		// The card is forced face up, and no undo move is recorded here, unlike a pressed take.
		this.m_side = 1.0f;
		this.m_impediment[4] = 0;
		this.m_impediment[2] = 0;
		// Clamping to 13 and kind 3 keeps validate() and the deck's checks satisfied. Snow and
		// rock are cleared; ivy and glass are left.
		if (this.m_number > 13)
		{
			this.m_number = 13;
		}
		if (this.m_kind > 3)
		{
			this.m_kind = 3;
		}
		// The card is removed before p_CoverAnyCard is checked, the same order as the pressed take
		// in updateNormal.
		GameGlobals.g_solitaireGame.m_board.m_cards.p_Remove(this);
		GameGlobals.g_solitaireGame.m_deck.m_cards.p_AddLast2(this);
		if (GameGlobals.g_solitaireGame.m_board.p_CoverAnyCard(this) == 0)
		{
			GameGlobals.g_solitaireGame.p_GenerateResource((int)this.m_posX,(int)this.m_posY);
		}
		// The card counts as collected but, unlike a pressed take, adds no combo.
		GameGlobals.g_solitaireGame.p_AddCollectedCard();
		// This does nothing unless the card is in state 0.
		this.setFlyToDeck();
		return 0;
	}
	//Method SetFlyToBoard[]
	public final int p_SetFlyToBoard(int delay)
	{
		this.m_percents[0] = 0.0f;
		this.m_percents[1] = 0.0f;
		// The delay is multiplied by 20 here and by 100 in p_SetFlyToStack before it goes to
		// g_TimeToPerStep.
		this.m_speedPercents[0] = bb_functions.g_TimeToPerStep(delay * 20, 60.0f);
		this.m_startX = this.m_posX;
		// Start and control share x, so the card drops straight down 1000 px. It moves only after
		// the delay counter in slot 0 fills.
		this.m_startY = this.m_posY - 1000.0f;
		this.m_endX = this.m_posX;
		this.m_endY = this.m_posY;
		this.m_controlX = this.m_startX;
		this.m_controlY = this.m_endY;
		this.m_posX = this.m_startX;
		this.m_posY = this.m_startY;
		// State 14 runs updateFlyToBoard, which returns the card to idle on landing.
		this.m_state = 14;
		return 0;
	}
}
