/*
 * A callback that receives either completion or a failure reason with detail text.
 */
package com.zenderex.bubble.game.shooter.interfaces;

import com.zenderex.bubble.game.enums.OnFail;

public interface IBitmapsLoader {
	void onFinish();
	void onFail(OnFail reason, String details);
}
