/*
 * Drives MainActivity through Host to check how the volume keys, phone call states and lifecycle
 * steps reach the music player and the saved scores. Call states are set on Robolectric's shadow
 * telephony manager, which hands them to whatever listener the activity registered. Each check
 * then reads MainActivity.mPlayer, and each test starts from a fresh Host with its static game
 * flags cleared.
 */
package com.lanrolio.twocartrafficrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Jobs 15 to 17: the volume keys, phone calls and the activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityTest {

	/**
	 * The service is looked up through host.main, so after a recreate the caller must refresh main
	 * first.
	 */
	static ShadowTelephonyManager phone(Host host) {
		return shadowOf((TelephonyManager) host.main.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void volumeKeysMoveTheMusicStream() throws Exception {
		Host host = DialogTest.started(0.33);
		AudioManager audio = (AudioManager) host.main.getSystemService(Context.AUDIO_SERVICE);
		// Starting at 7 leaves room both ways: one press down gives 6, and two presses up from
		// there give 8.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		host.key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Back opens the pause dialog and its home button at (0.25, 0.65) leads to the home page,
		// so the next presses show the keys still work outside play.
		host.key(KeyEvent.KEYCODE_BACK);
		host.tap(0.25, 0.65); // home
		host.key(KeyEvent.KEYCODE_VOLUME_UP);
		host.key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(Game_play.ishomepage);
	}

	@Test
	public void callsPauseTheMusicAndIdleResumesItWhenMusicIsOn() throws Exception {
		Host host = new Host();
		ShadowTelephonyManager phone = phone(host);
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(MainActivity.mPlayer.isPlaying());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(MainActivity.mPlayer.isPlaying());
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(MainActivity.mPlayer.isPlaying());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(MainActivity.mPlayer.isPlaying());

		// With the music switched off from the home page icon, a call that ends must not restart
		// it.
		host.tap(0.45, 0.8); // music off
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(MainActivity.mPlayer.isPlaying());
	}

	@Test
	public void createdAgainWithMusicOffCallsBackAndPauseFindAPlayer() throws Exception {
		Host host = new Host();
		host.tap(0.45, 0.8); // music off
		// recreate builds a new activity and view, so main and game are fetched again before any
		// tap or call state reaches them.
		host.controller.recreate();
		host.main = host.controller.get();
		host.game = (Game_play) host.main.findViewById(R.id.gameView1);
		phone(host).setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone(host).setCallState(TelephonyManager.CALL_STATE_IDLE);
		host.tap(0.45, 0.8); // music on
		assertTrue(MainActivity.mPlayer.isPlaying());
		host.tap(0.45, 0.8); // music off
		// Play, then normal mode, so Back lands during play with the music off.
		host.tap(0.5, 0.5);
		host.tap(0.5, 0.33);
		host.key(KeyEvent.KEYCODE_BACK);
		assertTrue(Game_play.backbuttonpress);
		host.controller.pause();
		assertFalse(MainActivity.mPlayer.isPlaying());
	}

	@Test
	public void pauseResumeAndDestroy() throws Exception {
		Host host = DialogTest.started(0.33);
		PlayTest.meet(host, Game_play.singlecarlist, 0.45, 8);
		host.controller.pause();
		assertFalse(MainActivity.mPlayer.isPlaying());
		// While the activity is paused, an idle call leaves the music stopped; only resume starts
		// it.
		phone(host).setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(MainActivity.mPlayer.isPlaying());
		host.controller.resume();
		assertTrue(MainActivity.mPlayer.isPlaying());

		host.controller.pause().stop().destroy();
		// Destroy releases the player, saves the one star collected above as the normal best and
		// puts the flags back to the home page.
		assertNull(MainActivity.mPlayer);
		assertEquals("1", host.main.getPreferences(0).getString("normalhighscore", null));
		assertTrue(Game_play.ishomepage);
		assertFalse(Game_play.isPlayingMode);
		// A call after destroy only has to not throw.
		phone(host).setCallState(TelephonyManager.CALL_STATE_RINGING);
	}
}
