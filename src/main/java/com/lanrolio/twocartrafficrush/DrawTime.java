/*
 * Measures play time in whole seconds, excluding pauses, and draws the current star count. While
 * play is running (not failed, paused or in the back dialog), elapsed time is now minus start
 * minus total_gap; it is copied to Game_play.speedtime and split into hour, minute and second
 * fields. The first paused frame after isTimeGap records the pause start, and the next running
 * frame adds that pause's length to total_gap.
 */
package com.lanrolio.twocartrafficrush;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class DrawTime {

	Paint lp = new Paint();
	Paint wslp = new Paint();
	Paint paint = new Paint();
	Paint paint1 = new Paint();
	Paint paint2 = new Paint();
	Paint paint3 = new Paint();

	public float left, top;
	public static int count = 0;
	public static int r;
	public static long start_main = 0;
	public static long start_paused_time = 0;
	static boolean ispaused = false;
	public static long total_time = 0;
	public static long minute = 0;
	public static long hour = 0;
	public static long total_gap = 0;

	@SuppressLint("SimpleDateFormat")
	public void drawTime(Canvas c) {
		lp.setTypeface(MainActivity.font);
		wslp.setTypeface(MainActivity.font);

		if (Game_play.isTimeStart) {
			start_main = System.currentTimeMillis() / 1000;
			Game_play.isTimeStart = false;
		}

		if (!(Game_play.isLevelFailed || MainActivity.isPauseClick || Game_play.backbuttonpress
				)) {
			long stop = System.currentTimeMillis() / 1000;

			// add the time spent paused to the total gap
			if (ispaused) {
				long ago = stop - start_paused_time;
				total_gap = total_gap + ago;
				ispaused = false;
			}

			// Example: started at 1000, now 1100, with 20 seconds paused in total, gives 80
			// seconds elapsed.
			total_time = stop - start_main - total_gap;
			Game_play.speedtime = total_time;
			// Example: 3725 s gives hour 1, minute 2 and total_time 5.
			minute = total_time / 60;
			hour = minute / 60;
			total_time = total_time - (minute * 60);
			minute = minute - (hour * 60);

		} else {
			if (Game_play.isTimeGap) {
				// Only the first paused frame records a start, since isTimeGap is cleared here.
				start_paused_time = System.currentTimeMillis() / 1000;
				Game_play.isTimeGap = false;
				ispaused = true;
			}
		}

		SimpleDateFormat outFormat = new SimpleDateFormat("mm:ss");
		outFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

		// Hours are left out, so this value wraps every hour.
		Date d = new Date(total_time * 1000 + minute * 60 * 1000);
		outFormat.format(d);

		lp.setColor(Color.WHITE);
		lp.setTextSize(Game_play.screenH / 24f);

		// Advance mode shows starcount; otherwise normalstarcount is shown.
		if (Game_play.advance) {
			c.drawText("" + Game_play.starcount, (int) (Game_play.screenW * 0.1),
					((float) (Game_play.screenH * 0.05)), lp);

		} else {
			c.drawText("" + Game_play.normalstarcount,
					(int) (Game_play.screenW * 0.1),
					((float) (Game_play.screenH * 0.05)), lp);

		}
	}
}
