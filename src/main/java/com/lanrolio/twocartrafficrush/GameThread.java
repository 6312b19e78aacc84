package com.lanrolio.twocartrafficrush;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The game loop: while running, it locks the holder's canvas, has the panel draw one frame while
 * holding the holder's lock, and posts the canvas.
 */
public class GameThread extends Thread {

	private SurfaceHolder surfaceHolder;
	private Game_play gamePanel;
	/**
	 * volatile so that setRunning, called from another thread, stops the loop on its next pass.
	 */
	private volatile boolean running;

	public GameThread() {
	}

	public GameThread(SurfaceHolder surfaceHolder, Game_play gamePanel) {
		this.surfaceHolder = surfaceHolder;
		this.gamePanel = gamePanel;
		// Game_play.cleanUp locks this holder while it switches the mode flags.
		Game_play.mSurfaceHolder = surfaceHolder;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	@Override
	public void run() {
		while (running) {
			Canvas c = surfaceHolder.lockCanvas();
			// No canvas while the surface is not ready.
			if (c == null)
				continue;
			try {
				// The same lock that Game_play.cleanUp takes, so a frame and a mode switch never
				// run at once.
				synchronized (surfaceHolder) {
					gamePanel.onDraw(c);
				}
			} finally {
				// Posted even if onDraw throws, so the canvas lock is always given back.
				surfaceHolder.unlockCanvasAndPost(c);
			}
		}
	}
}
