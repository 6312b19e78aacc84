/*
 * Draws the home screen and turns taps on it into game-state changes. homepagedraw paints a
 * full-screen background, a centred play button and a row of more-apps, music and sound buttons at
 * three quarters of the screen height. It picks the on or off icons from Game_play.musicof and
 * Game_play.soundoff. hometouch rebuilds the button rectangles from the current screen size on
 * every call, marks a pressed flag on ACTION_DOWN, and on ACTION_UP acts on whichever button lies
 * under the lift point. No event is acted on while the static hometouch flag is false.
 */
package com.lanrolio.twocartrafficrush;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

public class HomePage
{
	   boolean isPlayBtnPressed = false;
	   boolean isMoreBtnPressed = false;
	   boolean issoundoffpressed = false;
	   
	   Paint paint = new Paint();
	   Paint paint1 = new Paint();
	
	   /**
	    * Static, so it gates touch handling for every HomePage instance at once.
	    */
	   static boolean hometouch = true;
	   
	   int ne_x;
	   int ne_y;  
	   
	   private int dne_x;
	   private int dne_y;
	   
	   /**
	    * Static and replaced on every hometouch() call, so between calls these hold the rectangles
	    * for the last screen size seen.
	    */
	   static Rect play;
	   static Rect moreapp;
	   private Rect music;
	   private Rect sound;
	   
 
	private boolean isMusicBtnPressed;
	
	private boolean isSoundBtnPressed;
  
	public void homepagedraw(Canvas canv)
	{
		HomePage.drawImage(0, 0, Game_play.screenW, Game_play.screenH, canv, Images.homebg);
		// Half the bitmap size is subtracted from the screen centre so the button is centred; the
		// play rectangle in hometouch uses the same arithmetic, keeping the tap area over the
		// drawn image.
		canv.drawBitmap(Images.play, (float) (Game_play.screenW * 0.5) - Images.play.getWidth() / 2,(float) (Game_play.screenH * 0.5) - Images.play.getHeight() / 2 , MainActivity.clear);
		
		if (!isMoreBtnPressed) 
			canv.drawBitmap(Images.moreapp, (float) (Game_play.screenW * 0.12) , (float) (Game_play.screenH * 0.75), MainActivity.clear);
		else
			canv.drawBitmap(Images.moreapp, (float) (Game_play.screenW * 0.12) , (float) (Game_play.screenH * 0.75) , MainActivity.clear);
	
		if(Game_play.musicof == true)
			canv.drawBitmap(Images.musicof, (float) (Game_play.screenW * 0.42) , (float) (Game_play.screenH * 0.75), MainActivity.clear);
		else
			canv.drawBitmap(Images.musicon, (float) (Game_play.screenW * 0.42) , (float) (Game_play.screenH * 0.75) , MainActivity.clear);
		
		if(Game_play.soundoff == true)
			canv.drawBitmap(Images.soundof, (float) (Game_play.screenW * 0.72) , (float) (Game_play.screenH * 0.75), MainActivity.clear);
		else
			canv.drawBitmap(Images.soundon, (float) (Game_play.screenW * 0.72) , (float) (Game_play.screenH * 0.75) , MainActivity.clear);
	}

