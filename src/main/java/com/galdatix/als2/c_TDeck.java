/*
 * Manages a solitaire draw pile: a stack of cards waiting to be drawn (m_stack) and a face-up pile
 * (m_cards) whose last card the board is played against. Load, SetStack and SetDeck fill the
 * piles. Uncover moves the stack top onto the face-up pile and may then rewrite the new stack top
 * under the level's helper or avoider setting. CanTake, CanTake2 and CanTakeForLevelBegin share
 * one adjacency rule: ranks one apart, King and Ace wrapping, and 14 accepting anything. Update2
 * sets fade targets, tap zones and card updates; Draw2 eases the fades and paints both piles,
 * their overlays and the counter, so both must be called repeatedly.
 */
package com.galdatix.als2;

class c_TDeck {
    /**
     * (m_cx, m_cy) is where SetDeck places face-up cards. (m_sx, m_sy) anchors the stack: the Y of
     * each stack card, the start X of the fan, the end-hand image and the counter.
     */
    int m_cx = 0;
    int m_cy = 0;
    int m_sx = 0;
    int m_sy = 0;
    c_List2 m_cards = null;
    c_Stack2 m_stack = null;
    /**
     * Counts consecutive Uncover calls after which no board card was playable; it is reset to 0 by
     * a playable uncover or by Clear.
     */
    int m_incorrectCounter = 0;
    /**
     * Each effect has a current fade (Per) and a target (DPer). Update2 sets the targets and Draw2
     * passes both to g_UpdatePer; ec drives the end-combo image and eh drives the end-hand image.
     */
    float m_ecPer = 0.0f;
    float m_ecDPer = 0.0f;
    float m_ehPer = 0.0f;
    float m_ehDPer = 0.0f;
    /**
     * Both values are read from level data in Load. A nonzero m_helper makes Uncover rig the stack
     * top once m_incorrectCounter reaches m_helper - 1, and a nonzero m_avoider makes it reroll a
     * top that repeats the face-up number.
     */
    int m_helper = 0;
    int m_avoider = 0;
    /**
     * Pulse level and its target for the magenta highlight that Draw2 puts on the stack top.
     */
    float m_hlPer = 0.0f;
    float m_hlDPer = 0.0f;
    /**
     * Centre of the 200x100 tap zone that Update2 checks for the end-combo and end-hand taps.
     */
    int m_lx = 0;
    int m_ly = 0;
    /**
     * Set to 1 when a hold starts outside the tap zone or has already fired a combo reset; Update2
     * clears it only when the button is released.
     */
    int m_lock = 0;
    int m_cardTap = 0;

    /**
     * Places the two piles at fixed screen coordinates and creates empty collections; it returns
     * this, so it can be chained after new.
     */
    public final c_TDeck m_TDeck_new() {
        this.m_cx = 582;
        this.m_cy = 687;
        this.m_sx = 313;
        this.m_sy = 687;
        this.m_cards = new c_List2().m_List_new();
        this.m_stack = new c_Stack2().m_Stack_new();
        return this;
    }

