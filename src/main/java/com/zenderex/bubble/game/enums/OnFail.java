/*
 * Two failure kinds, TIMEOUT and FAIL_TO_LOAD, that let callers tell failures apart.
 */
package com.zenderex.bubble.game.enums;

public enum OnFail {

	TIMEOUT, FAIL_TO_LOAD;

}
