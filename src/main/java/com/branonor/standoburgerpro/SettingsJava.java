/*
 * Shows an animated full-screen settings page where sound effects and background music are
 * switched on or off, each choice saved in private shared preferences and copied into static
 * fields of Settings. onCreate loads the bitmaps into images objects with target positions. Once
 * CustomView's surface exists, a GameThread calls onDraw in a loop, and each images object draws
 * itself. While Settings.first_time_settings is true the objects slide in from off screen, and the
 * sound toggle reaching its place sets touch_enabled, which gates onTouchEvent. The back image or
 * the back key clears that flag, stops the music and returns to MainMenu.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

public class SettingsJava extends Activity 
{   
	/**
	 * Stays false until the sound toggle finishes sliding in, or until an object is drawn without
	 * the intro animation; until then onTouchEvent ignores every button.
	 */
	boolean touch_enabled;

	/**
	 * Holds two effects: id 1 plays as the heading slides in, and id 2 plays on each button tap.
	 */
	private SoundManager mSoundManager;

	int screen_width,screen_height;
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	/**
	 * Stores the keys "soundon/off" and "musicon/off"; every read treats a missing key as on.
	 */
	SharedPreferences pref;
	images back_obj,music_obj,sound_obj,musiconoff_obj,settings_obj,soundonoff_obj; //Game Objects
	GameThread runGame;

	/**
	 * The on and off bitmaps are shared by both toggles, and a tap only changes which of them a
	 * toggle's img points at.
	 */
	Bitmap bg_image=null,settingsbitmap=null,onticksettingsbitmap=null,offticksettingsbitmap=null,backbitmap=null,
			soundsettingsbitmap=null,musicsettingsbitmap=null;

	Typeface tf;

	/**
	 * Each must be true before its toggle starts rising. Those toggles start with tempx equal to
	 * x, so draw sets each one on that toggle's first frame.
	 */
	boolean btn1,btn2;
	float tcx=-12,tcy=-12;
	Paint tPaint = new Paint();

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);   
		// Keeps the screen on and shows the page over the lock screen, full screen and without a
		// title; requestWindowFeature has to run before setContentView below.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		mSoundManager.addSound(1,R.raw.commingsound);
		mSoundManager.addSound(2,R.raw.button);

		Display display = getWindowManager().getDefaultDisplay(); 
		screen_width = display.getWidth();
		screen_height = display.getHeight();

		Settings.width = screen_width;
		Settings.height = screen_height;

		if(screen_height>0 && screen_width!=0)
		{

		}else
		{
			screen_height = Settings.height;
			screen_width = Settings.width;
		}

		if(screen_height==0 ||screen_width==0)
		{
			screen_height = Settings.height;
			screen_width = Settings.width;
		}

		setContentView(new CustomView(this));

		pref = this.getSharedPreferences(PREFS_PRIVATE,MODE_PRIVATE);

		// Created here but started only in surfaceCreated, and only when Settings.music is true.
		bg = MediaPlayer.create(getBaseContext(), R.raw.bgsound);

		bg_image = BitmapFactory.decodeResource(getResources(), R.drawable.settingsbg);
		settingsbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.settingsbitmap);
		soundsettingsbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sound);
		musicsettingsbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.music);
		onticksettingsbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.on);
		offticksettingsbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.off);
		backbitmap = BitmapFactory.decodeResource(getResources(), R.drawable.back1);
		bg_image = Bitmap.createScaledBitmap(bg_image, screen_width, screen_height,true);

		// Each object gets its target centre as fractions of the screen and an id from 1 to 6 that
		// picks its entry animation; on an 800x480 screen the sound heading aims at (260, 350.4).
		settings_obj = new images(settingsbitmap,(float)(0.5*screen_width),(float)(0.48*screen_height),1);
		sound_obj = new images(soundsettingsbitmap,(float)(0.325*screen_width),(float)(0.73*screen_height),2);
		music_obj = new images(musicsettingsbitmap,(float)(0.65*screen_width),(float)(0.73*screen_height),3);

		if(pref.getBoolean("soundon/off", true)==true)
		{
			soundonoff_obj = new images(onticksettingsbitmap,(float)(0.325*screen_width),(float)(0.83*screen_height),4);

		}else
		{
			soundonoff_obj = new images(offticksettingsbitmap,(float)(0.325*screen_width),(float)(0.83*screen_height),4);
		}

		if(pref.getBoolean("musicon/off", true)==true)
		{
			musiconoff_obj = new images(onticksettingsbitmap,(float)(0.65*screen_width),(float)(0.83*screen_height),5);
		}else
		{
			musiconoff_obj = new images(offticksettingsbitmap,(float)(0.65*screen_width),(float)(0.83*screen_height),5);
		}

		back_obj = new images(backbitmap,(float)(0.88*screen_width),(float)(0.11*screen_height),6);

		tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
		tPaint.setTextSize(30);
		tPaint.setFakeBoldText(true);
		tPaint.setAntiAlias(true);
		tPaint.setStyle(Paint.Style.FILL);
		tPaint.setTypeface(tf);
		tPaint.setColor(Color.BLACK);
		tPaint.setFakeBoldText(true);

	}


	/**
	 * Set to 1 by onPause so that onResume rebuilds the thread and player only after a real pause;
	 * the onResume that follows onCreate sees 0.
	 */
	int pause_1st_skip=0;
	public class CustomView extends SurfaceView implements SurfaceHolder.Callback 
	{


		public CustomView(Context context) {
			super(context);
			getHolder().addCallback(this);
		}


		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {	
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {

			// A new thread is made each time the surface appears, because a finished Thread cannot
			// be started again.
			runGame = new GameThread(getHolder(), this);
			runGame.setRunning(true);
			runGame.start();

			try 
			{
				if(bg!=null && Settings.music==true){
					bg.setLooping(true);
					bg.start();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			// Clearing the flag ends the loop after its current frame. join is retried on
			// interruption so this method does not return while the thread may still draw on the
			// surface.
			boolean retry = true;
			runGame.setRunning(false);
			while (retry) {
				try {
					runGame.join();
					retry = false;
				} catch (InterruptedException e) {
					// we will try it again and again...
				}
			}
			// Null marks that no surface exists; onResume tests this before it starts a thread.
			runGame = null;
		}

		@Override
		public void onDraw(Canvas canvas)
		{
			// Painter's order: background first, then each object over it. An exception is only
			// logged, and GameThread still posts the frame.
			try
			{
				if (bg_image != null) canvas.drawBitmap(bg_image, 0, 0, null);
				if(settings_obj!=null) settings_obj.draw(canvas); 
				if(sound_obj!=null) sound_obj.draw(canvas); 
				if(music_obj!=null) music_obj.draw(canvas);
				if(soundonoff_obj!=null) soundonoff_obj.draw(canvas); 
				if(musiconoff_obj!=null) musiconoff_obj.draw(canvas); 
				if(back_obj!=null) back_obj.draw(canvas); 

			} catch (Exception e) 
			{
				e.printStackTrace();
			} 
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				Log.d("Points",event.getX()+" "+event.getY());

				tcx = event.getX();
				tcy = event.getY();

				// Each button is hit-tested against a box of its image size centred on its final x
				// and y, not on tempx and tempy. Bounds exclude the left and top edges and include
				// the right and bottom ones, and getWidth()/2 is integer division: for a
				// 100px-wide toggle at x 260, taps with 210 < x <= 310 hit.
				if(touch_enabled){
					if(tcx>soundonoff_obj.x-soundonoff_obj.img.getWidth()/2 && 
							tcx<=soundonoff_obj.x+soundonoff_obj.img.getWidth()/2){
						if(tcy>soundonoff_obj.y-soundonoff_obj.img.getHeight()/2 && 
								tcy<=soundonoff_obj.y+soundonoff_obj.img.getHeight()/2){

							if(mSoundManager!=null){
								mSoundManager.playSound(2);
							}

							// Flips the saved value, swaps the toggle bitmap and copies the new
							// state into Settings.sounds.
							if(pref.getBoolean("soundon/off", true)==false)
							{
								pref.edit().putBoolean("soundon/off",true).commit();
								soundonoff_obj.img = onticksettingsbitmap;
								Settings.sounds = true;
							}
							else if(pref.getBoolean("soundon/off", true)==true)
							{
								pref.edit().putBoolean("soundon/off",false).commit();
								soundonoff_obj.img = offticksettingsbitmap;
								Settings.sounds = false;
							}
						}
					}
					if(tcx>musiconoff_obj.x-musiconoff_obj.img.getWidth()/2 && 
							tcx<=musiconoff_obj.x+musiconoff_obj.img.getWidth()/2){
						if(tcy>musiconoff_obj.y-musiconoff_obj.img.getHeight()/2 && 
								tcy<=musiconoff_obj.y+musiconoff_obj.img.getHeight()/2){

							if(mSoundManager!=null){
								mSoundManager.playSound(2);
							}

							// The same flip for music; turning it on also resumes bg, and turning
							// it off pauses it at its current position.
							if(pref.getBoolean("musicon/off", true)==false)
							{
								pref.edit().putBoolean("musicon/off",true).commit();
								musiconoff_obj.img = onticksettingsbitmap;
								try {
									if(bg!=null)
										bg.start();

								} catch (IllegalStateException e) {
									e.printStackTrace();
								}
								Settings.music = true;

							}
							else if(pref.getBoolean("musicon/off", true)==true)
							{
								pref.edit().putBoolean("musicon/off",false).commit();
								musiconoff_obj.img = offticksettingsbitmap;

								try {
									if(bg!=null)
										bg.pause();

								} catch (IllegalStateException e) {
									e.printStackTrace();
								}
								Settings.music = false;

							}

						}
					}
					if(tcx>back_obj.x-back_obj.img.getWidth()/2 && 
							tcx<=back_obj.x+back_obj.img.getWidth()/2){
						if(tcy>back_obj.y-back_obj.img.getHeight()/2 && 
								tcy<=back_obj.y+back_obj.img.getHeight()/2){
							// Cleared so the next visit draws everything in place without the
							// slide-in and enables touch on the first frame.
							Settings.first_time_settings = false;
							try 
							{ 
								if(mSoundManager!=null){
									mSoundManager.playSound(2);
								}
								if(bg!=null){
									bg.setLooping(false);
									bg.stop();
								}            
							} catch (IllegalStateException e) {
								e.printStackTrace();
							}

							Intent intent = new Intent(SettingsJava.this, MainMenu.class);
							finish();
							startActivity(intent);

						}
					}
				}
				return true;
			}
			return true;
		}    
	}

	/**
	 * One picture with a target centre (x, y) and an animated centre (tempx, tempy). The
	 * constructor places the animated centre off screen by id, and draw steps it toward the target
	 * once per frame while Settings.first_time_settings is true.
	 */
	class images
	{

		Bitmap img;
		float x,y,tempx,tempy;
		boolean play_sound =true;
		public Paint bitmapPaint;
		int name;

		public images(Bitmap image,float x, float y,int n)
		{       
			img =image;
			this.x = x;
			this.y = y;
			this.tempx =this.x;
			this.tempy =this.y;
			this.name = n;

			bitmapPaint = new Paint();

			// Ids 1, 4 and 5 start below the screen and rise, id 2 starts left of it and moves
			// right, and ids 3 and 6 start right of it and move left; any other id starts at its
			// target.
			if(this.name==1){//settings obj in
				this.tempx =this.x;
				this.tempy = screen_height+150;

			}else if(this.name==2) //sound heading obj in
			{
				this.tempy =this.y;
				this.tempx = -250;
			}
			else if(this.name==3) //music heading obj in
			{
				this.tempy =this.y;
				this.tempx = screen_width+250;
			}
			else if(this.name==4) //sound on off obj in
			{
				this.tempx =this.x;
				this.tempy = screen_height+400;

			}else if(this.name==5) //music on off obj in
			{
				this.tempx =this.x;
				this.tempy = screen_height+400;
			}
			else if(this.name==6) //back obj in
			{
				this.tempy =this.y;
				this.tempx = screen_width+300;
			}


		}

		/**
		 * Draws at the animated centre before stepping it, so each move shows on the next frame.
		 * Each object stops once it has passed its target and rests where its last step left it,
		 * which can be slightly beyond the target.
		 */
		public void draw(Canvas canvas)
		{
			try {
				if(Settings.first_time_settings){
					canvas.drawBitmap(img,tempx-img.getWidth()/2,tempy-img.getHeight()/2,null);
					// On a 480px-tall screen the heading starts at tempy 630 and aims at 230.4.
					// After 16 steps of 25 it is at 230, no longer below the target, so it stops
					// there. play_sound lets the arrival sound play only on the first moving
					// frame.
					if(this.name==1 && tempy>y)//settings obj
					{
						if(mSoundManager!=null && play_sound)
						{
							mSoundManager.playSound(1);
							play_sound =false;
						}
						this.tempy-=25;  
					}else if(this.name==2 && tempx<x) //sound heading
					{
						tempx+=12;
					}
					else if(this.name==3 && tempx>x) //music heading
					{
						tempx-=12;
					}
					else if(this.name==4 && btn1) //sound on off
					{
						// The frame after this toggle stops rising sets touch_enabled. On a
						// 480px-tall screen it rises from 880 past the target 398.4 and stops at
						// 392 after 61 steps of 8.
						if(tempy>y){
							this.tempy-=8; 
						}else
						{
							touch_enabled =true;
						}

					}
					else if(this.name==5 && tempy>y) //music on off
					{
						if(btn2){

							this.tempy-=8;
						}

					}
					else if(this.name==6 && tempx>x) //back obj
					{
						tempx-=5;
					}


				}else{
					canvas.drawBitmap(img,x-img.getWidth()/2,y-img.getHeight()/2,null);
					touch_enabled =true;
				}
				if(this.name==4){
					if(tempx<=x){
						btn1=true;
					}
				}

				if(this.name==5){
					if(tempx<=x){
						btn2=true;
					}
				}

			} catch (Exception e) 
			{
				e.printStackTrace();
			}  
		}

		public void recycle()
		{
			this.img.recycle();
		}
	}

	/**
	 * Render loop on its own thread: each pass locks the surface canvas, lets the panel draw under
	 * the holder's lock and posts the result. There is no delay between passes.
	 */
	class GameThread extends Thread {
		/**
		 * volatile so that a change made by setRunning on the UI thread is seen by the loop.
		 */
		volatile boolean run = true;                                                        
		public GameThread(SurfaceHolder surfaceHolder, CustomView customview) {
			_surfaceHolder = surfaceHolder;
			_panel = customview;
		}  

		public void run() {
			Canvas c;
			while (run) {
				c = _surfaceHolder.lockCanvas(null);
				synchronized (_surfaceHolder) {
					_panel.onDraw(c);
				}
				// lockCanvas can return null when the surface is not ready; onDraw then throws on
				// the null canvas, the error is logged, and nothing is posted.
				if (c != null) {
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}

		public void setRunning(boolean b) {
			run = b;
		}

		public SurfaceHolder _surfaceHolder;
		public CustomView _panel;
	}

	/**
	 * Background music; it loops while the page shows and Settings.music is true, is replaced in
	 * onResume and is released in onDestroy.
	 */
	MediaPlayer bg;
	// called when there is a BACK button press
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean status = false;

		// if back button was pressed

		if( (keyCode == KeyEvent.KEYCODE_BACK) )
		{
			// Loading menu screen again
			status = true;

			Settings.first_time_settings = false;

			try {
				if(bg!=null)
				{              	               
					bg.setLooping(false);
					bg.stop();
				}               
			} catch (IllegalStateException e) 
			{
				e.printStackTrace();
			}
			Intent intent = new Intent(this, MainMenu.class);
			finish();
			startActivity(intent);

		}
		else
			status = super.onKeyDown(keyCode, event);

		return status;
	}

	// called when the activity is paused
	@Override
	public void onPause()
	{
		pause_1st_skip=1;
		if(runGame !=null) {

			// Only stops the loop; the thread ends and surfaceCreated starts a new one when the
			// surface returns, or onResume does if the surface stayed.
			this.runGame.setRunning(false);
		}
		// Pausing keeps bg's position, but onResume releases this player and makes a new one,
		// which starts from the beginning.
		try {
			if(bg!=null)
			{              	               
				bg.pause();
			}               
		} catch (IllegalStateException e) 
		{
			e.printStackTrace();
		}

		super.onPause();
	}



	// called when there is a resume operation
	@Override
	public void onResume()
	{             
		// Skipped for the onResume that follows onCreate, where surfaceCreated starts both the
		// thread and the music.
		if (pause_1st_skip==1) {
			// runGame is null once the surface is gone.
			if(runGame !=null) {
				// Builds a fresh thread from the old one's holder and panel, because the stopped
				// thread cannot be restarted.
				runGame = new GameThread(runGame._surfaceHolder, runGame._panel);
				runGame.start();
			}

			// A new player is made on each return from pause, replacing the one from before,
			// which is released.
			if(bg!=null)
				bg.release();
			bg = MediaPlayer.create(getBaseContext(), R.raw.bgsound);

			if(bg!=null && Settings.music==true)
				try {

					bg.setLooping(true);
					bg.start();

				} catch (Exception e) {
					Log.d("Error", "Error in    "+e);
				} 
			pause_1st_skip=0;
		}		
		super.onResume();
	}

	@Override
	public void onDestroy() {

		if(bg!=null){	                	               	
			try {
				bg.release();
				bg=null;
			} catch (Exception e) {
				Log.d("Error", "Error in         "+e);
			}	
		}
		// All recycling sits in one try, so if one call throws, the remaining recycles and null
		// assignments are skipped and the error is only logged.
		try {
			bg_image.recycle();
			settings_obj.recycle();
			sound_obj.recycle();
			music_obj.recycle();
			soundonoff_obj.recycle();
			musiconoff_obj.recycle();
			back_obj.recycle();

			settingsbitmap.recycle();
			soundsettingsbitmap.recycle();
			musicsettingsbitmap.recycle();
			onticksettingsbitmap.recycle();
			offticksettingsbitmap.recycle();
			backbitmap.recycle();

			bg_image=null;
			settings_obj=null;
			sound_obj=null;
			music_obj=null;
			soundonoff_obj=null;
			musiconoff_obj=null;
			back_obj=null;

			settingsbitmap =null;
			soundsettingsbitmap=null;
			musicsettingsbitmap=null;
			onticksettingsbitmap=null;
			offticksettingsbitmap=null;
			backbitmap=null;
		} catch (Exception e) {
			Log.d("Error", "Error in         "+e);
		}
		
		System.gc();
		super.onDestroy();
	}	
}
