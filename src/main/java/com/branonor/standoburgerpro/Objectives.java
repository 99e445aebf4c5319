/*
 * Builds a read-only summary of the saved progress from the shared preferences file. It shows the
 * day, earnings and gold coins, the unlock state of each objective across the stands, and the last
 * achievement with its day. The screen writes nothing back. Both the back button and the back key
 * finish it and open MainMenu.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Shows the saved day, earnings and gold coins, each objective of the stands and whether it is
 * achieved, and the last achievement with its day.
 */
public class Objectives extends Activity{
	
	/**
	 * This is the same file name that MainMenu, ResponseHandler and the tests use, so all of them
	 * see one set of saved values.
	 */
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	SharedPreferences myPref;
	
	Button Backbtn;
	private SoundManager mSoundManager;
	TextView days,totalearnings,totalgoldcoins,drinks,mustard,level2,patty,level3,objectives;
	Typeface tf;
	private NumberFormat formatter;
	
	@Override
	 	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 		if(keyCode==KeyEvent.KEYCODE_BACK){
	 			Intent intent=new Intent(Objectives.this,MainMenu.class);
	 			finish();
	 			startActivity(intent);
	 		}
	 		return super.onKeyDown(keyCode, event);
	 	}
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 	super.onCreate(savedInstanceState);
	 	
	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	 	WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	setContentView(R.layout.achievements);
	 	tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
	 	myPref =getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
	 	
	 	// Each id must exist in the achievements layout; a missing one leaves a null and the
	 	// setTypeface call below throws.
	 	days=(TextView)findViewById(R.id.days);
	 	totalearnings=(TextView)findViewById(R.id.totalearnings);
	 	totalgoldcoins=(TextView)findViewById(R.id.totalgoldcoins);
	 	drinks=(TextView)findViewById(R.id.Drinks);
	 	mustard=(TextView)findViewById(R.id.mustard);
	 	level2=(TextView)findViewById(R.id.level2);
	 	patty=(TextView)findViewById(R.id.patty);
	 	level3=(TextView)findViewById(R.id.level3);
	 	objectives=(TextView)findViewById(R.id.objectives);
	 
	 	days.setTypeface(tf);
	 	totalearnings.setTypeface(tf);
	 	totalgoldcoins.setTypeface(tf);
	 	drinks.setTypeface(tf);
	 	mustard.setTypeface(tf);
	 	level2.setTypeface(tf);
	 	patty.setTypeface(tf);
	 	level3.setTypeface(tf);
	 	objectives.setTypeface(tf);
	 	// Formatting matches Gameover's, so an empty save shows "00.00" for the earnings.
	 	formatter = new DecimalFormat("#00.00");
	 	mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		mSoundManager.addSound(1, R.raw.button);
		
		// A save without "day" shows day 1.
		days.setText("Day : "+String.valueOf(myPref.getInt("day", 1)));
		// Earnings are stored as a float under "totalEarnings"; without one, the line reads "Total
		// Earnings : 00.00 $".
		totalearnings.setText("Total Earnings : "+formatter.format(myPref.getFloat("totalEarnings", 0))+" $");
		totalgoldcoins.setText(" x   "+myPref.getInt("goldBiscuit",0));
		// Unlock flags default to false, so a fresh save shows "Not Achieved" on every line.
		drinks.setText("Unlock Drinks After 150 $ : "+status(myPref.getBoolean("Drinksunlock",false)));
		mustard.setText("Unlock Mustard After 350 $ : "+status(myPref.getBoolean("Mustardunlock",false)));
		level2.setText("Unlock Beach View Stand With 2 Gold Coins : "+status(myPref.getBoolean("Level2Unlock",false)));
		// A missing "pattyLocked" counts as locked, as in Continue.
		patty.setText("Unlock Patty After 350$ : "+status(myPref.getBoolean("pattyLocked",true)!=true));
		level3.setText("Unlock Burger Franchise With 3 Gold Coins : "+status(myPref.getBoolean("Level3Unlock",false)));
		// The achievement line appears only when a name has been saved; its day defaults to 1.
		// After the beach stand is unlocked on day 4, it reads "Beach View Stand On Day 4".
		if(myPref.getString("LastAchievement", null)!=null)
			objectives.setText("Last Achievement : "+myPref.getString("LastAchievement", "")+" On Day "+myPref.getInt("LastAchievementDay", 1));
		else
			objectives.setText("Last Achievement : None Yet");
	 	
	    Backbtn=(Button)findViewById(R.id.back);
        Backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
		            mSoundManager.playSound(1);
				}
			
				// The pressed image is set just before the screen closes.
				Backbtn.setBackgroundResource(R.drawable.back21);
            	Intent intent=new Intent(Objectives.this,MainMenu.class);
    			finish();
    			startActivity(intent);
				
            }
        });

	 	}
	
	/**
	 * Turns a flag into the word shown after each objective.
	 */
	String status(boolean achieved){
		if(achieved)
			return "Achieved";
		return "Not Achieved";
	}
	
}
