package com.lanrolio.twocartrafficrush;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/** The host's part: what a device gives the game and Robolectric does not. */
class Host {

	/** A surface whose canvas draws into a bitmap. */
	static class Surface extends ShadowSurfaceView.FakeSurfaceHolder {
		/**
		 * 320x470, the screen size that LaunchTest expects under the default config.
		 */
		final Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		/**
		 * volatile: written by the game thread, read by the test thread.
		 */
		volatile int frames;

		@Override
		public Canvas lockCanvas() {
			// A new canvas on the same bitmap each frame, so a frame draws over the last one.
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// Counts posted frames for HomeTest.waitForFrames.
			frames++;
		}
	}

	/** Gives each SurfaceView the bitmap surface as its holder. */
	@Implements(SurfaceView.class)
	public static class HostSurfaceView extends ShadowSurfaceView {
		/**
		 * One surface per view, so every getHolder call returns the same holder.
		 */
		final Surface surface = new Surface();

		@Override
		@Implementation
		protected SurfaceHolder getHolder() {
			return surface;
		}
	}

	Bitmap screen;
	final List<String> texts = new ArrayList<>();
	Loading loading;
	ActivityController<MainActivity> controller;
	MainActivity main;
	Game_play game;

	/** Launches Loading as a fresh process would, its flags as they start, and follows its intent into MainActivity. */
	Host() throws InterruptedException {
		// These flags are static and outlive each test, so they are reset to false as in a fresh
		// process.
		Game_play.isexitpage = Game_play.isPageLevel = Game_play.isPlayingMode = false;
		Game_play.backbuttonpress = Game_play.isLevelFailed = Game_play.resetGameLevel = false;
		Game_play.musicof = Game_play.soundoff = Game_play.advance = Game_play.normal = false;
		MainActivity.highscore = MainActivity.normalhighscore = 0;
		Loading.loadingstatus = 0;
		// Every media source is 1000 ms long and needs no preparation time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		loading = Robolectric.buildActivity(Loading.class).setup().get();
		Intent started = null;
		// Polls for up to about 10 seconds (500 × 20 ms) for Loading to start MainActivity.
		for (int i = 0; i < 500 && started == null; i++) {
			Thread.sleep(20);
			started = shadowOf(loading).getNextStartedActivity();
		}
		assertNotNull("Loading started nothing", started);
		// Built from Loading's own intent, so whatever it carries reaches MainActivity.
		controller = Robolectric.buildActivity(MainActivity.class, started).setup();
		main = controller.get();
		game = (Game_play) main.findViewById(R.id.gameView1);
		// Made after Loading has measured the screen, at that size.
		screen = Bitmap.createBitmap(Loading.screenW, Loading.screenH, Bitmap.Config.ARGB_8888);
	}

	/** A field that the game keeps to itself. */
	static Object field(Class<?> type, Object owner, String name) throws Exception {
		// Declared fields only, so a field inherited from a superclass is not found.
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		// owner is null for a static field.
		return f.get(owner);
	}

	/** A key pressed on the device, sent to the activity. */
	void key(int keyCode) {
		// Only a down event; the key is never released.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
	}

	/** Draws one frame through the game view's own drawing path, keeping the texts it drew. */
	Bitmap frame() {
		// texts holds only the last frame's strings.
		texts.clear();
		game.draw(new Canvas(screen) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				texts.add(text);
				super.drawText(text, x, y, paint);
			}
		});
		return screen;
	}

	/** The colour drawn at a fraction of the screen. */
	int pixel(double fx, double fy) {
		// Fractions of Loading's screen size; 1.0 would fall outside the bitmap.
		return screen.getPixel((int) (fx * Loading.screenW), (int) (fy * Loading.screenH));
	}

	void touch(int action, double fx, double fy) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, (float) (fx * Loading.screenW), (float) (fy * Loading.screenH), 0);
		game.dispatchTouchEvent(e);
		// Gives the event back to the pool once the view has handled it.
		e.recycle();
	}

	/** A tap at a fraction of the screen, then a frame. */
	void tap(double fx, double fy) {
		touch(MotionEvent.ACTION_DOWN, fx, fy);
		touch(MotionEvent.ACTION_UP, fx, fy);
		frame();
	}
}
