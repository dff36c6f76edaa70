/*
 * Checks the rule code directly on hand-built objects: card makes a card at a position with its
 * polygon, deckWithTop makes a pile holding one card, and take asks such a pile whether a card may
 * be played on it. boot runs once so the globals exist. The tests share one c_TSolitaireGame and
 * one mouse, which the impediment test clears before and after use. The last test loads real level
 * files through the flow control's stage list.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Solitaire rules: which card may be played, covering, impediments, level files. */
class SolitaireRulesTest {

	@BeforeAll
	static void boot() {
		// Runs once for the class; only the globals the boot fills are needed, such as g_mouse,
		// g_solitaireGame, g_flowControl and the profile.
		GameDriver.toMainMenu();
	}

	static c_TCard card(int number, int kind, float x, float y, float side) {
		c_TCard c = new c_TCard().m_TCard_new();
		c.m_number = number;
		c.m_kind = kind;
		c.m_posX = x;
		c.m_posY = y;
		c.m_side = side;
		// The polygon is built from the position and m_rot as they stand now, which is why the
		// turned card below sets m_rot before it calls makePoly.
		c.makePoly();
		return c;
	}

	static c_TDeck deckWithTop(c_TCard top) {
		c_TDeck d = new c_TDeck().m_TDeck_new();
		d.m_cards.p_AddLast2(top);
		return d;
	}

	static int take(int top, int topKind, int number) {
		// Gives 1 when a pile holding only a top card of the given kind accepts a kind 0 card of
		// the given number, else 0.
		return deckWithTop(card(top, topKind, 0, 0, 1)).p_CanTake(card(number, 0, 0, 0, 1));
	}

	@Test
	void cardPlaysOneRankAboveOrBelowKingAceWrapJokerTakesAny() {
		assertEquals(1, take(5, 0, 4));
		assertEquals(1, take(5, 0, 6));
		assertEquals(0, take(5, 0, 5));
		assertEquals(0, take(5, 0, 7));
		// With a kind 2 top card, 13 and 1 take each other across the wrap, but 13 still refuses
		// 2.
		assertEquals(1, take(13, 2, 1));
		assertEquals(1, take(1, 2, 13));
		assertEquals(0, take(13, 2, 2));
		assertEquals(1, take(7, 4, 8), "a wild card counts as its rank");
		assertEquals(0, take(7, 4, 3));
		assertEquals(1, take(14, 4, 3), "a joker on the pile takes any card");
		assertEquals(0, new c_TDeck().m_TDeck_new().p_CanTake(card(3, 0, 0, 0, 1)), "empty pile");
		c_TDeck d = new c_TDeck().m_TDeck_new();
		// This card goes on m_stack only, with m_cards left empty, and p_CanTakeForLevelBegin
		// still judges against it: an Ace takes 13 by the wrap but not 12.
		d.m_stack.p_Push4(card(1, 3, 0, 0, -1));
		assertEquals(1, d.p_CanTakeForLevelBegin(card(13, 0, 0, 0, 1)));
		assertEquals(0, d.p_CanTakeForLevelBegin(card(12, 0, 0, 0, 1)));
		// p_CanTake2 judges against the card it is given, not the pile: a kind 4 card numbered 14
		// takes the 5, a kind 4 card numbered 9 does not.
		assertEquals(1, d.p_CanTake2(card(5, 0, 0, 0, 1), card(14, 4, 0, 0, 1)));
		assertEquals(0, d.p_CanTake2(card(5, 0, 0, 0, 1), card(9, 4, 0, 0, 1)));
	}

