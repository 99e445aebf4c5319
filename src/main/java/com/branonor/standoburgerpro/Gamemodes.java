/*
 * Shows a three-slide mode picker. Next and previous buttons move an index through parallel arrays
 * of background and title drawables, wrapping at either end. Each move redraws a lock overlay and
 * a tap-to-play hint from unlock flags kept in a private SharedPreferences file. Tapping the
 * picture either stores the chosen mode in a static field and opens the Continue screen, or, for a
 * locked mode, checks the coin count and progress values and offers a purchase dialog whose inner
 * classes write the unlock flag, deduct coins and record the achievement. Background music starts
 * in onCreate, pauses in onPause, is rebuilt in onResume and released in onDestroy, and is stopped
 * before every exit to another screen.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.branonor.standoburgerpro.virtualmart.Inapp;

public class Gamemodes extends Activity {
	private SoundManager mSoundManager;
	public MediaPlayer bg;
	/**
	 * Position of the shown slide, from 0 to 2; it indexes both drawable arrays and selects which
	 * unlock rules apply.
	 */
	int index=0;
	/**
	 * Set to 1 by onPause so that onResume rebuilds the player only after a real pause; on the
	 * first resume after onCreate it is still 0, and the player made in onCreate is kept.
	 */
	int pause_1st_skip=0;

	Button back, nextButton, previousButton, Shop;
	ImageView Modes_Images_iv,Modes_Names_iv,Modes_Lock_iv,taptoplay_iv;
	/**
	 * The two arrays are parallel and must stay the same length, because the navigation handlers
	 * wrap using only this array's length while indexing both.
	 */
	int[] ModeimagesArray={R.drawable.modebg1, R.drawable.modebg2,R.drawable.modebg3};
	int[] ModeNamesArray={R.drawable.modetextbg1, R.drawable.modetextbg2,R.drawable.modetextbg3};

	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	SharedPreferences pref;

	/**
	 * Static, so the chosen mode (1, 2 or 3) outlives this activity after it finishes and launches
	 * the next screen.
	 */
	static int Mode_Selected = 1;
	UnlockAlertLevel2 UnlockAl2;
	UnlockAlertLevel3 UnlockAl3;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Stops the music and switches to the main menu on Back; an IllegalStateException from
		// stop is caught so navigation still happens, and the event is still passed to the
		// superclass afterwards.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			try {
				if (bg != null) { 
					bg.setLooping(false);
					bg.stop();
				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			Intent in= new Intent(Gamemodes.this, MainMenu.class);

			Gamemodes.this.finish();
			startActivity(in);
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		try {
		
		super.onCreate(savedInstanceState);

		// The window flags and the no-title feature are set before setContentView, since window
		// features must be requested before content is added.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // Keep screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.gamemodes);
		back = (Button) findViewById(R.id.back);
		nextButton=(Button) findViewById(R.id.next);
		previousButton=(Button) findViewById(R.id.previous);

		Shop=(Button) findViewById(R.id.shop);

		// The dialogs write to this same preferences file, so the unlock flags and coin counts
		// they save are seen on the next slide change or tap.
		pref = getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);


		Modes_Images_iv=(ImageView)findViewById(R.id.imgview);
		Modes_Names_iv=(ImageView)findViewById(R.id.modename_iv);
		Modes_Lock_iv=(ImageView)findViewById(R.id.modelock_iv);
		taptoplay_iv=(ImageView)findViewById(R.id.taptoplay_iv);


		mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		// Sound id 1 is the click played by each handler.
		mSoundManager.addSound(1, R.raw.button);

		// Starts on slide 0, matching the initial value of index.
		Modes_Images_iv.setBackgroundResource(ModeimagesArray[0]);
		Modes_Images_iv.setVisibility(View.VISIBLE);
		
		Modes_Names_iv.setBackgroundResource(ModeNamesArray[0]);
		Modes_Names_iv.setVisibility(View.VISIBLE);

		// create can return null, so every later use checks bg for null; music plays only while
		// Settings.music is true.
		bg = MediaPlayer.create(getBaseContext(), R.raw.bgsound); 
		try {
			if(bg!=null)
			{
				if(Settings.music)
				{
					bg.setLooping(true);
					bg.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (mSoundManager != null)
					mSoundManager.playSound(1);

				back.setBackgroundResource(R.drawable.back21);
				if (bg != null) { 
					try {
						bg.setLooping(false);
						bg.stop();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				Intent i= new Intent(Gamemodes.this, MainMenu.class);
				Gamemodes.this.finish();
				startActivity(i);
			}
		});

		nextButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// Increments before the wrap check, so from slide 2 the index goes to 3, equals
				// the array length 3, and becomes 0.
				index++;
				if (mSoundManager != null)
					mSoundManager.playSound(1);

				if(index == ModeimagesArray.length){
					index = 0;	
				}
// Slide 0 is always playable; slides 1 and 2 show the lock overlay unless their unlock flag is
// true.
if(index==0){

	Modes_Lock_iv.setVisibility(View.INVISIBLE);
	taptoplay_iv.setVisibility(View.VISIBLE);

}else if(index==1){

	// The hint toast for slide 1 appears only when earnings are at least 350, coins are at least 2
	// and the mode is not yet unlocked; for example, 400 earnings and 2 coins with no flag shows
	// it.
	if(pref.getFloat("level1Earnings", 0)>=350)
	{
		if(pref.getInt("goldBiscuit", 0)>=2)
		{
			if(!(pref.getBoolean("Level2Unlock", false)))
			{
				Toast.makeText(Gamemodes.this," Tap To Unlock 'Beach View Stand' For 2 'Gold Coins'", Toast.LENGTH_SHORT).show();
			}
		}
	}

	if(pref.getBoolean("Level2Unlock", false))
	{

		Modes_Lock_iv.setVisibility(View.INVISIBLE);
		taptoplay_iv.setVisibility(View.VISIBLE);

	}else{

		Modes_Lock_iv.setBackgroundResource(R.drawable.modeslocked);
		Modes_Lock_iv.setVisibility(View.VISIBLE);
		taptoplay_iv.setVisibility(View.INVISIBLE);

	}
}else if(index==2){

	// For slide 2 the hint needs pattyLocked set to false (it reads as true when absent), at least
	// 3 coins and no Level3Unlock flag.
	if(!(pref.getBoolean("pattyLocked", true)))
	{
		if(pref.getInt("goldBiscuit", 0)>=3)
		{
			if(!(pref.getBoolean("Level3Unlock", false)))
			{
				Toast.makeText(Gamemodes.this," Tap To Unlock 'Burger Franchise' For 3 'Gold Coins'", Toast.LENGTH_SHORT).show();

			}
		}
	}

	if(pref.getBoolean("Level3Unlock", false))
	{

		Modes_Lock_iv.setVisibility(View.INVISIBLE);
		taptoplay_iv.setVisibility(View.VISIBLE);
	}else{

		Modes_Lock_iv.setBackgroundResource(R.drawable.modeslocked);
		Modes_Lock_iv.setVisibility(View.VISIBLE);
		taptoplay_iv.setVisibility(View.INVISIBLE);
	}
}

// The drawables update after the overlay logic, using the already wrapped index.
Modes_Names_iv.setBackgroundResource(ModeNamesArray[index]);
Modes_Images_iv.setBackgroundResource(ModeimagesArray[index]);

}
});

