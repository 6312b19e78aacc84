/*
 * Splash Activity that goes full screen, keeps the display on and records the screen size in
 * static fields. It then loads all images and sounds on a background thread, starts MainActivity
 * and finishes itself.
 */
package com.lanrolio.twocartrafficrush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class Loading extends Activity {

	static int screenH, screenW;
	protected static int loadingstatus = 0;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.splash);

		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		// Must be set before loadingimage runs, since Images scales backgrounds to these values.
		screenW = displaymetrics.widthPixels;
		screenH = displaymetrics.heightPixels;

		loadingimage();
	}

	public synchronized void loadingimage() 
	{
		try 
		{
			new Thread(new Runnable() 
			{

				@Override
				public void run() 
				{
					// Constructing Images runs the whole load on this worker thread, keeping the
					// splash layout responsive.
					new Images(getApplicationContext(),Loading.this);
					// MainActivity starts only when loading reached 100; otherwise the splash
					// stays up.
					if (loadingstatus == 100) 
					{
						Intent starti = new Intent(Loading.this,MainActivity.class);
						startActivity(starti);
						finish();
					}
				}

			}).start();
		} catch (Exception e) {

		}

	}

	

}
