/*
 * Runs a lane-dodging car game on a SurfaceView with two modes, chosen by the static advance and
 * normal flags. onDraw picks a screen from the static page flags: home, level page, or gamePlay,
 * with the quit dialog drawn on top. gamePlay moves and spawns obstacle cars in twocarlist
 * (advance: two player cars over four lanes) or singlecarlist (normal: one player car over three
 * lanes), then tests the player rectangles against each car's hitBox. onTouchEvent moves the
 * player cars between lanes when a tap is released. resetGameLevel has to run before the first
 * play frame, because it seeds both lists and sets the lane flags that the player rectangles are
 * built from.
 */
package com.lanrolio.twocartrafficrush;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class Game_play extends SurfaceView implements SurfaceHolder.Callback {
	static int newx = 0;
	static int newy;

	/**
	 * gameLevel wraps this from 61 back to 1.
	 */
	static int levelno = 60;
	static int downX = 0;
	static int downY = 0;
	static int upX = 0,upY=0,movex=0,movey,leftmovesX,leftmovedY;
	/**
	 * Read from the display metrics in the constructor; every lane x and band limit below is a
	 * fraction of these.
	 */
	public static float screenW, screenH;

	Paint paint = new Paint(),paint1=new Paint();

	GameThread thread = new GameThread();

	static int downcurrent_col ;
	static int downcurrent_row;
	static boolean goToNextLevel = false;
	static boolean advance;
	public static boolean normal;

	
	// booleans to check mode
	static boolean isexitpage = false;
	static boolean backbuttonpress = false;
	static boolean ishomepage = false;
	static boolean resetGameLevel = false;
	static boolean isPlayingMode = false;
	static boolean isPageLevel = false;
	static boolean islevelCompleted = false;
	static boolean isLevelFailed = false;
	// continue button
	static boolean isNextBtnPressed = false;
	static boolean isMenuBtnPressed = false;
	static boolean isRetryBtnPressed = false;
	/**
	 * Static lists shared by the drawing and reset code; twocarlist serves advance mode and
	 * singlecarlist serves normal mode. Spawning reads the last element, so neither list may be
	 * empty during play.
	 */
	public static ArrayList<Car> twocarlist=new ArrayList<Car>();
	public static ArrayList<Car> singlecarlist=new ArrayList<Car>();
	int count;
	/**
	 * Picks the per-frame fall distance by band: 0-15, 16-40, 41-100, and everything else,
	 * negative values included, uses the fastest step.
	 */
	public static long speedtime;
	
	public static String ct;
	 static Context ctx;
	 
	  private Rect leftCarRect,rightCarRect,singleCarRect;
	  private int carleftposition,rightposition,singlecarside;
	  /**
	   * The constructor sets this to 85% of screen height, and gameLevel moves it to 75% before
	   * play.
	   */
	  private int car2top;
	  /**
	   * While true, obstacles don't fall, none spawn, and the "Tap To Jump Car" prompt is drawn.
	   * Any touch release during play clears it.
	   */
	  private boolean messageBox;
	  /**
	   * The left player car is in lane 0 (LeftOn) or lane 1 (LeftMidOn); the right car is in lane
	   * 2 (RightMidOn) or lane 3 (RightOn).
	   */
	  private boolean twoCarLeftOn,twoCarRightOn,twoCarLeftMidOn,twoCarRightMidOn;
	  private boolean singleCarLeftOn,singleCarMidOn,singleCarRightOn;
	  private Rect leftCarArea,rightCarArea,singleCarArea;
	  private Rect pauseBtnRect;
	  public static boolean musicof;
		public static boolean soundoff=false;
		public static int headerX,headerY;
		/**
		 * Registers this view for surface callbacks, stores screen size from display metrics, and
		 * starts on the home page.
		 */
		public Game_play(Context context, AttributeSet attrs) {
			super(context, attrs);
			ctx=context;
			getHolder().addCallback(this);
			// make the gamePanel focusable, so it can handle events
			setFocusable(true);

			 DisplayMetrics dimension = context.getResources().getDisplayMetrics();
			    Game_play.screenW = dimension.widthPixels;
			    Game_play.screenH = dimension.heightPixels;
			
			ishomepage = true;
			topgap=(float)(Game_play.screenH*(0.10));
			car2top=((int)(Game_play.screenH*(0.85)));
			messageBox=true;

		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// Builds a new thread on every surface creation, because a Java Thread that has
			// finished cannot be started again.
			thread = new GameThread(getHolder(), this);
			thread.setRunning(true);
			thread.start();
		}

		@Override
		protected void onDraw(Canvas c) {
			super.onDraw(c);
			// Any exception thrown while drawing a frame is caught and dropped, so only that frame
			// is lost.
			try {
				if (ishomepage) {
					homePage.homepagedraw(c);
				} else if (isPageLevel) {
					levelPage.levelpagedraw(c);
				} else if (Game_play.isPlayingMode) {
					// The flag is consumed before gamePlay, so the reset runs once, on the next
					// play frame.
					if (resetGameLevel) {
						resetGameLevel = false;
						resetGameLevel();
					}

					gamePlay(c);

				}
				if (isexitpage) {
					quitDialog.dialog_Canvas(c);
				}
			} catch (Exception ex) {

			}
		}

	
		/**
		 * Draws one play frame and advances it: falling cars, spawning, player cars, collisions,
		 * timer, pause button, then the overlays (prompt, failed screen, pause dim).
		 */
		public void gamePlay(Canvas c) {
			if(Game_play.advance){

				c.drawBitmap(Images.bg2, 0, 0, MainActivity.clear);
				if (twocarlist.size()>0) { 
						// The i-- after remove makes the loop look at the car that moved into slot
						// i; cars are dropped once their top passes screenH.
						for (int i = 0; i <twocarlist.size(); i++) {
							if(twocarlist.get(i).carY>screenH){
								twocarlist.remove(i--);
								continue;
							}
							twocarlist.get(i).drawcar(c);
							// Collected stars (index 9) stop moving, and so does every car while
							// paused, failed, or showing the prompt.
							if(!backbuttonpress&&!isLevelFailed&&!MainActivity.isPauseClick&&!messageBox&&twocarlist.get(i).index!=9){
								// Example: speedtime 20 falls in the 16-40 band, so each car moves
								// down Scale.w_f(7) per frame; normal mode adds one step to each
								// band.
								if(Game_play.speedtime>=0&&Game_play.speedtime<=15){
									twocarlist.get(i).carY=twocarlist.get(i).carY+(int)(Scale.w_f(6));	
									
								}else if(Game_play.speedtime>=16&&Game_play.speedtime<=40){
									twocarlist.get(i).carY=twocarlist.get(i).carY+(int)(Scale.w_f(7));	
								}
								else if(Game_play.speedtime>=41&&Game_play.speedtime<=100){
									twocarlist.get(i).carY=twocarlist.get(i).carY+(int)(Scale.w_f(8));	
								}
								else{
									twocarlist.get(i).carY=twocarlist.get(i).carY+(int)(Scale.w_f(9));	
								}
								
								
							}
								}
				}
						
					// Up to nine cars can be in the list: a car is still added when the size is 8.
					if (twocarlist.size() <= 8&&!backbuttonpress&&!isLevelFailed&&!messageBox)
					{
						// The spawn lane has to differ from randomLane and from lastLane, the lane
						// of the last spawn, so two cars in a row never come down the same lane.
						// Since the loop only ends when laneIndex != randomLane, the check below
						// always passes.
						randomLane = random.nextInt(4);
						laneIndex = randomLane;
						// pick a lane different from the random one and from the previous spawn
						while (laneIndex == randomLane||lastLane==laneIndex)
							laneIndex = random.nextInt(4);
						lastLane=laneIndex;
						if(laneIndex!=randomLane){
							if (laneIndex == 0)
							{
								// Each new car is placed above the last car in the list: 40% of
								// screen height plus a random extra of up to Scale.w_f(200). For
								// example, with screenH 1280 it sits 512 to 512+extra pixels
								// higher. The list must never be empty here; gameLevel seeds two
								// cars before play starts.
								top = (int) (twocarlist.get(twocarlist.size() - 1).carY  - ((screenH *(0.40))+ random.nextInt((int)Scale.w_f(200))));
								left = (int)(screenW*(0.085));
								// Spawned cars get an index from 3 to 8; index 8 is the star
								// pickup handled in the collision loop.
								Car ca = new Car((int)left, (int)top,carStep, random.nextInt(6)+3);
								twocarlist.add(ca);
								
							}
							else if (laneIndex == 1)
							{
								top = (int) (twocarlist.get(twocarlist.size() - 1).carY  - (((screenH *(0.40))) + random.nextInt((int)Scale.w_f(200)))); 
								left = (int)(screenW*(0.318));	
								Car ca = new Car((int)left, (int)top,carStep, random.nextInt(6)+3);
								twocarlist.add(ca);
								
							}
							else if (laneIndex == 2)
							{
								top= (int) (twocarlist.get(twocarlist.size() - 1).carY  - (((screenH *(0.40))) + random.nextInt((int)Scale.w_f(200))));
								left = (int)(screenW*(0.556));	
								Car ca = new Car((int)left, (int)top,carStep, random.nextInt(6)+3);
								twocarlist.add(ca);
							}
							else if (laneIndex == 3)
							{
								top = (int) (twocarlist.get(twocarlist.size() - 1).carY  - (((screenH *(0.40))) + random.nextInt((int)Scale.w_f(200))));
								left = (int)(screenW*(0.79));	
								Car ca = new Car((int)left, (int)top,carStep, random.nextInt(6)+3);
								twocarlist.add(ca);
								
							}
						}
				}
						
				// leftCarRect is only assigned inside these branches. resetGameLevel always sets one
				// left flag, so it is set before the collision loop reads it.
				if(twoCarLeftOn){
						c.drawBitmap(Images.car1,(int)(screenW*(0.085)),car2top, MainActivity.clear);	
						carleftposition=(int)(screenW*(0.085));
						leftCarRect =new Rect(carleftposition,car2top, carleftposition+Images.car1.getWidth(), car2top+Images.car1.getHeight());
					}
				else if(twoCarLeftMidOn){
					c.drawBitmap(Images.car1,(int)(screenW*(0.318)),car2top, MainActivity.clear);	
					carleftposition=(int)(screenW*(0.318));
					leftCarRect =new Rect(carleftposition,car2top, carleftposition+Images.car1.getWidth(), car2top+Images.car1.getHeight());
					
					
				}
				if(twoCarRightMidOn){
				
					c.drawBitmap(Images.car2,(int)(screenW*(0.556)),car2top,MainActivity.clear);
					rightposition=(int)(screenW*(0.556));
					rightCarRect =new Rect(rightposition,car2top, rightposition+Images.car1.getWidth(), car2top+Images.car1.getHeight());
				}else if(twoCarRightOn){
					c.drawBitmap(Images.car2,(int)(screenW*(0.79)),car2top, MainActivity.clear);
					rightposition=(int)(screenW*(0.79));	
					rightCarRect =new Rect(rightposition,car2top, rightposition+Images.car1.getWidth(), car2top+Images.car1.getHeight());
				}
				// Touching index 8 adds a star and sets index 9, so the same car can't count
				// twice; touching any other car except 9 fails the level. Sounds are stopped
				// before playing so they restart.
				for (int i = 0; i <twocarlist.size(); i++) {			
								
								if(Rect.intersects(leftCarRect, twocarlist.get(i).hitBox)&&!isLevelFailed&&!messageBox){
									if(twocarlist.get(i).index==8){
										if(!Game_play.soundoff){
											Sound.stopSound(4);
											Sound.playSound(4);
										}
										Game_play.starcount++;
										twocarlist.get(i).index=9;
									}else if(twocarlist.get(i).index!=9){
										if(!Game_play.soundoff){
											Sound.stopSound(2);
											Sound.playSound(2);
										}
										isLevelFailed=true;
									}
								}
								if(Rect.intersects(rightCarRect, twocarlist.get(i).hitBox)&&!isLevelFailed){
									if(twocarlist.get(i).index==8){
										if(!Game_play.soundoff){
											Sound.stopSound(4);
											Sound.playSound(4);
										}
										Game_play.starcount++;
										twocarlist.get(i).index=9;
									}else if(twocarlist.get(i).index!=9){
										if(!Game_play.soundoff){
											Sound.stopSound(2);
											Sound.playSound(2);
										}
									isLevelFailed=true;
								
								}
								}
				}
				
		}
		
		if(Game_play.normal){
			c.drawBitmap(Images.bg,0,0,MainActivity.clear);
			
			if (singlecarlist.size()>0) { 
				for (int i = 0; i <singlecarlist.size(); i++) {
					if(singlecarlist.get(i).carY>screenH){
						singlecarlist.remove(i--);
						continue;
					}
					singlecarlist.get(i).drawcar(c);
					
					if(!backbuttonpress&&!isLevelFailed&&!MainActivity.isPauseClick&&!messageBox&&singlecarlist.get(i).index!=9){
						
						
					if(Game_play.speedtime>=0&&Game_play.speedtime<=15){
						
							singlecarlist.get(i).carY=singlecarlist.get(i).carY+(int)(Scale.w_f(7));	
						
					}else if(Game_play.speedtime>=16&&Game_play.speedtime<=40){
						singlecarlist.get(i).carY=singlecarlist.get(i).carY+(int)(Scale.w_f(8));	
					}
					else if(Game_play.speedtime>=41&&Game_play.speedtime<=100){
						singlecarlist.get(i).carY=singlecarlist.get(i).carY+(int)(Scale.w_f(9));	
					}
					else{
						
						singlecarlist.get(i).carY=singlecarlist.get(i).carY+(int)(Scale.w_f(10));	
					}
				}
					}

			}
			
				// Normal mode needs no lane check: the new car goes 32.5% of screen height plus up
				// to Scale.w_f(200) above the last car.
				if (singlecarlist.size() <= 8&&!backbuttonpress&&!isLevelFailed&&!messageBox)
				{
					
						top = (int) (singlecarlist.get(singlecarlist.size() - 1).carY  - (((screenH *(0.325)))+ random.nextInt((int)Scale.w_f(200))));
						
						// z is 0-3: 1 is the middle lane (0.45), 2 is left (0.12), 3 is right
						// (0.75), and 0 adds no car, so on average one frame in four spawns
						// nothing.
						int z=random.nextInt(4);
						if (z==1)
						{
							left = (int)(screenW*(0.45));
						
							Car ca = new Car((int)left, (int)top,carStep, random.nextInt(6)+3);
							singlecarlist.add(ca);
							
						}
						else if (z==2)
						{
							left = (int)(screenW*(0.12));	
							Car ca = new Car((int)left, (int)top,carStep, random.nextInt(6)+3);
							singlecarlist.add(ca);
							
						}
						else if (z==3)
						{
							left = (int)(screenW*(0.75));	
							Car ca = new Car((int)left, (int)top,carStep, random.nextInt(6)+3);
							singlecarlist.add(ca);
							
						}
						
				}
				if(singleCarLeftOn){
					singlecarside=(int)(screenW*(0.12));
					singleCarRect = new Rect(singlecarside,car2top, singlecarside+Images.car1.getWidth(), car2top+Images.car1.getHeight());
					c.drawBitmap(Images.car1,(int)(screenW*(0.123)),car2top, MainActivity.clear);
				}
				else if(singleCarMidOn) {
					singlecarside=(int)(screenW*(0.45));
					singleCarRect = new Rect(singlecarside,car2top, singlecarside+Images.car1.getWidth(), car2top+Images.car1.getHeight());
					c.drawBitmap(Images.car1,(int)(screenW*(0.45)),car2top, MainActivity.clear);
				}
				else if(singleCarRightOn){
					singlecarside=(int)(screenW*(0.75));
					singleCarRect = new Rect(singlecarside,car2top, singlecarside+Images.car1.getWidth(), car2top+Images.car1.getHeight());
					c.drawBitmap(Images.car1,(int)(screenW*(0.75)),car2top, MainActivity.clear);
				}
						
						for (int i = 0; i <singlecarlist.size(); i++) {	
							// singleCarRect stays null until a lane flag is set. resetGameLevel sets
							// singleCarMidOn, so it is set before this runs.
							if(Rect.intersects(singleCarRect, singlecarlist.get(i).hitBox)&&!isLevelFailed)
							{
								if(singlecarlist.get(i).index==8){
									if(!Game_play.soundoff){
										Sound.stopSound(4);
										Sound.playSound(4);
									}
									Game_play.normalstarcount++;
									singlecarlist.get(i).index=9;
								}else if(singlecarlist.get(i).index!=9){
									if(!Game_play.soundoff){
										Sound.stopSound(2);
										Sound.playSound(2);
									}
									isLevelFailed=true;
								}
								
							}
							
						}
						
			
		}
			// The timer and pause button are drawn in both modes, over the cars.
			dtime.drawTime(c);
			 c.drawBitmap(Images.pausebtn,(int)(screenW-Images.pausebtn.getWidth()-Scale.w_f(20)),0,MainActivity.clear);
			
				
	if(messageBox)
				{
						paint1.setTypeface(MainActivity.font);
						paint1.setStrokeWidth(3);
						paint1.setAntiAlias(true);
						paint1.setSubpixelText(true);
						paint1.setTextSize(Game_play.screenH/22);
						paint1.setColor(Color.WHITE);
						// Centers the message box image, then centers the text across the width by
						// subtracting half its measured width.
						c.drawBitmap(Images.msgbox,(int)((screenW/2)-(Images.msgbox.getWidth()/2)),(int)((screenH/2)-(Images.msgbox.getHeight()/2)),MainActivity.clear);
					
							c.drawText("Tap To Jump Car",(float)(screenW*(0.50)-(paint1.measureText("Tap To Jump Car")*(0.50))),screenH/2+Scale.h_f(10), paint1);
						}
					if (isLevelFailed)
					{
						// failedFrames counts the frames since failing. The failed screen
						// appears from the 20th frame on, and sound 0 plays exactly once, on frame
						// 30.
						failedFrames++;
						if(failedFrames>=20){
						// Advance mode passes starcount with MainActivity.highscore; normal mode
						// passes the normal score and star count.
						if(Game_play.advance)
						levelFailed.onlevelFailed(c,MainActivity.highscore, Game_play.starcount);
						else
							levelFailed.onlevelFailed(c,MainActivity.normalhighscore, Game_play.normalstarcount);
						}
						if(failedFrames==30){
							if(!Game_play.soundoff){
							Sound.stopSound(0);
							Sound.playSound(0);
							}
						}
						
					}
					// While paused, the whole screen is dimmed with black at alpha 150 before the
					// back-press buttons are drawn.
					if (backbuttonpress)
					{
						paint.setColor(Color.BLACK);
						paint.setAlpha(150);
						c.drawRect(0, 0, screenW, screenH, paint);
						backPress.drawbutton(c);
					}
				
				
			
		}
		Random random = new Random();
		/**
		 * Scratch coordinates for the car being spawned, rewritten on each spawn.
		 */
		public float left;
		public float top;
		/**
		 * Set by gameLevel to 1.25% of screen width and passed to every Car.
		 */
		int carStep;
		/**
		 * lastLane starts at 0, so the first advance-mode spawn can never use lane 0.
		 */
		private int lastLane, laneIndex, randomLane;
		public static boolean isTimeGap;

		Canvas can = new Canvas();

		public static boolean isTimeStart;
		HomePage homePage = new HomePage();
		
		LevelPage levelPage = new LevelPage();
		DrawTime dtime= new DrawTime();
		Quit quitDialog = new Quit();
	
		BackPress backPress = new BackPress();
		
		LevelFailed levelFailed = new LevelFailed();

		/**
		 * Dispatch order matters: the quit dialog, home page, level page and pause overlay each
		 * take the event before play input is looked at.
		 */
		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouchEvent(MotionEvent event) {
			 
			// The touch zones are rebuilt on every event from Scale.w_f/Scale.h_f, so they follow the
			// current scale. The top Scale.h_f(70) band is excluded.
			rightCarArea = new Rect((int)(Scale.w_f(241)),
					(int)(Scale.h_f(70)), (int) screenW,
					(int) screenH );
			 leftCarArea = new Rect(0,
					(int)(Scale.h_f(70)), (int)(Scale.w_f(239)),
					(int) screenH );
			 // Normal-mode taps count only inside this rect, so the right-lane band registers only
			 // where it overlaps.
			 singleCarArea = new Rect(0,
						(int)(Scale.h_f(70)), (int)(Scale.w_f(480)),
					(int) screenH );
				if (isexitpage) {
					 quitDialog.onTouchEvent(event);
				} else if (ishomepage) {
					homePage.hometouch(event);

				} else if (isPageLevel) {
					levelPage.onTouchEvent(event);

				} else if (backbuttonpress) {
					backPress.backtouch(event);
					// Any touch while paused also clears the failed state.
					isLevelFailed = false;
				} else if (Game_play.isPlayingMode) {

					switch (event.getAction()) {
			
					case MotionEvent.ACTION_DOWN:
						 downX = (int) event.getX();
						 downY = (int) event.getY();
						 if(isLevelFailed)
							 levelFailed.onTouchDown(downX,downY);
						if(!islevelCompleted&&!isLevelFailed&&!backbuttonpress){
							
						}
				
					
						break;
					
					case MotionEvent.ACTION_UP:
					    upX = (int) event.getX();
						upY = (int) event.getY();
						
						// Lane changes, pause and prompt dismissal happen only on release, and
						// only when not failed or paused.
						if(!isLevelFailed&&!backbuttonpress)
						
						{
							if(leftCarArea.contains(upX,upY)&&Game_play.advance){
									// Left car: a tap at 1%-25% of width moves it from lane 1 to
									// lane 0, and a tap at 30%-55% moves it from lane 0 to lane 1.
									// Height must be 10%-93%, and a tap on the lane the car is
									// already in does nothing.
									if(upX>(int)(screenW*(0.01))&& upX<(int)(screenW*(0.25))&&upY>=(int)(screenH*(0.1))&&upY<=(screenH*(0.93))){
										if(twoCarLeftMidOn){
										
											if(!Game_play.soundoff){
											Sound.playSound(1);
											Sound.stopSound(1);
											}
										
										twoCarLeftMidOn=false;
										twoCarLeftOn=true;
									}
									}
									if(upX>(int)(screenW*(0.3))&& upX<(int)(screenW*(0.55))&&upY>=(int)(screenH*(0.1))&&upY<=(screenH*(0.93))){
										if(twoCarLeftOn){
											if(!Game_play.soundoff){
											Sound.playSound(1);
											Sound.stopSound(1);
											}
										
										twoCarLeftOn=false;
										twoCarLeftMidOn=true;
									}
									}
								}
							
							// The right car works the same way on the right side. Its bands
							// 0.57-0.82 and 0.8-1.0 overlap; there only the first one is tested,
							// so a tap moves the car once.
							if(rightCarArea.contains(upX,upY)&&Game_play.advance){
								
								if(upX>(int)(screenW*(0.57))&& upX<(int)(screenW*(0.82))&&upY>=(int)(screenH*(0.1))&&upY<=(screenH*(0.93))){
									if(twoCarRightOn){
										if(!Game_play.soundoff){
										Sound.playSound(1);
										Sound.stopSound(1);
										}		
									
									twoCarRightOn=false;
									twoCarRightMidOn=true;	
								}}
								else if(upX>(int)(screenW*(0.8))&& upX<(int)(screenW)&&upY>=(int)(screenH*(0.1))&&upY<=(screenH*(0.93))){
									if(twoCarRightMidOn){
										if(!Game_play.soundoff){
										Sound.playSound(1);
										Sound.stopSound(1);
										}
									
									
									twoCarRightMidOn=false;
									twoCarRightOn=true;
								}
								}
						}
							// Single car: the left band moves it only from middle to left, the
							// middle band brings either side back to the middle, and the right
							// band moves it only from middle to right, so going from left to right
							// takes two taps.
							if(singleCarArea.contains(upX,upY)&&Game_play.normal){
							 if(upX>0&& upX<(int)(screenW*(0.34))&&upY>=(int)(screenH*(0.1))&&upY<=(screenH*(0.93))){
								 if(singleCarMidOn){
									 if(!Game_play.soundoff){
									Sound.playSound(1);
									Sound.stopSound(1);
									 }
									 singleCarLeftOn=true;
									 singleCarMidOn=false;
								 }
							}else if(upX>(int)(screenW*(0.36))&& upX<(int)(screenW*(0.7))&&upY>=(int)(screenH*(0.1))&&upY<=(screenH*(0.93))){
								if(singleCarLeftOn){
									if(!Game_play.soundoff){
									Sound.playSound(1);
									Sound.stopSound(1);
									}
									
									singleCarLeftOn=false;
									singleCarMidOn=true;
									
								}
								else if(singleCarRightOn){
									if(!Game_play.soundoff){
									Sound.playSound(1);
									Sound.stopSound(1);
									}
									singleCarMidOn=true;
									singleCarRightOn=false;
								}
								
								
							}else if(upX>(int)(screenW*(0.72))&& upX<(int)(screenW*(1))&&upY>=(int)(screenH*(0.1))&&upY<=(screenH*(0.93))){
								if(singleCarMidOn){
									if(!Game_play.soundoff){
									Sound.playSound(1);
									Sound.stopSound(1);
									}
									 singleCarMidOn=false;
									 singleCarRightOn=true;
								 }
							}	
							
				}
							
							
							// The pause hit area matches where the pause button is drawn in
							// gamePlay: Scale.w_f(20) in from the right edge, at the top.
							pauseBtnRect = new Rect((int)(screenW-Images.pausebtn.getWidth()-Scale.w_f(20)), 0,(int)screenW, Images.pausebtn.getHeight());
						if(pauseBtnRect.contains(upX, upY)){
								backbuttonpress=true;
								
								if(!Game_play.soundoff){
								Sound.playSound(3);	
								Sound.stopSound(3);
								}
							}
							// Clearing the prompt on every release means the first tap, wherever
							// it lands, starts the cars moving.
							messageBox=false;
															
						}else if(isLevelFailed){
							// Once failed, the release goes to the failed screen instead of the
							// lane logic.
							levelFailed.onTouchUp(upX,upY);
						}
						
						// Tap coordinates are cleared after each release, so stale values never
						// reach the next event.
						reset();
						 
						break;
					}
				}
				return true;
			}
		
		int squareX = 0;

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Stops the loop, then joins it, retrying after each interrupt, so the thread has
			// ended before the surface goes away.
			boolean retry = true;
			thread.setRunning(false);
			while (retry) {
				try {
					thread.join();
					retry = false;
				} catch (InterruptedException ex) {

				}
			}
		}

		/**
		 * Seeds one normal-mode car at 45% of width and two advance-mode cars in lanes 0 and 2,
		 * all at y 0. Their index is 3-7, so a seeded car is never a star. Also sets the player
		 * row to 75% of height.
		 */
		public void gameLevel() {
			
			if (levelno == 61) {
				levelno = 1;
			}
		
			carStep=(int)(Game_play.screenW*(0.0125));
			car2top=((int)(Game_play.screenH*(0.75)));
			singlecarside=(int)(screenW*(0.45));
			Car x=new Car(singlecarside,0,carStep,random.nextInt(5)+3);
			singlecarlist.add(x);
			
			carleftposition=(int)(screenW*(0.085));
		    Car x1=new Car(carleftposition,0,carStep,random.nextInt(5)+3);
			twocarlist.add(x1);
			rightposition=(int)(screenW*(0.556));
			Car x2=new Car(rightposition,0,carStep,random.nextInt(5)+3);
			twocarlist.add(x2);
			

		}
		
		public static float topgap;
		public static boolean downclick=false;
		Rect rect,headrect;
		int mscounter = 0; 
		Rect star1,starrect,squarerect,squarerect4;
		public static int total_sore,starcount,normalstarcount;

		/**
		 * Clears both lists before gameLevel so the seeded cars are the only obstacles. It then
		 * zeroes the stars, the failed-frame count and the DrawTime statics, shows the prompt
		 * again, and puts the players back in lane 0, lane 2 and the single middle lane.
		 */
		private void resetGameLevel() {
			twocarlist.clear();
			singlecarlist.clear();
			gameLevel();
			messageBox=true;
			downclick = false;
			squareX = 0;
			mscounter = 0;
			starcount=0;
			normalstarcount=0;
			Game_play.islevelCompleted = false;
			Game_play.isLevelFailed = false;
			failedFrames=0;
			Game_play.isTimeStart = true;
			Game_play.isTimeGap = true;		
			
		    DrawTime.total_time = 0;
			DrawTime.minute = 0;
			DrawTime.start_paused_time = 0;
			DrawTime.total_gap = 0;
			DrawTime.start_main = 0;
			DrawTime.count = 0;
			DrawTime.ispaused=false;
			singleCarLeftOn = false;
			singleCarMidOn = true;
			singleCarRightOn= false;
			twoCarLeftOn=true;
			twoCarLeftMidOn=false;
			twoCarRightMidOn=true;
			twoCarRightOn=false;
		
		}

		/**
		 * Leaves play for the home page, switching both flags inside the holder lock.
		 */
		public void cleanUp() {
			synchronized (mSurfaceHolder) {
				Game_play.isPlayingMode = false;
				Game_play.ishomepage = true;
			}
		}

		public void shutdown() {
			thread.setRunning(false);
		}

		/**
		 * Creates a fresh, unstarted thread; surfaceCreated replaces it with one that it starts.
		 */
		public void startup() {

			thread = new GameThread(getHolder(), this);

		}

		public static SurfaceHolder mSurfaceHolder;
		public static float advtop;
		/**
		 * Counts frames since the level failed; resetGameLevel sets it back to 0.
		 */
		private int failedFrames;
		
		/**
		 * Zeroes the static touch coordinates shared with the rest of the game.
		 */
		private void reset() {
			downX = 0;
			downY = 0;
			upX = 0;
			upY = 0;

		}



	
	}
