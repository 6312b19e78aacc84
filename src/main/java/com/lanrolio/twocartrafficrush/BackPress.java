/*
 * Draws a pause dialog centred on screen and turns touches on its home and resume regions into
 * Game_play state changes. A touch down inside a region sets its static pressed flag. The lift
 * clears that flag, and only the lift point decides the action: resume ends the pause, while home
 * also resets the level and opens the home page.
 */
package com.lanrolio.twocartrafficrush;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

public class BackPress {

	public static boolean isHomeBtnPressed = false;
	public static boolean isResumeBtnPressed = false;
	static Rect resume, home;
	int px = 0, py = 0, dx = 0, dy = 0;
	RectF rectBack;

	public void drawbutton(Canvas can) {
		// Centres the bitmap: with screenW 480 and a 300-pixel-wide dialog, the left edge is 240 -
		// 150 = 90.
		can.drawBitmap(Images.pausedialog, (int) (Game_play.screenW / 2.0F)
				- Images.pausedialog.getWidth() / 2, (int) (Game_play.screenH / 2.0F)
				- Images.pausedialog.getHeight() / 2, MainActivity.clear);

	}

	public boolean backtouch(MotionEvent event) 
	{
			// Both regions are rebuilt from screen size on every event; with screenW 480, home
			// spans x 72 to 158 and the band from 60% to 70% of height.
			home = new Rect((int) (Game_play.screenW * .15),
					(int) (Game_play.screenH * .6),
					(int) (Game_play.screenW * .15)
							+ (int) (Game_play.screenW * .18),
					(int) (Game_play.screenH * .6)
							+ (int) (Game_play.screenH * .1));

			resume = new Rect((int) (Game_play.screenW * .675),
					(int) (Game_play.screenH * .6),
					(int) (Game_play.screenW * .68)
							+ (int) (Game_play.screenW * .165),
					(int) (Game_play.screenH * .6)
							+ (int) (Game_play.screenH * .1));

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			dx = (int) (event.getX());
			dy = (int) (event.getY());

			if (resume.contains(dx, dy)) {
				isResumeBtnPressed = true;
			}

			else if (home.contains(dx, dy)) {
				isHomeBtnPressed = true;
			}

		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			px = (int) event.getX();
			py = (int) event.getY();

			// Cleared on any lift, even outside both regions, so a press never stays set.
			if (isHomeBtnPressed) {
				isHomeBtnPressed = false;
			}
			else if (isResumeBtnPressed) {
				isResumeBtnPressed = false;
			}

			if (resume.contains(px, py)) {
				Game_play.backbuttonpress = false;
				// Leaves isTimeGap set so DrawTime records the start time of the next pause.
				Game_play.isTimeGap = true;

				if (!Game_play.soundoff) {
					Sound.playSound(3);
					Sound.stopSound(3);
				}
				if (!Game_play.musicof) {
					if (!MainActivity.mPlayer.isPlaying()) {
						MainActivity.mPlayer.start();
					}
				}
			}

			else if (home.contains(px, py)) {
				Game_play.islevelCompleted = false;
				Game_play.resetGameLevel = true;
				Game_play.backbuttonpress = false;
				Game_play.isPlayingMode = false;
				Game_play.ishomepage = true;
				Game_play.isTimeGap = true;
				if (!Game_play.soundoff) {
					Sound.playSound(3);
					Sound.stopSound(3);
				}
				if (!Game_play.musicof) {
					if (!MainActivity.mPlayer.isPlaying()) {
						MainActivity.mPlayer.start();
					}
				}
			}

		}

		// Always reports the event as handled.
		return true;
	}
}
