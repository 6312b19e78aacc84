/*
 * Plays the game's short sound effects through one static SoundPool. initSounds must run before
 * loadSounds, and both must run before playSound or stopSound, because they create the pool and
 * the map those calls use. The map turns keys 0 to 4 into the IDs of loaded clips.
 */
package com.lanrolio.twocartrafficrush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class Sound {

	private static SoundPool mSoundPool;
	private static HashMap<Integer, Integer> mSoundPoolMap;
	private static AudioManager  mAudioManager;
	private static Context mContext;


	@SuppressLint("UseSparseArrays")
	public static void initSounds(Context theContext) { 
		 mContext = theContext;
		 // At most four effects play at once, all on the music stream.
		 mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		 mSoundPoolMap = new HashMap<Integer, Integer>(); 
		 mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
	}


	public static void loadSounds() { 
		 mSoundPoolMap.put(0, mSoundPool.load(mContext, R.raw.fail, 1));
		 mSoundPoolMap.put(1, mSoundPool.load(mContext, R.raw.cache_sound, 1));
		 mSoundPoolMap.put(2, mSoundPool.load(mContext, R.raw.changecar, 1));
		 mSoundPoolMap.put(3, mSoundPool.load(mContext, R.raw.push, 1));
		 mSoundPoolMap.put(4, mSoundPool.load(mContext, R.raw.get_item, 1));
	}


	public static void playSound(int sound) {
	
		 float volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Effects are skipped while the game's sound setting is off, whatever the caller already
		// checked.
		if(!Game_play.soundoff){
		 mSoundPool.play(mSoundPoolMap.get(sound), volume, volume, 1, 0, 1f);
		 }
	}

	public static void stopSound(int sound) {
		mSoundPool.stop(mSoundPoolMap.get(sound));
	}

}
