package com.lanrolio.twocartrafficrush;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game on Robolectric, its host here: launches Loading, follows it into MainActivity,
 * draws the first frame and writes it to target/screen.png. Run it with the README's start
 * command; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameStart {

	@Test
	public void start() throws Exception {
		Host host = new Host();
		System.out.println("Loading measured " + Loading.screenW + "x" + Loading.screenH
				+ ", loaded the images and sounds and started MainActivity");
		Bitmap frame = host.frame();
		// Relative to the working directory of the test run.
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// PNG is lossless, so the quality argument of 100 is ignored.
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Drew the " + (Game_play.ishomepage ? "home page" : "game")
				+ " into " + png.getAbsolutePath() + "; music playing: " + MainActivity.mPlayer.isPlaying());
	}
}
