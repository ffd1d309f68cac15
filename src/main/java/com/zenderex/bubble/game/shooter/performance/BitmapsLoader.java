/*
 * Decodes the game background, the blink bubble and eight numbered bubble bitmaps from drawable
 * resources into static fields, each on its own thread. A watcher thread checks every 10 ms until
 * all are present, then calls onFinish. If about processTimeout ms pass first, it reports TIMEOUT
 * instead. The shared volatile finish flag stops both the ball lookups and the watcher once a
 * resource is missing or a decode throws.
 */
package com.zenderex.bubble.game.shooter.performance;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenderex.bubble.game.enums.OnFail;
import com.zenderex.bubble.game.shooter.R;
import com.zenderex.bubble.game.shooter.interfaces.IBitmapsLoader;

import java.lang.reflect.Field;
import java.util.Arrays;

public class BitmapsLoader {
	private static volatile Bitmap gameBackground = null;
	private static volatile Bitmap emptyBubble;
	private static Bitmap [] balls;
	private static int totalBalls = 8;
	private static String ballPrefix = "bubble_";
	private static String blinkBubble = "blink";
	private static String packName;
	private static Resources res;
	/**
	 * The polling limit in milliseconds, which is about 300 ticks of 10 ms.
	 */
	private static int processTimeout = 3000;
	private static volatile boolean finish = false;
	
	public static void load(Context c, final IBitmapsLoader listener){
		// Reset so that a flag set by an earlier call does not end this run at once.
		finish = false;
		if (res == null)
			res = c.getResources();
		
		if (packName == null)
			packName = c.getPackageName();
		
		//background
		loadBitmap(R.drawable.game_background_1, new ILoader() {
			
			@Override
			public void onFinish(Bitmap result) {
				gameBackground = result;
			}

			@Override
			public void onFail(Exception e) {
				listener.onFail(OnFail.FAIL_TO_LOAD, "Failed to load background");
			}
		});
		
		//balls
		balls = new Bitmap[totalBalls];
		
		// The blink bitmap is kept across calls and is only loaded the first time.
		if (emptyBubble == null) {
			// getIdentifier returns 0 when no drawable has this name.
			int resId = res.getIdentifier(ballPrefix + blinkBubble, "drawable", packName);
			if (resId > 0) {
				loadBitmap(resId, new ILoader() {
					
					@Override
					public void onFinish(Bitmap result) {
						emptyBubble = result;
					}

					@Override
					public void onFail(Exception e) {
						listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + blinkBubble);
					}
				});
			}else{
				finish = true;
				listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + blinkBubble);
			}
		}
		
		for (int i = 0; i < totalBalls && !finish; i++) {
			final int counter = i;
			
			if (balls[counter] == null) {
				// Index 0 to 7 maps to the names bubble_1 to bubble_8.
				int resId = res.getIdentifier(ballPrefix + (counter+1), "drawable", packName);
				
				if (resId > 0) {
					loadBitmap(resId, new ILoader() {
						
						@Override
						public void onFinish(Bitmap result) {
							balls[counter] = result;
						}

						@Override
						public void onFail(Exception e) {
							listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + (counter+1));
						}
					});
				}else{
					finish = true;
					listener.onFail(OnFail.FAIL_TO_LOAD, ballPrefix + (counter+1));
				}
			}
		}

		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				int runTime = 0;
				while (runTime <= processTimeout && !finish) {
					
					// Arrays.asList views the array, so contains(null) stays true while any ball
					// has not arrived.
					if (gameBackground != null && !Arrays.asList(balls).contains(null) && emptyBubble != null) {
						finish = true;
						listener.onFinish();
					}
					
					// wait a little before checking again, counting toward the timeout
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						break;
					}
					// Only sleep time is counted, so the real wait can run longer than
					// processTimeout.
					runTime += 10;
				}
				
				// Not after a success or failure that lands on the last tick, nor when interrupted
				// early.
				if (runTime >= processTimeout && !finish) 
					listener.onFail(OnFail.TIMEOUT, null);
				
			}
		}).start();
	}

	private static void loadBitmap(final int resID, final ILoader listener){
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				BitmapFactory.Options options = new BitmapFactory.Options();
				try {
					// Turning off inScaled keeps bitmaps at their pixel size with no density
					// scaling. If the field lookup fails, the defaults stay.
					Field f = options.getClass().getField("inScaled");
					f.set(options, Boolean.FALSE);
				} catch (Exception e) {}
				
				try{
					// decodeResource returns null for undecodable data instead of throwing, which
					// leaves the watcher polling until it times out.
					listener.onFinish(BitmapFactory.decodeResource(res, resID, options));
				}catch(Exception e){
					e.printStackTrace();
					listener.onFail(e);
					// Set after the failure callback, so the watcher stops without also reporting
					// TIMEOUT.
					finish = true;
				}
			}
		}).start();
	}
	
	private interface ILoader{
		void onFinish(Bitmap result);
		void onFail(Exception e);
	}
	
	public static Bitmap getGameBackground() {
		return gameBackground;
	}
	public static Bitmap getEmptyBubble() {
		return emptyBubble;
	}
	public static Bitmap[] getBubbles(){
		// Returns the live array, whose entries may still be null while loading runs.
		return balls;
	}
}
