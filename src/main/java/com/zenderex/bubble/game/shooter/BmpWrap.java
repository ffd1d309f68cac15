/*
 * Pairs a numeric id with a Bitmap that is set after construction.
 */
package com.zenderex.bubble.game.shooter;

import android.graphics.Bitmap;

public class BmpWrap {
    public BmpWrap(int id) {
        this.id = id;
    }

    public Bitmap bmp;
    public int id;
}
