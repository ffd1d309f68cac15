package com.zenderex.bubble.game.shooter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenderex.bubble.game.shooter.performance.BitmapsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, with Robolectric as its host: mvn -q test -Dtest=BubbleShooterLauncher
 * Add -Dchoose="Remove ads" (or another menu title) to choose that menu item.
 */
@RunWith(RobolectricTestRunner.class)
public class BubbleShooterLauncher {

	/** Starts the activity as Android would and runs the main looper until the bitmaps' load ends. */
	static BubbleShooterActivity start() throws InterruptedException {
		BubbleShooterActivity activity = Robolectric.setupActivity(BubbleShooterActivity.class);
		// Waits at most 500 rounds of 10 ms, about 5 s, ending early once the background or a
		// failure toast shows; on timeout it returns anyway.
		for (int i = 0; i < 500 && background(activity) == null && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(10);
			// Runs the runnables the loader posted through runOnUiThread.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	/** What the screen shows as the background, or null. */
	static Bitmap background(BubbleShooterActivity activity) {
		// The first child of the content view is the ImageView from setContentView.
		ImageView view = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void run() throws InterruptedException {
		BubbleShooterActivity activity = start();
		print(activity);
		// Set with -Dchoose; without it only the starting state is printed.
		String choice = System.getProperty("choose");
		if (choice != null) {
			System.out.println("Chose: " + choice);
			choose(activity, choice);
			print(activity);
		}
	}

	/** Chooses the options menu item with that title, as the player would. */
	static void choose(BubbleShooterActivity activity, String title) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Every item with a matching title is chosen, not only the first.
		for (int i = 0; i < menu.size(); i++)
			if (title.contentEquals(menu.getItem(i).getTitle()))
				menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
		// Runs what the choice posted, such as the menu refresh.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void print(BubbleShooterActivity activity) {
		Bitmap shown = background(activity);
		System.out.println("Background: " + (shown == null ? "not shown" : "shown, " + shown.getWidth() + "x" + shown.getHeight()));
		int bubbles = 0;
		for (Bitmap b : BitmapsLoader.getBubbles())
			if (b != null)
				bubbles++;
		System.out.println("Bubbles loaded: " + bubbles + ", blink bubble " + (BitmapsLoader.getEmptyBubble() != null));
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			System.out.println("Menu: " + item.getTitle() + (item.isCheckable() ? (item.isChecked() ? " [on]" : " [off]") : "")
					+ (item.isVisible() ? "" : " (hidden)"));
		}
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
	}
}
