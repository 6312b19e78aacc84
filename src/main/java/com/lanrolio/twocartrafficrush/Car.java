/*
 * Represents one road object: a car bitmap chosen by index 3 to 7, a spinning star at index 8, or
 * a shrinking star at index 9. Each draw places the bitmap at carX, carY and rebuilds hitBox, so
 * collision checks see the current position. An index-9 star removes itself from both Game_play
 * lists once shrunk away.
 */
package com.lanrolio.twocartrafficrush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Car {

	Paint p = new Paint();
	int speed, index;
	public Rect hitBox;
	int x;
	int carX, carY;
	private int shrink;

	public Car(int carX, int carY, int speed, int index) {
		this.carX = carX;
		this.carY = carY;
		this.speed = speed;
		this.index = index;
		hitBox = new Rect(carX, carY, carX + Images.car1.getWidth(),
				carY + Images.car1.getHeight());
	}

	private float starAngle;

	public void drawcar(Canvas c) {

		// Any index outside 3 to 9 draws nothing and keeps the previous hitBox.
		if (index == 3) {

			c.drawBitmap(Images.car3, carX, carY, MainActivity.clear);
			hitBox = new Rect(carX, carY, carX + Images.car1.getWidth(),
					carY + Images.car1.getHeight());
		}

		if (index == 4) {

			c.drawBitmap(Images.car4, carX, carY, MainActivity.clear);
			hitBox = new Rect(carX, carY, carX + Images.car2.getWidth(),
					carY + Images.car2.getHeight());
		}

		if (index == 5) {

			c.drawBitmap(Images.car5, carX, carY, MainActivity.clear);
			hitBox = new Rect(carX, carY, carX + Images.car2.getWidth(),
					carY + Images.car2.getHeight());
		}

		if (index == 6) {

			c.drawBitmap(Images.car6, carX, carY, MainActivity.clear);
			hitBox = new Rect(carX, carY, carX + Images.car2.getWidth(),
					carY + Images.car2.getHeight());
		}
		if (index == 7) {

			c.drawBitmap(Images.car7, carX, carY, MainActivity.clear);
			hitBox = new Rect(carX, carY, carX + Images.car2.getWidth(),
					carY + Images.car2.getHeight());
		}
		if (index == 8) {
			// Turns 3 degrees per draw call, so spin speed follows the frame rate.
			starAngle += 3;
			// The rotation applies only to the star, and hitBox stays unrotated.
			c.save();
			c.rotate(starAngle, carX + Images.star.getWidth() / 2, carY
					+ Images.star.getHeight() / 2);
			c.drawBitmap(Images.star, carX, carY, MainActivity.clear);
			hitBox = new Rect(carX, carY, carX + Images.star.getWidth(),
					carY + Images.star.getHeight());
			c.restore();

		}
		if (index == 9) {

			// shrink the star until it disappears, then remove it
			if (shrink < Images.star.getWidth() / 2) {
				// The float step is truncated on each add: on a 1080-wide screen the step is 6.75,
				// so shrink goes 0, 6, 12, and a 100-pixel star passes half width 50 after nine
				// draws.
				shrink += Scale.w_f(3.0f);
			} else {
				Game_play.singlecarlist.remove(this);
				Game_play.twocarlist.remove(this);
			}

			// Each side moves in by shrink, so the box shrinks toward its centre.
			hitBox = new Rect(carX + shrink, carY + shrink,
					carX + Images.star.getWidth() - shrink, carY
							+ Images.star.getHeight() - shrink);

			c.drawBitmap(Images.star, new Rect(0, 0, Images.star.getWidth(),
					Images.star.getHeight()), hitBox,
					MainActivity.clear);
		}
	}
}
