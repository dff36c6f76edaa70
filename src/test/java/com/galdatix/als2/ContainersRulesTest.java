/*
 * Tests the containers that the game's rules depend on, always through the game's own callers. It
 * checks that the kingdom's draw buffer is sorted by depth and stable on ties, that fonts are
 * found in a red-black string map, that profile lists survive saving to text and loading back, and
 * that the particle engine removes finished emitters while it walks its list. Before each test the
 * globals and an empty profile are rebuilt in a new temporary save folder, with AWT headless.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Container behaviour the game's rules rest on, through the game's own callers. */
class ContainersRulesTest {

	@BeforeEach
	void init() throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("als2.saveDir", Files.createTempDirectory("als2ct").toString());
		BBGame.m_game = new BBGame();
		GameGlobals.bbInit();
		GameGlobals.g_profileManager.m_profile = new c_TProfile().m_TProfile_new(1);
	}

	@Test
	void kingdomBufferIsSortedByDepthKeepingDataOrderOnTies() {
		c_TKingdom k = GameGlobals.kingdom;
		k.p_Setup();
		List<c_TKingdomObjectElement> expected = new ArrayList<>();
		c_Enumerator28 objects = k.m_objects.p_ObjectEnumerator();
		while (objects.p_HasNext()) {
			c_Enumerator46 e = objects.p_NextObject().m_elements.p_ObjectEnumerator();
			while (e.p_HasNext()) expected.add(e.p_NextObject());
		}
		// List.sort is stable, so expected keeps data order among equal m_z values, and the buffer
		// must match it element for element.
		expected.sort(Comparator.comparingInt(e -> e.m_z));
		k.p_CreateBuffer();
		List<c_TKingdomObjectElement> sorted = new ArrayList<>();
		c_Enumerator46 it = k.m_buffer.p_ObjectEnumerator();
		while (it.p_HasNext()) sorted.add(it.p_NextObject());
		// More than ten elements ensure the comparison actually exercises ties and ordering.
		assertTrue(expected.size() > 10);
		assertEquals(expected, sorted);
		assertSame(expected.get(0), k.m_buffer.p_First());
	}

	@Test
	void fontsAreFoundByTheirPathInTheFontList() {
		c_RFont fonts = bb_MFontManager.g_rFont;
		fonts.p_Load2();
		StringMap2 list = c_TAngelFont.list;
		// find walks the tree with the map's own compare, so each font must sit where a search for
		// its name leads. A path never loaded gives null.
		for (int i : new int[] {1, 2, 3, 4, 5, 10, 11}) assertSame(fonts.m_font[i], find(list, fonts.m_font[i].name));
		assertNull(find(list, "gfx/fonts/andalus_99"));
		c_TAngelFont first = fonts.m_font[1];
		fonts.p_Load2();
		// A second load replaces the entry stored for the same path rather than keeping the first
		// font.
		assertNotSame(first, find(list, "gfx/fonts/andalus_32"), "loading a path again replaces its entry");
		assertSame(fonts.m_font[1], find(list, "gfx/fonts/andalus_32"));
		assertEquals(1, list.m_root.m_color, "root stays black");
	}

	private static c_TAngelFont find(StringMap2 map, String key) {
		c_Node44 n = map.m_root;
		while (n != null) {
			int c = map.compare(key, n.m_key);
			if (c == 0) return n.m_value;
			n = c < 0 ? n.m_left : n.m_right;
		}
		return null;
	}

	@Test
	void profileListsSurviveTheSavedStateText() {
		c_TProfile p = GameGlobals.g_profileManager.m_profile;
		p.m_wilds.p_AddLast19(15);
		p.m_wilds.p_AddLast19(15);
		p.m_wilds.p_AddLast19(21);
		p.m_shopItems.p_AddLast19(4);
		p.m_shopItems.p_AddLast19(16);
		p.m_awards.p_AddLast19(7);
		c_TRCMFile f = bb_classes.g_createRCMFile();
		p.p_Save(f, 1);
		c_TRCMFile back = bb_classes.g_createRCMFile();
		back.p_LoadSpec(f.p_save());
		c_TProfile q = new c_TProfile().m_TProfile_new(1);
		q.p_Load(back, 1);
		assertArrayEquals(new int[] {15, 15, 21}, q.m_wilds.toArray());
		assertArrayEquals(new int[] {4, 16}, q.m_shopItems.toArray());
		assertArrayEquals(new int[] {7}, q.m_awards.toArray());
		// The repeated 15 is kept, and a fresh profile's kingdom objects {1, 2, 3, 4, 42} come
		// back unchanged.
		assertArrayEquals(new int[] {1, 2, 3, 4, 42}, q.m_kingdomObjects.toArray());
		// an empty list is saved as "", read back as one 0, and every 0 is taken out again
		assertEquals("", back.p_getString("state::profile1::global::jockers", 0));
		assertEquals(0, q.m_jockers.p_Count());
	}

	@Test
	void finishedEmittersLeaveTheListWhileItIsWalked() {
		c_TParticleEngine engine = GameGlobals.g_particleEngine;
		c_TParticleEmiterDelegate none = new c_TParticleEmiterDelegate().m_TParticleEmiterDelegate_new();
		c_TParticleEmiter finishing = new c_TParticleEmiter().m_TParticleEmiter_new(1, 0, 0, 10, 10, 5, 5, none, null, 0);
		c_TParticleEmiter live1 = new c_TParticleEmiter().m_TParticleEmiter_new(1000, 0, 0, 100, 0, 50, 0, none, null, 0);
		c_TParticleEmiter dead = new c_TParticleEmiter().create2();
		c_TParticleEmiter live2 = new c_TParticleEmiter().m_TParticleEmiter_new(1000, 0, 0, 100, 0, 50, 0, none, null, 0);
		// The dead emitter appears twice in a row, so two neighbouring entries are removed within
		// a single walk.
		for (c_TParticleEmiter e : new c_TParticleEmiter[] {finishing, live1, dead, dead, live2}) engine.m_emiters.p_AddLast14(e);
		bb_MControl.g_delta = 1;
		engine.p_Update2();
		List<c_TParticleEmiter> left = new ArrayList<>();
		c_Enumerator20 it = engine.m_emiters.p_ObjectEnumerator();
		while (it.p_HasNext()) left.add(it.p_NextObject());
		assertEquals(List.of(live1, live2), left);
		// Equal progress shows each live emitter was updated exactly once, with none skipped or
		// repeated after a removal.
		assertTrue(live1.progress > 0 && live2.progress == live1.progress);
		assertEquals(0, finishing.active);
	}
}
