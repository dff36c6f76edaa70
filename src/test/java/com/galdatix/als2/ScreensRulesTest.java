/*
 * Checks the RCM text format, the profile store and the line-based text files through the game's
 * own readers. Each test gets a new BBGame whose save directory is a new temp folder, then runs
 * bbInit and bbMain so the globals exist. SPEC is a small RCM text with a nested group, a quoted
 * string holding a comma and a two-value entry; the RCM tests parse it, change it, write it with
 * p_save and read it back.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Rules of the RCM files, the profile store and the text files, through the game's own classes. */
class ScreensRulesTest {
	/**
	 * A group name opens braces, an entry is name = values separated by commas, and strings are
	 * quoted.
	 */
	static final String SPEC = "game {\n\tname = \"Solitaire, Kingdom\"\n\tsize = 3, -2.5\n\tlevels {\n\t\ti = 2\n"
			+ "\t\tlevel1 = \"a.dat\", 4\n\t}\n}\n";

	@BeforeEach
	void freshGame() throws Exception {
		BBGame.m_game = new BBGame();
		BBGame.m_game.saveDir = Files.createTempDirectory("als2rules").toFile();
		GameGlobals.bbInit();
		GameGlobals.bbMain();
	}

	@Test
	void rcmTextIsReadIntoGroupsAndValues() {
		// With 1 the string itself is parsed; with 0 the named data file is loaded, as below.
		c_TRCMFile f = bb_classes.g_loadRCMFile(SPEC, 1);
		assertEquals("Solitaire, Kingdom", f.p_getString("game::name", 0), "a comma inside quotes does not split");
		assertEquals(3f, f.p_getFloat("game::size", 0, 0));
		assertEquals(-2.5f, f.p_getFloat("game::size", 1, 0));
		assertEquals(2f, f.p_getFloat("game::levels::i", 0, 0));
		assertEquals("a.dat", f.p_getString("game::levels::level1", 0));
		// Values are read by index, a number reads as a string too, and missing paths give 0 or
		// the empty string.
		assertEquals("4", f.p_getString("game::levels::level1", 1));
		assertNotNull(f.p_getGroup2("game").p_getGroup2("levels"));
		assertEquals(0f, f.p_getFloat("game::levels::missing", 0, 0));
		assertEquals("", f.p_getString("nothing::here::x", 0));
		assertEquals(10f, bb_classes.g_loadRCMFile("data/introTexts.dat", 0).p_getFloat("story::i", 0, 0));
		assertEquals("", bb_classes.g_loadRCMFile("data/noSuchFile.dat", 0).m__txt, "a missing data file reads as empty");
	}

	@Test
	void rcmSaveAndReloadKeepsEveryValue() {
		c_TRCMFile f = bb_classes.g_loadRCMFile(SPEC, 1);
		f.p_setFloat("game::levels::i", 3, 0);
		// Writing index 2 of size adds a third value after the two parsed ones.
		f.p_setFloat("game::size", 7, 2);
		f.p_setString("game::extra::note", "hi there", 0);
		// A name with no group path goes to the root group, whose entries p_save leaves out.
		f.p_setFloat("top", 1, 0);
		String text = f.p_save();
		c_TRCMFile g = bb_classes.g_loadRCMFile(text, 1);
		assertEquals("Solitaire, Kingdom", g.p_getString("game::name", 0));
		assertEquals(3f, g.p_getFloat("game::levels::i", 0, 0));
		assertEquals(-2.5f, g.p_getFloat("game::size", 1, 0));
		assertEquals(7f, g.p_getFloat("game::size", 2, 0));
		assertEquals("4", g.p_getString("game::levels::level1", 1));
		assertEquals("hi there", g.p_getString("game::extra::note", 0));
		assertEquals(0f, g.p_getFloat("top", 0, 0), "entries of the root group are not written");
	}

