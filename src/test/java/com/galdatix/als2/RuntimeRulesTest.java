/*
 * Checks that drawing code hands back the graphics state it found and that constants set by bbInit
 * reach the code that reads them. openDevice builds a 1024 by 768 device and begins a render so
 * drawing calls have a context. The drawing test sets a translation and alpha, draws a button,
 * outlined text and the particle pass, and reads the shared context's matrix, alpha, blend and
 * colour after each. The solitaire test reads the card hit polygon, the wild and jocker caps and
 * the star thresholds from a new profile and the global game.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runtime rules: drawing state and the constants bbInit sets. */
class RuntimeRulesTest {

	@BeforeEach
	void init() throws Exception {
		System.setProperty("java.awt.headless", "true");
		System.setProperty("als2.saveDir", Files.createTempDirectory("als2rt").toString());
		BBGame.m_game = new BBGame();
		GameGlobals.bbInit();
	}

	private static void openDevice() {
		// Both device globals share one gxtkGraphics, and the app's device size is set to match
		// it.
		bb_graphics.g_device = bb_graphics.g_renderDevice = new gxtkGraphics(1024, 768);
		bb_app.g__devWidth = 1024;
		bb_app.g__devHeight = 768;
		bb_graphics.g_BeginRender();
	}

	@Test
	void gameDrawingKeepsTheCallersState() {
		openDevice();
		bb_MFontManager.g_rFont.p_Load2();
		bb_MGlobalResources.g_rGlobal.p_Load2();
		c_GraphicsContext c = bb_graphics.g_context;
		bb_graphics.g_Translate(10, 20);
		bb_graphics.g_SetAlpha(0.8f);
		// Translate marks the matrix dirty; after a draw the flag is expected back at 0.
		assertEquals(1, c.m_matDirty);
		c_TSimpleButton b = new c_TSimpleButton().m_TSimpleButton_new(1, 300, 200, "Play", bb_MGlobalResources.g_rGlobal, 0, 2, 0.4f, 0.1f, null, -1, 0, 0, 3, 1, 0);
		b.m_per = b.m_dPer = 0.5f;
		b.p_Draw2();
		// the button's push/pop gives back the caller's matrix, its glow gives back alpha and blend
		assertArrayEquals(new float[] {1, 0, 0, 1, 10, 20}, new float[] {c.m_ix, c.m_iy, c.m_jx, c.m_jy, c.m_tx, c.m_ty});
		// A stack pointer of 0 means every push during the button draw had its pop.
		assertEquals(0, c.m_matrixSp);
		assertEquals(0.8f, c.m_alpha);
		assertEquals(bb_classes.g_ALPHABLEND, c.m_blend);
		assertArrayEquals(new float[] {255, 255, 255}, bb_graphics.g_GetColor());
		// the outlined text draws its shadow in the outline colour at half alpha, then the caller's colour
		bb_graphics.g_SetColor(10, 20, 30);
		bb_functions.g__DrawText("Ab", 0, 0, 1);
		assertArrayEquals(new float[] {10, 20, 30}, bb_graphics.g_GetColor());
		assertEquals(0.8f, c.m_alpha);
		assertEquals(0, c.m_matDirty, "a draw validates the matrix");
		// the particle pass leaves white, full alpha and alpha blending behind
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		GameGlobals.g_particleEngine.p_Draw4(0);
		assertEquals(1f, c.m_alpha);
		assertEquals(bb_classes.g_ALPHABLEND, c.m_blend);
		assertArrayEquals(new float[] {255, 255, 255}, bb_graphics.g_GetColor());
	}

	@Test
	void solitaireConstantsReachTheirReaders() {
		c_TProfile p = GameGlobals.g_profileManager.m_profile = new c_TProfile().m_TProfile_new(1);
		c_TSolitaireGame game = GameGlobals.g_solitaireGame;
		// card size: the hit polygon's first corner sits half a card up-left of the centre
		c_TCard card = new c_TCard().m_TCard_new();
		card.m_posX = 500;
		card.m_posY = 400;
		card.makePoly();
		// The card is centred at (500, 400) and its first corner is at (457.5, 338.5), half a card
		// of 42.5 by 61.5, so a card is 85 by 123.
		assertEquals(457.5f, card.m_poly.m_point[0].m_x, 0.01f);
		assertEquals(338.5f, card.m_poly.m_point[0].m_y, 0.01f);
		assertEquals(199, c_TCard.MIN_COVERED_CARDS_DISTANCE);
		// wild and jocker caps
		for (int i = 0; i < 4; i++) p.m_wilds.p_AddLast19(15);
		assertEquals(1, game.m_wildsFan.p_CanTakeWild());
		p.m_wilds.p_AddLast19(15);
		assertEquals(0, game.m_wildsFan.p_CanTakeWild());
		p.m_jockers.p_AddLast19(14);
		assertEquals(1, game.m_wildsFan.p_CanTakeJocker());
		p.m_jockers.p_AddLast19(14);
		assertEquals(0, game.m_wildsFan.p_CanTakeJocker());
		// star thresholds: 4 cards left give the first star only
		for (int i = 0; i < 4; i++) game.m_board.m_cards.p_AddLast2(new c_TCard().m_TCard_new());
		game.updateStars();
		assertArrayEquals(new int[] {1, 0, 0}, game.star);
	}
}
