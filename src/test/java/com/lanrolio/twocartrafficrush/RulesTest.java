/*
 * Checks the smaller rules the job tests rely on. These are how a collected star is counted and
 * removed, where advance mode spawns and drops cars, how far one tap moves the normal car, and
 * when Back is ignored.
 */
package com.lanrolio.twocartrafficrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The rules that the jobs rest on: stars, spawning, lanes and the Back key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

	@Test
	public void collectedStarShrinksAndLeavesTheListCountedOnce() throws Exception {
		Host host = DialogTest.started(0.33);
		PlayTest.meet(host, Game_play.singlecarlist, 0.45, 8);
		Car star = Game_play.singlecarlist.get(0);
		// Collecting the star turns its index 8 into 9.
		assertEquals(9, star.index);
		int width = star.hitBox.width();
		host.frame();
		assertTrue(star.hitBox.width() < width);
		// Over 30 more frames the star must leave the list, having counted only once and without
		// failing the level.
		for (int frame = 0; frame < 30; frame++)
			host.frame();
		assertFalse(Game_play.singlecarlist.contains(star));
		assertEquals(1, Game_play.normalstarcount);
		assertFalse(Game_play.isLevelFailed);
	}

	@Test
	public void advanceSpawnsNeverTakeTheLastLaneAndCarsLeaveAtTheBottom() throws Exception {
		Host host = DialogTest.started(0.67);
		List<Car> cars = Game_play.twocarlist;
		int lastX = -1;
		for (int spawn = 0; spawn < 60; spawn++) {
			// Keeping only the newest car makes the next frame's spawn the last element, so each
			// spawn is compared with the one before it.
			cars.subList(0, cars.size() - 1).clear();
			host.frame();
			int x = cars.get(cars.size() - 1).carX;
			assertNotEquals(lastX, x);
			lastX = x;
		}
		Car gone = cars.get(0);
		// One pixel past the bottom of the screen.
		gone.carY = Loading.screenH + 1;
		host.frame();
		assertFalse(cars.contains(gone));
	}

	@Test
	public void normalCarMovesAtMostOneLanePerTap() throws Exception {
		Host host = DialogTest.started(0.33);
		host.tap(0.2, 0.5);
		// This tap is two lanes from the left lane, so the car stays put; only the next tap, one
		// lane over, moves it.
		host.tap(0.9, 0.5); // two lanes away
		assertEquals(PlayTest.LEFT_CAR, host.pixel(0.19, 0.8));
		host.tap(0.5, 0.5);
		assertEquals(PlayTest.LEFT_CAR, host.pixel(0.5, 0.8));
		host.tap(0.5, 0.05); // above the lanes
		assertEquals(PlayTest.LEFT_CAR, host.pixel(0.5, 0.8));
	}

	@Test
	public void backIsIgnoredWhileHeldAndAfterAFail() throws Exception {
		Host host = DialogTest.started(0.33);
		// A repeat count of 1 marks a held key, which must not count as a Back press.
		host.main.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		assertFalse(Game_play.backbuttonpress);
		PlayTest.meet(host, Game_play.singlecarlist, 0.45, 3);
		// After a crash, Back sets no pause and leaves the music playing.
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(Game_play.backbuttonpress);
		assertTrue(MainActivity.mPlayer.isPlaying());
	}
}
