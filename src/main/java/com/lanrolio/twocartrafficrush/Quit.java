/*
 * Draws the exit dialog centred on the screen and handles its three buttons. Yes saves and quits
 * through MainActivity.exit, No returns to the home screen, and the rate button opens the store
 * page at MainActivity.RateUrl. Button areas are fractions of the screen size and are rebuilt on
 * every touch event.
 */
package com.lanrolio.twocartrafficrush;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class Quit {

	private int dx;
	private int dy;
	Rect yes, no, rateit;
	public boolean isYesBtnPressed = false;
	public boolean isNoBtnPressed = false;
	public boolean isRateBtnPressed = false;
	int px, py;
	Paint paint = new Paint();

	
	/**
	 * The buttons are part of the dialog image, so the touch rectangles in onTouchEvent have to
	 * match where they are drawn.
	 */
	public void dialog_Canvas(Canvas canvas) {
		
		canvas.drawBitmap(Images.exitdialogbox, (int)(Game_play.screenW*0.5-(Images.exitdialogbox.getWidth()/2)), (int)(Game_play.screenH*0.5)-(Images.exitdialogbox.getHeight()/2), MainActivity.clear);
		
		
			}
		
		
	
	
	
	public boolean onTouchEvent(MotionEvent event) {
		// On a 1000 by 600 screen, yes covers x 150 to 330 and y 360 to 426, and rateit covers x
		// 420 to 585. No covers x 675 to 845, because its right edge is built from 0.68 rather
		// than its left 0.675.
		yes = new Rect((int) (Game_play.screenW * .15), (int) (Game_play.screenH * .6), (int) (Game_play.screenW * .15) + (int) (Game_play.screenW * .18),
				(int) (Game_play.screenH * .6) + (int) (Game_play.screenH * .11));
		no = new Rect((int) (Game_play.screenW * .675), (int) (Game_play.screenH * .6),
				(int) (Game_play.screenW * .68) + (int) (Game_play.screenW * .165), (int) (Game_play.screenH * .6) + (int) (Game_play.screenH * .11));
		rateit = new Rect((int) (Game_play.screenW * .42), (int) (Game_play.screenH * .6), (int) (Game_play.screenW * .42) + (int) (Game_play.screenW * .165),
				(int) (Game_play.screenH * .6) + (int) (Game_play.screenH * .11));
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			dx = (int) event.getX();
			dy = (int) event.getY();

			if (yes.contains(dx, dy)) {

				isYesBtnPressed = true;

			} else if (no.contains(dx, dy)) {
				isNoBtnPressed = true;

			} else if (rateit.contains(dx, dy)) {
				isRateBtnPressed = true;
			} 
			break;

		// A button acts on release inside its rectangle, whether or not the press began there. The
		// pressed flags are cleared only on that release.
		case MotionEvent.ACTION_UP:

			int mx = (int) event.getX();
			int my = (int) event.getY();
			if (yes.contains(mx, my)) {
				
				if (!Game_play.soundoff) {
					// Key 3 in Sound is the push clip. It is skipped while sound effects are off.
					Sound.playSound(3);
					Sound.stopSound(3);
				}
				if (isYesBtnPressed) {
					isYesBtnPressed = false;
				}
				Game_play.isexitpage = false;
				
				// Game_play.ctx has to be the MainActivity for this cast to succeed.
				MainActivity main = (MainActivity) Game_play.ctx;
				main.exit();

			}

			else if (no.contains(mx,my)) {

				if (!Game_play.soundoff) {
					Sound.playSound(3);
					Sound.stopSound(3);
				}

				if (isNoBtnPressed) {
					isNoBtnPressed = false;
				}
				
				Game_play.isexitpage = false;
				// Setting ishomepage brings back the home screen.
				Game_play.ishomepage = true;

			}

			else if (rateit.contains(mx,my)) {

				if (!Game_play.soundoff) {
					Sound.playSound(3);
					Sound.stopSound(3);
				}

				if (isRateBtnPressed) {
					isRateBtnPressed = false;
				}
				// Rate opens the link with ACTION_VIEW but leaves isexitpage set, so the dialog is
				// still up when the user returns.
				Intent l = new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.RateUrl));
				Game_play.ctx.startActivity(l);

			}
			
			break;
		}

		return true;
	}
}
