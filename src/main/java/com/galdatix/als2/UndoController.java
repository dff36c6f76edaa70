/*
 * Keeps a short history of card moves in a solitaire game so the latest can be reverted. p_AddMove
 * records a move with a snapshot of the game's collected cards, combo and multiplier,
 * p_AddCoveredCard attaches cards to that latest move, and p_MakeUndo reverts and pops it.
 * p_Prepare clears the history.
 */
package com.galdatix.als2;

class UndoController
{
	c_List26 moves;
	/**
	 * History capacity: with 5 moves stored, a sixth removes the oldest.
	 */
	int maxMoves;
	
	public UndoController()
	{
		this.moves = new c_List26().m_List_new();
		this.maxMoves = 5;
	}
	public final UndoController m_TUndoController_new()
	{
		return this;
	}
	/**
	 * Does nothing when there are no moves or the latest move is locked, so cards are added only
	 * to an open move.
	 */
	public final int p_AddCoveredCard(c_TCard card)
	{
		if (this.moves.p_Count() != 0)
		{
			if (this.moves.p_Last().m_lock == 0)
			{
				this.moves.p_Last().m_coveredCards.p_AddLast2(card);
			}
		}
		return 0;
	}
	public final int p_AddMove(int moveType, int posOnList, float lx, float ly, float lRot, c_TCard ivyCard, int wasGlass)
	{
		// only the most recent moves are kept
		if (this.moves.p_Count() >= this.maxMoves)
		{
			this.moves.p_RemoveFirst();
		}
		this.moves.p_AddLast26(new c_TMove().m_TMove_new());
		this.moves.p_Last().m_moveType = moveType;
		this.moves.p_Last().m_posOnList = posOnList;
		this.moves.p_Last().m_lx = lx;
		this.moves.p_Last().m_ly = ly;
		this.moves.p_Last().m_lRot = lRot;
		this.moves.p_Last().m_moveType = moveType;
		this.moves.p_Last().m_ivyCard = ivyCard;
		this.moves.p_Last().m_wasGlass = wasGlass;
		// Score state is captured when the move is recorded so the undo can restore it.
		this.moves.p_Last().m_collectedCards = GameGlobals.g_solitaireGame.collectedCards;
		this.moves.p_Last().m_combo = GameGlobals.g_solitaireGame.m_combo;
		this.moves.p_Last().m_multipler = GameGlobals.g_solitaireGame.multipler;
		return 0;
	}
	public final int p_MakeUndo()
	{
		// Undo runs only with a recorded move, a non-empty deck whose last card is in state 4, and
		// no undo already running; otherwise the call is ignored.
		if (this.moves.p_Count() != 0 && GameGlobals.g_solitaireGame.m_deck.m_cards.p_Count() != 0 && GameGlobals.g_solitaireGame.m_deck.m_cards.p_Last().m_state == 4 && GameGlobals.g_solitaireGame.m_board.m_undoInProgress == 0)
		{
			if (this.moves.p_Last().m_moveType == 1)
			{
				// Move type 1: covered cards still on the board flip back before the card returns
				// to its recorded position, rotation and glass state.
				c_Enumerator4 _eobj = this.moves.p_Last().m_coveredCards.p_ObjectEnumerator();
				while (_eobj.p_HasNext())
				{
					final c_TCard temp = _eobj.p_NextObject();
					if (GameGlobals.g_solitaireGame.m_board.m_cards.p_Contains2(temp))
					{
						temp.p_SetFlipBack();
					}
				}
				GameGlobals.g_solitaireGame.m_deck.p_SetBackToBoard(this.moves.p_Last().m_posOnList, this.moves.p_Last().m_lx, this.moves.p_Last().m_ly, this.moves.p_Last().m_lRot, this.moves.p_Last().m_wasGlass);
			}
			if (this.moves.p_Last().m_moveType == 4)
			{
				GameGlobals.g_solitaireGame.m_deck.p_SetRemakeIvy(this.moves.p_Last().m_ivyCard);
			}
			if (this.moves.p_Last().m_moveType == 2)
			{
				GameGlobals.g_solitaireGame.m_deck.p_SetBackToStack(this.moves.p_Last().m_lx, this.moves.p_Last().m_ly);
			}
			if (this.moves.p_Last().m_moveType == 3)
			{
				if (GameGlobals.g_solitaireGame.m_wildsFan.p_EffectActive() != 0)
				{
					// Returning here keeps the move and leaves the score and undo count unchanged,
					// so the undo can be tried again once the fan effect ends.
					return 0;
				}
				GameGlobals.g_solitaireGame.m_deck.p_SetBackToWildsFan();
			}
			GameGlobals.g_solitaireGame.m_combo = this.moves.p_Last().m_combo;
			GameGlobals.g_solitaireGame.multipler = this.moves.p_Last().m_multipler;
			GameGlobals.g_solitaireGame.m_medalion.p_SetMultipler(GameGlobals.g_solitaireGame.multipler);
			GameGlobals.g_solitaireGame.collectedCards = this.moves.p_Last().m_collectedCards;
			// Only a completed undo uses up one from the game's undo counter and drops the move.
			GameGlobals.g_solitaireGame.undos -= 1;
			this.moves.p_RemoveLast();
		}
		return 0;
	}
	public final int p_Prepare()
	{
		this.moves.p_Clear();
		return 0;
	}
}