previousButton.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				// Decrements first and then maps -1 back to the last slide, so from slide 0 the
				// index becomes 2; the rest mirrors the next handler.
				index--;
				if (mSoundManager != null)
					mSoundManager.playSound(1);

				if(index < 0){
					index = ModeimagesArray.length-1;

				}

				if(index==0){
					Modes_Lock_iv.setVisibility(View.INVISIBLE);
					taptoplay_iv.setVisibility(View.VISIBLE);

				}else if(index==1){

					if(pref.getFloat("level1Earnings", 0)>=350)
					{
						if(pref.getInt("goldBiscuit", 0)>=2)
						{
							if(!(pref.getBoolean("Level2Unlock", false)))
							{
								Toast.makeText(Gamemodes.this," Tap To Unlock 'Beach View Stand' For 2 'Gold Coins'", Toast.LENGTH_SHORT).show();
							}
						}
					}

					if(pref.getBoolean("Level2Unlock", false))
					{

						Modes_Lock_iv.setVisibility(View.INVISIBLE);
						taptoplay_iv.setVisibility(View.VISIBLE);

					}else{

						Modes_Lock_iv.setBackgroundResource(R.drawable.modeslocked);
						Modes_Lock_iv.setVisibility(View.VISIBLE);
						taptoplay_iv.setVisibility(View.INVISIBLE);

					}
				}else if(index==2){

					if(!(pref.getBoolean("pattyLocked", true)))
					{
						if(pref.getInt("goldBiscuit", 0)>=3)
						{
							if(!(pref.getBoolean("Level3Unlock", false)))
							{
								Toast.makeText(Gamemodes.this," Tap To Unlock 'Burger Franchise' For 3 'Gold Coins'", Toast.LENGTH_SHORT).show();

							}
						}


					}

					if(pref.getBoolean("Level3Unlock", false))
					{

						Modes_Lock_iv.setVisibility(View.INVISIBLE);
						taptoplay_iv.setVisibility(View.VISIBLE);
					}else{

						Modes_Lock_iv.setBackgroundResource(R.drawable.modeslocked);
						Modes_Lock_iv.setVisibility(View.VISIBLE);
						taptoplay_iv.setVisibility(View.INVISIBLE);
					}
				}


				Modes_Names_iv.setBackgroundResource(ModeNamesArray[index]);
				Modes_Images_iv.setBackgroundResource(ModeimagesArray[index]);
			}
		});

		Modes_Images_iv.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {


				// The three checks are separate ifs, but nothing changes index between them, so at
				// most one branch runs.
				if(index==0){

					if (mSoundManager != null)
						mSoundManager.playSound(1);

					// The stored mode number is the index plus one.
					Mode_Selected=1;
					Intent startgamemode1 = new Intent(Gamemodes.this, Continue.class);
					Gamemodes.this.finish();
					startActivity(startgamemode1);

				}




				if(index==1){
					if(pref.getBoolean("Level2Unlock", false))
					{
						if (mSoundManager != null)
							mSoundManager.playSound(1);

						Mode_Selected=2;
						Intent startgamemode2 = new Intent(Gamemodes.this, Continue.class);
						Gamemodes.this.finish();
						startActivity(startgamemode2);
					}else{
						// For a locked slide 1, coins are checked before earnings, so with 1 coin
						// the player sees the coin message even when earnings are below 350.
						if(pref.getInt("goldBiscuit", 0)>=2)
						{

							if(pref.getFloat("level1Earnings", 0)>=350)
							{
								UnlockAl2 = new UnlockAlertLevel2(Gamemodes.this);
								UnlockAl2.setCancelable(false);
								UnlockAl2.show();
							}else{
								Toast.makeText(Gamemodes.this,"Unlock All Items in Park View Stand", Toast.LENGTH_SHORT).show();

							}

						}else{
							Toast.makeText(Gamemodes.this,"Earn 2 Gold Coins To Unlock", Toast.LENGTH_SHORT).show();
						}

					}
				}


				if(index==2){
					if(pref.getBoolean("Level3Unlock", false))
					{
						if (mSoundManager != null)
							mSoundManager.playSound(1);

						Mode_Selected=3;
						Intent startgamemode3 = new Intent(Gamemodes.this, Continue.class);
						Gamemodes.this.finish();
						startActivity(startgamemode3);
					}else{
						// Slide 2 can be offered only after slide 1 is bought; each failing branch
						// picks between a progress hint and a coin hint depending on whether 3
						// coins are already held.
						if(pref.getBoolean("Level2Unlock", false))
						{
							// Both conditions must hold for the dialog to open; for example,
							// pattyLocked false with only 2 coins falls to the else branch and
							// shows the earn-coins message.
							if(!(pref.getBoolean("pattyLocked", true)) && pref.getInt("goldBiscuit", 0)>=3)
							{
								UnlockAl3 = new UnlockAlertLevel3(Gamemodes.this);
								UnlockAl3.setCancelable(false);
								UnlockAl3.show();
							}else{
								 if(pref.getInt("goldBiscuit", 0)>=3)
								 {Toast.makeText(Gamemodes.this,"Unlock All Items In Beach View Stand First", Toast.LENGTH_SHORT).show();}
								 else{
									 Toast.makeText(Gamemodes.this,"Earn 3 Gold Coins To Unlock", Toast.LENGTH_SHORT).show(); 
								 }
							}

						}else{
							if(pref.getInt("goldBiscuit", 0)>=3)
							 {Toast.makeText(Gamemodes.this,"Unlock Beach View Stand First", Toast.LENGTH_SHORT).show();}
							 else{
								 Toast.makeText(Gamemodes.this,"Earn 3 Gold Coins To Unlock", Toast.LENGTH_SHORT).show(); 
							 }
						}

					}
				}

				

			}
		});

		Shop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (mSoundManager != null)
					mSoundManager.playSound(1);

				// Stops the music before opening the in-app purchase screen, as the back handler
				// does.
				Shop.setBackgroundResource(R.drawable.shopoff);

				if (bg != null) { 
					try {
						bg.setLooping(false);
						bg.stop();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				Intent i= new Intent(Gamemodes.this, Inapp.class);
				Gamemodes.this.finish();
				startActivity(i);

			}

		});

		} catch (Exception e) {
			Log.d("Error","Error in Help   "+e);
		}
	}

	@Override
	protected void onPause() {
		// Records that a pause happened, so onResume knows bg was paused and must be replaced.
		pause_1st_skip=1;
		try {
			if (bg != null) {
				// This only pauses. onResume releases this one and replaces bg with a new
				// player.
				bg.pause();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		super.onPause();
		System.gc();
	}

	public void onResume() {
		// Skipped on the first resume after onCreate, which has already created and started the
		// player.
		if(pause_1st_skip==1){
			if (bg != null)
				bg.release();
			// The paused player is released just above before this fresh one is created, so only
			// one instance holds the audio resources.
			bg = MediaPlayer.create(getBaseContext(), R.raw.bgsound);
				if(bg!=null)
				{
					if(Settings.music)
					{
						try {
							bg.setLooping(true);
							bg.start();
						} catch (Exception e) {
							Log.d("Error","Error in    "+ e);
						}
					}		
				}
			
			Log.e("onResume", "onResume.1");}

		super.onResume(); 

	}

	@Override
	protected void onDestroy() {
		// Releases the player and clears the field so nothing uses it after the activity ends.
		if (bg != null) {
			bg.release();
			bg = null;
		}
		super.onDestroy();
	}
	
	/**
	 * Confirmation dialog for buying slide 1 (Beach View Stand). It reads and writes the outer
	 * activity's pref and updates its lock views, so it works only as an inner instance of a live
	 * Gamemodes.
	 */
	public class UnlockAlertLevel2 extends Dialog implements OnClickListener {

		Button no,yes;
		TextView text;
		Typeface tf;

		public UnlockAlertLevel2(Context context) {
			super(context);

			try {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.unlockdialog);

				tf = Typeface.createFromAsset(Gamemodes.this.getAssets(), "ARTDS.TTF");

				no = (Button) findViewById(R.id.no);   
				yes=(Button)findViewById(R.id.yes);
				text = (TextView) findViewById(R.id.Text);
				text.setTypeface(tf);
				no.setOnClickListener(this);
				yes.setOnClickListener(this);
				setCancelable(false);
				text.setText("Are You Sure You Want To Unlock\n BeachView For 2 Gold Coins?");
			} catch (Exception e) {
				Log.d("Error","Error in pause alert   "+e);
			}

		}

		public void onClick(View v) {

			// Dismisses first, then writes four keys, each through its own editor with its own
			// synchronous commit.
			if (v == yes) {
				dismiss();
				
				pref.edit().putBoolean("Level2Unlock", true).commit();
				// Subtracts 2 from the stored coin count, so 5 becomes 3; the caller opens this
				// dialog only when at least 2 coins are held.
				pref.edit().putInt("goldBiscuit", (pref.getInt("goldBiscuit",0)-2)).commit(); 
				pref.edit().putString("LastAchievement", "Beach View Stand").commit();
				// Stores the current day value (default 1) as the day of this achievement.
				pref.edit().putInt("LastAchievementDay", pref.getInt("day",1)).commit();

				// Updates the overlay in place, so the slide becomes playable without moving away,
				// and the next tap launches mode 2.
				Modes_Lock_iv.setVisibility(View.INVISIBLE);
				taptoplay_iv.setVisibility(View.VISIBLE);
				
			}
			else if (v == no)
			{
				// Dismisses through the outer field, which holds this same dialog because the tap
				// handler assigned it before calling show.
				UnlockAl2.dismiss();
			}

		}
		
	}
	
	
	
	/**
	 * Same flow as the level 2 dialog, here for slide 2 (Burger Franchise) at a price of 3 coins.
	 */
	public class UnlockAlertLevel3 extends Dialog implements OnClickListener {

		Button no,yes;
		TextView text;
		Typeface tf;

		public UnlockAlertLevel3(Context context) {
			super(context);

			try {
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.unlockdialog);

				tf = Typeface.createFromAsset(Gamemodes.this.getAssets(), "ARTDS.TTF");

				no = (Button) findViewById(R.id.no);   
				yes=(Button)findViewById(R.id.yes);
				text = (TextView) findViewById(R.id.Text);
				text.setTypeface(tf);
				no.setOnClickListener(this);
				yes.setOnClickListener(this);
				setCancelable(false);
				text.setText("Are You Sure You Want To Unlock\n Burger Franchise For 3 Gold Coins?");
			} catch (Exception e) {
				Log.d("Error","Error in pause alert   "+e);
			}

		}

		public void onClick(View v) {

			if (v == yes) {
				dismiss();
				
				pref.edit().putBoolean("Level3Unlock", true).commit();
				// Subtracts 3 from the stored coin count, so 4 coins become 1.
				pref.edit().putInt("goldBiscuit", (pref.getInt("goldBiscuit",0)-3)).commit(); 
				pref.edit().putString("LastAchievement", "Burger Franchise").commit();
				pref.edit().putInt("LastAchievementDay", pref.getInt("day",1)).commit();

				Modes_Lock_iv.setVisibility(View.INVISIBLE);
				taptoplay_iv.setVisibility(View.VISIBLE);
				// This purchase also makes the shop button visible.
				Shop.setVisibility(View.VISIBLE);
				
			}
			else if (v == no)
			{
				UnlockAl3.dismiss();
			}

		}
		
	}

}
