package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Rules of the kingdom part, through the game's own classes. */
class KingdomRulesTest {

	@Test
	void routeSideCodePicksFacingAndFrames() {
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
