/*
 * Checks commerce rules directly on the game's global objects after a single boot to the main
 * menu. This covers shop prices and which items can be bought, buying wild cards and jokers, gold
 * packs, the hex cipher, the store's open, buy and restore sequence with the saved purchase
 * record, and the wheel coming to rest and paying out. The boot is shared by the whole class, so
 * each test clears or sets the profile fields it reads and restores any global it changes.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Rules of the shop, the store, the purchase record and the wheel, on a game booted to the main menu. */
class CommerceRulesTest {

	static c_TProfile p;

	@BeforeAll
	static void boot() {
		GameDriver.toMainMenu();
	}

	@BeforeEach
	void profile() {
		// Refreshed before each test so p follows the manager's current profile.
		p = GameGlobals.g_profileManager.m_profile;
	}

	@Test
	void shopRefusesOwnedTowerAndCapsAndHalvesWildCardsAndJokers() {
		c_TShop shop = GameGlobals.g_shop;
		c_TShopItem wild = shop.p_GetItem(1), joker = shop.p_GetItem(24), charm = shop.p_GetItem(2), item7 = shop.p_GetItem(7);
		p.m_shopItems.p_Clear();
		p.m_wilds.p_Clear();
		p.m_jockers.p_Clear();
		wild.m_forceFree = 0;
		shop.towerLevel = 0;
		// Base prices are 60 and 150. Owning shop item 3 halves both, to 30 and 75, but does not
		// change the charm at 400.
		assertEquals(60, wild.p_Price());
		assertEquals(150, joker.p_Price());
		p.m_shopItems.p_AddLast19(3);
		assertEquals(30, wild.p_Price());
		assertEquals(75, joker.p_Price());
		assertEquals(400, charm.p_Price());

		p.m_shopItems.p_AddLast19(2);
		// p_Update(true) recomputes m_text and whether buy button 64 is active. An owned charm
		// shows text 18, and item 7 shows text 9 until towerLevel is 1.
		charm.p_Update(true);
		assertEquals(18, charm.m_text);
		assertEquals(0, charm.m_gui.p_GetItem(64).m_active);
		item7.p_Update(true);
		assertEquals(9, item7.m_text);
		assertEquals(0, item7.m_gui.p_GetItem(64).m_active);
		shop.towerLevel = 1;
		item7.p_Update(true);
		assertEquals(-1, item7.m_text);
		assertEquals(1, item7.m_gui.p_GetItem(64).m_active);

		// Five wild cards still leave the joker buyable. A second joker then disables both
		// buttons, showing texts 12 and 13.
		for (int i = 1; i <= 5; i++) p.m_wilds.p_AddLast19(i);
		p.m_jockers.p_AddLast19(14);
		joker.p_Update(true);
		assertEquals(1, joker.m_gui.p_GetItem(64).m_active);
		p.m_jockers.p_AddLast19(14);
		wild.p_Update(true);
		joker.p_Update(true);
		assertEquals(12, wild.m_text);
		assertEquals(13, joker.m_text);
		assertEquals(0, wild.m_gui.p_GetItem(64).m_active);
		assertEquals(0, joker.m_gui.p_GetItem(64).m_active);
	}

	@Test
	void boughtWildCardIsOneNotHeldAndJokerIsCard14() {
		c_TShop shop = GameGlobals.g_shop;
		p.m_wilds.p_Clear();
		p.m_jockers.p_Clear();
		// Cards 1 to 13 except 7 are held, so 7 is the only card a bought wild card can be. 100
		// minus the prices 30 and 60 leaves 10.
		for (int i = 1; i <= 13; i++) if (i != 7) p.m_wilds.p_AddLast19(i);
		p.m_resource[0] = 100;
		shop.p_BuyItem(1, 30);
		assertTrue(p.m_wilds.p_Contains(7));
		assertEquals(7, GameGlobals.g_showWildCardWindow.m_card);
		shop.p_BuyItem(24, 60);
		assertTrue(p.m_jockers.p_Contains(14));
		assertEquals(10, p.m_resource[0]);
		shop.p_RemoveAllWindows();
	}

