/*
 * Holds the solitaire board: an ordered list of cards in play plus a second list (m_hell) of cards
 * taken out of play, with per-frame flags derived from them. Cards come from a level file (p_Load)
 * or from an int-array snapshot (p_Set2 reverses p_Get). Most rules rest on p_Covered, where only
 * cards later in m_cards can cover an earlier card, and on the m_glasses and m_hammer flags, which
 * decide whether impediment slots 4 and 2 block a card. p_Prepare sets up a level and p_Update2
 * recomputes the flags and flips or unblocks cards each frame.
 */
package com.galdatix.als2;

class c_TBoard {
    /**
     * Order matters: a card can only be covered by cards after it, and the snapshot, fly-in
     * indices and list positions all follow this order.
     */
    c_List2 m_cards;
    /**
     * Cards removed from play; they are still updated and drawn, but never take part in cover or
     * playability tests.
     */
    c_List2 m_hell;
    /**
     * Set to 1 while any card in m_cards has impediment[3]; while set, cards with impediment[4]
     * are treated as blocked.
     */
    int m_glasses;
    /**
     * Set to 1 while a card with kind 4 and number 15 is in m_cards; while set, cards with
     * impediment[2] are treated as blocked.
     */
    int m_hammer;
    int m_anyPlayableCardExist;
    int m_cardTap;
    int m_missedCard;
    /**
     * Set to 1 while any card in either list is in state 15; p_Update2 will not flip cards while
     * it is set.
     */
    int m_undoInProgress;

    /**
     * Leaves both lists null, so m_TBoard_new must be called before any other method.
     */
    public c_TBoard() {
        m_cards = null;
        m_hell = null;
        m_glasses = 0;
        m_hammer = 0;
        m_anyPlayableCardExist = 0;
        m_cardTap = 0;
        m_missedCard = 0;
        m_undoInProgress = 0;
    }

    public final c_TBoard m_TBoard_new() {
        m_cards = new c_List2().m_List_new();
        m_hell = new c_List2().m_List_new();
        return this;
    }

