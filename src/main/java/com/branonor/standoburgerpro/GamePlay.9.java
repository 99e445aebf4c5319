package com.branonor.standoburgerpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

public class GamePlay extends Activity {
	
	
	/*Pause Alert*/
	public class PauseAlert extends Dialog implements android.view.View.OnClickListener
	{
	
		Button resume,mainmenu,soundbtn;
		Button soundsonoff;
		
		public PauseAlert(Context context) 
		{
			super(context);
		
			try
			{
				// The title feature has to be requested before setContentView, otherwise the
				// window feature request fails.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.pausealert);
				
				FrameLayout layoutmain = (FrameLayout)findViewById(R.id.frameLayout1);
				ViewGroup.LayoutParams params_main = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				
				
				
				resume = (Button)findViewById(R.id.resume);
				mainmenu = (Button) findViewById(R.id.mainmenu);
				soundsonoff  = (Button) findViewById(R.id.soundsonoff); 
				soundbtn = (Button)findViewById(R.id.soundbtn);

				resume.setOnClickListener(this);
				mainmenu.setOnClickListener(this);
				soundbtn.setOnClickListener(this);
				soundsonoff.setOnClickListener(this);
				// Not cancelable, so the back key cannot close the pause dialog without choosing
				// an option.
				setCancelable(false);
				
				
				 // Both preference keys default to true, so a first run shows music and sounds as
				 // on.
				 if(pref.getBoolean("musicon/off", true)){ 
					 
					 soundbtn.setBackgroundResource(R.drawable.musicon);
				 }
				 else if(!pref.getBoolean("musicon/off", true))
				 {
					 soundbtn.setBackgroundResource(R.drawable.musicoff);
				 }
				
				 
				 if(pref.getBoolean("soundon/off", true)){ 
					 soundsonoff.setBackgroundResource(R.drawable.soundson);
				 }
				 else if(!pref.getBoolean("soundon/off", true))
				 {
					 soundsonoff.setBackgroundResource(R.drawable.soundsoff);
				 }
				 
			}
			catch(Exception e)
			{}
		}//Constructor
		
		

		@Override
		public void onClick(View view) 
		{
			if(view == mainmenu)
			{
				// The pause dialog is closed before the exit dialog is shown, so only one of the
				// two is on screen; choosing "no" there shows it again.
				PauseAl.dismiss();
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				ExitAl= new ExitAlert(GamePlay.this);
				ExitAl.setCancelable(false);
				ExitAl.show();				
			}
			
			else if(view == resume)
			{
				dismiss();
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
				// Clearing these flags lets both customer objects and this activity carry on after
				// the pause.
				Plate_Order_Object.PauseStarBar = false;
				Plate_Object.PauseStarBar = false;
				PauseBar = false;
				
			}
			
			else if(view == soundbtn){ 
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
			 		// Toggles the stored music flag and keeps the button image, the background
			 		// player and Settings.music matching it.
			 		if( !pref.getBoolean("musicon/off", true) ) 
			 		{
			 			pref.edit().putBoolean("musicon/off", true).commit();
			 			soundbtn.setVisibility(View.VISIBLE);
			 			soundbtn.setBackgroundResource(R.drawable.musicon);
			 			
			 			try{
			 				// start() and pause() can throw IllegalStateException if the player is
			 				// in an unsuitable state; that is caught and logged so the toggle
			 				// still completes.
			 				if(bg_sound != null)
			 				{
			 					bg_sound.start();
			 				}
			     		}
			 		
			 			catch(IllegalStateException e)
			 			{
			 			         e.printStackTrace();
			 	
			 			}
			 			
			 			Settings.music=true;
			 		}
			 		
			 		else if( pref.getBoolean("musicon/off", true) ) { 
			 			
			 			pref.edit().putBoolean("musicon/off", false).commit();
			 			soundbtn.setVisibility(View.VISIBLE);
			 			soundbtn.setBackgroundResource(R.drawable.musicoff);
			 			
			 			try{ 
			 					 if(bg_sound != null)
			 					 {
			 						 bg_sound.pause();
			 					 }
			
			     		}
			 		
			 			catch(IllegalStateException e){
			 			         e.printStackTrace();
			 	
			 			}
			 			
			 			Settings.music=false;
			 			
			 		}
			 					 		
			}//sound	  
			else if(view == soundsonoff){ 
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
			 		// Toggles the stored sound-effect flag; Settings.sounds mirrors the stored
			 		// value.
			 		if( !pref.getBoolean("soundon/off", true) ){ 
			 			pref.edit().putBoolean("soundon/off", true).commit();
			 			soundsonoff.setVisibility(View.VISIBLE);
			 			soundsonoff.setBackgroundResource(R.drawable.soundson);
			 			Settings.sounds=true;
			 		}
			 		
			 		else if( pref.getBoolean("soundon/off", true) ) { 
			 			
			 			pref.edit().putBoolean("soundon/off", false).commit();
			 			soundsonoff.setVisibility(View.VISIBLE);
			 			soundsonoff.setBackgroundResource(R.drawable.soundsoff);
			 			Settings.sounds=false;
			 			
			 		}	
			}		
		}
		
	}//Pause	
	
	


