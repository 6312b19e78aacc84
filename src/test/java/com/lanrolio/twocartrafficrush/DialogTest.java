/*
 * Checks the dialogs drawn over the game view and the best scores they save to the activity's
 * preferences. The dialogs covered are the pause dialog, the level failed dialog with its score
 * lines, and the exit dialog on the home page. A dialog is found by the colour sampled where its
 * buttons are drawn, and its buttons are pressed through Host taps at screen fractions. Clock
 * jumps come from ShadowSystemClock and sound plays from the shadow of Sound's private pool.
 */
package com.lanrolio.twocartrafficrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.view.KeyEvent;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowSystemClock;

/** Jobs 11 to 14: the pause dialog, the level failed dialog, the best scores and the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogTest {

	/**
	 * BLUE is sampled on the pause and level failed dialogs, RED on the exit dialog.
	 */
	static final int BLUE = 0xFF1E6FD9, RED = 0xFFC0392B;

	/** Normal or advance mode, started by a first tap that moves no car. */
	static Host started(double modeY) throws Exception {
		Host host = PlayTest.play(modeY);
		// A tap at 0.05 of the height lies above the lanes, so it clears the start message without
		// moving a car.
		host.tap(0.5, 0.05);
		return host;
	}

	@Test
	public void pauseStopsCarsAndClockUntilResumeOrHome() throws Exception {
		Host host = started(0.33);
		Car car = Game_play.singlecarlist.get(0);
		host.tap(0.95, 0.03);
		assertEquals(BLUE, host.pixel(0.24, 0.615));
		int y = car.carY;
		// Thirty paused seconds move nothing and, since speedtime stays 0 after resume, count for
		// nothing toward the speed steps.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		host.tap(0.5, 0.5); // not on a button
		assertEquals(y, car.carY);
		host.tap(0.75, 0.65);
		host.frame();
		assertTrue(car.carY > y);
		assertEquals(0, Game_play.speedtime);

		// In play, Back opens the same pause dialog and pauses the music, which the dialog's home
		// button restarts.
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(MainActivity.mPlayer.isPlaying());
		assertEquals(BLUE, host.pixel(0.24, 0.615));
		host.tap(0.25, 0.65);
		assertTrue(MainActivity.mPlayer.isPlaying());
		assertEquals(HomeTest.HOME, host.pixel(0.5, 0.1));
	}

	@Test
	public void levelFailedShowsFromTheTwentiethFrameThenRetryOrHome() throws Exception {
		Host host = started(0.33);
		ShadowSoundPool pool = shadowOf((SoundPool) Host.field(Sound.class, null, "mSoundPool"));
		// A best of 9 set for advance mode must not show here, because normal mode reads its own
		// best, which is 0.
		MainActivity.highscore = 9;
		PlayTest.meet(host, Game_play.singlecarlist, 0.45, 8);
		PlayTest.meet(host, Game_play.singlecarlist, 0.45, 3);
		// A star gives a score of 1, then a crash follows. Counting the crash's own frame as the
		// first, frames 2 to 19 show no dialog and the 20th does.
		for (int frame = 2; frame < 20; frame++)
			host.frame();
		assertNotEquals(BLUE, host.pixel(0.2, 0.63));
		host.frame();
		assertEquals(BLUE, host.pixel(0.2, 0.63));
		assertTrue(host.texts.contains("Score 1"));
		assertTrue(host.texts.contains("Best   0"));
		for (int frame = 20; frame < 40; frame++)
			host.frame();
		// After 40 frames in the failed state, the fail sound has played only once.
		assertEquals(1, pool.getResourcePlaybacks(R.raw.fail).size());

		host.tap(0.75, 0.66);
		assertEquals("1", host.main.getPreferences(0).getString("normalhighscore", null));
		assertTrue(host.texts.contains("Tap To Jump Car"));
		assertTrue(Game_play.normal && Game_play.isPlayingMode);
		// Here home is tapped one frame after the crash, before the dialog shows, and it still
		// leads home.
		PlayTest.meet(host, Game_play.singlecarlist, 0.45, 3);
		host.tap(0.24, 0.66);
		assertEquals(HomeTest.HOME, host.pixel(0.5, 0.1));
	}

	@Test
	public void bestScoreIsKeptPerModeAndReadBackOnCreate() throws Exception {
		Host host = started(0.67);
		// In advance mode, two stars and then a crash at 0.085, where the left car starts, give a
		// score of 2. That score is saved under gamehighscore only.
		PlayTest.meet(host, Game_play.twocarlist, 0.085, 8);
		PlayTest.meet(host, Game_play.twocarlist, 0.085, 8);
		PlayTest.meet(host, Game_play.twocarlist, 0.085, 3);
		host.tap(0.24, 0.66); // home saves
		SharedPreferences saved = host.main.getPreferences(0);
		assertEquals("2", saved.getString("gamehighscore", null));
		assertFalse(saved.contains("normalhighscore"));

		host = new Host();
		// Host clears the static bests, so this 2 was read from the preferences on create.
		assertEquals(2, MainActivity.highscore);
		assertEquals(0, MainActivity.normalhighscore);
		host.tap(0.5, 0.5);
		host.tap(0.5, 0.67);
		host.tap(0.5, 0.05);
		PlayTest.meet(host, Game_play.twocarlist, 0.085, 3);
		// Retrying after a crash at score 0 leaves the saved best at 2.
		host.tap(0.75, 0.66); // retry saves
		assertEquals("2", saved.getString("gamehighscore", null));
	}

	/** Keeps System.exit from ending the test JVM. */
	@DoNotInstrument
	static class ExitTrap extends SecurityManager {
		/**
		 * -1 means no exit was asked for; a System.exit call overwrites it with its status.
		 */
		int status = -1;

		/**
		 * Returns normally for every other check, so installing this manager changes nothing else.
		 */
		@Override
		public void checkPermission(Permission permission) {
		}

		@Override
		public void checkExit(int code) {
			status = code;
			// Throws so that System.exit ends in an exception and does not stop the test JVM.
			throw new SecurityException();
		}
	}

	@Test
	public void backOnTheHomePageAsksToExit() throws Exception {
		Host host = new Host();
		// The interstitial is static on MainActivity; its request is kept so the test can see that
		// Back loads a new one.
		Object interstitial = Host.field(MainActivity.class, null, "interstitial");
		Object request = Host.field(interstitial.getClass(), interstitial, "request");
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(RED, host.pixel(0.2, 0.63));
		assertNotSame(request, Host.field(interstitial.getClass(), interstitial, "request"));
		host.tap(0.5, 0.4); // not on a button
		// The right button of the exit dialog closes it and stays on the home page.
		host.tap(0.75, 0.66);
		assertEquals(HomeTest.HOME, host.pixel(0.5, 0.63));

		host.key(KeyEvent.KEYCODE_BACK);
		// The middle button opens the store page for this package.
		host.tap(0.5, 0.66);
		Intent rate = shadowOf(host.main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.lanrolio.twocartrafficrush",
				rate.getDataString());

		// Three stars set by hand must be saved as the normal best when the app exits.
		Game_play.normalstarcount = 3;
		ExitTrap trap = new ExitTrap();
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(trap);
		try {
			host.tap(0.24, 0.66);
		} finally {
			// Restored in finally, so a failing tap cannot leave the trap installed for later
			// tests.
			System.setSecurityManager(old);
		}
		assertEquals(0, trap.status);
		assertNull(MainActivity.mPlayer);
		assertEquals("3", host.main.getPreferences(0).getString("normalhighscore", null));
		assertTrue(host.main.isFinishing());
	}
}
