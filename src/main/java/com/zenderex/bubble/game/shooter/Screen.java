package com.zenderex.bubble.game.shooter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen helper, gets screen brightness level, screen timeout and describe the mode.
 */
public class Screen {

    /**
     * Current application context.
     */
    private Context ctx;

    /**
     * Constructor for the Screen class.
     *
     * @param _ctx Current application context.
     */
    public Screen(Context _ctx) {
        ctx = _ctx;
    }

    /**
     * Gets the system screen brightness level.
     *
     * @return Brightness level.
     */
    public int brightnessLevel() {
        // Current brightness level
        return Settings.System.getInt(ctx.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1);
    }


    /**
     * Gets current screen timeout.
     *
     * @return Screen timeout.
     */
    public int timeOut() {
        // Value is in milliseconds, or -1 when the setting is missing.
        return Settings.System.getInt(ctx.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, -1);
    }

    /**
     * Gets whether the screen brightness is set in manual or automatic mode.
     *
     * @return True or False if screen is on auto mode.
     */
    public boolean autoMode() {
        int brightnessMode = Settings.System.getInt(ctx.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, -1);

        // The setting is -1 when missing, 0 when manual and 1 when automatic, so only automatic
        // counts as true.
        return brightnessMode > 0;
    }

    /**
     * Gets device screen width.
     *
     * @param ctx Current activity context.
     * @return The screen width.
     */
    public static int width(Activity ctx) {
        int x;
        try {
            Point size = new Point();
            WindowManager w = ctx.getWindowManager();
            // size.x = the full width of the screen
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
                w.getDefaultDisplay().getSize(size);
                x = size.x;
            } else {
                Display d = w.getDefaultDisplay();
                //noinspection deprecation
                x = d.getWidth();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields 0, so callers must handle a zero width.
            x = 0;
        }

        return x;
    }

    /**
     * Gets device screen height.
     *
     * @param ctx Current activity context.
     * @return The screen height.
     */
    public static int height(Activity ctx) {

        // Unlike width, this has no try block, so exceptions reach the caller.
        Point size = new Point();
        WindowManager w = ctx.getWindowManager();
        int y;
        // size.y = the full height of the screen
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            w.getDefaultDisplay().getSize(size);
            y = size.y;
        } else {
            Display d = w.getDefaultDisplay();
            //noinspection deprecation
            y = d.getHeight();
        }

        return y;
    }
}
