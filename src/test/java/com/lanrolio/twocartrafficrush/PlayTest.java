/*
 * Plays both modes lane by lane and measures the fall speed, using taps and frames drawn by Host.
 * Each test enters a mode from the home page through play. meet forces a hit by putting a chosen
 * car over the player's car; as these tests use it, index 8 is a star and index 3 a crash.
 * Positions are checked by sampling LEFT_CAR and RIGHT_CAR on the car row at 0.8 of the height.
 */
package com.lanrolio.twocartrafficrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/** Jobs 8 to 10: normal mode, advance mode and the speed steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	static final int LEFT_CAR = 0xFF00BCD4, RIGHT_CAR = 0xFFE91E63;

	/** From the home page through the level page into a mode. */
	static Host play(double modeY) throws Exception {
		Host host = new Host();
		host.tap(0.5, 0.5);
		// modeY picks the level page button: 0.33 for normal, 0.67 for advance.
		host.tap(0.5, modeY);
		return host;
	}

	/** Puts a car of the given index just over the player's car at fx, and draws a frame. */
	static void meet(Host host, List<Car> cars, double fx, int index) {
		// Inserted at index 0, ahead of the cars the game spawned.
		cars.add(0, new Car((int) (fx * Loading.screenW), (int) (0.75 * Loading.screenH), 1, index));
		host.frame();
	}

	/** Drives into a star, then into a car. */
	static void starThenCrash(Host host, List<Car> cars, double fx) {
		// The score text must go from 0 to 1 with the star, and the level fails only with the
		// crash.
		assertTrue(host.texts.contains("0"));
		meet(host, cars, fx, 8);
		assertTrue(host.texts.contains("1"));
		assertFalse(Game_play.isLevelFailed);
		meet(host, cars, fx, 3);
		assertTrue(Game_play.isLevelFailed);
	}

	@Test
	public void normalModeMovesOneCarLaneByLane() throws Exception {
		Host host = play(0.33);
		List<Car> cars = Game_play.singlecarlist;
		int y = cars.get(0).carY;
		// With no tap yet, the start message holds the first car still and nothing spawns.
		host.frame();
		host.frame();
		assertEquals("held by the start message", y, cars.get(0).carY);
		assertEquals(1, cars.size());
		assertTrue(host.texts.contains("Tap To Jump Car"));
		assertEquals(LEFT_CAR, host.pixel(0.5, 0.8));

		// The first tap both clears the message and moves the car from the middle lane to the left
		// one.
		host.tap(0.2, 0.5);
		assertFalse(host.texts.contains("Tap To Jump Car"));
		assertEquals(LEFT_CAR, host.pixel(0.19, 0.8));
		assertNotEquals(LEFT_CAR, host.pixel(0.5, 0.8));
		host.tap(0.2, 0.5); // already in the left lane
		assertEquals(LEFT_CAR, host.pixel(0.19, 0.8));
		host.tap(0.5, 0.5);
		// From the middle lane, a tap at 0.9 moves the car one lane right, to 0.8.
		host.tap(0.9, 0.5);
		assertEquals(LEFT_CAR, host.pixel(0.8, 0.8));
		assertTrue(cars.get(0).carY > y);
		assertTrue(cars.size() > 1);

		assertEquals(0, Game_play.normalstarcount);
		starThenCrash(host, cars, 0.75);
		assertEquals(1, Game_play.normalstarcount);
	}

	@Test
	public void advanceModeMovesEachCarOnItsSide() throws Exception {
		Host host = play(0.67);
		List<Car> cars = Game_play.twocarlist;
		int y = cars.get(0).carY;
		host.frame();
		assertEquals("held by the start message", y, cars.get(0).carY);
		assertEquals(LEFT_CAR, host.pixel(0.15, 0.8));
		assertEquals(RIGHT_CAR, host.pixel(0.62, 0.8));

		// A tap left of the middle moves only the left car, here from 0.15 to 0.38; a tap right of
		// it moves only the right car.
		host.tap(0.4, 0.5);
		assertEquals(LEFT_CAR, host.pixel(0.38, 0.8));
		assertEquals(RIGHT_CAR, host.pixel(0.62, 0.8));
		host.tap(0.4, 0.5); // already in that lane
		assertEquals(LEFT_CAR, host.pixel(0.38, 0.8));
		host.tap(0.9, 0.5);
		assertEquals(RIGHT_CAR, host.pixel(0.85, 0.8));
		assertEquals(LEFT_CAR, host.pixel(0.38, 0.8));
		host.tap(0.1, 0.5);
		assertEquals(LEFT_CAR, host.pixel(0.15, 0.8));
		assertTrue(cars.get(0).carY > y);
		assertTrue(cars.size() > 2);

		assertEquals(0, Game_play.starcount);
		starThenCrash(host, cars, 0.79);
		assertEquals(1, Game_play.starcount);
	}

	/** How far the oldest car falls in one frame. */
	static int step(Host host) {
		Car car = Game_play.singlecarlist.get(0);
		int y = car.carY;
		host.frame();
		return car.carY - y;
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void speedStepsWithPlayTimeButNotPausedTime() throws Exception {
		Host host = play(0.33);
		host.tap(0.5, 0.5);
		assertEquals(7, step(host));
		// After 15 s of play the step is still 7; at 16 s it is 8 and at 41 s it is 9. After 100
		// paused seconds the step is 0, then 9 again, so at 101 s of play it reaches 10.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(15));
		host.frame();
		assertEquals(7, step(host));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		host.frame();
		assertEquals(8, step(host));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(25));
		host.frame();
		assertEquals(9, step(host));

		host.tap(0.95, 0.03); // pause
		ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
		assertEquals(0, step(host));
		host.tap(0.75, 0.65); // resume
		assertEquals(9, step(host));
		ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
		host.frame();
		assertEquals(10, step(host));
	}
}
