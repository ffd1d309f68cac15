/*
 * Scoring checks: 3 popped give 30, 5 popped give 60, 4 fallen give 20.
 */
package com.zenderex.bubble.game.shooter.arcade;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArcadeStatisticsTest {
	@Test
	public void scoresPoppedGroupAndFallenBubbles() {
		assertEquals(30, ArcadeStatistics.countJumpScore(3));
		assertEquals(60, ArcadeStatistics.countJumpScore(5));
		assertEquals(20, ArcadeStatistics.countFallScore(4));
	}
}
