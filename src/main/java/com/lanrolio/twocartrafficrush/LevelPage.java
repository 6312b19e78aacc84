/*
 * Handles the level choice screen, where two horizontal bands choose normal or advance mode, and
 * draws its full-screen background. The normal band spans 25% to 42% of the screen height and the
 * advance band 60% to 75%, both from 19% to 82% of the width. A press marks a flag, and the lift
 * point alone decides the mode.
 */
package com.lanrolio.twocartrafficrush;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

public class LevelPage
{

	private Rect advanceside;
	private Rect normalside;
	Paint p = new Paint();
	boolean isNormalBtnPressed=false, isAdvanceBtnPressed=false ;
	 float lx,ly;
	
	public boolean onTouchEvent(MotionEvent event)
	{
		// Rebuilt on each event to follow the current screen size; on a 480x800 screen the normal
		// band is (91,200)-(393,336).
		normalside=  new Rect((int) (Game_play.screenW*0.19),(int)(Game_play.screenH*0.25) ,(int)(Game_play.screenW*0.82),(int)(Game_play.screenH*0.42));
		advanceside=  new Rect((int)(Game_play.screenW*0.19), (int) (Game_play.screenH*0.6),(int) (Game_play.screenW*0.82),(int)(Game_play.screenH*0.75));
	     // Every event is reported as handled, whatever its action.
	     switch (event.getAction())
	       {
	         case MotionEvent.ACTION_DOWN:
	           lx = (int)event.getX();
	           ly = (int)event.getY();
	           
               if(advanceside.contains((int)lx, (int)ly))
                    isAdvanceBtnPressed = true;
                else if(normalside.contains((int)lx, (int)ly))
                    isNormalBtnPressed = true;
                 break;
	         case MotionEvent.ACTION_UP:
	           lx = (int)event.getX();
	           ly = (int)event.getY();
	           
	           // Only one flag is cleared per lift, and neither flag is read when the mode is
	           // chosen.
	           if(isAdvanceBtnPressed)
	      		  isAdvanceBtnPressed = false;
	          else if(isNormalBtnPressed)
	      		  isNormalBtnPressed = false;
	           
	          // Either band leaves the level page and enters playing mode with exactly one of
	          // normal and advance set. It also clears any failed state and requests a level
	          // reset; a lift outside both bands changes nothing.
	          if(normalside.contains((int)lx, (int)ly))
	           {
	        	 Game_play.isPageLevel = false;
	   			 Game_play.isPlayingMode = true;
	        	 Game_play.normal = true;
	             Game_play.advance = false;
	             Game_play.isLevelFailed=false;
	   		     Game_play.resetGameLevel=true;
	   		    if(!Game_play.soundoff)
				{
	        	Sound.playSound(3);
		        Sound.stopSound(3);
				}
	           }
	          else if(advanceside.contains((int)lx, (int)ly))
	          {
	        	  Game_play.isPageLevel = false;
		   		  Game_play.isPlayingMode = true;
		          Game_play.advance = true;
		          Game_play.normal = false;
		          Game_play.isLevelFailed=false;
		   		  Game_play.resetGameLevel=true;
		   		if(!Game_play.soundoff)
				{
	        	Sound.playSound(3);
		        Sound.stopSound(3);
				}
	          }
				break;
            default: 
	            	 break;
            }//end of switch
        return true;	 
	}
	 
	public void levelpagedraw(Canvas canvas)
	{
		HomePage.drawImage(0,0, Game_play.screenW, Game_play.screenH, canvas, Images.levelpage);
	}
	
}
