package com.lanrolio.twocartrafficrush;

public class Scale {

	// scale from the original 480x800 design size to the screen size

	static float w_f(float a) {
		// Example: on a screen 1080 wide, w_f(240) returns 540.
		return (a / 480.0f) * (Loading.screenW);
	}

	/**
	 * Example: on a screen 470 high, h_f(400) returns 235.
	 */
	static float h_f(float a) {
		return ((a / 800.0f) * (Loading.screenH));
	}

}
