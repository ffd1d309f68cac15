/*
 * Drives the real activity under Robolectric, starting each test through
 * BubbleShooterLauncher.start, which idles the main looper until a background or a toast appears.
 * The checks cover the first screen and menu, the loader's callbacks, the sound toggle, and how
 * the billing listeners change GlobalSetting and the menu. Because ads and sound are held in
 * static state, each test resets or restores what it changes.
 */
package com.zenderex.bubble.game.shooter;

import static com.zenderex.bubble.game.shooter.BubbleShooterLauncher.background;
import static com.zenderex.bubble.game.shooter.BubbleShooterLauncher.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.Looper;
import android.view.Menu;

import billing.util.IabResult;
import billing.util.Inventory;
import billing.util.Purchase;

import com.zenderex.bubble.game.BullingListener;
import com.zenderex.bubble.game.GlobalSetting;
import com.zenderex.bubble.game.PurchiceListener;
import com.zenderex.bubble.game.enums.OnFail;
import com.zenderex.bubble.game.shooter.interfaces.IBitmapsLoader;
import com.zenderex.bubble.game.shooter.performance.BitmapsLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BubbleShooterActivityTest {
	private BubbleShooterActivity activity;

	@Before
	public void start() throws InterruptedException {
		// Resets the static flag, since earlier tests turn ads off and it would otherwise carry
		// over.
		GlobalSetting.setNeedAds(true);
		activity = BubbleShooterLauncher.start();
	}

	private boolean removeAdsShown() {
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Index 1 is remove-ads because onCreateOptionsMenu adds sound, remove ads, skip level in
		// that order.
		return menu.getItem(1).isVisible();
	}

	@Test
	public void startShowsBackgroundAndMenu() {
		assertEquals(80, background(activity).getWidth());
		assertEquals(120, background(activity).getHeight());
		Menu menu = shadowOf(activity).getOptionsMenu();
		assertEquals("Sound", menu.getItem(0).getTitle().toString());
		assertTrue(menu.getItem(0).isChecked());
		assertTrue(removeAdsShown());
		assertEquals("Skip level", menu.getItem(2).getTitle().toString());
	}

	@Test
	public void bitmapsAllLoadedBeforeFinish() {
		assertNotNull(background(activity));
		assertNotNull(BitmapsLoader.getEmptyBubble());
		assertEquals(8, BitmapsLoader.getBubbles().length);
		for (Bitmap bubble : BitmapsLoader.getBubbles())
			assertNotNull(bubble);
		// No toast means onFail was never called during start.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondLoadFinishesOnlyWithEveryBubble() throws InterruptedException {
		// Counted down by either callback, so the wait ends on success or failure alike.
		final CountDownLatch done = new CountDownLatch(1);
		// An array so the anonymous listener can hand its result back.
		final boolean[] allBubbles = new boolean[1];
		// Holding the assets' lock keeps the bubbles from decoding for a while, as on a slow device.
		synchronized (activity.getAssets()) {
			BitmapsLoader.load(activity, new IBitmapsLoader() {
				@Override
				public void onFinish() {
					allBubbles[0] = !Arrays.asList(BitmapsLoader.getBubbles()).contains(null);
					done.countDown();
				}

				@Override
				public void onFail(OnFail reason, String details) {
					done.countDown();
				}
			});
			// Waits at most 100 ms with the lock still held, so a loader that finished without its
			// bubbles would be caught here.
			done.await(100, TimeUnit.MILLISECONDS);
		}
		// Once the lock is released the load has five seconds to end.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertTrue(allBubbles[0]);
	}

	@Test
	public void soundPlaysOnlyWhileOn() throws Exception {
		SoundManager sounds = new SoundManager(activity);
		// Reflection reaches the private pool so its Robolectric shadow can report what was
		// played.
		Field field = SoundManager.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) field.get(sounds));
		sounds.playSound(2);
		assertTrue(pool.wasResourcePlayed(R.raw.launch));
		pool.clearPlayed();
		// Turns the static sound flag off, which the SoundManager made earlier also sees.
		choose(activity, "Sound");
		assertFalse(shadowOf(activity).getOptionsMenu().getItem(0).isChecked());
		sounds.playSound(2);
		assertFalse(pool.wasResourcePlayed(R.raw.launch));
		// Switches sound back on, which also leaves the static flag as later tests expect.
		choose(activity, "Sound");
		sounds.playSound(8);
		assertTrue(pool.wasResourcePlayed(R.raw.noh));
		sounds.cleanUp();
	}

	@Test
	public void restoreRemoveAdsOnlyWhenPurchased() {
		// A failed query with no inventory must change nothing.
		new BullingListener(null, activity).onQueryInventoryFinished(new IabResult(true), null);
		// Success but state 1, which is not purchased, so ads stay on.
		new BullingListener(null, activity).onQueryInventoryFinished(new IabResult(false),
				new Inventory(new Purchase(GlobalSetting.SKU_ADS_DISABLE, 1, GlobalSetting.PAYLOAD)));
		assertTrue(GlobalSetting.isNeedAds());
		// State 0 with the right payload counts as bought and turns ads off.
		new BullingListener(null, activity).onQueryInventoryFinished(new IabResult(false),
				new Inventory(new Purchase(GlobalSetting.SKU_ADS_DISABLE, 0, GlobalSetting.PAYLOAD)));
		assertFalse(GlobalSetting.isNeedAds());
		// Runs pending main-looper work so the menu is rebuilt before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(removeAdsShown());
	}

	@Test
	public void purchaseFromMenuEndsUnpaid() {
		// The helper here answers every purchase with a failure and no purchase, so neither choice
		// may change state or toast.
		choose(activity, "Remove ads");
		choose(activity, "Skip level");
		assertTrue(GlobalSetting.isNeedAds());
		assertTrue(removeAdsShown());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void purchaseActsOnlyOnSuccessWithPayload() {
		PurchiceListener listener = new PurchiceListener(activity);
		listener.onIabPurchaseFinished(new IabResult(true), null);
		// A successful result with a foreign payload is ignored.
		listener.onIabPurchaseFinished(new IabResult(false), new Purchase(GlobalSetting.SKU_ADS_DISABLE, 0, "other"));
		assertNull(ShadowToast.getTextOfLatestToast());
		// Skipping a level toasts its title but leaves ads on.
		listener.onIabPurchaseFinished(new IabResult(false), new Purchase(GlobalSetting.SKU_LEVEL, 0, GlobalSetting.PAYLOAD));
		assertEquals("Skip level", ShadowToast.getTextOfLatestToast());
		assertTrue(GlobalSetting.isNeedAds());
		listener.onIabPurchaseFinished(new IabResult(false), new Purchase(GlobalSetting.SKU_ADS_DISABLE, 0, GlobalSetting.PAYLOAD));
		assertEquals("Remove ads", ShadowToast.getTextOfLatestToast());
		assertFalse(GlobalSetting.isNeedAds());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(removeAdsShown());
	}
}
