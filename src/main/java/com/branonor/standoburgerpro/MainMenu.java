/*
 * Shows a full-screen animated game menu drawn on a SurfaceView by a background thread. The
 * buttons slide in from off-screen the first time the menu appears, and a tap sends the player to
 * another activity, a store page or a welcome dialog. onCreate decodes the bitmaps, builds one
 * images object per button at a rest position given as a fraction of the screen size, and loads
 * preferences. surfaceCreated starts a GameThread that calls CustomView.onDraw over and over, and
 * onDraw calls each object's draw. The draws share the btn flags, touch_enabled,
 * flganimation_rateus and the static Settings.first_time_menu, which picks between animated and
 * static drawing.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.branonor.standoburgerpro.virtualmart.Inapp;

public class MainMenu extends Activity {
	
	/**
	 * Background music player. onCreate creates it, onResume recreates it after a pause, button
	 * taps stop it and onDestroy releases it.
	 */
	MediaPlayer bg; 
	  Bitmap bg_image=null;
	 Bitmap play=null;
	 Bitmap settings=null;
	 Bitmap tutorial=null;
	 Bitmap moreapps=null;
	 Bitmap exit=null;
	  Bitmap profile=null;
	   Bitmap Shop=null;
	   Bitmap rateus=null;
	  Bitmap playon;
	  Bitmap settingson;
	  Bitmap tutorialon;
	  Bitmap moreappon;
	  Bitmap exiton;
	  Bitmap profileon;
	  Bitmap Shopon;
	  Bitmap rateuson;
	  /**
	   * Coordinates of the last ACTION_DOWN. Each touch overwrites them before any hit test reads
	   * them.
	   */
	  float tcx=-12;  
	  float tcy=-12;
	  Typeface tf;
	  Paint tPaint= new Paint();	
	  int pause_1st_skip = 0;
	 
	   GameThread runGame;
	   CustomView panelView;
	   images moreapps_obj; 
	   boolean touch_enabled;
	   /**
	    * Frame counter for the rate-us blink in onDraw. It only advances while flganimation_rateus
	    * is true.
	    */
	   int counter;
	   private SoundManager mSoundManager;
	   Button btn_yes;
	   Button btn_no;
	   private static final int WECOME_DIALOG_ID = 1;
	   /**
	    * Static, so it outlives this activity. Both the tutorial tap and the dialog's yes button
	    * set it to 1 before opening Help.
	    */
	   static int help_order_count = 0;
	   static SoundManager ItemCancelSound;
	   
	 /**
	  * The music player is released before the bitmaps are. Every button object and bitmap is assumed
	  * to be non-null here, because onCreate always creates them.
	  */
	 @Override
	 public void onDestroy()
	   {
		 if(bg != null)
		 {
			 try
			 {
			 bg.release();
			 bg = null;
			 }
			 catch (Exception e) {
				 Log.d("Error", "Error in         "+ e);
			}
		 }
		 
		 	    play_obj.recycle();
		 	    exit_obj.recycle();
		 	    moreapps_obj.recycle();
				tutorial_obj.recycle();
				settings_obj.recycle();
				profile_obj.recycle();
				Shop_obj.recycle();
		 	    rateus_obj.recycle();
				rateuson_obj.recycle();
				bg_image.recycle();
				  play.recycle();
				  settings.recycle();
					 tutorial.recycle();
					 moreapps.recycle();
					 exit.recycle();
					  profile.recycle();
					   Shop.recycle();
					   rateus.recycle();
					  playon.recycle();
					  moreappon.recycle();
					  settingson.recycle();
					  tutorialon.recycle();
					  exiton.recycle();
					   profileon.recycle();
					   Shopon.recycle();
						 bg_image = null;
					 	   play = null;
					 	   settings = null; 
					 	   tutorial = null;
					 	   moreapps = null; 
					 	   exit = null;
					 	   profile = null; 
					 	   Shop = null;
					 	   playon = null;
					 	   moreappon= null; 
					 	   settingson= null; 
					 	   tutorialon= null;
					 	   exiton= null; 
					 	  	   profileon= null;
						 	   Shopon= null;
						 	   rateuson= null;
						 	   play_obj= null;
						 	   moreapps_obj= null;
						 	   settings_obj= null; 
						 	   tutorial_obj= null;
						 	   Shop_obj= null;
						 	   rateus_obj= null;
						 	   rateuson_obj= null; 
						 	   profile_obj= null;
						 	   exit_obj= null;
						 	 
						       System.gc(); 	
		 	   super.onDestroy();
	   }
	  
	   @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		   boolean retVal;
		   if (keyCode == KeyEvent.KEYCODE_BACK) {
		   try
		   {
		  if(bg!=null)
		  {
		  bg.setLooping(false);
		   bg.stop();
		  }
		   }
		   catch(IllegalStateException e)
		   {
		  e.printStackTrace();
		   }
		   Settings.first_time_menu = true; 
			Settings.first_time_settings = true;
			mSoundManager = null;
			finish();
			retVal = true;
		   }
		   else
		   retVal = super.onKeyDown(keyCode, event);
		  
		   return retVal;
		}
	   
	   
	   @Override
		public void onPause()
		{
			// This marks that a pause has happened. Only a resume after a pause rebuilds the
			// player and, while the surface is still there, starts a new drawing thread. The
			// first resume after onCreate is skipped because surfaceCreated starts the music then.
			pause_1st_skip = 1;
			// Ends the draw loop after its current frame. A finished Thread cannot be restarted,
			// which is why onResume builds a new GameThread.
			if(runGame != null)
			{
				runGame.setRunning(false);
			}
			try
			{
			if(bg != null)
			{    	
			bg.pause();
			}
			}
		   catch(IllegalStateException e)
		   {
		     e.printStackTrace();
		   }
			super.onPause();
			
		}
	   
	   
	   @Override
		public void onResume()
		{
		   if(pause_1st_skip == 1)
			{
				// runGame is null once the surface is gone; surfaceCreated starts the thread then.
				if(runGame != null)
				{
					// The new thread reuses the old one's holder and panel. Its run field starts
					// true, so no setRunning call is needed before start.
					runGame = new GameThread(runGame._surfaceHolder, runGame._panel);
					runGame.start();
				}
				// A new MediaPlayer is made because the earlier one may have been stopped by a
				// button. A stopped player cannot be started again without prepare, so the
				// earlier one is released.
				if(bg != null)
				{
					bg.release();
				}
				bg=MediaPlayer.create(getBaseContext(),R.raw.bgsound);
				if(bg != null)
				{
					if(Settings.music)
					{
				try
				{
					bg.setLooping(true);
					bg.start();
				}
				catch(Exception e)
				{
					Log.d("Error", "Error in    "+ e);
				}
					}
				}
				pause_1st_skip = 0;
			}
			super.onResume();
		   
		}
	   
	   
		@Override
		public void onCreate(Bundle savedInstanceState) {
			   super.onCreate(savedInstanceState);
			   // These window flags and requestWindowFeature must come before setContentView. The
			   // platform rejects a feature request once content has been set.
			   getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
			      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			      getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
			    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				 requestWindowFeature(Window.FEATURE_NO_TITLE);
			 
			   // Sound ids matter: id 1 is played by the first sliding button's draw and id 2 by
			   // every tap, so the numbers here must match those playSound calls.
			   mSoundManager = new SoundManager();
			    mSoundManager.initSounds(getBaseContext());
			    mSoundManager.addSound(1, R.raw.commingsound);  
			    mSoundManager.addSound(2, R.raw.button);
			    
			    // Kept in a static field, so the sound pool belongs to the class rather than to
			    // this activity instance.
			    ItemCancelSound = new SoundManager();
			    ItemCancelSound.initSounds(getBaseContext());
			    ItemCancelSound.addSound(1, R.raw.itemcomplete);
			   
			   Display display = getWindowManager().getDefaultDisplay(); 
			   
			   // The display size is copied into Settings so other code can read it. Every
			   // position and start offset below is derived from these two values.
			   screen_width = display.getWidth();
			   screen_height = display.getHeight();
			   Settings.width = screen_width;
			   Settings.height = screen_height;
			   
			   if(!((screen_height > 0) && (screen_width != 0)))
			   {
				   screen_height = Settings.height;
				   screen_width = Settings.width;
			   }
			   else if ((screen_height == 0) || (screen_width == 0))
			   {
				   screen_height = Settings.height;
				   screen_width = Settings.width;
			   }
			   
			   
				// The view is set as content before any bitmap exists. Drawing does not begin
				// until surfaceCreated, and onDraw null-checks each object in case a frame comes
				// early.
				panelView=new CustomView(this);
				setContentView(panelView);
				 
				 bg=MediaPlayer.create(getBaseContext(),R.raw.bgsound);
				 
				    bg_image=BitmapFactory.decodeResource(getResources(),R.drawable.menubg);
					play=BitmapFactory.decodeResource(getResources(),R.drawable.play);
					settings=BitmapFactory.decodeResource(getResources(),R.drawable.settings);
					tutorial=BitmapFactory.decodeResource(getResources(),R.drawable.tutorial);
					moreapps=BitmapFactory.decodeResource(getResources(),R.drawable.moreapps);
				    profile=BitmapFactory.decodeResource(getResources(),R.drawable.objectivesmenu);
				     Shop=BitmapFactory.decodeResource(getResources(),R.drawable.shopmenu);
				     rateus=BitmapFactory.decodeResource(getResources(),R.drawable.rateus);
					exit=BitmapFactory.decodeResource(getResources(),R.drawable.exit);
					
					playon=BitmapFactory.decodeResource(getResources(),R.drawable.playon);
					settingson=BitmapFactory.decodeResource(getResources(),R.drawable.settingson);
					tutorialon=BitmapFactory.decodeResource(getResources(),R.drawable.tutorialon);
					moreappon=BitmapFactory.decodeResource(getResources(),R.drawable.moreappson);
					exiton=BitmapFactory.decodeResource(getResources(),R.drawable.exiton);
				    profileon=BitmapFactory.decodeResource(getResources(),R.drawable.objectivesmenuon);
				    Shopon=BitmapFactory.decodeResource(getResources(),R.drawable.shopmenuon);
				    rateuson=BitmapFactory.decodeResource(getResources(),R.drawable.rateusoff);
				
			    	// Stretches the background to exactly the screen size, so onDraw can draw it
			    	// at 0,0 with no further scaling.
			    	bg_image=Bitmap.createScaledBitmap(bg_image,screen_width, screen_height, true);
				    
				    // Each position is the centre of a button as a fraction of the screen. For
				    // example, exit on an 800 by 480 screen rests at x=704, y about 298. The last
				    // argument is the code that picks the start offset and motion rule in images.
				    exit_obj=new images(exit,(float) (0.88*screen_width),(float) (0.621*screen_height),1);
				    tutorial_obj=new images(tutorial,(float) (0.845*screen_width),(float) (0.750*screen_height),2);
				    moreapps_obj=new images(moreapps,(float) (0.760*screen_width),(float) (0.9179999999999999*screen_height),3);
				    play_obj= new images(play,(float) (0.5*screen_width),(float) (0.95*screen_height),4);
				    settings_obj=new images(settings,(float) (0.23*screen_width),(float) (0.9079999999999999*screen_height),5);
				    profile_obj=new images(profile,(float) (0.155*screen_width),(float) (0.763*screen_height),6);
				    Shop_obj=new images(Shop,(float) (0.120*screen_width),(float) (0.62*screen_height),7);
				    rateus_obj=new images(rateus,(float) (0.085*screen_width),(float) (0.080*screen_height),8);
				    rateuson_obj=new images(rateuson,(float) (0.085*screen_width),(float) (0.080*screen_height),9);
				    
				    // When the menu is re-entered without animation, buttons are drawn at rest
				    // straight away, so the rate-us blink starts on the first frame instead of
				    // waiting for the slide-in.
				    if(!Settings.first_time_menu)
				    {
				    	flganimation_rateus = true;
				    }
		   
						tf=Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
						tPaint.setTextSize(30.0f); 
					    tPaint.setFakeBoldText(true);
					    tPaint.setAntiAlias(true);
				        tPaint.setStyle(Paint.Style.FILL);
				        tPaint.setTypeface(tf);
				        tPaint.setColor(Color.BLACK);
				        tPaint.setFakeBoldText(true);
			 
			 pref = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
			 
			 //***************Checking and Adding additional coin for pro version*********************//////
			 if(pref.getBoolean("proGoldEarned",false) == false)
			 {
				 pref.edit().putInt("goldBiscuit", 1).commit();
				 pref.edit().putBoolean("proGoldEarned",true).commit();
			 }
			 // Read here so that surfaceCreated, which runs after onCreate, sees the stored music
			 // choice. Both settings default to on.
			 Settings.sounds =  pref.getBoolean("soundon/off", true);
			 Settings.music =  pref.getBoolean("musicon/off", true);
				
			}
		
		public static final String PREFS_PRIVATE = "PREFS_PRIVATE"; 
		SharedPreferences pref; 
		 images play_obj; 
		 images rateus_obj;
		 images exit_obj;
		 images settings_obj;
		 boolean flganimation_rateus = false;
		 images rateuson_obj;
		
		 int screen_width;
		  int screen_height;
		  images profile_obj;
		  images Shop_obj;
		  images tutorial_obj;
		 
		 /**
		  * One menu button. x,y is the rest centre used for hit tests, tempx,tempy is where it is
		  * currently drawn, img is the bitmap in use, and name is the code from 1 to 9 that
		  * selects its animation.
		  */
		 class images
			{
			
			int name;
			float x,y;      	  			
			Bitmap img;
			public Paint bitmapPaint; 
			 boolean play_sound = true;
			 float tempx;
			 float tempy;
			
			  public images(Bitmap imgg,float mx,float my,int nme)					   
			  {    
			  img=imgg;     	    
			  	   x=mx;  	   
			  			   y=my;
			  			  tempx = x;
			  	           tempy = y;
			  	         name=nme; 	
			  			bitmapPaint = new Paint();
			  		
				// Start offsets: codes 1 to 3 begin 150, 300 and 450 px past the right edge. Code
				// 4 begins 300 px below the screen. Codes 5 to 7 begin at -450, -300 and -150, and
				// codes 8 and 9 at -500, all sliding toward x or y.
				if(nme == 1)
				 {
		              tempy = y;
					  tempx = screen_width + 150;
					}
				 else if(nme == 2)
				 {
		              tempy = y;
					  tempx = screen_width + 300;
					}
				 else if(nme == 3)
				 {
		              tempy = y;
					  tempx = screen_width + 450;
					}
				 else if(nme == 4)
				 {
					  tempx = x;
		             tempy = screen_height + 300;
					}
				 else if(nme == 5)
				 {
		             tempy = y;
					  tempx = -450;
					}
				 else if(nme == 6)
				 {
		             tempy = y;
					  tempx = -300;
					}
				 else if(nme == 7)
				 {
		             tempy = y;
					  tempx = -150;
					}
				 else if(nme == 8)
				 {
		              tempy = y;
					  tempx = -500;
					}
				 else if(nme == 9)
				 {
		              tempy = y;
					  tempx = -500;
					}
				}
			  
			  public void draw(Canvas canvas)
			  {	
				  try
				  {
					  // Animated path: the button is drawn at its moving position and then
					  // advanced one step. A slide stops at the first step that reaches or passes
					  // the rest value. For example, exit starting at 950 with x=704 needs 17
					  // steps of 15 and ends at 695.
					  if(Settings.first_time_menu)
					  {
		       	  canvas.drawBitmap(img,tempx-img.getWidth()/2,tempy-img.getHeight()/2,null); 
		       	
					// play_sound limits the sound to the first frame this object moves. The btn1
					// check delays motion to the frame after its flag is set below.
					if(name == 1 && tempx > x && btn1)
			        {  			    
    					if((mSoundManager!=null) && (play_sound))
					 {
   				        mSoundManager.playSound(1);
					    play_sound = false;
					  }
						 tempx -= 15; 
				    }  
					else if(name == 2 && tempx > x && btn2)
				    {  			    
			    		 tempx -= 15;
				    }  
					else if(name == 3 && tempx > x && btn3)
				    {  			    
			    		 tempx -= 15; 
				    }  
					else if(name == 4 && btn4)
				    {   
						// Play rises 5 px per frame. Touches are only accepted once it has
						// arrived: with y=456 and a start of 780, that takes 65 steps.
						if(tempy > y)
						 {
							 tempy -= 5; 
						 }
						else
						{
							touch_enabled = true;
						}
				    }  
					else if(name == 5 && tempx < x && btn5)
				    {  			    
					 tempx += 15; 
				    }  
					else if(name == 6 && tempx < x && btn6)
				    {  			   
				      tempx += 15;	    
				    }  
					else if(name == 7 && tempx < x && btn7)
				    {  			   
				       tempx += 15;	    
				    }  
					else if(name == 8 && btn4)
				    {   
						if(tempx < x)
						 {
							 tempx += 5; 
						 }
						else
						{
		                 flganimation_rateus = true;						
						}
				    }  
					else if(name == 9 && btn4)
				    {   
						if(tempx < x)
						 {
							 tempx += 5;
						 }
						else
						{
		                 flganimation_rateus = true;						
						}
				    }  
					  }
					  else
					  {
						  
				       	  	  // Static path, used after returning from another screen: the button
				       	  	  // is drawn at rest and touches are enabled at once.
				       	  	  canvas.drawBitmap(img,x-img.getWidth()/2,y-img.getHeight()/2,null);					   
				       	  touch_enabled = true;
				       }
					// Each flag is set on the first frame, because every start offset lies on the
					// far side of its rest value. Nothing in the class clears a flag, so each
					// stays true for this activity instance.
					if(name == 1 && tempx >= x)
			        {  			    
						   btn1 = true;
				    }  
					else if(name == 2 && tempx >= x)
				    {  			    
						   btn2 = true;
				    }  
					else if(name == 3 && tempx >= x)
				    {  			    
						   btn3 = true;
				    }  
					else if(name == 4 && tempy >= y)
				    {  			    
						   btn4 = true;
				    }  
					else if(name == 5 && tempx <= x)
				    {  			    
						   btn5 = true;
				    }  
					else if(name == 6 && tempx <= x)
				    {  			   
						   btn6 = true;
				    }  
					else if(name == 7 && tempx <= x)
				    {  			   
						   btn7 = true;
				    }  
				    
				  }
				  catch(Exception e)
				  {
					  e.printStackTrace();
				  }
			  }
			  
			  /**
			   * Recycles only the bitmap currently in img. After a tap this is the swapped-in
			   * highlighted image, not the one passed to the constructor.
			   */
			  public void recycle()
			  {
				  img.recycle();
			  }
			  
			  
		    }    
		 boolean btn1 = false;
		 boolean btn2 = false;
		 boolean btn3 = false;
		 boolean btn4 = false;
		 boolean btn5 = false;
		 boolean btn6 = false;
		 boolean btn7 = false;
		 
		 /**
		  * Render loop. It has no sleep, so animation speed in pixels per second depends on how
		  * often frames are posted. lockCanvas can return null; onDraw then throws, and its own
		  * catch handles the exception.
		  */
		 class GameThread extends Thread {
			   
			   /**
			    * volatile because the UI thread writes it while this thread reads it each loop.
			    */
			   volatile boolean run=true;
			   public SurfaceHolder _surfaceHolder;
			   public CustomView _panel;       
			   
			   public GameThread(SurfaceHolder surfaceHolder, CustomView panel) {
			    // get handles 
			     _surfaceHolder = surfaceHolder;
			     _panel = panel;      
			   }
			   public void run() {
			    Canvas c;
			    while (run) {
			     // lock canvas from being edited by other threads
			    c = _surfaceHolder.lockCanvas(null);
			    synchronized (_surfaceHolder)
			    {
			     _panel.onDraw(c);
			    }
			    if (c != null) {
			     // unlock canvas allowing to be edited by other threads
			     _surfaceHolder.unlockCanvasAndPost(c);
			    }
			   }
			  }
			  public void setRunning(boolean mrun){
			   run=mrun;
			  }
		 }
		 
		
		 public class CustomView extends SurfaceView implements SurfaceHolder.Callback{
			
			public CustomView(Context context) {
					
				super(context);
		
				// Registers the view for its own surface callbacks, which start and stop the
				// render thread.
				getHolder().addCallback(this);
				
			}
			 
			  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
			  {
			   // called when surface size changes (e.g. viewport height) 
				  }
			  /**
			   * Runs after onCreate and again whenever the surface is rebuilt. The music starts
			   * here only if the stored setting allows it.
			   */
			  public void surfaceCreated(SurfaceHolder holder) 
			  { 
				  //start thread here
				  runGame = new GameThread(getHolder(), this);
				  runGame.setRunning(true);
				  runGame.start();
				  
				  	   try
				  	  {
				  			if(bg != null)
				    {
				    	if(Settings.music)
				    {
				   bg.setLooping(true); 
				   bg.start(); 
				    }
				    }
				 	  }
				 	  catch(IllegalStateException e)
				 	  {
				 		  e.printStackTrace();
				 	  }
			  }

			  
			 
			  /**
			   * Joins the thread before returning, because the surface must not be drawn on after
			   * this callback ends. Setting runGame to null tells onResume not to start a thread
			   * without a surface.
			   */
			  public void surfaceDestroyed(SurfaceHolder holder) {
			   // tell the thread to shut down and wait for it to finish
			   // this is a clean shutdown
			      boolean retry = true;
			      runGame.setRunning(false);
			    while (retry)
			    {
			      try 
			      {
			    	  runGame.join();
			         retry = false;
			      }
			      catch (InterruptedException e)
			      {
			         //we will try it again and again...
			         
			      }
			    }           
			    runGame = null;
			  }
			  
			  /**
			   * Draw order is paint order: background first, then each button, then the rate-us
			   * images on top.
			   */
			  public void onDraw(Canvas canvas) 

			    {      

			    	try
			    	{
			    	if(bg_image!=null)
			    	{
			    	     canvas.drawBitmap(bg_image,0,0,null);  
			    	}
			    	
			    	if(exit_obj!=null)
			    	{				    	
			    	     exit_obj.draw(canvas);
			    	}
			    	if(tutorial_obj!=null)
			    	{				    	
			    	     tutorial_obj.draw(canvas);
			    	}
			    	if(moreapps_obj!=null)
			    	{				    	
			    	     moreapps_obj.draw(canvas);
			    	}
			    	
			    	if(play_obj!=null)
			     	{					    			 
			    		play_obj.draw(canvas);
			     	}
			    	if(settings_obj!=null)
			     	{					    			 
			    		settings_obj.draw(canvas);
			     	}
			    	
			    		if(Shop_obj!=null)
				     	{					    			 
			    			Shop_obj.draw(canvas);
				     	}	    	
			    			 if(profile_obj!=null)
						     	{					    			 
			    			     profile_obj.draw(canvas);
						     	} 
			    			 
			    			 // Before blinking starts, both rate-us images are drawn at the same
			    			 // spot, with the highlighted one on top.
			    			 if(!flganimation_rateus)
			    					 {		    			 
			    		if(rateus_obj!=null)
				     	{					    			 
			    			rateus_obj.draw(canvas);
				     	} 
			    						 			
			    		if(rateuson_obj!=null)
					     	{
			    			rateuson_obj.draw(canvas);
					     	}					    			 
							    					 }	
			    			 if(flganimation_rateus)
			    			 {
			    				 // Blink cycle: after the first pass, counter runs from 1 to 17.
			    				 // The plain image shows for 9 frames (1 to 9) and the highlighted
			    				 // one for 8 frames (10 to 17), then the counter resets.
			    				 if(counter < 10)
			    				 {
			    			 
			    		if(rateus_obj!=null)
				     	{					    			 
			    			rateus_obj.draw(canvas);
				     	} 				    		
			    				 }
			    				 else 
			    					 if(counter >= 10)
			    					 {
							    	if(rateuson_obj!=null)
								     	{ 
							    		rateuson_obj.draw(canvas);
								     	}
						    			 
			    					 }
			    					 
			    				 if(counter >= 17)
			    					 counter = 0;
			    				 
			    				 counter++;
			    				 
			    			 }
			    					 
			    }
			    	
			    	catch(Exception e)
			    	{
			    		e.printStackTrace();
			    	}
			         }
			  

			  
			    @Override 
			    public boolean onTouchEvent(MotionEvent evnt) { 
			     
			     // Only ACTION_DOWN is handled, and the method always returns true, so the view
			     // consumes every touch.
			     if (evnt.getAction() == MotionEvent.ACTION_DOWN) 
			     {    
			      
			     Log.d("Points", ""+evnt.getX() + " " +evnt.getY());
			      
			      tcx=evnt.getX();
			      tcy=evnt.getY();
			    
			      if(touch_enabled)
			      { 
			    	  
			         // Hit box: x - w/2 < touch ≤ x + w/2, using integer halves of the current
			         // image. For a 101-px-wide image at x=400, this accepts 350 < x ≤ 450.
			         if(tcx>(moreapps_obj.x-moreapps_obj.img.getWidth()/2)&&tcx<=(moreapps_obj.x+moreapps_obj.img.getWidth()/2)&&tcy>(moreapps_obj.y-moreapps_obj.img.getHeight()/2)&&tcy<=(moreapps_obj.y+moreapps_obj.img.getHeight()/2))
			         {                       
			        	 	    moreapps_obj.img=moreappon;
			        	 	    if(mSoundManager!=null)
		  						  {
		  							  mSoundManager.playSound(2);
		  						  }	
			        	 	    // The player is stopped but this activity stays open. onResume
			        	 	    // then replaces the stopped player when the user returns.
			        	 	    try
			        	 	    {
			        	 	    	if(bg != null)
			        	 	    	{
			        	    bg.setLooping(false);
			        	    bg.stop();
			        	 	    	}
			        	   }
			        	 	    catch(IllegalStateException e)
			        	 	    {
			        	    e.printStackTrace();
			        	 	    }
			        	 	  // Opens the store search with ACTION_VIEW. If no app can handle it,
			        	 	  // the exception is caught and the menu stays up.
			        	 	  String url = "market://search?q=pub:Sample Publisher";
	       						Settings.first_time_menu = false;
	       						Intent i = new Intent(Intent.ACTION_VIEW);
	       						i.setData(Uri.parse(url));
	       						try
	       						{
	       						startActivity(i);
	       						}
	       						catch(ActivityNotFoundException e)
	       						{
	       							e.printStackTrace();
	       						}			        	  
			         }                            
					  
	
			         if(tcx>(settings_obj.x-settings_obj.img.getWidth()/2)&&tcx<=(settings_obj.x+settings_obj.img.getWidth()/2)&&tcy>(settings_obj.y-settings_obj.img.getHeight()/2)&&tcy<=(settings_obj.y+settings_obj.img.getHeight()/2))
			         {                                  
			        	 	  settings_obj.img=settingson;
			        	 	  Settings.first_time_menu = false;
			        	 	 
			        	 	if(mSoundManager!=null)
			  				  {
			  					  mSoundManager.playSound(2);
			  				  }
			        	 	try
			        	 	{
			        	 		if(bg != null)
			        	 		{
			            bg.setLooping(false);
			            bg.stop();
			        	 		}
			       }
			        	 catch(IllegalStateException e)
			        	 {
			            e.printStackTrace();
			        	 }
			        	 // first_time_menu is now false, so the next menu instance draws its
			        	 // buttons at rest without sliding.
			        	 Intent i = new Intent(MainMenu.this,SettingsJava.class); 
						 finish();
						 startActivity(i); 
			         }

			         if(tcx>(tutorial_obj.x-tutorial_obj.img.getWidth()/2)&&tcx<=(tutorial_obj.x+tutorial_obj.img.getWidth()/2)&&tcy>(tutorial_obj.y-tutorial_obj.img.getHeight()/2)&&tcy<=(tutorial_obj.y+tutorial_obj.img.getHeight()/2))
			         {                                  
			        	 	  tutorial_obj.img=tutorialon;
			        	 	 Settings.first_time_menu = false;
			        	 	 
			        	 	 if(mSoundManager!=null)
			  				  {
			  					  mSoundManager.playSound(2);
			  				  }
			        	 	 try
			        	 	 {
			        	 		 if(bg != null)
			        	 		 {
			                bg.setLooping(false);
			                bg.stop();
			        	 		 }
			           }
			        	 catch(IllegalStateException e)
			        	 {
			                e.printStackTrace();
			        	 }
			        	 help_order_count = 1;
			        	  // While welcomeDialog is true or unset, the dialog decides where to go
			        	  // next; otherwise Help opens directly.
			        	  if(pref.getBoolean("welcomeDialog",true) == true)
							{
							 showDialog(WECOME_DIALOG_ID);
							}
								else
								{
			        	 Intent i = new Intent(MainMenu.this,Help.class); 
						finish();
						startActivity(i); 
								}
			         }

			  if(tcx>(play_obj.x-play_obj.img.getWidth()/2)&&tcx<=(play_obj.x+play_obj.img.getWidth()/2)&&tcy>(play_obj.y-play_obj.img.getHeight()/2)&&tcy<=(play_obj.y+play_obj.img.getHeight()/2))
	         {                                   
	        	 	  play_obj.img=playon;
	        	 	  Settings.first_time_menu = false;
	        	 	  
	        	 	if(mSoundManager!=null)
	  				  {
	  					  mSoundManager.playSound(2);
	  				  }
	        	 	try
	        	 	{
	        	 		if(bg != null)
	        	 		{
	            bg.setLooping(false);
	            bg.stop();
	        	 		}
	       }
	        	 catch(IllegalStateException e)
	        	 {
	            e.printStackTrace();
	        	 }
	        	 
	        	 // Same choice as the tutorial tap, except that the direct route here goes to
	        	 // Gamemodes.
	        	 if(pref.getBoolean("welcomeDialog",true) == true)
					{
					 showDialog(WECOME_DIALOG_ID);
					}
						else
						{
	        	 Intent i = new Intent(MainMenu.this,Gamemodes.class); 
				finish();
				startActivity(i); 
						}
	         }
	  
			         if(tcx>(profile_obj.x-profile_obj.img.getWidth()/2)&&tcx<=(profile_obj.x+profile_obj.img.getWidth()/2)&&tcy>(profile_obj.y-profile_obj.img.getHeight()/2)&&tcy<=(profile_obj.y+profile_obj.img.getHeight()/2))
			         {                                  
			        	 	  
			        	 	  Settings.first_time_menu = false;
			        	 	  profile_obj.img=profileon;
			        	 	  
			        	 	if(mSoundManager!=null)
			  				  {
			  					  mSoundManager.playSound(2);
			  				  }
			        	 	  // The music is not stopped here. finish leads to onDestroy, which
			        	 	  // releases the player.
			        	 	  Intent i = new Intent(MainMenu.this,Objectives.class); 
							finish();
							startActivity(i); 
			         }
		
			         if(tcx>(Shop_obj.x-Shop_obj.img.getWidth()/2)&&tcx<=(Shop_obj.x+Shop_obj.img.getWidth()/2)&&tcy>(Shop_obj.y-Shop_obj.img.getHeight()/2)&&tcy<=(Shop_obj.y+Shop_obj.img.getHeight()/2))
			         {                                 
			         Shop_obj.img=Shopon;
			         
			         if(mSoundManager!=null)
	  				  {
	  					  mSoundManager.playSound(2);
	  				  }
			         
			         Settings.first_time_menu = false;
			         Intent i = new Intent(MainMenu.this,Inapp.class); 
					finish();
					startActivity(i); 
			         }
			      
			         if(tcx>(rateus_obj.x-rateus_obj.img.getWidth()/2)&&tcx<=(rateus_obj.x+rateus_obj.img.getWidth()/2)&&tcy>(rateus_obj.y-rateus_obj.img.getHeight()/2)&&tcy<=(rateus_obj.y+rateus_obj.img.getHeight()/2))
			         {                                  
			         rateus_obj.img=rateuson;
			         
			         if(mSoundManager!=null)
	  				  {
	  					  mSoundManager.playSound(2);
	  				  }
			         
			         Settings.first_time_menu = false;
			          	
			         // The store page is built from this app's own package name. The activity
			         // keeps running after the store opens.
			         String url = "market://details?id="+getPackageName();
	       		
	       			Intent rateUsIntent = new Intent(Intent.ACTION_VIEW);
	       			
	       			rateUsIntent.setData(Uri.parse(url));
	       			try
	       			{
	       			startActivity(rateUsIntent);
	       			}
	       			catch(ActivityNotFoundException e)
	       			{
	       				e.printStackTrace();
	       			}
			         }

			  if(tcx>(exit_obj.x-exit_obj.img.getWidth()/2)&&tcx<=(exit_obj.x+exit_obj.img.getWidth()/2)&&tcy>(exit_obj.y-exit_obj.img.getHeight()/2)&&tcy<=(exit_obj.y+exit_obj.img.getHeight()/2))
	         {                                   
	         
	        	 	if(mSoundManager!=null)
	  				  {
	  					  mSoundManager.playSound(2);
	  				  }
	        	 	try
	        	 	{
	        	 		if(bg != null)
	        	 		{
	            bg.setLooping(false);
	            bg.stop();
	        	 		}
	       }
	        	 catch(IllegalStateException e)
	        	 {
	            e.printStackTrace();
	        	 }
	        	 
	        	 exit_obj.img=exiton;
	        	 // Both flags are reset to true, so the next time the menu opens, it animates
	        	 // again.
	        	 Settings.first_time_menu = true;
	        	 Settings.first_time_settings = true;
	        	 
	        	 if(mSoundManager!=null)
	        	  {
	         	   // Clearing this reference makes any draw still in flight skip its sound.
	         	   mSoundManager = null;
	        	  }
	        	
	        	 finish();
	       
	         }
			  
			      }  
			     
			     } 
			              
			     return true; 
			    }
			  
			}
		 
		 /**
		  * showDialog calls this only the first time for an id and then reuses the dialog. Both
		  * buttons call removeDialog, so a later showDialog builds it fresh.
		  */
		 @Override
		protected Dialog onCreateDialog(int id) {
			Dialog dialog = null;
			Typeface tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
			switch (id) {
			case WECOME_DIALOG_ID:
				 dialog = new Dialog(this);
				// Not cancelable: back cannot dismiss it, so the only way out is one of the two
				// buttons.
				dialog.setCancelable(false);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.welcomedialog);
				
				btn_yes = (Button) dialog.findViewById(R.id.yes);
				btn_no = (Button) dialog.findViewById(R.id.no);
				
				btn_no.setOnClickListener(new View.OnClickListener() {
		               public void onClick(View v) {
		            	  
		            	   btn_no.setBackgroundResource(R.drawable.leavetutorialoff);
		            	   if(mSoundManager!=null)
		     				  {
		     					  mSoundManager.playSound(2);
		     				  }
		            	   Intent i = new Intent(MainMenu.this,Gamemodes.class);   
		           		 // The dialog is removed before finish so it is not left attached to the
		           		 // closing activity.
		           		 removeDialog(WECOME_DIALOG_ID);
		           		finish();
		           		startActivity(i);
		                    
		               }
		           });
		        
		       
		
			btn_yes.setOnClickListener(new View.OnClickListener() {
		               public void onClick(View v) {
		            	   btn_yes.setBackgroundResource(R.drawable.nextoff);
		            	   if(mSoundManager!=null)
		     				  {
		     					  mSoundManager.playSound(2);
		     				  }
		            	   // Set to 1 before Help opens, matching the tutorial button's direct
		            	   // route.
		            	   help_order_count = 1;
		            	   Intent i = new Intent(MainMenu.this,Help.class);   
		           		 removeDialog(WECOME_DIALOG_ID);
		           		finish();
		           		startActivity(i);
		                    
		               }
		           });
			
				break;
			default:
				break;
				
			}
			
			return dialog;
		}
	}
