/*
 * Snapshots the global solitaire game's progress (counters, multiplier, resource triples, and
 * board, deck and stack card arrays), stores it in a keyed float file and puts it back into the
 * game. Saving runs p_Get to copy from GameGlobals.g_solitaireGame, then p_Save2 to write.
 * Restoring runs p_Load3 to read, then p_Set3 to push the values back into the game. Every value
 * is written as a float, with ints cast. Each list is stored as a count key followed by entries
 * numbered from 1, and an entry's elements sit at indexes 0.. of one key, so the key strings in
 * p_Save2 and p_Load3 must stay identical.
 */
package com.galdatix.als2;

class c_TSolitaireLevelData extends c_TLevelData {
    c_List5 m_cards = null;
    c_List5 m_deck = null;
    c_List5 m_stack = null;
    int m_collectedCards = 0;
    int m_combo = 0;
    float m_multipler = .0f;
    int m_lastGeneratedRes = 0;
    /**
     * Three resource counters, copied one by one to and from the game's res array.
     */
    int[] m_res = new int[3];
    int m_incorrectCounter = 0;
    int m_undos = 0;
    /**
     * Built at declaration, unlike m_cards, m_deck and m_stack, which stay null until
     * m_TSolitaireLevelData_new runs.
     */
    c_List5 m_collectedResources = new c_List5().m_List_new();

    public final c_TSolitaireLevelData m_TSolitaireLevelData_new() {
        super.m_TLevelData_new();
        this.m_cards = new c_List5().m_List_new();
        this.m_deck = new c_List5().m_List_new();
        this.m_stack = new c_List5().m_List_new();
        return this;
    }

    /**
     * Maps the game's state code into m_gameState: 1 becomes 2, 7 or 8 becomes 1, and anything
     * else becomes 4; the return value is always 0.
     */
    public final int p_GetState() {
        if (GameGlobals.g_solitaireGame.state == 1) {
            this.m_gameState = 2;
        } else if (GameGlobals.g_solitaireGame.state == 7 || GameGlobals.g_solitaireGame.state == 8) {
            this.m_gameState = 1;
        } else {
            this.m_gameState = 4;
        }
        return 0;
    }

