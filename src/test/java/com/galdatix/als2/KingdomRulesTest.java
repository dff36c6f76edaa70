/*
 * Checks the kingdom rules by calling the game's classes directly, after the whole game has been
 * driven once to the main menu. boot stores the shared kingdom in a static field. newQuest then
 * resets the shared profile, its resources, the emitter list and the market flag before every
 * test, because every test works on the same kingdom and profile objects. own appends owned ids
 * and rebuilds the kingdom buffer. buttonsShown and emiters read the resulting state back, and
 * trade plays a market click through the window's own update loop.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Rules of the kingdom part, through the game's own classes. */
class KingdomRulesTest {
	/**
	 * Set once in boot and shared by every test; between tests only its emitter list and market
	 * flag are reset, so any other kingdom state carries over.
	 */
	static c_TKingdom k;
	/**
	 * Reassigned before each test from the profile manager, so it always points at the profile the
	 * kingdom reads.
	 */
	c_TProfile p;

	/** The loading screen sets up the kingdom (data/kingdomObjects.dat) and the market. */
	@BeforeAll
	static void boot() {
		GameDriver.toMainMenu();
		// Read only after the driver has reached the main menu, so the loading screen has already
		// built it.
		k = GameGlobals.kingdom;
	}

	/** A new quest's profile: objects 1, 2, 3, 4, 42 and resources 340/155/155. */
	@BeforeEach
	void newQuest() {
		p = GameGlobals.g_profileManager.m_profile;
		// p_Clear gives the fresh-quest profile; the next line then overwrites its starting
		// resources.
		p.p_Clear();
		// 3000 of each covers every price and market batch used here; tests that check exact
		// amounts set their own values.
		p.m_resource = new int[] {3000, 3000, 3000};
		// Emitter counts are asserted in absolute terms, so leftovers from an earlier collection
		// would break them.
		k.m_emiters.p_Clear();
		// The buying test expects this flag to go from 0 to 1 only when object 21 is bought.
		k.m_marketActive = 0;
	}

	/**
	 * Duplicates are not filtered. Called with no ids, it only rebuilds the buffer from what
	 * p_Clear left.
	 */
	void own(int... ids) {
		for (int id : ids) p.m_kingdomObjects.p_AddLast19(id);
		k.p_CreateBuffer();
	}

