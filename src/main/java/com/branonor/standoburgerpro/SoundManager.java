package com.branonor.standoburgerpro;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Loads the short sound effects of a screen into a SoundPool under the ids the screen chooses, and
 * plays them while the sound switch (Settings.sounds) is on.
 */
public class SoundManager {
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private Context mContext;

	public void initSounds(Context theContext) {
		mContext = theContext;
		// At most four effects sound at once. initSounds must run before addSound or playSound.
		mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap = new HashMap<Integer, Integer>();
	}

	public void addSound(int index, int SoundID) {
		// Adding an index again replaces its sample.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, SoundID, 1));
	}

	public void playSound(int index) {
		Integer sound = mSoundPoolMap.get(index);
		// An index never added plays nothing.
		if (Settings.sounds && sound != null) {
			mSoundPool.play(sound, 1, 1, 1, 0, 1f);
		}
	}
}
