/*
 * Decodes the game's drawable resources into static Bitmap fields scaled to the current screen,
 * then sets up and loads the sounds. The constructor runs Load at once on the calling thread, so
 * it does not return until every image is ready. Full-screen backgrounds take their size from
 * Loading.screenW and Loading.screenH, which must be set before construction. Load sets
 * Loading.loadingstatus to 0 at the start and to 100 only after the last step returns, and Loading
 * waits for that value before moving on.
 */
package com.lanrolio.twocartrafficrush;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Images
{

	/**
	 * Static, so the context given to the most recent constructor is shared by every instance and
	 * is what Load uses for resources and sounds.
	 */
	private static Context ctx;
	/**
	 * Stored by the constructor; Load reports progress through the static Loading.loadingstatus
	 * rather than through this reference.
	 */
	Loading loading;

	/**
	 * All bitmaps are static, so drawing code reads them as Images.name without holding an
	 * instance; each Load call replaces them.
	 */
	public  static Bitmap bg2,homebg,levelpage,pausebtn,star,car1,car2,car3,car4,car5,car6,car7,play;
	public static Bitmap  levelfailed;

	
	public static Bitmap moreapp,soundof,soundon,musicof,musicon,bg;
	public static Bitmap msgbox,exitdialogbox;
	public static Bitmap pausedialog;
		
	public Images(Context context, Loading loading)
	{
		this.ctx = context;
		this.loading = loading;
        Load();
    }
	
	public  void Load()
	{
		// Reset first, so a caller checking for 100 cannot see a value left from an earlier load.
		Loading.loadingstatus = 0;
		
		// Each image is decoded at resource size and then replaced by a filtered, scaled copy, so
		// the field ends up holding only the scaled version.
		exitdialogbox = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.quitdialogbox);
		exitdialogbox = Bitmap.createScaledBitmap(exitdialogbox, (int)Scale.w_f(350), (int)Scale.w_f(350), true);
		
		levelfailed = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.gameover);
	    levelfailed = Bitmap.createScaledBitmap(levelfailed,(int)Scale.w_f(350),(int) Scale.w_f(350), true);
	    
		bg = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bg);
		// Backgrounds are stretched to exactly the screen's pixel size, matching the
		// HomePage.drawImage calls that fill 0,0 to screenW,screenH.
		bg = Bitmap.createScaledBitmap(bg,Loading.screenW, Loading.screenH, true);
		
		msgbox = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.msgbox);
		msgbox = Bitmap.createScaledBitmap(msgbox,(int) Scale.w_f(456),(int) Scale.w_f(71), true);
		
        bg2 =  BitmapFactory.decodeResource(ctx.getResources(), R.drawable.bgg);
        bg2 = Bitmap.createScaledBitmap(bg2,Loading.screenW, Loading.screenH, true);
		
        levelpage =  BitmapFactory.decodeResource(ctx.getResources(), R.drawable.levelpage);
        levelpage = Bitmap.createScaledBitmap(levelpage,Loading.screenW, Loading.screenH, true);
        
        homebg =  BitmapFactory.decodeResource(ctx.getResources(), R.drawable.homepage);
        homebg = Bitmap.createScaledBitmap(homebg,Loading.screenW, Loading.screenH, true);
        
        
        pausedialog = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pausedialog);
		// Some images scale both sides by Scale.w_f, others use Scale.h_f for height, so their aspect
		// ratio changes with the screen shape.
		pausedialog = Bitmap.createScaledBitmap(pausedialog,(int) Scale.w_f(360),(int) Scale.h_f(350), true);
		
		
		soundof = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundof);
		soundof = Bitmap.createScaledBitmap(soundof, (int)Scale.w_f(78),(int) Scale.h_f(78), true);
        
        soundon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.soundon);
		soundon = Bitmap.createScaledBitmap(soundon, (int)Scale.w_f(78),(int) Scale.h_f(78), true);
		
		musicof = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.musicof);
		musicof = Bitmap.createScaledBitmap(musicof, (int)Scale.w_f(78),(int) Scale.h_f(78), true);
        
        musicon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.musicon);
		musicon = Bitmap.createScaledBitmap(musicon, (int)Scale.w_f(78),(int) Scale.h_f(78), true);
		
		moreapp = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.moreapps);
		moreapp = Bitmap.createScaledBitmap(moreapp,(int) Scale.w_f(78),(int) Scale.h_f(78), true);
		
		
		// Level
		
		car1 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.car1);
		// All seven cars are scaled with the same width and height arguments, 60 and 120.
		car1 = Bitmap.createScaledBitmap(car1,(int) Scale.w_f(60),(int) Scale.h_f(120), true);
		
		car2 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.car2);
		car2 = Bitmap.createScaledBitmap(car2,(int) Scale.w_f(60),(int) Scale.h_f(120), true);
		
		car3 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.car3);
		car3 = Bitmap.createScaledBitmap(car3,(int) Scale.w_f(60),(int) Scale.h_f(120), true);
		
		car4 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.car4);
		car4 = Bitmap.createScaledBitmap(car4,(int) Scale.w_f(60),(int) Scale.h_f(120), true);
		
		car5 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.car5);
		car5 = Bitmap.createScaledBitmap(car5,(int) Scale.w_f(60),(int) Scale.h_f(120), true);
		
		car6 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.car6);
		car6 = Bitmap.createScaledBitmap(car6,(int) Scale.w_f(60),(int) Scale.h_f(120), true);
		
		car7 = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.car7);
		car7 = Bitmap.createScaledBitmap(car7,(int) Scale.w_f(60),(int) Scale.h_f(120), true);

		
		pausebtn = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.paused);
		pausebtn = Bitmap.createScaledBitmap(pausebtn,(int) Scale.w_f(70),(int) Scale.w_f(70), true);
		
		star = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.star);
		star = Bitmap.createScaledBitmap(star, (int) Scale.w_f(60),(int) Scale.h_f(60), true);
		
		play = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.play);
		play = Bitmap.createScaledBitmap(play, (int) Scale.w_f(100),(int) Scale.h_f(100), true);

		// Sounds are set up after all bitmaps with the same context, so the click sound that
		// screens play with Sound.playSound(3) is ready once loading reports 100.
		Sound.initSounds(ctx);
  		Sound.loadSounds();
  		// Reached only if every decode and the sound setup returned normally; an exception earlier
  		// leaves the status at 0.
  		Loading.loadingstatus = 100;
		
		
	}

	

}