	/**
	 * Rebuilds the buttons, then keeps only those at full scale, in the kingdom's list order; the
	 * expected arrays depend on that order.
	 */
	int[] buttonsShown() {
		k.p_PrepareButtons(1);
		java.util.List<Integer> ids = new java.util.ArrayList<>();
		c_Enumerator48 it = k.m_buttons.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_TKingdomObjectButton b = it.p_NextObject();
			if (b.m_dScale == 1) ids.add(b.m_id);
		}
		return ids.stream().mapToInt(Integer::intValue).toArray();
	}

	/**
	 * Takes a fresh snapshot on each call, so callers call it again after updates to see new or
	 * finished emitters.
	 */
	static java.util.List<c_TResourceEmiter> emiters() {
		java.util.List<c_TResourceEmiter> l = new java.util.ArrayList<>();
		c_Enumerator49 it = k.m_emiters.p_ObjectEnumerator();
		while (it.p_HasNext()) l.add(it.p_NextObject());
		return l;
	}

	@Test
	void objectsLoadPricesNeedsAndReplacements() {
		assertNotNull(k.p_GetObject(42));
		assertNull(k.p_GetObject(43));
		int buttons = 0;
		// The enumerator is advanced in the loop's update clause, so the body only counts.
		for (c_Enumerator48 it = k.m_buttons.p_ObjectEnumerator(); it.p_HasNext(); it.p_NextObject()) buttons++;
		// All 38 buttons exist from loading, whatever the profile owns; which of them show is
		// decided by p_PrepareButtons.
		assertEquals(38, buttons);
		c_TKingdomObject keep = k.p_GetObject(13);
		assertArrayEquals(new int[] {250, 20, 40}, keep.m_price);
		assertEquals(2, keep.m_level);
		assertEquals(1, keep.m_generatedRes);
		assertEquals(20, keep.m_howMuchGenerates);
		assertEquals(90, keep.m_gx);
		assertEquals(170, keep.m_gy);
		assertArrayEquals(new int[] {20}, keep.m_needs.toArray());
		assertArrayEquals(new int[] {2, 20}, keep.m_removes.toArray());
		assertFalse(keep.m_title.isEmpty());
		// A need list can be long: object 24 needs eight other objects.
		assertArrayEquals(new int[] {8, 12, 17, 25, 28, 32, 35, 40}, k.p_GetObject(24).m_needs.toArray());
		assertEquals(0, k.p_GetObject(1).m_haveButton);
		assertEquals(0, k.p_GetObject(1).m_needs.p_Count());
	}

	/**
	 * Holding exactly 250/20/40 passes, so each resource only has to reach its price. p_CanBuy2
	 * still says yes at 249 gold and fails only when index 1 drops to 19.
	 */
	@Test
	void canBuyNeedsEveryPriceCanBuy2IgnoresGold() {
		p.m_resource = new int[] {250, 20, 40};
		assertEquals(1, k.p_CanBuy(13));
		p.m_resource[0] = 249;
		assertEquals(0, k.p_CanBuy(13));
		assertEquals(1, k.p_CanBuy2(13));
		p.m_resource[1] = 19;
		assertEquals(0, k.p_CanBuy2(13));
	}

	/**
	 * From the cleared profile only 14 and 20 are offered. Owning 20 opens twelve buttons and
	 * moves m_maxDTx to 475.
	 */
	@Test
	void buttonsOfferUnownedObjectsWhoseNeedsAreOwned() {
		own();
		assertArrayEquals(new int[] {14, 20}, buttonsShown());
		own(20);
		assertArrayEquals(new int[] {5, 6, 10, 13, 14, 15, 19, 21, 26, 30, 33, 38}, buttonsShown());
		assertEquals(12, k.m_activeButtonsCount);
		assertEquals(5 * 95, k.m_maxDTx);
	}

	@Test
	void buyingPaysThePriceReplacesPartsAndShowsTheBalloon() {
		// Buying 13 with 300/50/50 leaves 50/30/10 (300-250, 50-20, 50-40). It hides the elements
		// of 2 and 20, its removes list, and starts a balloon at scale 0.
		own(20);
		p.m_resource = new int[] {300, 50, 50};
		k.p_BuyObject(13);
		assertArrayEquals(new int[] {50, 30, 10}, p.m_resource);
		assertTrue(p.m_kingdomObjects.p_Contains(13));
		assertEquals(1, k.p_GetObject(13).m_elements.p_First().m_dAlpha);
		assertEquals(0, k.p_GetObject(2).m_elements.p_First().m_dAlpha);
		assertEquals(0, k.p_GetObject(20).m_elements.p_First().m_dAlpha);
		assertEquals(1, k.p_GetObject(13).m_generate);
		assertEquals(0, k.p_GetObject(13).m_resScale);
		assertEquals(0, k.m_marketActive);
		k.p_BuyObject(21);
		assertEquals(1, k.m_marketActive);
	}

	@Test
	void aBalloonSendsTenPerFullTenGeneratedToItsCounter() {
		own(28, 6);
		assertEquals(0, k.p_GetObject(14).p_PrepareResources(1, 0));
		assertEquals(0, k.p_GetObject(28).p_PrepareResources(0, 0));
		assertEquals(0, k.p_GetObject(27).p_PrepareResources(1, 0));
		assertEquals(1, k.p_GetObject(28).p_PrepareResources(1, 0));
		assertEquals(2, bb_MKingdom.getResourceType(k.p_GetObject(28).m_generatedRes));
		assertEquals(1, bb_MKingdom.getResourceType(k.p_GetObject(6).m_generatedRes));
		p.m_shopItems.p_AddLast19(20);
		k.p_GetObject(28).p_GetResource();
		assertEquals(0, k.p_GetObject(28).m_generate);
		assertEquals(3, emiters().size());
		for (int i = 0; i < 25; i++) emiters().forEach(c_TResourceEmiter::p_Update2);
		assertArrayEquals(new int[] {3000, 3000, 3036}, p.m_resource);
		k.m_emiters.p_Clear();
		k.p_GetObject(6).p_PrepareResources(1, 0);
		k.p_GetObject(6).p_GetResource();
		assertEquals(1, emiters().size());
		assertEquals(10, emiters().get(0).m_count);
		assertEquals(1, emiters().get(0).m_resId);
	}

	@Test
	void autoCollectorTakesOneGrownBalloonPerCycle() {
		own(20, 15);
		k.p_GetObject(15).p_PrepareResources(1, 1);
		k.p_GetObject(20).p_PrepareResources(1, 0);
		k.m_autoCollector.p_Prepare3(1);
		for (int i = 0; i < 200 && emiters().isEmpty(); i++) k.m_autoCollector.p_Update2();
		assertEquals(1, emiters().size());
		assertEquals(0, k.p_GetObject(20).m_generate);
		assertEquals(1, k.p_GetObject(15).m_generate);
		k.m_autoCollector.p_Prepare3(0);
		for (int i = 0; i < 200; i++) k.m_autoCollector.p_Update2();
		assertEquals(1, emiters().size());
	}

	/** Runs the market window with the given button clicked until its changers have landed. */
	static void trade(int button) {
		// Waits up to 100 fade steps, sets the click, then always updates once and keeps going
		// while changers remain, up to 300 updates.
		c_TMarketWindow m = GameGlobals.g_marketWindow;
		m.p_Prepare();
		for (int i = 0; i < 100 && m.p_UpdateFade() != 0; i++) {}
		m.m_gui.m_clickedId = button;
		for (int i = 0; i < 300 && (i == 0 || m.m_changers.p_Count() > 0); i++) m.p_Update2();
	}

	@Test
	void marketTradesEveryBatchAtFiveGoldAUnit() {
		// Each case holds the button, the index paid from, the index received and the unit count.
		// For example, {41, 2, 0, 10} takes 10 from index 2 and adds 50 gold, giving
		// 3050/3000/2990.
		int[][] cases = {{41, 2, 0, 10}, {42, 2, 0, 100}, {43, 2, 0, 500}, {47, 1, 0, 10}, {48, 1, 0, 100}, {49, 1, 0, 500},
			{44, 0, 2, 10}, {45, 0, 2, 100}, {46, 0, 2, 500}, {50, 0, 1, 10}, {51, 0, 1, 100}, {52, 0, 1, 500}};
		for (int[] c : cases) {
			p.m_resource = new int[] {3000, 3000, 3000};
			trade(c[0]);
			int units = c[3], gold = 5 * units;
			int[] want = {3000, 3000, 3000};
			want[c[1]] -= c[1] == 0 ? gold : units;
			want[c[2]] += c[2] == 0 ? gold : units;
			assertArrayEquals(want, p.m_resource, "button " + c[0]);
		}
		// Every one of the twelve trades counts as one transaction.
		assertEquals(12, p.m_marketTransactions);
	}

	@Test
	void marketButtonsNeedTheWholeBatch() {
		c_TMarketWindow m = GameGlobals.g_marketWindow;
		// With 499/100/9, one update sets the flags. 48 (100 units from index 1) is on with
		// exactly 100. 51 (100 units for 500 gold) is off at 499. 41 (10 from index 2) is off with
		// only 9.
		p.m_resource = new int[] {499, 100, 9};
		m.p_Prepare();
		m.p_Update2();
		int[] on = {44, 47, 48, 50};
		int[] off = {41, 42, 43, 45, 46, 49, 51, 52};
		for (int id : on) assertEquals(1, m.m_gui.p_GetItem(id).m_active, "button " + id);
		for (int id : off) assertEquals(0, m.m_gui.p_GetItem(id).m_active, "button " + id);
	}

	@Test
	void routeSideCodePicksFacingAndFrames() {
		// The seventh argument is the side code. Code 3 faces side 1 with frames 9..16 and stands
		// on 17; code 0 faces side 0 and stands on 8.
		Route odd = new Route().init2(0, 0, 10, 10, 5, 5, 3, 1, 2, 1.5f, 4, 60);
		assertEquals(1, odd.m_side);
		assertEquals(9, odd.m_firstFrame);
		assertEquals(16, odd.m_lastFrame);
		assertEquals(17, odd.m_standFrame);
		Route even = new Route().init2(0, 0, 10, 10, 5, 5, 0, 1, 2, 1.5f, 4, 60);
		assertEquals(0, even.m_side);
		assertEquals(8, even.m_standFrame);
	}
}