	@Test
	void laterOverlappingCardCoversEarlierOne() {
		c_TBoard b = new c_TBoard().m_TBoard_new();
		c_TCard under = card(3, 0, 300, 300, 1), over = card(4, 0, 344, 360, 1), far = card(5, 0, 600, 300, 1);
		b.m_cards.p_AddLast2(under);
		b.m_cards.p_AddLast2(over);
		b.m_cards.p_AddLast2(far);
		assertEquals(1, b.p_Covered(under));
		assertEquals(0, b.p_Covered(over), "an earlier card never covers a later one");
		assertEquals(0, b.p_Covered(far));
		c_TCard turned = new c_TCard().m_TCard_new();
		turned.m_number = 6;
		turned.m_rot = 90;
		turned.m_posX = 700;
		turned.m_posY = 300;
		turned.makePoly();
		assertEquals(700 - 61.5f, turned.m_poly.m_point[1].m_x, 0.01f, "the polygon turns with the card");
		b.m_cards.p_AddLast2(turned);
		assertEquals(1, b.p_Covered(far), "only turned does it reach the card beside it");
		b.m_cards.p_Remove(under);
		assertEquals(1, b.p_CoverAnyCard(under), "a taken card that lay under others yields no resource");
		assertEquals(0, b.p_CoverAnyCard(card(7, 0, 100, 600, 1)));
	}

	/**
	 * Holds the global mouse on the card's point for exactly one p_Update2 of this board, then
	 * releases it; because g_mouse is global, the position stays set afterwards.
	 */
	static void tap(c_TBoard b, c_TCard c) {
		c_TMouse m = GameGlobals.g_mouse;
		m.x = (int) c.m_posX;
		m.y = (int) c.m_posY;
		m.m_lock = 0;
		m.m_leftHolded = 1;
		b.p_Update2();
		m.m_leftHolded = 0;
	}

	@Test
	void rockWaitsForHammerSnowForLastGlassIvyStays() {
		c_TSolitaireGame g = GameGlobals.g_solitaireGame;
		c_TBoard b = g.m_board;
		// Clears whatever the boot or earlier tests left in the shared game, then sets state 2 and
		// boardLock 0, the same values SolitaireJobTest.waitPlayable waits for.
		g.p_ClearAll();
		g.state = 2;
		g.boardLock = 0;
		g.m_deck.m_cards.p_AddLast2(card(5, 0, 582, 687, 1));
		g.m_deck.m_cards.p_Last().m_state = 4;
		// Numbers are chosen against the pile's 5: glass (6) is playable at once, ivy (7) only
		// after glass is on the pile; onHammer shares the hammer's spot and, added later, covers
		// it.
		c_TCard rock = card(6, 0, 100, 300, -1), snow = card(4, 1, 300, 300, -1), glass = card(6, 2, 500, 300, 1), ivy = card(7, 3, 700, 300, 1);
		c_TCard hammer = card(15, 4, 900, 300, 1), onHammer = card(9, 0, 900, 300, 1);
		rock.m_impediment[2] = 1;
		snow.m_impediment[4] = 1;
		glass.m_impediment[3] = 1;
		ivy.m_impediment[1] = 1;
		for (c_TCard c : new c_TCard[] {rock, snow, glass, ivy, hammer, onHammer}) b.m_cards.p_AddLast2(c);
		b.p_Update2();
		assertEquals(1, b.m_hammer);
		assertEquals(1, b.m_glasses);
		assertEquals(-1.0f, rock.m_side);
		assertEquals(-1.0f, snow.m_side);
		assertEquals(0, rock.playable(), "rock is locked while the hammer lies on the board");
		assertEquals(0, snow.playable(), "snow is frozen while glass lies on the board");
		assertEquals(1, glass.playable());

		b.m_cards.p_Remove(hammer);
		b.p_Update2();
		assertEquals(0, b.m_hammer);
		assertEquals(0, rock.m_impediment[2]);
		assertEquals(1, rock.m_state, "the freed rock card turns over");

		tap(b, glass);
		assertSame(glass, g.m_deck.m_cards.p_Last());
		assertFalse(b.m_cards.p_Contains2(glass));
		assertEquals(0, glass.m_impediment[3]);
		// The glass counter and the snow card change only on this next p_Update2, not during the
		// tap.
		b.p_Update2();
		assertEquals(0, b.m_glasses);
		assertEquals(0, snow.m_impediment[4]);
		assertEquals(1, snow.m_state);

		tap(b, ivy);
		assertTrue(b.m_cards.p_Contains2(ivy), "an ivy card stays; a copy goes to the pile");
		assertEquals(7, g.m_deck.m_cards.p_Last().m_number);
		assertNotSame(ivy, g.m_deck.m_cards.p_Last());
		assertEquals(8, ivy.m_state);
		// Cleared again so that later tests do not meet these cards in the shared game.
		g.p_ClearAll();
	}

