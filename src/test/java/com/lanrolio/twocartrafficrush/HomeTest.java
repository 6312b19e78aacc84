/*
 * Checks the real game loop thread against Host's bitmap surface, and each home page button:
 * music, sound, more apps and play. The loop test calls the surface callbacks by hand and waits in
 * real time for frames. The button tests tap, then read back one Host frame. Icons show their
 * state by colour: GREEN on, RED off.
 */
package com.lanrolio.twocartrafficrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;

/** Jobs 3 to 7: the game loop and the home page's buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

	static final int GREEN = 0xFF2E9E4F, RED = 0xFFB03030, HOME = 0xFF14213D;

	/**
	 * The loop posts frames on its own thread, so this polls up to 500 times at 10 ms, five
	 * seconds in all.
	 */
	static void waitForFrames(Host.Surface surface, int frames) throws InterruptedException {
		for (int i = 0; i < 500 && surface.frames < frames; i++)
			Thread.sleep(10);
		assertTrue("frames drawn: " + surface.frames, surface.frames >= frames);
	}

	@Test
	public void gameLoopDrawsOnTheSurfaceUntilItGoesOrTheActivityPauses() throws Exception {
		Host host = new Host();
		Host.Surface surface = (Host.Surface) host.game.getHolder();
		for (SurfaceHolder.Callback callback : surface.getCallbacks())
			callback.surfaceCreated(surface);
		waitForFrames(surface, 3);
		// (160, 40) is in pixels of the 320 by 470 bitmap the surface draws into.
		assertEquals(HOME, surface.bitmap.getPixel(160, 40));
		GameThread loop = host.game.thread;
		for (SurfaceHolder.Callback callback : surface.getCallbacks())
			callback.surfaceDestroyed(surface);
		// Checked with no wait, so surfaceDestroyed must have ended the thread before it returned.
		assertFalse(loop.isAlive());

		// A new surface starts a new thread, read again from the view. Pausing the activity must
		// then stop it within the join's two seconds.
		host.game.surfaceCreated(surface);
		loop = host.game.thread;
		waitForFrames(surface, surface.frames + 3);
		host.controller.pause();
		loop.join(2000);
		assertFalse(loop.isAlive());
	}

	@Test
	public void musicIconPausesAndResumesTheMusic() throws Exception {
		Host host = new Host();
		host.tap(0.45, 0.8);
		assertFalse(MainActivity.mPlayer.isPlaying());
		assertEquals(RED, host.pixel(0.5, 0.757));
		host.tap(0.45, 0.8);
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertEquals(GREEN, host.pixel(0.5, 0.757));
	}

	@Test
	public void soundIconTurnsTheEffectsOffAndOn() throws Exception {
		Host host = new Host();
		ShadowSoundPool pool = shadowOf((SoundPool) Host.field(Sound.class, null, "mSoundPool"));
		host.tap(0.8, 0.8);
		assertEquals(RED, host.pixel(0.8, 0.757));
		// Forgets earlier plays, so the next check sees only the more apps tap made with sound
		// off.
		pool.clearPlayed();
		host.tap(0.2, 0.8);
		assertFalse(pool.wasResourcePlayed(R.raw.push));
		host.tap(0.8, 0.8);
		assertEquals(GREEN, host.pixel(0.8, 0.757));
		host.tap(0.2, 0.8);
		assertTrue(pool.wasResourcePlayed(R.raw.push));
	}

	@Test
	public void moreAppsOpensTheDefaultUrl() throws Exception {
		Host host = new Host();
		host.tap(0.2, 0.8);
		Intent view = shadowOf(host.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(MainActivity.defaultUrl, view.getDataString());
	}

	@Test
	public void playOpensTheLevelPageAndBackReturnsHome() throws Exception {
		Host host = new Host();
		host.tap(0.5, 0.2); // no button there
		assertEquals(HOME, host.pixel(0.5, 0.1));
		assertFalse(Game_play.musicof || Game_play.soundoff);
		// A tap on an empty spot changes no page or flag and starts no activity.
		assertNull(shadowOf(host.main).getNextStartedActivity());

		host.tap(0.5, 0.5);
		assertEquals(0xFF2E8B57, host.pixel(0.3, 0.27)); // NORMAL
		assertEquals(0xFFC0561E, host.pixel(0.3, 0.62)); // ADVANCE
		// Back from the level page returns home without opening the exit dialog.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(HOME, host.pixel(0.5, 0.1));
		assertFalse(Game_play.isexitpage);
	}
}
