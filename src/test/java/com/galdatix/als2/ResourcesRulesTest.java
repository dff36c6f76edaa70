/*
 * Loads each resource group and checks by reflection that every image field and array slot it
 * declares was filled, apart from named gaps, and checks that fonts load a page and measure text.
 * Each test starts from a new BBGame, headless AWT, a temp save directory and a new profile.
 * loadsEveryImage walks the class and its superclasses, check recurses through two-dimensional
 * image arrays down to single slots, and gap decides whether a slot is exempt.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Resources: every image a resource group looks up is found, fonts measure text. */
class ResourcesRulesTest {

	@BeforeEach
	void init() throws Exception {
		// Headless mode lets images load without a display.
		System.setProperty("java.awt.headless", "true");
		System.setProperty("als2.saveDir", Files.createTempDirectory("als2rs").toString());
		BBGame.m_game = new BBGame();
		GameGlobals.bbInit();
		GameGlobals.g_profileManager.m_profile = new c_TProfile().m_TProfile_new(1);
	}

	/** Loads r and checks each image field and array slot; gaps are slots the code never fills ("m_gui:8-10"). */
	private static void loadsEveryImage(c_Resources r, String... gaps) throws Exception {
		r.p_Load2();
		for (Class<?> c = r.getClass(); c != Object.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields()) {
				// Static fields are skipped so shared values are not taken for images of this
				// group.
				if (Modifier.isStatic(f.getModifiers())) continue;
				// Fields may be private or protected, so access is opened before reading.
				f.setAccessible(true);
				if (f.getType() == c_Image.class) assertNotNull(f.get(r), c.getSimpleName() + "." + f.getName());
				else check(c.getSimpleName() + "." + f.getName(), f.getName(), f.get(r), gaps);
			}
	}

	private static void check(String where, String field, Object v, String[] gaps) {
		// Each row of a 2D array is checked under the same field name, so a gap exempts that index
		// range in every row.
		if (v instanceof c_Image[][]) {
			c_Image[][] rows = (c_Image[][]) v;
			for (int i = 0; i < rows.length; i++) check(where + "[" + i + "]", field, rows[i], gaps);
		} else if (v instanceof c_Image[]) {
			c_Image[] a = (c_Image[]) v;
			for (int i = 0; i < a.length; i++) if (!gap(field, i, gaps)) assertNotNull(a[i], where + "[" + i + "]");
		}
	}

	private static boolean gap(String field, int i, String[] gaps) {
		for (String g : gaps) {
			// A gap reads field:from or field:from-to; splitting on ':' and '-' gives two or three
			// parts and the last is the upper bound, so m_gui:4 exempts index 4 only and
			// m_gui:8-10 exempts 8, 9 and 10.
			String[] p = g.split("[:-]");
			if (p[0].equals(field) && i >= Integer.parseInt(p[1]) && i <= Integer.parseInt(p[p.length - 1])) return true;
		}
		return false;
	}

	@Test
	void screenResourcesFindEveryImage() throws Exception {
		loadsEveryImage(bb_MGlobalResources.g_rGlobal);
		loadsEveryImage(bb_MGlobalResources.g_rCommerce);
		loadsEveryImage(bb_MGlobalResources.g_rShop, "m_item:0", "m_gui:4");
		loadsEveryImage(bb_MGlobalResources.g_rMap);
		// The building count in the data file sets where unused building slots begin: with n
		// objects, slots n+1 to 100 are exempt.
		int n = (int) bb_classes.g_loadRCMFile("data/gfxObjects.dat", 0).p_getFloat("objects::i", 0, 0);
		loadsEveryImage(bb_MGlobalResources.g_rKingdom, "m_building:0", "m_building:" + (n + 1) + "-100", "m_building:103-104",
				"m_button:0-3", "m_button:42-99", "m_icon:0-3", "m_icon:42-99");
		loadsEveryImage(bb_MGlobalResources.g_rSolitaire, "m_card:0", "m_gui:8-10", "m_gui:17-98");
	}

	@Test
	void storyResourcesFindEveryImage() throws Exception {
		for (c_Resources r : Arrays.asList(bb_MStory.rIntro1, bb_MStory.g_rIntro2, bb_MStory.g_rIntro3, bb_MStory.g_rIntro4,
				bb_MStory.g_rIntro5, bb_MStory.g_rOutro1, bb_MStory.g_rOutro2, bb_MStory.g_rOutro3)) loadsEveryImage(r);
		loadsEveryImage(bb_MStory.g_rStoryEffects, "m_particle:8-9");
	}
	@Test
	void everyFontLoadsItsPageAndMeasuresText() {
		c_RFont r = bb_MFontManager.g_rFont;
		r.p_Load2();
		for (int i : new int[] {1, 2, 3, 4, 5, 10, 11}) {
			c_TAngelFont f = r.m_font[i];
			assertNotNull(f.image[0], f.name);
			assertTrue(f.p_TextWidth("Play") > 0 && f.p_TextHeight("Play") > 0, f.name);
			// Zurück must measure wider than Zurck, which shows the ü glyph has a width and is not
			// dropped.
			assertTrue(f.p_TextWidth("Zur\u00fcck") > f.p_TextWidth("Zurck"), f.name + " has Latin-1 glyphs");
		}
	}

}
