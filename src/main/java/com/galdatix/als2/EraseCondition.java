/*
 * Turns a text command such as "CARD-TAP" into a numeric condition code, then tests that code
 * against live game state to report whether the condition now holds. m_TEraseCondition_new sets
 * m_type, m_id and up to two integer values; p_Satisfy can then be polled and returns 1 when the
 * condition is met, 0 otherwise. The codes read global window stacks, tap flags, touch input and
 * profile data, so the answer changes as play goes on.
 */
package com.galdatix.als2;

class EraseCondition {

    /**
     * Condition code chosen by the parser. Its starting value 0 makes p_Satisfy always report 1,
     * and 1000 marks a condition that never holds.
     */
    int m_type = 0;
    int m_id = 0;
    /**
     * Up to two integer arguments from the command text, left at 0 when they are absent or not
     * integers.
     */
    int[] m_value = new int[2];

    /**
     * Returns 1 or 0 rather than a boolean. Codes 32, 35, 36 and 1000 always give 0.
     */
    public final int p_Satisfy() {
        switch (this.m_type) {
            case 0:
                return 1;
            case 25:
                if (GameGlobals.g_solitaireGame.m_windowsStack.p_Contains4(GameGlobals.g_buyWildCardWindow)) {
                    return 1;
                }
                return 0;
            case 27:
                if (GameGlobals.g_solitaireGame.m_board.m_cardTap != 0) {
                    return 1;
                }
                return 0;
            case 28:
                if (GameGlobals.g_solitaireGame.m_deck.m_cardTap != 0) {
                    return 1;
                }
                return 0;
            case 29:
                if (bb_input.g_TouchHit(0) != 0) {
                    return 1;
                }
                return 0;
            case 30:
                if (GameGlobals.kingdom.m_windowsStack.p_Contains4(GameGlobals.g_buyKingdomObjectWindow)) {
                    return 1;
                }
                return 0;
            case 31:
                if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(20)) {
                    return 1;
                }
                return 0;
            case 32:
                return 0;
            case 33:
                if (GameGlobals.kingdom.m_resCollected != 0) {
                    return 1;
                }
                return 0;
            case 34:
                if (GameGlobals.g_solitaireGame.m_wildsFan.p_AnyCardPicked() != 0) {
                    return 1;
                }
                return 0;
            case 35:
                return 0;
            case 36:
                return 0;
            case 37:
                if (GameGlobals.kingdom.m_windowsStack.p_Contains4(GameGlobals.g_marketWindow)) {
                    return 1;
                }
                return 0;
            case 39:
                if (GameGlobals.g_shop.p_WindowsCount() != 0) {
                    return 1;
                }
                return 0;
            case 1000:
                return 0;
            // An unrecognised code is printed once and then rewritten to 1000, so later polls
            // return 0 without printing again.
            default:
                bb_std_lang.print("unknown condition type: " + String.valueOf(this.m_type));
                this.m_type = 1000;
                return 0;
        }
    }

    public final EraseCondition m_TEraseCondition_new(int id, String argsText) {
        m_id = id;
        String[] args = bb_std_lang.split(argsText, " ");
        // Tokens are compared with compareTo, so keywords must match exactly, including case.
        if (args[0].compareTo("NO") == 0) {
            m_type = 1000;
        } else if (args[0].compareTo("CARD-TAP") == 0) {
            m_type = 27;
        } else if (args[0].compareTo("DECK-TAP") == 0) {
            m_type = 28;
        } else if (args[0].compareTo("MOUSE") == 0) {
            m_type = 29;
        } else if (args[0].compareTo("BUILDING_PICKED") == 0) {
            m_type = 30;
        } else if (args[0].compareTo("BOUGHT_BUILDING") == 0) {
            m_type = 31;
        } else if (args[0].compareTo("SHOP_ENTER") == 0) {
            m_type = 32;
        } else if (args[0].compareTo("NO-RESOURCE-AVAILABLE") == 0) {
            m_type = 33;
        } else if (args[0].compareTo("CLICK_PLUS") == 0) {
            m_type = 25;
        } else if (args[0].compareTo("WILD_PICKED") == 0) {
            m_type = 34;
        } else if (args[0].compareTo("MARKET_ENTER") == 0) {
            m_type = 37;
        } else if (args[0].compareTo("WILD_WINDOW_SHOWN") == 0) {
            m_type = 39;
        } else if (args[0].compareTo("BUTTON") == 0) {
            if (args[1].compareTo("BUILD") == 0) {
                m_type = 35;
            } else if (args[1].compareTo("PLAY") == 0) {
                m_type = 36;
            }
        } else {
            m_type = 1000;
            bb_std_lang.print("unknown erease condition type: " + args[0]);
        }
        // Numeric arguments fill m_value by position. For "MOUSE 5 7", m_value becomes {5, 7},
        // while "BUTTON BUILD" leaves m_value[0] at 0 because BUILD is not an integer.
        if (bb_std_lang.length(args) > 1 && bb_functions.g_IsInt(args[1]) != 0) {
            this.m_value[0] = Integer.parseInt(args[1].trim());
        }
        if (bb_std_lang.length(args) > 2 && bb_functions.g_IsInt(args[2]) != 0) {
            this.m_value[1] = Integer.parseInt(args[2].trim());
        }
        return this;
    }

    public final EraseCondition m_TEraseCondition_new2(){
        return this;
    }
}