	@Test
	void levelFilesLoadThroughTheStageList() {
		c_TFlowControl flow = GameGlobals.g_flowControl;
		// The stage list ends at level 300.
		assertNotNull(flow.p_GetLevelById(300));
		assertNull(flow.p_GetLevelById(301));
		c_TLevel level = flow.p_GetLevelById(5);
		assertEquals("data/levels/rock.dat", level.m_url);
		assertEquals(5, level.m_background);

		c_TBoard b = new c_TBoard().m_TBoard_new();
		b.p_Load(bb_classes.g_loadRCMFile(level.m_url, 0), 0);
		assertEquals(29, b.m_cards.p_Count());
		c_TCard[] cards = b.m_cards.p_ToArray();
		assertArrayEquals(new int[] {1, 1, 116, 380, -1}, new int[] {cards[18].m_kind, cards[18].m_impediment[2], (int) cards[18].m_posX, (int) cards[18].m_posY, (int) cards[18].m_side}, "id 19: kind 1, number 6, rock");
		assertEquals(6, cards[18].m_number);
		assertEquals(1, cards[20].m_impediment[1], "utrudnienie4 is ivy");
		assertEquals(1, cards[25].m_impediment[4], "utrudnienie3 is snow");
		assertEquals(1, cards[26].m_impediment[3], "utrudnienie2 is glass");
		assertArrayEquals(new int[] {4, 15, 1}, new int[] {cards[27].m_kind, cards[27].m_number, (int) cards[27].m_side}, "id 105 is the hammer, face up");

		c_TRCMFile first = bb_classes.g_loadRCMFile(flow.p_GetLevelById(1).m_url, 0);
		c_TBoard b1 = new c_TBoard().m_TBoard_new();
		b1.p_Load(first, 0);
		c_TCard king = b1.m_cards.p_ToArray()[1];
		assertArrayEquals(new int[] {2, 13, -1}, new int[] {king.m_kind, king.m_number, (int) king.m_side}, "id 26: number 0 reads as King");
		assertEquals(1.0f, b1.m_cards.p_ToArray()[5].m_side, "forceSide lays a card face up");
		c_TBoard b3 = new c_TBoard().m_TBoard_new();
		b3.p_Load(bb_classes.g_loadRCMFile(flow.p_GetLevelById(3).m_url, 0), 0);
		c_TCard last = b3.m_cards.p_ToArray()[20];
		assertArrayEquals(new int[] {3, 13}, new int[] {last.m_kind, last.m_number}, "id 52 folds into kind 3");

		c_TDeck deck = new c_TDeck().m_TDeck_new();
		deck.p_Load(first, 0);
		assertEquals(10, deck.m_stack.p_Length2());
		assertArrayEquals(new int[] {5, 0, 3}, new int[] {deck.m_stack.p_Top().m_number, deck.m_stack.p_Top().m_kind, deck.m_stack.p_Top().m_state}, "deckCard1 lies on top");
		c_TProfile p = GameGlobals.g_profileManager.m_profile;
		// Mode 1 is set only around the load and put back before the assertion, so a failed check
		// cannot leave the shared profile in mode 1; the stack then holds 8 cards instead of 10.
		p.m_gameMode = 1;
		c_TDeck shortDeck = new c_TDeck().m_TDeck_new();
		shortDeck.p_Load(first, 0);
		p.m_gameMode = 0;
		assertEquals(8, shortDeck.m_stack.p_Length2(), "mode 1 plays with two cards fewer");
	}
}
