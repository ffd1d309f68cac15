/*
 * Loads nine sound clips into a SoundPool at construction and plays them by index, scaled to the
 * current music volume. playSound does nothing while BubbleShooterActivity reports sound off.
 * cleanUp releases the pool and nulls the fields, so it must be the last call on an instance.
 */
package com.zenderex.bubble.game.shooter;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManager
{
	Context context;
	private SoundPool soundPool;
	private int[] sm;

	public SoundManager(Context context)
	{
		this.context = context;
		// At most four clips play at once on the music stream; the last argument is the quality
		// setting, which SoundPool ignores.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		// The index into this array is the sound number playSound takes, from 0 for applause to 8
		// for noh.
		sm = new int[9];
		sm[0] = soundPool.load(context, R.raw.applause, 1);
		sm[1] = soundPool.load(context, R.raw.lose, 1);
		sm[2] = soundPool.load(context, R.raw.launch, 1);
		sm[3] = soundPool.load(context, R.raw.destroy_group, 1);
		sm[4] = soundPool.load(context, R.raw.rebound, 1);
		sm[5] = soundPool.load(context, R.raw.stick, 1);
		sm[6] = soundPool.load(context, R.raw.hurry, 1);
		sm[7] = soundPool.load(context, R.raw.newroot_solo, 1);
		sm[8] = soundPool.load(context, R.raw.noh, 1);
		
	}

	public final void playSound(int sound)
	{
		if(BubbleShooterActivity.getSoundOn())
		{
		AudioManager mgr = (AudioManager) context.
				getSystemService(Context.AUDIO_SERVICE);
		float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Volume is the music stream's fraction of its maximum; for example, level 6 of 15 plays
		// at 0.4 on both channels.
		float volume = streamVolumeCurrent / streamVolumeMax;
		soundPool.play(sm[sound], volume, volume, 1, 0, 1f);
		}
	}

	public final void cleanUp()
	{
		sm = null;
		context = null;
		soundPool.release();
		soundPool = null;
	}
}
