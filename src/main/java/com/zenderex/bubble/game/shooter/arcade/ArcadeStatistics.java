/*
 * Computes the points for bubbles that burst by a match (jump) and for bubbles that fall.
 */
package com.zenderex.bubble.game.shooter.arcade;

public class ArcadeStatistics {

    public static int countJumpScore(int bubblesAmount){
        // A match of 3 bubbles gives 0 + 30 = 30 points, and 5 bubbles give 10 + 50 = 60.
        int score = (bubblesAmount-3)*5;
        score += bubblesAmount*10;
        return score;
        }
    public static int countFallScore(int bubblesAmount){
        return bubblesAmount*5;
    }
}