	/*Exit Alert*/
	public class ExitAlert extends Dialog implements android.view.View.OnClickListener
	{
		Button no,yes;
		
		public ExitAlert(Context context) 
		{
			super(context);
			
			try
			{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.exitalert);
				
				FrameLayout layoutmain = (FrameLayout)findViewById(R.id.frameLayout2);
				ViewGroup.LayoutParams params_main = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				
				no = (Button)findViewById(R.id.no);
				yes = (Button) findViewById(R.id.yes);
								
				no.setOnClickListener(this);
				yes.setOnClickListener(this);
				setCancelable(false);
			}
			catch(Exception e)
			{}
		}

		@Override
		public void onClick(View v) 
		{
			if(v == yes)
			{
				dismiss();
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
				// The pause flags are cleared before leaving, since they are static and would
				// otherwise stay set for the next game.
				Plate_Order_Object.PauseStarBar = false;
				Plate_Object.PauseStarBar = false;
				// This activity is finished and the main menu started in its place, so going back
				// does not return to this game.
				finish();
				startActivity(new Intent(GamePlay.this,MainMenu.class));				
				 
			}
			else if(v == no)
			{
				// Closes the exit dialog and returns to the pause dialog; the game stays paused.
				ExitAl.dismiss();
				
				if(mSoundManager != null)
	        	{
	        	   mSoundManager.playSound(7);
	        	}
				
				PauseAl.show();				
			}
		
		}// OnClick
		
	}// ExitAlert	


	
	SharedPreferences pref;
	
	public SoundManager mSoundManager;	
	MediaPlayer bg_sound;
	
	boolean PauseBar = false;
	
	/*Alerts*/
	PauseAlert PauseAl;
	ExitAlert ExitAl;
	
	/*Plate Object*/
	CustomerLevel1 Plate_Object,Plate_Order_Object;
	

	
	/*
	 * TutorialThread runs the game loop: it updates the panel's physics at a fixed tick rate
	 * and draws the panel on the canvas of the given SurfaceHolder.
	 */
	
	class TutorialThread extends Thread {
	    
		/*
		 *SurfaceHolder whose canvas is locked and drawn on
		 */
		private SurfaceHolder _surfaceHolder;	
		
		
		/*
		 *Reference to SurfaceView panel[Our own Custom View class Extending SurfaceView] 
		 */
		private CustomView _panel;
		
		/*
		 * The loop in run() keeps going while this is true
		 */
		private boolean _run = false;

		/*
		 * Constructor
		 * We pass the reference to current surfaceHolder and its own custom_view i.e. [CustomView class reference]
		 */
	    public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
	    	_surfaceHolder = surfaceHolder;
	    	_panel = panel;
	    	
	     }

	    public void run() {
	    	
	     	   int FPS = 50;
	    	
	    	   // Integer division: 1000 / 50 gives 20 ms per tick; an FPS that does not divide
	    	   // 1000 evenly would round the tick length down.
	    	   int SKIP_TICKS = 1000 / FPS;
	    	   int MAX_FRAMESKIP = 5;
	    	   
	    	    long next_game_tick = System.currentTimeMillis();
	    	
	    		 /*
		     	  * Runs as long as _run is true; physics catches up with the elapsed ticks
		     	  * (at most MAX_FRAMESKIP per frame), then the frame is drawn.
		     	  */	     
	    		while (_run) 
	    		{	
	    	        
	    			// lockCanvas may return null when the surface is not ready; onDraw is still
	    			// called with it, and only the unlock is guarded by the null check below.
	    			Canvas c = _surfaceHolder.lockCanvas(null);  
	    	        int loops = 0;
	                    
	                // Physics and drawing run while holding the holder's lock, so other code that
	                // synchronizes on the same holder does not interleave with a frame.
	                synchronized (_surfaceHolder) 
	                {
		                // Fixed-step catch-up: each pass runs one physics tick per 20 ms of
		                // elapsed time (1000 / 50), capped at 5 ticks, so after a stall of 200 ms
		                // only 100 ms is simulated in that frame and the rest is caught up over
		                // later frames.
		                while( System.currentTimeMillis() > next_game_tick && loops < MAX_FRAMESKIP) {
		                	_panel.update_physics();
		                 	next_game_tick += SKIP_TICKS;
		                 	loops++;
		                }  
		                
		        	    _panel.onDraw(c);  
	                }
	    	        
	    	        if(c != null)
	        	    {
	        	    	_surfaceHolder.unlockCanvasAndPost(c);
	        	    }
	     	}
	    }

	    	/*
	    	 * Function to set the Boolean run of the Thread
	    	 */
	    	public void setRunning(boolean run) {
	    		// Setting this to false ends the loop only after the current frame finishes.
	    		_run = run;
	      }
	  
	    }
		
	}