	@Test
	void goldPackCreditsCoinsAndGratisAndSaves() {
		p.m_resource[0] = 100;
		bb_MCommerce.g_ResolveConsumable("com.galdatix.als2.gold3");
		// The gold3 pack adds 2500 plus a bonus of 300. An unknown product id changes nothing, and
		// reloading the saved status must still give 2900.
		assertEquals(100 + 2500 + 300, p.m_resource[0]);
		bb_MCommerce.g_ResolveConsumable("no.such.pack");
		GameGlobals.g_profileManager.p_LoadStatus("");
		assertEquals(2900, GameGlobals.g_profileManager.m_profile.m_resource[0]);
	}

	@Test
	void cryptoIsRc4AsUpperHex() {
		c_TCrypto crypto = new c_TCrypto().m_TCrypto_new();
		assertEquals("BBF316E8D940AF0AD3", crypto.p_Encrypt("Plaintext", "Key"));
		assertEquals("1021BF0420", crypto.p_Encrypt("pedia", "Wiki"));
		// Each int is expected to give two hex digits from its low byte: 0x12345AB7 gives B7, 5
		// gives 05 and -1 gives FF.
		assertEquals("B705FF", c_TCrypto.m_IntArrayToHexString(new int[] {0x12345AB7, 5, -1}));
	}

	@Test
	void storeAnswersUnpaidAndOnlyAPaidPurchaseWritesTheRecord() {
		c_MonkeyStore store = new c_MonkeyStore().m_MonkeyStore_new();
		// Type 2 marks a product that stays owned, type 1 one that is used up; any other type
		// throws.
		store.p_AddProducts(new String[] {"com.galdatix.als2.unlock"}, 2);
		store.p_AddProducts(new String[] {"com.galdatix.als2.gold1"}, 1);
		assertThrows(RuntimeException.class, () -> store.p_AddProducts(new String[] {"x"}, 3));
		c_TWaitWindow w = GameGlobals.g_waitWindow;
		w.screen = GameGlobals.g_buyScreen;
		c_Product unlock = store.p_GetProduct("com.galdatix.als2.unlock");
		assertNull(unlock, "nothing before the store opens");
		assertThrows(RuntimeException.class, () -> store.p_GetOwnedProductsAsync(w));
		// Opening is asynchronous. The store stays busy and not open until p_UpdateAsyncEvents
		// delivers the result, and products can no longer be added once it is open.
		store.p_OpenStoreAsync(w);
		assertFalse(store.p_IsOpen());
		assertTrue(store.p_IsBusy());
		store.p_UpdateAsyncEvents();
		assertTrue(store.p_IsOpen());
		assertThrows(RuntimeException.class, () -> store.p_AddProducts(new String[] {"x"}, 1));
		unlock = store.p_GetProduct("com.galdatix.als2.unlock");
		c_Product gold = store.p_GetProduct("com.galdatix.als2.gold1");

		store.p_BuyProductAsync(unlock, w);
		// Only one purchase may be pending, so a second buy before the update throws.
		assertThrows(RuntimeException.class, () -> store.p_BuyProductAsync(gold, w));
		store.p_UpdateAsyncEvents();
		assertEquals(w.txtIAP[11], GameGlobals.infoWindow.text);
		assertFalse(unlock.owned);
		assertEquals(0, bb_MCommerce.g_IsProductPurchased());
		store.p_GetOwnedProductsAsync(w);
		store.p_UpdateAsyncEvents();
		assertEquals(w.txtIAP[9], GameGlobals.infoWindow.text);
		assertEquals(0, bb_MCommerce.g_IsProductPurchased());

		int coins = p.m_resource[0];
		BBMonkeyStore.PayNextPurchase();
		store.p_BuyProductAsync(gold, w);
		store.p_UpdateAsyncEvents();
		assertFalse(gold.owned, "a consumable is never owned");
		// A paid gold1 adds 500 coins and leaves the unlock record at 0.
		assertEquals(coins + 500, p.m_resource[0]);
		assertEquals(0, bb_MCommerce.g_IsProductPurchased());

		BBMonkeyStore.PayNextPurchase();
		store.p_BuyProductAsync(unlock, w);
		store.p_UpdateAsyncEvents();
		assertTrue(unlock.owned);
		assertEquals(w.txtIAP[0] + " " + w.txtIAP[1], GameGlobals.infoWindow.text);
		assertEquals(1, bb_MCommerce.g_IsProductPurchased());
		store.p_GetOwnedProductsAsync(w);
		store.p_UpdateAsyncEvents();
		assertEquals(w.txtIAP[3] + " " + w.txtIAP[4], GameGlobals.infoWindow.text);
		GameGlobals.g_buyScreen.p_RemoveAllWindows();

		String user = System.getProperty("user.name");
		// The purchase record is checked against user.name, so a different name reads as not
		// purchased. The finally block puts the name back for later tests.
		System.setProperty("user.name", user + "-other");
		try {
			assertEquals(0, bb_MCommerce.g_IsProductPurchased(), "a record for another device does not unlock");
		} finally {
			System.setProperty("user.name", user);
		}
		bb_MCommerce.g_OpenStore(GameGlobals.g_buyScreen);
		bb_asyncevent.g_UpdateAsyncEvents();
		// The global store takes its product list from the game's data file: one unlock and six
		// gold packs.
		assertEquals(7, bb_MCommerce.g_store.m__all.length, "the unlock and the six gold packs of the data file");
		assertEquals(2, bb_MCommerce.g_store.p_GetProduct("com.galdatix.als2.unlock").p_Type());
		assertEquals(1, bb_MCommerce.g_store.p_GetProduct("com.galdatix.als2.gold6").p_Type());
		GameGlobals.g_buyScreen.p_RemoveAllWindows();
	}

