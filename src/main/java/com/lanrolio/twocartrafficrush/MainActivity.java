/*
 * Hosts the game view and runs what surrounds it: looping background music, two high scores kept
 * in the activity's preferences, banner and interstitial ads, and the Back and volume keys. Music
 * follows the lifecycle and phone calls: onPause pauses it and stops call listening, onResume
 * restarts both, and the listener pauses music while a call rings or is active. Much of the state
 * is static so other classes can reach it, such as the player, font, shared Paint and rating link.
 * Back changes screens only by setting Game_play flags.
 */
package com.lanrolio.twocartrafficrush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	Game_play gameView;
	public static String RateUrl;
	public static int highscore, normalhighscore;
	public static AudioManager audio;
	static boolean isPauseClick;
	static MediaPlayer mPlayer;
	private TelephonyManager mgr;
	private PhoneStateListener phoneStateListener;
    public static Typeface font ;	
	/**
	 * True once onResume has started the music or found it playing. onPause clears it, and after a
	 * call the listener restarts music only while it is true.
	 */
	boolean Music = false;
	private static InterstitialAd interstitial;
	AdRequest adRequest;
	public static int cid = 100;
	public RelativeLayout bottom_ads_rl;	
	public static Paint clear = new Paint();
	public static String pid_game ="A1";
	public static String defaultUrl = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getState();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		setContentView(R.layout.activity_main);
		gameView = findViewById(R.id.gameView1);
		
		RateUrl = "https://play.google.com/store/apps/details?id="
				+ getApplicationContext().getPackageName();

		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		clear.setAntiAlias(true);
		clear.setFilterBitmap(true);
		font = Typeface.createFromAsset(getAssets(),"font.ttf");
		
		/********pause music during phone calls********/
		
				phoneStateListener = new PhoneStateListener() {

					@Override
					public void onCallStateChanged(int state, String incomingNumber) {

						
						// Ringing and off-hook both pause the music. Returning to idle resumes it
						// only if game music is on and the activity had it running.
						if (state == TelephonyManager.CALL_STATE_RINGING) {
							if (mPlayer.isPlaying())
								mPlayer.pause();
						} else if (state == TelephonyManager.CALL_STATE_IDLE) {

							if(!Game_play.musicof){
							if (Music && !mPlayer.isPlaying()) {
								mPlayer.start();
								
								}
							
							}

						} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
							if (mPlayer.isPlaying())
								mPlayer.pause();
						}

						super.onCallStateChanged(state, incomingNumber);
					}
				};

				mgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				if (mgr != null) {
					mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

				}

				// mPlayer is static and so survives the activity, so any player left from an
				// earlier instance is released before a new one is made.
				stopsound();
				playsound();
				
				showBannerAds();
				initFullAds();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		gameView.shutdown();
		
		if (mPlayer.isPlaying()) {
			mPlayer.pause();
		}
		
		// Listening stops while paused, so a call that ends in the background cannot restart the
		// music.
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		Music = false;
		isPauseClick = true;
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameView.startup();
		
		
		if(!Game_play.musicof){
			// If the player is already playing, only the flag is set.
			if (!Music) {
				if (!mPlayer.isPlaying()) {

					mPlayer.start();

				}
				Music = true;}

		}
		
		mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	
		
			isPauseClick = false;
		
		Game_play.isTimeGap = true;
	}
	
	/**
	 * Loads the stored high score of each game mode.
	 */

	public void getState() {
		// getPreferences keeps a separate file for each activity.
		SharedPreferences uiState = getPreferences(MODE_PRIVATE);
		
		// A missing key leaves the static field as it was, which is 0 on a first run. A stored
		// value that is not a whole number makes parseInt throw.
		if (uiState.contains("gamehighscore")) {
			// stored as String and converted to int
			highscore = Integer.parseInt(uiState.getString("gamehighscore",null));
		}
		if (uiState.contains("normalhighscore")) {
			// stored as String and converted to int
			normalhighscore = Integer.parseInt(uiState.getString("normalhighscore",null));
		}
	}

	
	/**
	 * Saves the high score for the current game mode when it was matched or beaten.
	 */

	public void saveState() {
		SharedPreferences uiState = getPreferences(MODE_PRIVATE);
		
      // Game_play.advance picks which mode's score is compared. Because the test is >=, an equal
      // score is written again: starcount 12 against highscore 12 still commits.
      if(Game_play.advance){
		if (Game_play.starcount >= highscore) {
			highscore = Game_play.starcount;
			SharedPreferences.Editor editor = uiState.edit();
			editor.putString("gamehighscore", String.valueOf(highscore));
			editor.commit();
		}
      }
      else {
    	  if (Game_play.normalstarcount >= normalhighscore) {
				normalhighscore = Game_play.normalstarcount;
				SharedPreferences.Editor editor = uiState.edit();
				editor.putString("normalhighscore", String.valueOf(normalhighscore));
				editor.commit();
			}
      }
    }

	@Override
	protected void onDestroy() {
		stopsound();
		super.onDestroy();
		saveState();
		if (gameView != null)
			gameView.cleanUp();
		gameView = null;

	}
	/**
	 * Called by Quit's Yes button. It releases the music and saves the score, then ends the
	 * process with System.exit.
	 */
	public void exit() {
		stopsound();
		saveState();
		try {
			System.exit(0);
			finalize();
		} catch (Throwable e) {
		}
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press counts. Repeats from a held key fall through to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			// Home screen: try to show an interstitial and open the exit dialog. Level screen: go
			// home. During play: pause music and set backbuttonpress. After a level is won or
			// lost, Back is consumed with no effect.
			if (Game_play.ishomepage) {
				displayInterstitial();
				Game_play.isexitpage = true;

				
			} else if (Game_play.isPageLevel) {
				
				Game_play.isPageLevel = false;
				Game_play.ishomepage = true;
			} 
			else if (!Game_play.islevelCompleted && !Game_play.isLevelFailed){
				
				if (mPlayer.isPlaying()) {
					
					mPlayer.pause();
				}
				Game_play.backbuttonpress = true;
			}
		}  else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Both volume keys act on the music stream, the one SoundPool plays on, and show the
			// system volume bar.
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	public void stopsound() {
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.release();
			// Clearing the field after release makes a second call do nothing.
			mPlayer = null;
		}
	}

	public void playsound() {
		// The player is built from Game_play.ctx. When music is off it is made but not started, so
		// a pause, a call, Back and the music icon always find it.
		mPlayer = MediaPlayer.create(Game_play.ctx, R.raw.bgmusic);
		if (!Game_play.musicof)
			mPlayer.start();
		mPlayer.setLooping(true);
		mPlayer.setVolume(100, 100);
	}
	private void showBannerAds() {

		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);


	}
	
	public static void displayInterstitial() {

		// Shows an ad only when one has finished loading. Otherwise it starts a new load, so this
		// call shows nothing and a later one may.
		if (interstitial!= null && interstitial.isLoaded()) {
			interstitial.show();
		} else {
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			
		}
	}
	private void initFullAds() {

		// The first interstitial is requested at startup so one can be ready by the first Back on
		// the home screen.
		interstitial= new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);



	}
}