    /**
     * Snapshots the face-up pile in list order as {number, kind} pairs. Positions and states are
     * dropped, so SetDeck restores the cards face up at (m_cx, m_cy) in state 4.
     */
    public final c_List5 p_GetDeck() {
        c_List5 doo = new c_List5().m_List_new();
        c_Enumerator4 c = this.m_cards.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            c_TCard u = c.p_NextObject();
            int[] ral = {u.m_number, u.m_kind};
            doo.p_AddLast5(ral);
        }
        return doo;
    }

    /**
     * Same snapshot for the stack, in its enumerator's order. SetStack pushes entries in list
     * order, so a round trip keeps the order only if the enumerator walks from the first-pushed
     * card.
     */
    public final c_List5 p_GetStack() {
        c_List5 doo = new c_List5().m_List_new();
        c_Enumerator5 c = this.m_stack.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            c_TCard u = c.p_NextObject();
            int[] ral = {u.m_number, u.m_kind};
            doo.p_AddLast5(ral);
        }
        return doo;
    }

    /**
     * Empties both piles and resets the combo and hand fades and the miss counter. m_helper,
     * m_avoider, the highlight pulse and the positions are kept.
     */
    public final int p_Clear() {
        this.m_cards.p_Clear();
        this.m_stack.p_Clear();
        this.m_ecPer = 0.0f;
        this.m_ecDPer = 0.0f;
        this.m_ehPer = 0.0f;
        this.m_ehDPer = 0.0f;
        this.m_incorrectCounter = 0;
        return 0;
    }

    // Fans the stack cards out to the right with a shrinking step
    public final int p_SetStackCardPositions() {
        // Card k is placed 13 - 0.8*(k-1) px to the right of the previous one. With m_sx = 313 the
        // first three cards sit at 326, 338.2 and 349.6. The 17th card uses a step of 0.2, after
        // which the step is clamped to 0, so every later card shares the 17th card's X. Only X is
        // set here.
        float addX = 13.0f;
        float npos = (float) this.m_sx;
        c_Enumerator5 c = this.m_stack.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            c_TCard u = c.p_NextObject();
            npos += addX;
            addX -= 0.8f;
            if (addX < 0.0f) {
                addX = 0.0f;
            }
            u.m_posX = npos;
        }
        return 0;
    }

    public final int p_Load(c_TRCMFile rcm, int position) {
        // Both settings are read whatever the position; the deck itself is built only when
        // position is 0.
        this.m_helper = (int) rcm.p_getFloat("level::data::deckHelper", 0, 0);
        bb_std_lang.print("helper " + String.valueOf(this.m_helper));
        this.m_avoider = (int) rcm.p_getFloat("level::data::deckAvoider", 0, 0);
        bb_std_lang.print("avoider " + String.valueOf(this.m_avoider));
        if (position == 0) {
            // Counts down from the stored count, so deckCard1 is pushed last and ends on top. Each
            // value v decodes as kind = v/13 and number = v%13, with 0 mapped to 13: v = 27 gives
            // kind 2, number 1, and v = 52 gives kind 4, clamped to 3, with number 13.
            for (int i = (int) rcm.p_getFloat("level::deck::i", 0, 0); i >= 1; i += -1) {
                c_TCard card = new c_TCard().m_TCard_new();
                card.m_kind = (int) (rcm.p_getFloat("level::deck::deckCard" + String.valueOf(i), 0, 0) / 13.0f);
                if (card.m_kind == 4) {
                    card.m_kind = 3;
                }
                card.m_number = (int) (rcm.p_getFloat("level::deck::deckCard" + String.valueOf(i), 0, 0) % 13.0f);
                if (card.m_number == 0) {
                    card.m_number = 13;
                }
                card.m_side = -1.0f;
                card.m_state = 3;
                card.m_posY = (float) this.m_sy;
                card.m_rot = 0.0f;
                this.m_stack.p_Push4(card);
            }
            // In game mode 1 the two last-pushed cards are dropped, which are deckCard2 and
            // deckCard1.
            if (GameGlobals.g_profileManager.m_profile.m_gameMode == 1) {
                this.m_stack.p_Pop();
                this.m_stack.p_Pop();
            }
            // Shop item 8 adds five random cards on top. They get no m_state or m_rot, so they
            // keep whatever the constructor gives them, unlike the loaded cards.
            if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(8)) {
                for (int i2 = 1; i2 <= 5; i2++) {
                    c_TCard card2 = new c_TCard().m_TCard_new();
                    card2.m_kind = bb_functions.g_RandInt(0, 3);
                    card2.m_number = bb_functions.g_RandInt(1, 13);
                    card2.m_side = -1.0f;
                    card2.m_posY = (float) this.m_sy;
                    this.m_stack.p_Push4(card2);
                }
            }
            // Called after every push so that the extra cards are included in the fan.
            p_SetStackCardPositions();
            // Walks the stack with the backwards enumerator and stops after five cards. The first
            // card visited gets SetFlyToStack(5) and the fifth gets SetFlyToStack(1).
            if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(8)) {
                int j = 0;
                c_BackwardsEnumerator it = this.m_stack.p_Backwards().p_ObjectEnumerator();
                while (true) {
                    if (!it.p_HasNext()) {
                        break;
                    }
                    c_TCard card3 = it.p_NextObject();
                    j++;
                    card3.p_SetFlyToStack(6 - j);
                    if (j == 5) {
                        break;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Appends to the current face-up pile without clearing it. State 4 is the resting state that
     * Update2 checks for presses and skips when updating.
     */
    public final int p_SetDeck(c_List5 deck) {
        c_Enumerator3 c = deck.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            int[] u = c.p_NextObject();
            c_TCard card = new c_TCard().m_TCard_new();
            card.m_number = u[0];
            card.m_kind = u[1];
            card.m_side = 1.0f;
            card.m_state = 4;
            card.m_posX = (float) this.m_cx;
            card.m_posY = (float) this.m_cy;
            card.m_rot = 0.0f;
            this.m_cards.p_AddLast2(card);
        }
        return 0;
    }

    /**
     * Pushes onto the existing stack without clearing it, then lays out the fan again.
     */
    public final int p_SetStack(c_List5 deck) {
        c_Enumerator3 c = deck.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            int[] u = c.p_NextObject();
            c_TCard card = new c_TCard().m_TCard_new();
            card.m_number = u[0];
            card.m_kind = u[1];
            card.m_side = -1.0f;
            card.m_state = 3;
            card.m_posY = (float) this.m_sy;
            card.m_rot = 0.0f;
            this.m_stack.p_Push4(card);
        }
        p_SetStackCardPositions();
        return 0;
    }

    /**
     * Returns 1 when the candidate is one rank from the last face-up card, with 13 and 1 treated
     * as neighbours, or when that last card is 14. For example, a last card of 13 accepts 12 or 1,
     * and an empty pile returns 0.
     */
    public final int p_CanTake(c_TCard card) {
        int can = 0;
        if (this.m_cards.p_Count() != 0) {
            if (this.m_cards.p_Last().m_number == card.m_number + 1) {
                can = 1;
            } else if (this.m_cards.p_Last().m_number == card.m_number - 1) {
                can = 1;
            } else if (this.m_cards.p_Last().m_number == 13 && card.m_number == 1) {
                can = 1;
            } else if (this.m_cards.p_Last().m_number == 1 && card.m_number == 13) {
                can = 1;
            } else if (this.m_cards.p_Last().m_number == 14) {
                can = 1;
            }
        }
        return can;
    }

    /**
     * Same rule as CanTake, with own as the reference card. Here the 14 check is on the candidate
     * card, not on own.
     */
    public final int p_CanTake2(c_TCard own, c_TCard card) {
        if (card.m_number == own.m_number + 1) {
            return 1;
        }
        if (card.m_number == own.m_number - 1) {
            return 1;
        }
        if (card.m_number == 13 && own.m_number == 1) {
            return 1;
        }
        if (card.m_number == 1 && own.m_number == 13) {
            return 1;
        }
        if (card.m_number == 14) {
            return 1;
        }
        return 0;
    }

    public final int p_Draw2() {
        // Eases both end fades toward the targets that Update2 set, with rate 0.1 and the render
        // delta.
        this.m_ecPer = bb_functions.g_UpdatePer(this.m_ecPer, this.m_ecDPer, 0.1f, bb_MControl.g_deltaRender);
        this.m_ehPer = bb_functions.g_UpdatePer(this.m_ehPer, this.m_ehDPer, 0.1f, bb_MControl.g_deltaRender);
        bb_graphics.g_SetAlpha(GameGlobals.g_solitaireGame.per[0]);
        // Stack cards in state 16 are skipped here and drawn later, above the face-up pile.
        c_Enumerator5 c = this.m_stack.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            c_TCard u = c.p_NextObject();
            if (u.m_state != 16) {
                u.p_Draw2();
            }
        }
        bb_graphics.g_SetAlpha(1.0f);
        // The top card is highlighted only when highlighting is enabled and the board reports no
        // playable card. It gets a magenta additive pass, then a white pass at 95% scale.
        // Otherwise the pulse resets to 0 with target 1, so it restarts from dark the next time it
        // is shown.
        if (this.m_stack.p_Length2() != 0 && GameGlobals.g_solitaireGame.m_highlightPlayableCards != 0 && GameGlobals.g_solitaireGame.m_board.m_anyPlayableCardExist == 0 && this.m_stack.p_Length2() != 0) {
            bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
            bb_graphics.g_SetAlpha(this.m_hlPer * 0.4f);
            bb_graphics.g_SetColor(255.0f, 0.0f, 255.0f);
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_over, this.m_stack.p_Top().m_posX, this.m_stack.p_Top().m_posY, 0);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_over, this.m_stack.p_Top().m_posX, this.m_stack.p_Top().m_posY, 0.0f, 0.95f, 0.95f, 0);
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
        } else {
            this.m_hlPer = 0.0f;
            this.m_hlDPer = 1.0f;
        }
        bb_graphics.g_SetAlpha(GameGlobals.g_solitaireGame.per[0]);
        c_Enumerator4 c2 = this.m_cards.p_ObjectEnumerator();
        while (c2.p_HasNext()) {
            c_TCard u2 = c2.p_NextObject();
            u2.p_Draw2();
        }
        bb_graphics.g_SetAlpha(1.0f);
        c_Enumerator5 c3 = this.m_stack.p_ObjectEnumerator();
        while (c3.p_HasNext()) {
            c_TCard u3 = c3.p_NextObject();
            if (u3.m_state == 16) {
                u3.p_Draw2();
            }
        }
        // An image whose fade is exactly 0 is not drawn.
        if (this.m_ecPer != 0.0f) {
            bb_graphics.g_SetAlpha(this.m_ecPer);
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_endCombo, (float) this.m_lx, (float) this.m_ly, 0);
            bb_graphics.g_SetAlpha(1.0f);
        }
        if (this.m_ehPer != 0.0f) {
            bb_graphics.g_SetAlpha(this.m_ehPer);
            // Drawn at (m_sx + 65, m_sy), the same point Update2 uses as the tap-zone centre when
            // the stack is empty.
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_endHand, (float) (this.m_sx + 65), (float) this.m_sy, 0);
            bb_graphics.g_SetAlpha(1.0f);
        }
        if (GameGlobals.g_solitaireGame.showDeckCounter != 0) {
            bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
            bb_graphics.g_SetAlpha(GameGlobals.g_solitaireGame.per[0]);
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_deckCounter, (float) (this.m_sx - 54), (float) (this.m_sy + 32), 0);
            bb_graphics.g_SetColor(238.0f, 204.0f, 139.0f);
            // Centres the count on (m_sx - 32, m_sy + 58) by subtracting half the text width and
            // height. With the constructor values that point is (281, 745).
            bb_functions.g__DrawText(String.valueOf(this.m_stack.p_Length2()), (int) (((float) (this.m_sx - 32)) - (bb_functions.g__TextWidth(String.valueOf(this.m_stack.p_Length2())) / 2.0f)), (int) (((float) (this.m_sy + 58)) - (bb_functions.g__TextHeight(String.valueOf(this.m_stack.p_Length2())) / 2.0f)), 1);
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        }
        return 0;
    }

    /**
     * Returns 1 only when every stack card is in state 3, which includes an empty stack, and 0 as
     * soon as one card is not.
     */
    public final int p_BeginEffectsFinished() {
        c_Enumerator5 c = this.m_stack.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            if (c.p_NextObject().m_state != 3) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * The adjacency rule from CanTake, applied to the stack top instead of the face-up card. An
     * empty stack returns 0.
     */
    public final int p_CanTakeForLevelBegin(c_TCard card) {
        int can = 0;
        if (this.m_stack.p_Length2() != 0) {
            if (this.m_stack.p_Top().m_number == card.m_number + 1) {
                can = 1;
            } else if (this.m_stack.p_Top().m_number == card.m_number - 1) {
                can = 1;
            } else if (this.m_stack.p_Top().m_number == 13 && card.m_number == 1) {
                can = 1;
            } else if (this.m_stack.p_Top().m_number == 1 && card.m_number == 13) {
                can = 1;
            } else if (this.m_stack.p_Top().m_number == 14) {
                can = 1;
            }
        }
        return can;
    }

    // Makes the top stack card playable on a random unlocked board card
    public final int p_ChangeToMatchCard() {
        // Picks a board card uniformly: rand runs from 1 to count and the enumerator stops at that
        // index. For example, with 4 unlocked cards and rand = 3, the third card is chosen.
        if (this.m_stack.p_Length2() != 0) {
            c_List2 unlocked = GameGlobals.g_solitaireGame.m_board.p_UnlockedCardsList();
            if (unlocked.p_Count() != 0) {
                int rand = bb_functions.g_RandInt(1, unlocked.p_Count());
                int i = 1;
                c_TCard playable = null;
                c_Enumerator4 c = unlocked.p_ObjectEnumerator();
                while (c.p_HasNext()) {
                    c_TCard u = c.p_NextObject();
                    if (rand == i) {
                        playable = u;
                        break;
                    }
                    i++;
                }
                unlocked.p_Clear();
                // Collects every stack card that fits the chosen board card. The top may be among
                // them, in which case the swap below leaves the top unchanged.
                c_List2 cards = new c_List2().m_List_new();
                c_Enumerator5 c2 = this.m_stack.p_ObjectEnumerator();
                while (c2.p_HasNext()) {
                    c_TCard u2 = c2.p_NextObject();
                    if (p_CanTake2(playable, u2) != 0) {
                        cards.p_AddLast2(u2);
                    }
                }
                if (cards.p_Count() != 0) {
                    rand = bb_functions.g_RandInt(1, cards.p_Count());
                    i = 1;
                    c_Enumerator4 c3 = cards.p_ObjectEnumerator();
                    while (c3.p_HasNext()) {
                        c_TCard u3 = c3.p_NextObject();
                        if (rand == i) {
                            playable = u3;
                            break;
                        }
                        i++;
                    }
                    // Swaps number and kind between the top and a random fitting card. The stack
                    // keeps the same set of values, and only the order changes.
                    int temp = this.m_stack.p_Top().m_number;
                    int tempK = this.m_stack.p_Top().m_kind;
                    this.m_stack.p_Top().m_number = playable.m_number;
                    this.m_stack.p_Top().m_kind = playable.m_kind;
                    playable.m_number = temp;
                    playable.m_kind = tempK;
                } else {
                    // With no fitting card in the stack, the top becomes a neighbour rank with a
                    // random kind. For example, a board card of 13 with add = +1 gives 14, which
                    // wraps to 1.
                    int[] r = {-1, 1};
                    int add = bb_functions.g_RandFrom(r);
                    int temp = playable.m_number + add;
                    if (temp > 13) {
                        temp = 1;
                    }
                    if (temp < 1) {
                        temp = 13;
                    }
                    int randKind = bb_functions.g_RandInt(0, 3);
                    this.m_stack.p_Top().m_number = temp;
                    this.m_stack.p_Top().m_kind = randKind;
                }
                cards.p_Clear();
                return 0;
            }
        }
        return 0;
    }

    // Gives the top stack card a number different from the one just uncovered
    public final int p_ChangeToOtherCard() {
        // Requires both piles to be non-empty. Cards enumerated before the top are scanned, and
        // the first one whose number differs from the top's is swapped with it.
        if (this.m_stack.p_Length2() != 0 && this.m_cards.p_Count() != 0) {
            c_Enumerator5 c = this.m_stack.p_ObjectEnumerator();
            while (c.p_HasNext()) {
                c_TCard u2 = c.p_NextObject();
                if (u2 == this.m_stack.p_Top()) {
                    break;
                }
                if (u2.m_number != this.m_stack.p_Top().m_number) {
                    int temp = this.m_stack.p_Top().m_number;
                    int tempK = this.m_stack.p_Top().m_kind;
                    this.m_stack.p_Top().m_number = u2.m_number;
                    this.m_stack.p_Top().m_kind = u2.m_kind;
                    u2.m_number = temp;
                    u2.m_kind = tempK;
                    return 0;
                }
            }
            // Fallback when no earlier card differs: a random number drawn from the 12 values in
            // 1..13 other than the current top number, and a random kind from 0..3.
            c_IntList ef = new c_IntList().m_IntList_new2();
            for (int i = 1; i <= 13; i++) {
                if (i != this.m_stack.p_Top().m_number) {
                    ef.p_AddLast19(i);
                }
            }
            int rand = bb_functions.g_RandInt(1, ef.p_Count());
            int i2 = 1;
            c_Enumerator10 c2 = ef.p_ObjectEnumerator();
            while (c2.p_HasNext()) {
                int u = c2.p_NextObject();
                if (i2 == rand) {
                    this.m_stack.p_Top().m_number = u;
                    break;
                }
                i2++;
            }
            this.m_stack.p_Top().m_kind = bb_functions.g_RandInt(0, 3);
            return 0;
        }
        return 0;
    }

    public final int p_Uncover() {
        // Needs a non-empty stack. The combo is reset at the top card's position before the pop,
        // because after the pop that card belongs to the face-up pile.
        GameGlobals.g_solitaireGame.p_ResetCombo(this.m_stack.p_Top().m_posX, this.m_stack.p_Top().m_posY);
        this.m_cards.p_AddLast2(this.m_stack.p_Pop());
        this.m_cards.p_Last().p_SetFlyToDeckFromStack();
        GameGlobals.g_globalSound.p_PlayMySound(4, 0, 1);
        // The board is checked after the new face-up card is in place, so the counter measures
        // misses against that card.
        if (GameGlobals.g_solitaireGame.m_board.p_AnyCardPlayable() != 0) {
            this.m_incorrectCounter = 0;
        } else {
            this.m_incorrectCounter++;
        }
        // The helper takes precedence over the avoider. With m_helper = 3, two uncovers in a row
        // without a playable card make the new top fit a board card. The counter is not reset
        // here, so another miss moves it to 3 and the helper stays off until a playable uncover.
        if (this.m_incorrectCounter == this.m_helper - 1 && this.m_helper != 0) {
            p_ChangeToMatchCard();
        } else if (this.m_avoider != 0 && this.m_stack.p_Length2() != 0 && this.m_cards.p_Last().m_number == this.m_stack.p_Top().m_number) {
            p_ChangeToOtherCard();
        }
        return 0;
    }

    /**
     * Advances only stack cards in state 13. BeginEffectsFinished reports completion once every
     * stack card is in state 3.
     */
    public final int p_UpdateBegin() {
        c_Enumerator5 c = this.m_stack.p_ObjectEnumerator();
        while (c.p_HasNext()) {
            c_TCard u = c.p_NextObject();
            if (u.m_state == 13) {
                u.updateFlyToStack();
            }
        }
        return 0;
    }

    /**
     * Appends a new face-up card copying the given card's kind, number, side, position and
     * rotation, then starts its fly-to-deck move. The source card is left where it is.
     */
    public final int p_CloneIvyCard(c_TCard card) {
        this.m_cards.p_AddLast2(new c_TCard().m_TCard_new());
        this.m_cards.p_Last().m_kind = card.m_kind;
        this.m_cards.p_Last().m_number = card.m_number;
        this.m_cards.p_Last().m_side = card.m_side;
        this.m_cards.p_Last().m_posX = card.m_posX;
        this.m_cards.p_Last().m_posY = card.m_posY;
        this.m_cards.p_Last().m_rot = card.m_rot;
        this.m_cards.p_Last().setFlyToDeck();
        return 0;
    }

    public final int p_StackPressed() {
        // Returns 1 and locks the mouse only while the left button is held inside a fixed
        // rectangle that does not follow m_sx or m_sy.
        if (GameGlobals.g_mouse.p_InRect2(294, 603, 468, 750) != 0 && GameGlobals.g_mouse.m_leftHolded != 0) {
            GameGlobals.g_mouse.p_Lock();
            return 1;
        }
        return 0;
    }

    public final int p_Update2() {
        // Releasing the button clears the lock, so the next press can fire a tap-zone action.
        if (GameGlobals.g_mouse.m_leftHolded == 0) {
            this.m_lock = 0;
            this.m_cardTap = 0;
        }
        // Cards in motion are updated first. Resting cards (state 4) are then checked for a press,
        // and the first press asks the wilds fan to take a card and ends the scan.
        c_Enumerator4 it = this.m_cards.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TCard u = it.p_NextObject();
            if (u.m_state != 4) {
                u.p_Update2();
            }
        }
        c_Enumerator4 it2 = this.m_cards.p_ObjectEnumerator();
        while (true) {
            if (!it2.p_HasNext()) {
                break;
            }
            c_TCard u2 = it2.p_NextObject();
            if (u2.m_state == 4) {
                u2.makePoly();
                if (u2.pressed() != 0) {
                    GameGlobals.g_solitaireGame.m_wildsFan.p_TryGetCard();
                    break;
                }
            }
        }
        // The top stack card is updated only while the last face-up card is in state 4. While that
        // card is in any other state, the top is left untouched.
        if (this.m_stack.p_Length2() != 0 && this.m_cards.p_Last().m_state == 4) {
            this.m_stack.p_Top().p_Update2();
        }
        if (this.m_stack.p_Length2() != 0) {
            this.m_stack.p_Top().m_deltaPercents[9] = 1.0f;
        }
        // The end-combo image fades in whenever the combo reaches the combo rank.
        if (GameGlobals.g_solitaireGame.m_combo >= GameGlobals.g_solitaireGame.m_comboRank) {
            this.m_ecDPer = 1.0f;
        } else {
            this.m_ecDPer = 0.0f;
        }
        // The end-hand image appears only when the stack is empty and the end-combo image has
        // fully faded. It is forced off once the game state reaches 3.
        if (this.m_stack.p_Length2() == 0 && this.m_ecPer == 0.0f) {
            this.m_ehDPer = 1.0f;
        } else {
            this.m_ehDPer = 0.0f;
        }
        if (GameGlobals.g_solitaireGame.state >= 3) {
            this.m_ehDPer = 0.0f;
        }
        // The tap zone follows the top card, moves to the end-hand spot when the stack is empty,
        // and uses the top card's end point in state 16. It moves only while m_ecPer is 0, so it
        // stays put while the end-combo image is visible.
        if (this.m_stack.p_Length2() != 0 && this.m_ecPer == 0.0f) {
            this.m_lx = (int) this.m_stack.p_Top().m_posX;
            this.m_ly = (int) this.m_stack.p_Top().m_posY;
        }
        if (this.m_stack.p_Length2() == 0 && this.m_ecPer == 0.0f) {
            this.m_lx = this.m_sx + 65;
            this.m_ly = this.m_sy;
        }
        if (this.m_stack.p_Length2() != 0 && this.m_ecPer == 0.0f && this.m_stack.p_Top().m_state == 16) {
            this.m_lx = (int) this.m_stack.p_Top().m_endX;
            this.m_ly = (int) this.m_stack.p_Top().m_endY;
        }
        // The zone spans lx-100..lx+100 and ly-50..ly+50, so lx = 378, ly = 687 gives 278..478 by
        // 637..737. A hold that starts outside it locks until release, so sliding into the zone
        // does nothing.
        if (GameGlobals.g_mouse.m_leftHolded != 0 && GameGlobals.g_mouse.p_InRect(this.m_lx - 100, this.m_ly - 50, 200, 100) == 0) {
            this.m_lock = 1;
        }
        // Fires only when the end-combo image is fully faded in (m_ecPer exactly 1.0). Setting the
        // lock makes one press reset the combo once.
        if (this.m_stack.p_Length2() == 0 && this.m_ecPer == 1.0f && this.m_lock == 0 && GameGlobals.g_mouse.m_leftHolded != 0 && GameGlobals.g_mouse.p_InRect(this.m_lx - 100, this.m_ly - 50, 200, 100) != 0) {
            GameGlobals.g_solitaireGame.p_ResetCombo(this.m_lx, this.m_ly);
            this.m_lock = 1;
        }
        // Ends the hand and drops the end-hand target. This branch does not set the lock.
        if (this.m_stack.p_Length2() == 0 && this.m_ehPer == 1.0f && this.m_lock == 0 && GameGlobals.g_mouse.m_leftHolded != 0 && GameGlobals.g_mouse.p_InRect(this.m_lx - 100, this.m_ly - 50, 200, 100) != 0 && GameGlobals.g_solitaireGame.state < 3) {
            GameGlobals.g_solitaireGame.finish();
            this.m_ehDPer = 0.0f;
        }
        // Ping-pongs the highlight target at 0 and 1, so the pulse rises and falls. After game
        // state 2 it only fades out.
        if (this.m_hlPer == 0.0f) {
            this.m_hlDPer = 1.0f;
        }
        if (this.m_hlPer == 1.0f) {
            this.m_hlDPer = 0.0f;
        }
        if (GameGlobals.g_solitaireGame.state > 2) {
            this.m_hlDPer = 0.0f;
        }
        this.m_hlPer = bb_functions.g_UpdatePer(this.m_hlPer, this.m_hlDPer, 0.04f, -1.0f);
        return 0;
    }

    /**
     * Returns 1 when the last face-up card has the given number; an empty pile returns 0.
     */
    public final int p_CardOnDeck(int number) {
        if (this.m_cards.p_Count() != 0 && this.m_cards.p_Last().m_number == number) {
            return 1;
        }
        return 0;
    }

    public final int p_SetBackToBoard(int posOnList, float lx, float ly, float lRot, int wasGlass) {
        // Needs a non-empty face-up pile. The last card flies to (lx, ly, lRot), and wasGlass is
        // stored on it.
        this.m_cards.p_Last().p_SetFlyToBoardFromDeck(lx, ly, lRot, null);
        this.m_cards.p_Last().m_remakeGlass = wasGlass;
        int count = 0;
        c_Enumerator4 c = GameGlobals.g_solitaireGame.m_board.m_cards.p_ObjectEnumerator();
        while (true) {
            if (!c.p_HasNext()) {
                break;
            }
            c.p_NextObject();
            count++;
            if (count == posOnList - 1) {
                break;
            }
        }
        // The card is appended at the end of the board's list and then removed from the face-up
        // pile.
        GameGlobals.g_solitaireGame.m_board.m_cards.p_AddLast2(this.m_cards.p_Last());
        this.m_cards.p_RemoveLast();
        return 0;
    }

    public final int p_SetRemakeIvy(c_TCard ivyCard) {
        // The last face-up card flies to the ivy card's place and is given the ivy card. It moves
        // into the board's m_hell list, not into its cards.
        this.m_cards.p_Last().p_SetFlyToBoardFromDeck(ivyCard.m_posX, ivyCard.m_posY, ivyCard.m_rot, ivyCard);
        GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(this.m_cards.p_Last());
        this.m_cards.p_RemoveLast();
        return 0;
    }

    /**
     * An empty face-up pile does nothing. Otherwise the last card becomes the new stack top; the
     * fan is not laid out again here.
     */
    public final int p_SetBackToStack(float lx, float ly) {
        if (this.m_cards.p_Count() != 0) {
            this.m_cards.p_Last().p_SetFlyToStackFromDeck(lx, ly);
            this.m_stack.p_Push4(this.m_cards.p_Last());
            this.m_cards.p_RemoveLast();
        }
        return 0;
    }

    public final int p_SetBackToWildsFan() {
        // Acts only when the last face-up card has kind 4 or more. A 14 goes to the fan if
        // CanTakeJocker allows it, other numbers if CanTakeWild allows it; otherwise the card goes
        // to m_hell and flies away. In every case index 7 of its percents is zeroed and it leaves
        // the pile.
        if (this.m_cards.p_Count() != 0 && this.m_cards.p_Last().m_kind >= 4) {
            if (this.m_cards.p_Last().m_number == 14) {
                if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeJocker() != 0) {
                    GameGlobals.g_solitaireGame.m_wildsFan.p_AddCard(this.m_cards.p_Last());
                    this.m_cards.p_Last().p_SetFlyToWildsFanFromDeck();
                } else {
                    GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(this.m_cards.p_Last());
                    this.m_cards.p_Last().setFlyAway(2000, 100, 0.0f, 0);
                }
            } else if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeWild() != 0) {
                GameGlobals.g_solitaireGame.m_wildsFan.p_AddCard(this.m_cards.p_Last());
                this.m_cards.p_Last().p_SetFlyToWildsFanFromDeck();
            } else {
                GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(this.m_cards.p_Last());
                this.m_cards.p_Last().setFlyAway(2000, 100, 0.0f, 0);
            }
            this.m_cards.p_Last().m_percents[7] = 0.0f;
            this.m_cards.p_Last().m_deltaPercents[7] = 0.0f;
            this.m_cards.p_RemoveLast();
        }
        return 0;
    }

    /**
     * Resets only the tap flag; the piles and fades are untouched.
     */
    public final int p_Prepare() {
        this.m_cardTap = 0;
        return 0;
    }
}
