/*
 * Runs the game's single screen: a full-screen ImageView whose background appears once
 * BitmapsLoader reports back through onFinish or onFail, a SoundManager released in onDestroy, and
 * a billing helper whose inventory query and purchase results return through update and allOk. The
 * loader callbacks post their work with runOnUiThread, so the view and toasts are touched on the
 * UI thread whichever thread calls back. The options menu is rebuilt by invalidateOptionsMenu
 * after each change, and onPrepareOptionsMenu reads the static sound flag and
 * GlobalSetting.isNeedAds so the checkmark and the remove-ads item follow the current state.
 */
package com.zenderex.bubble.game.shooter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import billing.util.IabHelper;
import billing.util.Purchase;

import com.zenderex.bubble.game.BullingListener;
import com.zenderex.bubble.game.GlobalSetting;
import com.zenderex.bubble.game.PurchiceListener;
import com.zenderex.bubble.game.enums.OnFail;
import com.zenderex.bubble.game.shooter.interfaces.IBitmapsLoader;
import com.zenderex.bubble.game.shooter.performance.BitmapsLoader;

public class BubbleShooterActivity extends Activity implements IBitmapsLoader,
		BullingListener.IAdsUpdater, PurchiceListener.ISuccsess {
	/**
	 * Item ids used both to add items and to find them again in onPrepareOptionsMenu and
	 * onOptionsItemSelected, so they must stay distinct.
	 */
	private static final int MENU_SOUND = 1, MENU_REMOVE_ADS = 2, MENU_SKIP_LEVEL = 3;
	/**
	 * Static, so every instance shares one setting and getSoundOn can read it without an activity.
	 */
	private static boolean soundOn = true;
	private ImageView view;
	private SoundManager soundManager;
	private IabHelper mHelper;

	public static boolean getSoundOn() {
		return soundOn;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = new ImageView(this);
		setContentView(view);
		soundManager = new SoundManager(this);
		BitmapsLoader.load(this, this);
		mHelper = new IabHelper(this, GlobalSetting.BASE64_PUBLIC_KEY);
		// The listener gets this activity as its updater; the tests show a successful query
		// listing a purchased remove-ads item turns ads off and then the menu hides that item.
		mHelper.queryInventoryAsync(new BullingListener(mHelper, this));
	}

	@Override
	protected void onDestroy() {
		soundManager.cleanUp();
		super.onDestroy();
	}

	@Override
	public void onFinish() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.setImageBitmap(BitmapsLoader.getGameBackground());
			}
		});
	}

	@Override
	public void onFail(final OnFail reason, final String details) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// With reason X and details "y" the text is "X: y"; with null details it is X
				// alone.
				String text = details == null ? reason.toString() : reason + ": " + details;
				Toast.makeText(BubbleShooterActivity.this, text, Toast.LENGTH_LONG).show();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_SOUND, 0, R.string.sound).setCheckable(true);
		menu.add(0, MENU_REMOVE_ADS, 0, R.string.remove_ads);
		menu.add(0, MENU_SKIP_LEVEL, 0, R.string.skip_level);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(MENU_SOUND).setChecked(soundOn);
		// Hidden once ads are turned off, which happens only after a purchase or a restored
		// inventory.
		menu.findItem(MENU_REMOVE_ADS).setVisible(GlobalSetting.isNeedAds());
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_SOUND:
			soundOn = !soundOn;
			// Forces onPrepareOptionsMenu to run again so the checkmark follows the new value.
			invalidateOptionsMenu();
			return true;
		case MENU_REMOVE_ADS:
			buy(GlobalSetting.SKU_ADS_DISABLE);
			return true;
		case MENU_SKIP_LEVEL:
			buy(GlobalSetting.SKU_LEVEL);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void buy(String sku) {
		// The listener only acts on a successful result whose purchase carries this same payload,
		// as the purchase test shows.
		mHelper.launchPurchaseFlow(this, sku, new PurchiceListener(this), GlobalSetting.PAYLOAD);
	}

	@Override
	public void update() {
		invalidateOptionsMenu();
	}

	@Override
	public void allOk(String sku, Purchase purchase) {
		// Any SKU other than SKU_LEVEL is announced as remove-ads.
		int item = GlobalSetting.SKU_LEVEL.equals(sku) ? R.string.skip_level : R.string.remove_ads;
		Toast.makeText(this, item, Toast.LENGTH_SHORT).show();
		invalidateOptionsMenu();
	}
}
