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
import java.util.Hashtable;

public class Level3GamePlay extends Activity
{
	SharedPreferences myPref;
	MediaPlayer bg_sound;
	Customer Plate_Order_Object1,Plate_Order_Object2, Plate_Order_Object3, tempPlate_Order_Object1, tempPlate_Order_Object2,
	tempPlate_Order_Object3,Tray_Object;
	boolean PauseBar = false;
	ExitAlert ExitAl;
	PauseAlert PauseAl;
	public SoundManager mSoundManager;
	boolean flgPause = false;
	public Hashtable<String, Customer> CustomerBitmapContainer;


	public class ExitAlert extends Dialog implements android.view.View.OnClickListener
	{
		Button yes, no;
		public ExitAlert(Context context)
		{
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.exitalert);
			FrameLayout fl=(FrameLayout)findViewById(R.id.frameLayout2);
			ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			no=(Button)findViewById(R.id.no);
			yes=(Button)findViewById(R.id.yes);
			no.setOnClickListener(this);
			yes.setOnClickListener(this);
			setCancelable(false);
		}
		public void onClick(View view)
		{
			if(view==yes)
			{
				dismiss();
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				// Star bars are cleared only for orders still in the container. Tray_Object is
				// cleared without a check, so it must exist.
				if(CustomerBitmapContainer.containsKey("Order1"))
				{
					Plate_Order_Object1.PauseStarBar = false;
					tempPlate_Order_Object1.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order2"))
				{
					Plate_Order_Object2.PauseStarBar = false;
					tempPlate_Order_Object2.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order3"))
				{
					Plate_Order_Object3.PauseStarBar = false;
					tempPlate_Order_Object3.PauseStarBar = false;
				}
				Tray_Object.PauseStarBar = false;
				// The game activity is finished before MainMenu starts, so Back from the menu does
				// not return to this level.
				finish();
				Intent main = new Intent(Level3GamePlay.this,MainMenu.class);
				startActivity(main);
			}
			else if(view==no)
			{
				// Declining the exit goes back to the pause dialog, so the game stays paused.
				ExitAl.dismiss();
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				PauseAl.show();
			}

		}
	}
	/**
	 * The pause dialog is not cancelable. The only ways out are resume or the exit confirmation.
	 */
	public class PauseAlert extends Dialog implements android.view.View.OnClickListener
	{
		Button resume, mainmenu, soundbtn, soundsonoff;

		/**
		 * myPref must be set before this dialog is built, because its buttons show the stored
		 * music and sound states.
		 */
		public PauseAlert(Context context)
		{
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.pausealert);
			FrameLayout fl=(FrameLayout)findViewById(R.id.frameLayout1);
			ViewGroup.LayoutParams lp=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			resume=(Button)findViewById(R.id.resume);
			mainmenu=(Button)findViewById(R.id.mainmenu);
			soundsonoff=(Button)findViewById(R.id.soundsonoff);
			soundbtn=(Button)findViewById(R.id.soundbtn);
			resume.setOnClickListener(this);
			mainmenu.setOnClickListener(this);
			soundbtn.setOnClickListener(this);
			soundsonoff.setOnClickListener(this);
			setCancelable(false);

			// The default is true, so music counts as on until the user first turns it off. The
			// sound key below works the same way.
			if((myPref.getBoolean("musicon/off", true)))
			{

				soundbtn.setBackgroundResource(R.drawable.musicon);
			}
			else if(!(myPref.getBoolean("musicon/off", true)))
			{

				soundbtn.setBackgroundResource(R.drawable.musicoff);
			}	
			if((myPref.getBoolean("soundon/off", true)))
			{

				soundsonoff.setBackgroundResource(R.drawable.soundson);
			}
			else if(!(myPref.getBoolean("soundon/off", true)))
			{

				soundsonoff.setBackgroundResource(R.drawable.soundsoff);
			}
		}
		public void onClick(View view)
		{
			if(view==mainmenu)
			{
				PauseAl.dismiss();
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				// A new ExitAlert is built on each request, and ExitAl always refers to the one
				// shown last.
				ExitAl=new ExitAlert(Level3GamePlay.this);
				ExitAl.setCancelable(false);
				ExitAl.show();
			}
			else if(view==resume)
			{
				dismiss();
				// Both pause flags are cleared here before the order and tray bars are released.
				flgPause = false;
				PauseBar = false;
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				if(CustomerBitmapContainer.containsKey("Order1"))
				{
					Plate_Order_Object1.PauseStarBar = false;
					tempPlate_Order_Object1.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order2"))
				{
					Plate_Order_Object2.PauseStarBar = false;
					tempPlate_Order_Object2.PauseStarBar = false;
				}
				if(CustomerBitmapContainer.containsKey("Order3"))
				{
					Plate_Order_Object3.PauseStarBar = false;
					tempPlate_Order_Object3.PauseStarBar = false;
				}
				Tray_Object.PauseStarBar = false;
			}
			else if(view==soundbtn)
			{
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				// The current state is read from preferences on every tap, so the button always
				// flips what is stored. commit() writes it before the UI changes.
				if(!(myPref.getBoolean("musicon/off", true)))
				{

					myPref.edit().putBoolean("musicon/off", true).commit();
					soundbtn.setVisibility(view.VISIBLE);
					soundbtn.setBackgroundResource(R.drawable.musicon);
					// MediaPlayer throws IllegalStateException when start or pause is called in a
					// state that does not allow it. This is logged and the toggle still goes
					// through.
					try
					{
						if(bg_sound!=null)
						{

							bg_sound.start();
						}	
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
					}
					Settings.music = true;

				}
				else if((myPref.getBoolean("musicon/off", true)))
				{

					myPref.edit().putBoolean("musicon/off", false).commit();
					soundbtn.setVisibility(view.VISIBLE);
					soundbtn.setBackgroundResource(R.drawable.musicoff);
					try
					{
						if(bg_sound!=null)
						{

							bg_sound.pause();
						}	
					}
					catch (IllegalStateException e)
					{
						e.printStackTrace();
					}
					Settings.music = false;
				}

			}
			else if(view==soundsonoff)
			{
				if(mSoundManager != null)
				{
					mSoundManager.playSound(7);
				}
				if(!(myPref.getBoolean("soundon/off", true)))
				{

					myPref.edit().putBoolean("soundon/off", true).commit();
					soundsonoff.setVisibility(view.VISIBLE);
					soundsonoff.setBackgroundResource(R.drawable.soundson);
					Settings.sounds = true;
				}
				else if((myPref.getBoolean("soundon/off", true)))
				{

					myPref.edit().putBoolean("soundon/off", false).commit();
					soundsonoff.setVisibility(view.VISIBLE);
					soundsonoff.setBackgroundResource(R.drawable.soundsoff);
					Settings.sounds = false;
				}


			}
		}
	}
	class TutorialThread extends Thread
	{
		private SurfaceHolder _surfaceHolder;
		private CustomView _panel;
		private boolean _run = false;

		public TutorialThread(SurfaceHolder surfaceHolder, CustomView panel) {
			_surfaceHolder = surfaceHolder;
			_panel = panel;
		}

		public void setRunning(boolean run) {
			_run = run;
		}

		@Override
		public void run() {
			Canvas c;
			int GAME_HERTZ =50;
			// 1000 / 50 = 20 ms between physics steps.
			final int TIME_BETWEEN_UPDATES = 1000 / GAME_HERTZ;
			// Caps the catch-up at 5 physics steps per drawn frame. If the device falls far
			// behind, lastUpdateTime then trails the clock rather than running the physics without
			// end.
			final int MAX_UPDATES_BEFORE_RENDER = 5;
			long lastUpdateTime = System.currentTimeMillis();
			while (_run) {
				// lockCanvas can return null, for example while the surface is not ready. The null
				// check below only guards the unlock.
				c = _surfaceHolder.lockCanvas(null);
				int updateCount = 0;
				// Physics and drawing run together under the holder's lock, so each frame shows a
				// finished set of updates.
				synchronized (_surfaceHolder) 
				{
					// catch up on missed physics steps, at most MAX_UPDATES_BEFORE_RENDER per frame
					while(System.currentTimeMillis() > lastUpdateTime && updateCount < MAX_UPDATES_BEFORE_RENDER) 
					{
						_panel.update_physics(); 
						// Advancing by a fixed 20 ms instead of resetting to the current time
						// keeps the physics rate steady. A slow frame is made up by extra steps on
						// the next pass.
						lastUpdateTime += TIME_BETWEEN_UPDATES;
						updateCount++;
					}
					_panel.onDraw(c);
				}
				// A canvas is posted only if one was locked. Unlocking a null canvas is skipped.
				if(c != null) {

					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}
		}
	}
}
