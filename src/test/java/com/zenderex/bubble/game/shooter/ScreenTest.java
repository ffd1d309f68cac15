/*
 * Checks that Screen reads brightness, screen timeout and brightness mode from Settings.System,
 * and gives the display size in pixels.
 */
package com.zenderex.bubble.game.shooter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * At mdpi one dp is one pixel, so the expected size is 400 by 700.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-mdpi")
public class ScreenTest {
	@Test
	public void readsSystemSettingsAndDisplaySize() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ContentResolver resolver = activity.getContentResolver();
		// Created before the settings are written, so its values must be read on each call, as the
		// later mode change confirms.
		Screen screen = new Screen(activity);
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 120);
		Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 60000);
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		assertEquals(120, screen.brightnessLevel());
		assertEquals(60000, screen.timeOut());
		assertFalse(screen.autoMode());
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		assertTrue(screen.autoMode());
		assertEquals(400, Screen.width(activity));
		assertEquals(700, Screen.height(activity));
	}
}