	@Test
	void profilesSurviveSaveAndLoad() {
		c_TProfileManager pm = GameGlobals.g_profileManager;
		// With nothing saved in the fresh directory, loading gives one new profile.
		pm.p_LoadStatus("");
		assertEquals(1, pm.list.count(), "an empty save gives one new profile");
		c_TProfile first = pm.m_profile;
		first.m_musicVolume = 0.25f;
		first.m_muteSound = 1;
		first.m_levelStat[3].m_passed = 1;
		first.m_levelStat[3].m_stars = 2;
		pm.m_gameWasRated = 1;
		// Creating Anna makes her active; saveStatus then writes both profiles and the manager's
		// rated flag.
		pm.p_CreateProfile("Anna");
		pm.m_profile.m_actLevelId = 7;
		pm.saveStatus(0);

		// A second manager reading the same save sees Anna active with id 2, and the first profile
		// keeps its volumes and level stats.
		c_TProfileManager loaded = new c_TProfileManager().m_TProfileManager_new();
		loaded.p_LoadStatus("");
		assertEquals(2, loaded.list.count());
		assertEquals("Anna", loaded.m_profile.m_playerName);
		assertEquals(2, loaded.m_profile.m_id);
		assertEquals(7, loaded.m_profile.m_actLevelId);
		assertEquals(1, loaded.m_gameWasRated);
		c_TProfile p = loaded.list.first();
		assertEquals("Player", p.m_playerName);
		assertEquals(0.25f, p.m_musicVolume);
		assertEquals(1, p.m_muteSound);
		assertEquals(1, p.m_levelStat[3].m_passed);
		assertEquals(2, p.m_levelStat[3].m_stars);
	}

	@Test
	void profileRulesForCreateRenameAndDelete() {
		c_TProfileManager pm = GameGlobals.g_profileManager;
		pm.p_LoadStatus("");
		c_TProfile player = pm.m_profile;
		pm.p_RemoveProfile(player.m_id);
		assertEquals(1, pm.list.count(), "the last profile is not deleted");

		pm.p_CreateProfile("Anna");
		pm.p_CreateProfile("Bea");
		// Ids go 1, 2, 3; after removing 2 the next is 4, one past the highest, not the freed id.
		assertEquals(3, pm.m_profile.m_id);
		pm.p_RemoveProfile(2);
		pm.p_CreateProfile("Cid");
		assertEquals(4, pm.m_profile.m_id, "new ids follow the highest id");
		pm.p_RemoveProfile(4);
		assertSame(player, pm.m_profile, "deleting the active profile activates the first");

		c_TEnterTextWindow enter = GameGlobals.g_enterTextWindow;
		GameGlobals.g_profileSelectWindow.selectedProfile = player;
		// In rename mode 25, Player may keep its own name while the selected profile is Player,
		// but may not take Bea's.
		enter.p_Init5(25, "Player");
		enter.p_Update2();
		assertEquals(0, enter.m_m, "a profile may keep its own name");
		enter.p_Init5(25, "Bea");
		enter.p_Update2();
		assertEquals(1, enter.m_m, "renaming to another profile's name is refused");
		enter.p_Init5(23, "Player");
		enter.p_Update2();
		assertEquals(1, enter.m_m, "a new profile may not take a used name");
		// After Player is renamed to Dan the name Player is free, so the same new-profile check
		// passes.
		pm.p_RenameProfile(player, "Dan");
		enter.p_Update2();
		assertEquals(0, enter.m_m);
		// A fresh manager loads Dan, so renaming also saved the profiles.
		c_TProfileManager loaded = new c_TProfileManager().m_TProfileManager_new();
		loaded.p_LoadStatus("");
		assertEquals("Dan", loaded.m_profile.m_playerName);
	}

	@Test
	void textFilesAreReadByLine() {
		c_TTxtFile t = bb_classes.g_loadTxtFile("txt/en/resume.txt");
		// Lines count from 1; index 7 of six lines, and any index of a missing file, give the same
		// out-of-range string.
		assertEquals(6, t.p_lines());
		assertEquals("Continue", bb_classes.g_readTxtData(t, 1));
		assertEquals("Map", bb_classes.g_readTxtData(t, 6));
		assertEquals("(INDEX OUT OF ARRAY LENGHT!)", bb_classes.g_readTxtData(t, 7));
		c_TTxtFile none = bb_classes.g_loadTxtFile("txt/en/none.txt");
		assertEquals(0, none.p_lines());
		assertEquals("(INDEX OUT OF ARRAY LENGHT!)", bb_classes.g_readTxtData(none, 1));
		assertEquals("Weiter", bb_classes.g_readTxtData(bb_classes.g_loadTxtFile("txt/de/resume.txt"), 1));
		c_TWaitWindow w = GameGlobals.g_waitWindow;
		w.p_Setup();
		c_TTxtFile promo = bb_classes.g_loadTxtFile("txt/en/promo.txt");
		assertEquals(promo.p_getLine(12), w.txtIAP[0]);
		assertEquals(promo.p_getLine(9), w.txtIAP[12]);
		for (String line : w.txtIAP) assertNotEquals("(INDEX OUT OF ARRAY LENGHT!)", line);
	}
}