    /**
     * Snapshots each card as ten ints in list order: number, kind, posX, posY, rot, side, then
     * impediment slots 4, 2, 3 and 1; p_Set2 reads the same layout. Positions and rotation are
     * truncated to int, and a card in state 1 is stored with side 1 whatever its current side
     * value.
     */
    public final c_List5 p_Get() {
        c_List5 t_list = new c_List5().m_List_new();
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            t_list.p_AddLast5(new int[]{t_temp.m_number, t_temp.m_kind, (int) t_temp.m_posX, (int) t_temp.m_posY, (int) t_temp.m_rot, t_temp.m_state == 1 ? 1 : (int) t_temp.m_side, t_temp.m_impediment[4], t_temp.m_impediment[2], t_temp.m_impediment[3], t_temp.m_impediment[1]});
        }
        return t_list;
    }

    public final int p_Clear() {
        m_cards.p_Clear();
        m_hell.p_Clear();
        return 0;
    }

    /**
     * Only load state 0 does anything; any other value leaves the board unchanged and still
     * returns 0.
     */
    public final int p_Load(c_TRCMFile t_file, int t_loadState) {
        if (t_loadState == 0) {
            // The card count is read as a float and compared each pass; cards are numbered from 1,
            // so a count of 0 loads nothing.
            for (int t_i = 1; t_i <= t_file.p_getFloat("level::cards::i", 0, 0); t_i++) {
                c_TCard t_temp = new c_TCard().m_TCard_new();
                t_temp.m_posX = t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::dim", 0, 0);
                t_temp.m_posY = t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::dim", 1, 0);
                // Rotation is stored with its sign reversed from the file value.
                t_temp.m_rot = -(t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::rotation", 0, 0));
                t_temp.m_side = -1.0f;
                if (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::forceSide", 0, 0) != 0.0f) {
                    t_temp.m_side = 1.0f;
                }
                // The special id 105 bypasses the decoding below and always yields kind 4, number
                // 15 with side 1.
                if (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::id", 0, 0) == 105.0f) {
                    t_temp.m_kind = 4;
                    t_temp.m_number = 15;
                    t_temp.m_side = 1.0f;
                } else {
                    // Decodes the id by dividing and taking the remainder by 13: id 27 gives kind
                    // 2, number 1; id 26 gives kind 2, remainder 0, so number 13. A quotient of 4
                    // (id 52) is folded back to kind 3, so this branch never yields kind 4.
                    t_temp.m_kind = (int) (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::id", 0, 0) / 13.0f);
                    if (t_temp.m_kind == 4) {
                        t_temp.m_kind = 3;
                    }
                    t_temp.m_number = (int) (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::id", 0, 0) % 13.0f);
                    if (t_temp.m_number == 0) {
                        t_temp.m_number = 13;
                    }
                }
                // The four file flags map to impediment slots out of order: key 1 to slot 2, key 2
                // to slot 3, key 3 to slot 4, key 4 to slot 1.
                if (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::utrudnienie1", 0, 0) != 0.0f) {
                    t_temp.m_impediment[2] = 1;
                }
                if (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::utrudnienie2", 0, 0) != 0.0f) {
                    t_temp.m_impediment[3] = 1;
                }
                if (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::utrudnienie3", 0, 0) != 0.0f) {
                    t_temp.m_impediment[4] = 1;
                }
                if (t_file.p_getFloat("level::cards::card" + String.valueOf(t_i) + "::utrudnienie4", 0, 0) != 0.0f) {
                    t_temp.m_impediment[1] = 1;
                }
                // makePoly runs after position and rotation are set.
                t_temp.makePoly();
                m_cards.p_AddLast2(t_temp);
            }
        }
        return 0;
    }

    /**
     * Appends to m_cards without clearing it, so restoring a snapshot needs p_Clear first or cards
     * will be duplicated.
     */
    public final int p_Set2(c_List5 t_list) {
        c_Enumerator3 t_ = t_list.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            int[] t_val = t_.p_NextObject();
            c_TCard t_temp = new c_TCard().m_TCard_new();
            t_temp.m_number = t_val[0];
            t_temp.m_kind = t_val[1];
            t_temp.m_posX = t_val[2];
            t_temp.m_posY = t_val[3];
            t_temp.m_rot = t_val[4];
            t_temp.m_side = t_val[5];
            t_temp.m_impediment[4] = t_val[6];
            t_temp.m_impediment[2] = t_val[7];
            t_temp.m_impediment[3] = t_val[8];
            t_temp.m_impediment[1] = t_val[9];
            t_temp.makePoly();
            m_cards.p_AddLast2(t_temp);
        }
        return 0;
    }

    /**
     * Returns 1 when a card after t_card in m_cards lies within MIN_COVERED_CARDS_DISTANCE of it
     * and either one of its eight polygon points or its centre falls inside t_card's polygon.
     * Cards before t_card are ignored, and a card not in the list is never reported covered.
     */
    public final int p_Covered(c_TCard t_card) {
        boolean t_flag = false;
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp == t_card) {
                t_flag = true;
            } else if (t_flag && !(bb_functions.g_Distance(t_card.m_posX, t_card.m_posY, t_temp.m_posX, t_temp.m_posY) > c_TCard.MIN_COVERED_CARDS_DISTANCE)) {
                for (int t_i = 0; t_i <= 7; t_i++) {
                    if (bb_functions.g_PointInPolygon((int) (t_temp.m_poly.m_point[t_i].m_x), (int) (t_temp.m_poly.m_point[t_i].m_y), t_card.m_poly) != 0 || bb_functions.g_PointInPolygon((int) (t_temp.m_posX), (int) (t_temp.m_posY), t_card.m_poly) != 0) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same test as p_Covered, but against an arbitrary list, so the order of that list decides
     * which cards can cover t_card.
     */
    public final int p_Covered2(c_TCard t_card, c_List2 t_list) {
        boolean t_flag = false;
        c_Enumerator4 t_ = t_list.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp == t_card) {
                t_flag = true;
            } else if (t_flag && !(bb_functions.g_Distance(t_card.m_posX, t_card.m_posY, t_temp.m_posX, t_temp.m_posY) > c_TCard.MIN_COVERED_CARDS_DISTANCE)) {
                for (int t_i = 0; t_i <= 7; t_i++) {
                    if (bb_functions.g_PointInPolygon((int) (t_temp.m_poly.m_point[t_i].m_x), (int) (t_temp.m_poly.m_point[t_i].m_y), t_card.m_poly) != 0 || bb_functions.g_PointInPolygon((int) (t_temp.m_posX), (int) (t_temp.m_posY), t_card.m_poly) != 0) {
                        return 1;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * First of two passes: draws every card not in state 15, leaving out hell cards with number
     * 15. p_Draw22 draws exactly the cards skipped here.
     */
    public final int p_Draw2() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_state != 15) {
                t_temp.p_Draw2();
            }
        }
        c_Enumerator4 t_2 = m_hell.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_TCard t_temp2 = t_2.p_NextObject();
            if (t_temp2.m_state != 15 && t_temp2.m_number != 15) {
                t_temp2.p_Draw2();
            }
        }
        return 0;
    }

    /**
     * Second pass: draws only the state-15 cards and the hell cards with number 15, so they can be
     * layered separately from the rest.
     */
    public final int p_Draw22() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_state == 15) {
                t_temp.p_Draw2();
            }
        }
        c_Enumerator4 t_2 = m_hell.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_TCard t_temp2 = t_2.p_NextObject();
            if (t_temp2.m_state == 15 || t_temp2.m_number == 15) {
                t_temp2.p_Draw2();
            }
        }
        return 0;
    }

    /**
     * Returns 1 only if every card is in state 0 and reports its begin effects done; an empty
     * board returns 1.
     */
    public final int p_BeginEffectsFinished() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_state != 0 || t_temp.p_BeginEffectsFinished() == 0) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Picks one random card from those in state 0 with number at most 13, kind at most 3,
     * uncovered and with impediment slots 4, 2 and 1 clear. It sets that card's side to 1 and
     * starts its fly-away; with no candidate nothing happens. The card is not removed from m_cards
     * here.
     */
    public final int p_RemoveRandomCard(int t_delay, int t_addCollectedCard) {
        c_List2 t_list = new c_List2().m_List_new();
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_state == 0 && t_temp.m_number <= 13 && t_temp.m_kind <= 3 && p_Covered(t_temp) == 0 && t_temp.m_impediment[4] == 0 && t_temp.m_impediment[2] == 0 && t_temp.m_impediment[1] == 0) {
                t_list.p_AddLast2(t_temp);
            }
        }
        if (t_list.p_Count() != 0) {
            // The draw is used as a 1-based index, so the element taken is r - 1.
            int t_r = bb_functions.g_RandInt(1, t_list.p_Count());
            c_TCard t_temp2 = t_list.p_ToArray()[t_r - 1];
            t_list.p_Remove(t_temp2);
            t_temp2.m_side = 1.0f;
            t_temp2.setFlyAway(2000, 100, t_delay, t_addCollectedCard);
            t_list.p_Clear();
        }
        return 0;
    }

    /**
     * Flips a fraction of covered cards with side -1, plain number and kind, and no impediments.
     * The count comes from the whole board, not the candidates: 40 cards with t_p 0.25 gives 10
     * flips, cut short if fewer candidates remain; t_p 0 flips none.
     */
    public final int p_RevalCards(float t_p) {
        int t_r;
        c_List2 t_list = new c_List2().m_List_new();
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_number <= 13 && t_temp.m_kind <= 3 && t_temp.m_side == -1.0f && p_Covered(t_temp) != 0 && t_temp.m_impediment[4] == 0 && t_temp.m_impediment[2] == 0 && t_temp.m_impediment[3] == 0 && t_temp.m_impediment[1] == 0) {
                t_list.p_AddLast2(t_temp);
            }
        }
        for (int t_count = (int) (((float) (m_cards.p_Count())) * t_p); t_list.p_Count() != 0 && t_count != 0; t_count--) {
            t_r = bb_functions.g_RandInt(1, t_list.p_Count());
            c_TCard t_temp2 = t_list.p_ToArray()[t_r - 1];
            t_list.p_Remove(t_temp2);
            t_temp2.p_SetFlip(0);
        }
        t_list.p_Clear();
        return 0;
    }

    /**
     * Same test as p_AnyCardPlayable but uses the deck's level-begin rule, and stops at the first
     * match.
     */
    public final int p_AnyCardPlayableForLevelBegin() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (p_Covered(t_temp) == 0 && (t_temp.m_impediment[4] == 0 || m_glasses == 0) && (t_temp.m_impediment[2] == 0 || m_hammer == 0) && GameGlobals.g_solitaireGame.m_deck.p_CanTakeForLevelBegin(t_temp) != 0) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Collects every uncovered card not blocked by glasses or hammer, ignoring side and the deck
     * rules.
     */
    public final c_List2 p_UnlockedCardsList() {
        c_List2 t_list = new c_List2().m_List_new();
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (p_Covered(t_temp) == 0 && (t_temp.m_impediment[4] == 0 || m_glasses == 0) && (t_temp.m_impediment[2] == 0 || m_hammer == 0)) {
                t_list.p_AddLast2(t_temp);
            }
        }
        return t_list;
    }

    public final int p_AnyCardPlayable() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (p_Covered(t_temp) == 0 && (t_temp.m_impediment[4] == 0 || m_glasses == 0) && (t_temp.m_impediment[2] == 0 || m_hammer == 0) && GameGlobals.g_solitaireGame.m_deck.p_CanTake(t_temp) != 0) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * While any card is in state 14, only those cards advance their fly-in; begin effects for all
     * cards start only on a frame where none is in state 14.
     */
    public final int p_UpdateBegin() {
        boolean t_flag = true;
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_state == 14) {
                t_temp.updateFlyToBoard();
                t_flag = false;
            }
        }
        if (t_flag) {
            c_Enumerator4 t_2 = m_cards.p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                c_TCard t_temp2 = t_2.p_NextObject();
                t_temp2.p_UpdateBeginEffects();
            }
        }
        return 0;
    }

    /**
     * Returns the 1-based position of the card in m_cards, or 9999 when it is absent.
     */
    public final int p_GetPosOnList(c_TCard t_card) {
        int t_pos = 0;
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            t_pos++;
            if (t_temp == t_card) {
                return t_pos;
            }
        }
        return 9999;
    }

    /**
     * Meant for a card not yet on the board: unlike p_Covered it tests every board card regardless
     * of order, so any overlap within range counts. Passing a card already in m_cards raises an
     * error.
     */
    public final int p_CoverAnyCard(c_TCard t_card) {
        if (m_cards.p_Contains2(t_card)) {
            bb_std_lang.error("Can't use this method like this!");
        }
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            for (int t_i = 0; t_i <= 7; t_i++) {
                if (!(bb_functions.g_Distance(t_card.m_posX, t_card.m_posY, t_temp.m_posX, t_temp.m_posY) > c_TCard.MIN_COVERED_CARDS_DISTANCE) && (bb_functions.g_PointInPolygon((int) (t_temp.m_poly.m_point[t_i].m_x), (int) (t_temp.m_poly.m_point[t_i].m_y), t_card.m_poly) != 0 || bb_functions.g_PointInPolygon((int) (t_temp.m_posX), (int) (t_temp.m_posY), t_card.m_poly) != 0)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Copies highlight slot 8 values from the first other card that is playable and in state 0, so
     * highlights stay in step; with no such card t_card is unchanged.
     */
    public final int p_SynhronizeHighlightPer(c_TCard t_card) {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp != t_card && t_temp.playable() != 0 && t_temp.m_state == 0) {
                t_card.m_percents[8] = t_temp.m_percents[8];
                t_card.m_deltaPercents[8] = t_temp.m_deltaPercents[8];
                return 0;
            }
        }
        return 0;
    }

    /**
     * Shakes every card with side 1 that is uncovered, unblocked and takeable by the deck, and
     * sets m_missedCard if any exists. The flag is never cleared here; p_Prepare resets it.
     */
    public final int p_CheckMatchingCards() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_side == 1.0f && p_Covered(t_temp) == 0 && (t_temp.m_impediment[4] == 0 || m_glasses == 0) && (t_temp.m_impediment[2] == 0 || m_hammer == 0) && GameGlobals.g_solitaireGame.m_deck.p_CanTake(t_temp) != 0) {
                t_temp.shake(0.045f);
                m_missedCard = 1;
            }
        }
        return 0;
    }

    public final int p_Update2() {
        // The previous glasses flag is kept so a sound plays only on the frame the flag drops from
        // 1 to 0.
        int t_wasGlasses = m_glasses;
        // All flags are rebuilt from scratch each frame before any card updates, so the flip logic
        // below sees this frame's state.
        m_glasses = 0;
        m_hammer = 0;
        m_anyPlayableCardExist = 0;
        m_undoInProgress = 0;
        // The tap flag is cleared once the left button is released.
        if (GameGlobals.g_mouse.m_leftHolded == 0) {
            m_cardTap = 0;
        }
        c_BackwardsEnumerator2 t_ = m_cards.p_Backwards().p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_impediment[3] != 0) {
                m_glasses = 1;
            }
            if (t_temp.m_kind == 4 && t_temp.m_number == 15) {
                m_hammer = 1;
            }
            if (t_temp.m_state == 15) {
                m_undoInProgress = 1;
            }
        }
        if (!(t_wasGlasses == 0 || m_glasses != 0)) {
            GameGlobals.g_globalSound.p_PlayMySound(18, 0, 1);
        }
        c_Enumerator4 t_2 = m_hell.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            if (t_2.p_NextObject().m_state == 15) {
                m_undoInProgress = 1;
            }
        }
        // Cards are updated from last to first, and a card is flipped to side 1 only during game
        // state 2, with no undo running, when it is uncovered and not blocked. Slots 2 and 4 are
        // cleared on flip; the blocking test has already confirmed their hammer or glasses flag is
        // clear.
        c_BackwardsEnumerator2 t_3 = m_cards.p_Backwards().p_ObjectEnumerator();
        while (t_3.p_HasNext()) {
            c_TCard t_temp2 = t_3.p_NextObject();
            t_temp2.p_Update2();
            if (t_temp2.m_side == -1.0f && ((t_temp2.m_impediment[4] == 0 || m_glasses == 0) && (t_temp2.m_impediment[2] == 0 || m_hammer == 0))) {
                if (GameGlobals.g_solitaireGame.state == 2) {
                    if (m_undoInProgress == 0 && p_Covered(t_temp2) == 0) {
                        t_temp2.p_SetFlip(1);
                        if (t_temp2.m_impediment[2] != 0) {
                            t_temp2.destroyImpediment(2);
                        }
                        if (t_temp2.m_impediment[4] != 0) {
                            t_temp2.destroyImpediment(4);
                        }
                    }
                }
            }
        }
        c_Enumerator4 t_4 = m_hell.p_ObjectEnumerator();
        while (t_4.p_HasNext()) {
            c_TCard t_temp3 = t_4.p_NextObject();
            t_temp3.p_Update2();
        }
        // Runs after all updates so the flag reflects the cards' new state.
        c_BackwardsEnumerator2 t_5 = m_cards.p_Backwards().p_ObjectEnumerator();
        while (t_5.p_HasNext()) {
            if (t_5.p_NextObject().playable() != 0) {
                m_anyPlayableCardExist = 1;
            }
        }
        return 0;
    }

    /**
     * Returns 1 when every card with impediment[3] has side 1; a board with none returns 1.
     */
    public final int p_AllGlassCardsPlayable() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_impediment[3] != 0 && t_temp.m_side != 1.0f) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Returns 1 as soon as a card with impediment[1] has side 1.
     */
    public final int p_AnyIvyCardPlayable() {
        c_Enumerator4 t_ = m_cards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_impediment[1] != 0 && t_temp.m_side == 1.0f) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Sends cards to the deck from the last card in the list to the first.
     */
    public final int p_AllCardsToDeck() {
        c_BackwardsEnumerator2 t_ = m_cards.p_Backwards().p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            t_.p_NextObject().p_ForceSendToDeck();
        }
        return 0;
    }

    /**
     * Hit-tests from the last card backwards and handles only the first card whose polygon
     * contains the point. It moves that card from the game board's m_cards into its m_hell and
     * starts its fly-away.
     */
    public final int p_RemoveCardAt(int t_x, int t_y) {
        c_BackwardsEnumerator2 t_ = m_cards.p_Backwards().p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (bb_functions.g_PointInPolygon(t_x, t_y, t_temp.m_poly) != 0) {
                GameGlobals.g_solitaireGame.m_board.m_cards.p_Remove(t_temp);
                GameGlobals.g_solitaireGame.m_board.m_hell.p_AddLast2(t_temp);
                t_temp.setFlyAway(2000, 100, 0.0f, 0);
                return 0;
            }
        }
        return 0;
    }

    /**
     * Run at level start: computes the glasses and hammer flags, gives side 1 to every uncovered,
     * unblocked card with side -1, then numbers each card's fly-in 1, 2, 3 in list order. The
     * flags must come first because the side pass depends on them.
     */
    public final int p_Prepare() {
        m_glasses = 0;
        m_hammer = 0;
        c_BackwardsEnumerator2 t_ = m_cards.p_Backwards().p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_TCard t_temp = t_.p_NextObject();
            if (t_temp.m_impediment[3] != 0) {
                m_glasses = 1;
            }
            if (t_temp.m_kind == 4 && t_temp.m_number == 15) {
                m_hammer = 1;
            }
        }
        c_Enumerator4 t_2 = m_cards.p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_TCard t_temp2 = t_2.p_NextObject();
            if (t_temp2.m_side == -1.0f) {
                if (p_Covered(t_temp2) == 0 && (t_temp2.m_impediment[4] == 0 || m_glasses == 0) && (t_temp2.m_impediment[2] == 0 || m_hammer == 0)) {
                    t_temp2.m_side = 1.0f;
                }
            }
        }
        int t_i = 1;
        c_Enumerator4 t_3 = m_cards.p_ObjectEnumerator();
        while (t_3.p_HasNext()) {
            c_TCard t_temp3 = t_3.p_NextObject();
            t_temp3.p_SetFlyToBoard(t_i);
            t_i++;
        }
        m_missedCard = 0;
        m_cardTap = 0;
        return 0;
    }
}
