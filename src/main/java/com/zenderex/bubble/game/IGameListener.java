/*
 * Callbacks a game uses to report start, end, level-up and level failure.
 */
package com.zenderex.bubble.game;

public interface IGameListener {
	
	public void onGameStart();
	
	public void onGameEnd();
	
	public void onLevelUp();
	
	public void onLevelFailed();
}