	@Test
	void wheelSettlesOnASegmentCentreAndPaysItsReward() {
		c_TRuletteWindow wheel = GameGlobals.g_ruletteWindow;
		wheel.p_Prepare();
		float delta = bb_MControl.g_delta;
		// A delta of 100 lets a single update finish a move. The old global is restored in
		// finally.
		bb_MControl.g_delta = 100;
		try {
			wheel.m_state = 3;
			wheel.m_dPer[3] = 1;
			// Segments are 45 degrees wide with centres at odd multiples of 22.5. From -700.3 the
			// nearest centre is -697.5, 2.8 away, against 42.2 to -742.5, so the wheel targets
			// -697.5 and reaches it on the next update.
			wheel.m_angle = -700.3f;
			wheel.p_UpdateWheel();
			assertEquals(4, wheel.m_state);
			assertEquals(-697.5f, wheel.m_dAngle);
			wheel.p_UpdateWheel();
			assertEquals(-697.5f, wheel.m_angle);
			assertEquals(1, wheel.m_gui.p_GetItem(66).m_active);
			assertEquals(0, wheel.m_gui.p_GetItem(77).m_active);
		} finally {
			bb_MControl.g_delta = delta;
		}
		// segment j turned past 720 degrees: {resource, amount}
		int[][] pays = {{0, 25}, {2, 10}, {0, 100}, {1, 10}, {0, 25}, {2, 5}, {0, 50}, {1, 5}};
		c_TMouse mouse = GameGlobals.g_mouse;
		for (int j = 0; j < 8; j++) {
			wheel.p_Prepare();
			wheel.m_alpha = 1;
			wheel.m_state = 4;
			wheel.m_per[4] = wheel.m_dPer[4] = 1;
			// Each angle is the centre of segment j after two full turns, for example j=2 gives
			// -832.5.
			wheel.m_angle = wheel.m_lAngle = wheel.m_dAngle = -720 - 45 * j - 22.5f;
			wheel.m_gui.p_GetItem(66).p_SetState(1, 1);
			mouse.x = 512;
			mouse.y = 600;
			// A press on one update and a release on the next act as a tap on button 66 at
			// (512,600). The reward then appears as the last emitter in the kingdom's list, which
			// is cleared before the next segment.
			mouse.m_leftHolded = 1;
			wheel.p_Update2();
			mouse.m_leftHolded = 0;
			wheel.p_Update2();
			c_TResourceEmiter last = null;
			c_Enumerator49 it = GameGlobals.kingdom.m_emiters.p_ObjectEnumerator();
			while (it.p_HasNext()) last = it.p_NextObject();
			assertNotNull(last);
			assertEquals(pays[j][0], last.m_resId, "segment " + j);
			assertEquals(pays[j][1], last.m_count, "segment " + j);
			GameGlobals.kingdom.m_emiters.p_Clear();
		}
	}
}
