/*
 * Draws the game-over panel with the last and best scores and handles taps on its home and retry
 * areas, which are fixed fractions of the screen. onTouchDown records the pressed area in
 * Game_play flags. onTouchUp clears that flag and then acts on the lift point alone. Both methods
 * rebuild the rectangles from the current screen size, so neither depends on the other having run.
 */
package com.lanrolio.twocartrafficrush;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class LevelFailed {
		
	   Rect home ,retry;
	   Paint paint1 =new Paint();
	   public float blockW,blockH;
	   DrawTime dtime = new DrawTime();
	  
	   public void onlevelFailed(Canvas c,int high_scor,long new_scor){
		   
		   c.drawBitmap(Images.levelfailed, (int) ((Game_play.screenW* 0.5)-Images.levelfailed.getWidth()/2),(int)(Game_play.screenH* 0.5)-Images.levelfailed.getHeight()/2, MainActivity.clear);

		   paint1.setTypeface(MainActivity.font);
		   paint1.setStrokeWidth(3f);
		   paint1.setAntiAlias(true);
		   paint1.setSubpixelText(true);
		   // Text height follows the screen height; on an 800-pixel-high screen it is about 36
		   // pixels.
		   paint1.setTextSize( Game_play.screenH / 22.0f);
		   paint1.setColor(Color.WHITE);
		   // Each line is centred by starting half its measured width left of the screen middle;
		   // the score sits at 48% of the height and the best score at 53%.
		   c.drawText("Score "+new_scor,(float) ((Game_play.screenW * 0.5)-paint1.measureText("Score "+new_scor)*0.5),(float) ((Game_play.screenH * 0.48)), paint1);
		   c.drawText("Best   "+high_scor,(float) ((Game_play.screenW * 0.5)-paint1.measureText("Best   "+high_scor)*0.5),(float) ((Game_play.screenH * 0.53)), paint1);
	   }
	   
	   
	   public  void onTouchDown(int x_dn,int y_dn) {
		   
		   // On a 480x800 screen home covers (72,480)-(158,568) and retry covers
		   // (324,480)-(405,568).
		   home = new Rect((int)(Game_play.screenW * 0.15),(int)(Game_play.screenH*0.6) ,(int)(Game_play.screenW * 0.15)+(int)(Game_play.screenW * 0.18),(int)(Game_play.screenH*0.6)+(int)(Game_play.screenH*0.11));
	       retry = new Rect((int)(Game_play.screenW * 0.675),(int)(Game_play.screenH*0.6) ,(int)(Game_play.screenW * 0.68)+(int)(Game_play.screenW * 0.165),(int)(Game_play.screenH*0.6)+(int)(Game_play.screenH*0.11));
		   
		   if(home.contains(x_dn, y_dn))
		   {
			   Game_play.isMenuBtnPressed = true;
		   }
		   else if(retry.contains(x_dn, y_dn))
		   {
			   Game_play.isRetryBtnPressed = true;
		   }  
	   }
	   
	   public  void onTouchUp(int x_up,int y_up) {
		   
		   home = new Rect((int)(Game_play.screenW * 0.15),(int)(Game_play.screenH*0.6) ,(int)(Game_play.screenW * 0.15)+(int)(Game_play.screenW * 0.18),(int)(Game_play.screenH*0.6)+(int)(Game_play.screenH*0.11));
	       retry = new Rect((int)(Game_play.screenW * 0.675),(int)(Game_play.screenH*0.6) ,(int)(Game_play.screenW * 0.68)+(int)(Game_play.screenW * 0.165),(int)(Game_play.screenH*0.6)+(int)(Game_play.screenH*0.11));
		   
		   // Game_play.ctx must be the MainActivity, or this cast throws.
		   MainActivity main = (MainActivity) Game_play.ctx;
		   if(Game_play.isRetryBtnPressed)
		   {
			   Game_play.isRetryBtnPressed = false;
		   }
		   else if(Game_play.isMenuBtnPressed)
		   {
			   Game_play.isMenuBtnPressed = false;
		   }
		   
		   // Both outcomes save state and show an interstitial; home also leaves playing mode and
		   // returns to the home page, while retry keeps playing mode and only asks for a level
		   // reset.
		   if(home.contains(x_up, y_up))
		   {
			   main.saveState();
			   Game_play.isLevelFailed = false;
			   Game_play.resetGameLevel = true ;
			   Game_play.isPlayingMode  = false;
			   Game_play.ishomepage =true;
			   Game_play.isMenuBtnPressed = false;
			    
			   if(!Game_play.soundoff)
			   {
				    Sound.playSound(3);
		  			Sound.stopSound(3);
			   }
			   MainActivity.displayInterstitial();
	 
		   } else if(retry.contains(x_up, y_up))
		   {
			   main.saveState();
			   if(!Game_play.soundoff)
			   {
				    Sound.playSound(3);
		  			Sound.stopSound(3);
			   }
			   Game_play.isLevelFailed = false;
			   Game_play.resetGameLevel = true;
			   MainActivity.displayInterstitial();
			   
		   }
		   
		   
	   }
	
}