	public boolean hometouch(MotionEvent e)
	   {
		play = new Rect((int) (Game_play.screenW * 0.5) - Images.play.getWidth() / 2,(int) (Game_play.screenH * 0.5) - Images.play.getHeight() / 2,(int) (Game_play.screenW * 0.5) + Images.play.getWidth() / 2,(int) (Game_play.screenH * 0.5) + Images.play.getHeight() / 2);
		moreapp =new  Rect((int) (Game_play.screenW * 0.12), (int) (Game_play.screenH * 0.75) , (int) (Game_play.screenW * 0.12 + Game_play.screenW * 0.24), (int) (Game_play.screenH * 0.75 + Game_play.screenH * 0.14));
		// The music and sound areas are fixed fractions of the screen, not the bitmap size; on a
		// 480x800 screen the music area is (201,600)-(307,720).
		music = new Rect((int) (Game_play.screenW * 0.42), (int) (Game_play.screenH * 0.75),(int) (Game_play.screenW * 0.64), (int) (Game_play.screenH * 0.90));
	    sound = new Rect((int) (Game_play.screenW * 0.72F), (int) (Game_play.screenH * 0.75),(int) (Game_play.screenW * 0.95), (int) (Game_play.screenH * 0.90));
		
        
	    if ((hometouch)) 
	    {
	      if (e.getAction() == MotionEvent.ACTION_DOWN)
	      {
	        dne_x = (int) e.getX();
	        dne_y = (int) e.getY();
	        
	        // Music and sound are tested as alternatives, while more-apps and play are each tested
	        // on their own.
	        if (music.contains(dne_x, dne_y))
	          isMusicBtnPressed = true;
	        else if (sound.contains(dne_x, dne_y))
	          isSoundBtnPressed = true;
	        
	        if (moreapp.contains(dne_x, dne_y))
	          isMoreBtnPressed = true;
	        
	        if (isPlayBtnPressed)
	          isPlayBtnPressed = true;
	        if (play.contains(dne_x, dne_y))
	          isPlayBtnPressed = true;
	      }
	      if (e.getAction() ==  MotionEvent.ACTION_UP)
	      {
	        ne_x = (int) e.getX();
	        ne_y = (int) e.getY();
	        
	        // Only one pressed flag is cleared per lift, in this priority order; the actions below
	        // do not read these flags and depend only on the lift position.
	        if (isMusicBtnPressed) {
	        	isMusicBtnPressed = false;
	        	} 
	        else if (isSoundBtnPressed) 
	        {
	        	isSoundBtnPressed = false;
	        }
	        else if (isPlayBtnPressed) {
	        	isPlayBtnPressed = false;
	        	}
	        else if (isMoreBtnPressed) {
	        	isMoreBtnPressed = false;
	        	}
	        
	        if (music.contains(ne_x, ne_y))
	        {	
	        	if (Game_play.musicof) 
	        	{
					// Music is started only if the player is not already playing; switching off
					// pauses rather than stops, so playback resumes from the same point.
					Game_play.musicof = false;
					 if(!MainActivity.mPlayer.isPlaying())
				        {
				        	MainActivity.mPlayer.start();
				        	
				        }
				}
					
	        	else
	        	{	
	        		if(MainActivity.mPlayer.isPlaying())
			        {
			        	MainActivity.mPlayer.pause();
			        }
					Game_play.musicof = true;
	        	}
	        	if (!Game_play.soundoff)
				{
	        	Sound.playSound(3);
		        Sound.stopSound(3);
				}
	        }
	        	
	        else if (sound.contains(ne_x, ne_y))
	        {	
	        	// The click plays before the toggle, so it is heard when sound is being switched
	        	// off but not when it is being switched on.
	        	if (!Game_play.soundoff)
				{
	        	Sound.playSound(3);
		        Sound.stopSound(3);
				}
	        	if (Game_play.soundoff) 
					Game_play.soundoff = false;
				else
					Game_play.soundoff = true;
	        }
	        
	        if (play.contains(ne_x, ne_y))
	        {
	          // Leaves the home screen for the level choice page and asks for a fresh level to be
	          // set up.
	          Game_play.ishomepage = false;
	          Game_play.resetGameLevel= true;
	          Game_play.isPageLevel  = true;
	          if(!Game_play.soundoff)
				{
	        	Sound.playSound(3);
		        Sound.stopSound(3);
				}
	        }
	        if (moreapp.contains(ne_x, ne_y))
	        {
	        	if(!Game_play.soundoff)
				{
	        	Sound.playSound(3);
		        Sound.stopSound(3);
				}
	        	
	         // Opens MainActivity.defaultUrl in whatever app handles ACTION_VIEW, launched through
	         // Game_play.ctx.
	         Intent in=new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.defaultUrl));
	         Game_play.ctx.startActivity(in);
	        }
	      }
	    }

	    // Always reports the event as handled, even while hometouch is false.
	    return true;
	  }

	/**
	 * Stretches the whole bitmap into the box from (x,y) to (x1,y1); x1 and y1 are the right and
	 * bottom edges, not a width and height, so 0,0,screenW,screenH fills the screen.
	 */
	public static void drawImage(float x, float y, float x1, float y1, Canvas canvas, Bitmap bit)
	 {
	  Rect src = new Rect();
	  Rect dst = new Rect();

	  src.set(0, 0, bit.getWidth(), bit.getHeight());
	  dst.set((int)x, (int)y, (int) x1, (int) y1);
	  canvas.drawBitmap(bit, src, dst, MainActivity.clear);
	 }
}