    @Override
    public final int p_Get() {
        p_GetState();
        this.m_collectedCards = GameGlobals.g_solitaireGame.collectedCards;
        this.m_combo = GameGlobals.g_solitaireGame.m_combo;
        this.m_multipler = GameGlobals.g_solitaireGame.multipler;
        this.m_lastGeneratedRes = GameGlobals.g_solitaireGame.lastGeneratedRes;
        this.m_res[0] = GameGlobals.g_solitaireGame.res[0];
        this.m_res[1] = GameGlobals.g_solitaireGame.res[1];
        this.m_res[2] = GameGlobals.g_solitaireGame.res[2];
        this.m_incorrectCounter = GameGlobals.g_solitaireGame.m_deck.m_incorrectCounter;
        this.m_undos = GameGlobals.g_solitaireGame.undos;
        this.m_collectedResources.p_Clear();
        // Each triple is copied into a fresh int[3], so later changes to the game's arrays do not
        // alter this snapshot.
        c_Enumerator3 enumerator = GameGlobals.g_solitaireGame.collectedResources.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            int[] entry = enumerator.p_NextObject();
            this.m_collectedResources.p_AddLast5(new int[]{entry[0], entry[1], entry[2]});
        }
        // The board, deck and stack lists are taken as returned by the game's own p_Get, p_GetDeck
        // and p_GetStack.
        this.m_cards = GameGlobals.g_solitaireGame.m_board.p_Get();
        this.m_deck = GameGlobals.g_solitaireGame.m_deck.p_GetDeck();
        this.m_stack = GameGlobals.g_solitaireGame.m_deck.p_GetStack();
        return 0;
    }

    @Override
    public final int p_Save2(c_TRCMFile file, String prefix) {
        c_Enumerator3 enumerator;
        file.p_setFloat(prefix + "::solitaireLevelData::collectedCards", (float) this.m_collectedCards, 0);
        file.p_setFloat(prefix + "::solitaireLevelData::combo", (float) this.m_combo, 0);
        file.p_setFloat(prefix + "::solitaireLevelData::multipler", this.m_multipler, 0);
        file.p_setFloat(prefix + "::solitaireLevelData::lastGeneratedRes", (float) this.m_lastGeneratedRes, 0);
        file.p_setFloat(prefix + "::solitaireLevelData::res0", (float) this.m_res[0], 0);
        file.p_setFloat(prefix + "::solitaireLevelData::res1", (float) this.m_res[1], 0);
        file.p_setFloat(prefix + "::solitaireLevelData::res2", (float) this.m_res[2], 0);
        file.p_setFloat(prefix + "::solitaireLevelData::incorrectCounter", (float) this.m_incorrectCounter, 0);
        file.p_setFloat(prefix + "::solitaireLevelData::undos", (float) this.m_undos, 0);
        int i = 1;
        // The entry count goes first so p_Load3 knows how many numbered keys to read back.
        file.p_setFloat(prefix + "::solitaireLevelData::collectedResources", (float) this.m_collectedResources.p_Count(), 0);
        enumerator = this.m_collectedResources.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            int resource[] = enumerator.p_NextObject();
            int i2 = 0;
            while (i2 <= 2) {
                // The third argument is the element index within the key, so resource 2 holding
                // [a, b, c] is stored as "...collectedResource2" at indexes 0, 1 and 2.
                file.p_setFloat(prefix + "::solitaireLevelData::collectedResource" + String.valueOf(i), (float) resource[i2], i2);
                i2++;
            }
            i++;
        }
        int i3 = 1;
        file.p_setFloat(prefix + "::solitaireLevelData::boardCards::i", (float) this.m_cards.p_Count(), 0);
        enumerator = this.m_cards.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            int boardCard[] = enumerator.p_NextObject();
            int i4 = 0;
            // Board cards carry ten values each (indexes 0 to 9), while stack and deck cards below
            // carry two; p_Load3 allocates arrays of the same sizes.
            while (i4 <= 9) {
                file.p_setFloat(prefix + "::solitaireLevelData::boardCards::card" + String.valueOf(i3), (float) boardCard[i4], i4);
                i4++;
            }
            i3++;
        }
        int i5 = 1;
        file.p_setFloat(prefix + "::solitaireLevelData::stackCards::i", (float) this.m_stack.p_Count(), 0);
        enumerator = this.m_stack.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            int stackCard[] = enumerator.p_NextObject();
            int i6 = 0;
            while (i6 <= 1) {
                file.p_setFloat(prefix + "::solitaireLevelData::stackCards::card" + String.valueOf(i5), (float) stackCard[i6], i6);
                i6++;
            }
            i5++;
        }
        int i7 = 1;
        file.p_setFloat(prefix + "::solitaireLevelData::deckCards::i", (float) this.m_deck.p_Count(), 0);
        enumerator = this.m_deck.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            int deckCard[] = enumerator.p_NextObject();
            int i8 = 0;
            while (i8 <= 1) {
                file.p_setFloat(prefix + "::solitaireLevelData::deckCards::card" + String.valueOf(i7), (float) deckCard[i8], i8);
                i8++;
            }
            i7++;
        }
        return 0;
    }

    @Override
    public final int p_Set3() {
        GameGlobals.g_solitaireGame.collectedCards = this.m_collectedCards;
        GameGlobals.g_solitaireGame.m_combo = this.m_combo;
        GameGlobals.g_solitaireGame.multipler = this.m_multipler;
        GameGlobals.g_solitaireGame.lastGeneratedRes = this.m_lastGeneratedRes;
        GameGlobals.g_solitaireGame.res[0] = this.m_res[0];
        GameGlobals.g_solitaireGame.res[1] = this.m_res[1];
        GameGlobals.g_solitaireGame.res[2] = this.m_res[2];
        GameGlobals.g_solitaireGame.m_deck.m_incorrectCounter = this.m_incorrectCounter;
        GameGlobals.g_solitaireGame.undos = this.m_undos;
        // The game's list is cleared before refilling, so restoring replaces its resources instead
        // of appending to them.
        GameGlobals.g_solitaireGame.collectedResources.p_Clear();
        c_Enumerator3 enumerator = this.m_collectedResources.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            int resource[] = enumerator.p_NextObject();
            // Fresh arrays again keep the game's list independent of this object's entries.
            GameGlobals.g_solitaireGame.collectedResources.p_AddLast5(new int[]{resource[0], resource[1], resource[2]});
        }
        // Board, deck and stack are restored last, after the counters and resources.
        GameGlobals.g_solitaireGame.m_board.p_Set2(this.m_cards);
        GameGlobals.g_solitaireGame.m_deck.p_SetDeck(this.m_deck);
        GameGlobals.g_solitaireGame.m_deck.p_SetStack(this.m_stack);
        return 0;
    }

    @Override
    public final int p_Load3(c_TRCMFile file, String prefix) {
        this.m_collectedCards = (int) file.p_getFloat(prefix + "::solitaireLevelData::collectedCards", 0, 0);
        this.m_combo = (int) file.p_getFloat(prefix + "::solitaireLevelData::combo", 0, 0);
        this.m_multipler = file.p_getFloat(prefix + "::solitaireLevelData::multipler", 0, 0);
        this.m_lastGeneratedRes = (int) file.p_getFloat(prefix + "::solitaireLevelData::lastGeneratedRes", 0, 0);
        this.m_res[0] = (int) file.p_getFloat(prefix + "::solitaireLevelData::res0", 0, 0);
        this.m_res[1] = (int) file.p_getFloat(prefix + "::solitaireLevelData::res1", 0, 0);
        this.m_res[2] = (int) file.p_getFloat(prefix + "::solitaireLevelData::res2", 0, 0);
        this.m_incorrectCounter = (int) file.p_getFloat(prefix + "::solitaireLevelData::incorrectCounter", 0, 0);
        this.m_undos = (int) file.p_getFloat(prefix + "::solitaireLevelData::undos", 0, 0);
        // Clearing each list before reading makes a load replace earlier contents; a stored count
        // of 0 leaves the list empty.
        this.m_collectedResources.p_Clear();
        int i = 1;
        while (true) {
            // The count is read again from the file on every pass, and entries 1 to count are
            // read; a count of 3 reads card1, card2 and card3.
            if (i > ((int) file.p_getFloat(prefix + "::solitaireLevelData::collectedResources", 0, 0))) {
                break;
            }
            int[] resource = new int[3];
            resource[0] = (int) file.p_getFloat(prefix + "::solitaireLevelData::collectedResource" + String.valueOf(i), 0, 0);
            resource[1] = (int) file.p_getFloat(prefix + "::solitaireLevelData::collectedResource" + String.valueOf(i), 1, 0);
            resource[2] = (int) file.p_getFloat(prefix + "::solitaireLevelData::collectedResource" + String.valueOf(i), 2, 0);
            this.m_collectedResources.p_AddLast5(resource);
            i++;
        }
        this.m_cards.p_Clear();
        int i2 = 1;
        while (true) {
            if (i2 > ((int) file.p_getFloat(prefix + "::solitaireLevelData::boardCards::i", 0, 0))) {
                break;
            }
            int[] boardCard = new int[10];
            for (int i3 = 0; i3 <= 9; i3++) {
                boardCard[i3] = (int) file.p_getFloat(prefix + "::solitaireLevelData::boardCards::card" + String.valueOf(i2), i3, 0);
            }
            this.m_cards.p_AddLast5(boardCard);
            i2++;
        }
        this.m_stack.p_Clear();
        int i4 = 1;
        while (true) {
            if (i4 > ((int) file.p_getFloat(prefix + "::solitaireLevelData::stackCards::i", 0, 0))) {
                break;
            }
            int[] stackCard = new int[2];
            for (int i5 = 0; i5 <= 1; i5++) {
                stackCard[i5] = (int) file.p_getFloat(prefix + "::solitaireLevelData::stackCards::card" + String.valueOf(i4), i5, 0);
            }
            this.m_stack.p_AddLast5(stackCard);
            i4++;
        }
        this.m_deck.p_Clear();
        int i6 = 1;
        while (true) {
            if (i6 > ((int) file.p_getFloat(prefix + "::solitaireLevelData::deckCards::i", 0, 0))) {
                // The method ends here once every deck entry has been read, since the deck is the
                // last list in the file.
                return 0;
            }
            int[] deckCard = new int[2];
            for (int i7 = 0; i7 <= 1; i7++) {
                deckCard[i7] = (int) file.p_getFloat(prefix + "::solitaireLevelData::deckCards::card" + String.valueOf(i6), i7, 0);
            }
            this.m_deck.p_AddLast5(deckCard);
            i6++;
        }
    }
}
