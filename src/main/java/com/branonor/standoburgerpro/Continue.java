/*
 * Shows a status screen for the game mode held in Gamemodes.Mode_Selected, built from the
 * "PREFS_PRIVATE" preference file: the day, total earnings, gold coin count and the next
 * objective. onCreate sets up the window, font, formatter and sound, then calls total(), which
 * picks the objective text from per-level earnings and unlock flags and fills the text views. Each
 * button, and the back key, finishes this activity and starts another: the main menu, the mode
 * selection screen, or the gameplay activity for the selected mode.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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

public class Continue extends Activity{
	
	
	
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	SharedPreferences myPref;
	Editor myPrefEditor;
	
	Button mainmenu;
	Button continuebtn;
	Button Backbtn;
	private SoundManager mSoundManager;
	TextView days,Currentstatus,totalearnings,nextachivement,goldbiscuittext;
	/**
	 * total() sets the earnings goal here, and for the first two tiers it is built into the
	 * achievement text; achievement starts empty, and branches that set no message leave it
	 * unchanged.
	 */
	int target=0;
	String achievement="";
	Typeface tf;
	int order_complete_counter=0,order_lost_counter=0;
	double earnings=0,Total_earnings=0,tip=0,avgsatisfaction=0;
	private NumberFormat formatter;
	
	@Override
	 	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 		// The back key opens the main menu rather than the previous screen, and the event is
	 		// still passed on to the superclass afterwards.
	 		if(keyCode==KeyEvent.KEYCODE_BACK){
	 			Intent intent=new Intent(Continue.this,MainMenu.class);
	 			finish();
	 			startActivity(intent);
	 		}
	 		return super.onKeyDown(keyCode, event);
	 	}
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 	super.onCreate(savedInstanceState);
	 	
		 
	 	// These flags let the screen appear over the lock screen and keep it on while this
	 	// activity is visible.
	 	getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
	 	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	 	getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	 	WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	 	// Android requires window features to be requested before setContentView, or it throws.
	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	setContentView(R.layout.continuetoplay);
	 	tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
	 	myPref =getSharedPreferences(PREFS_PRIVATE, MODE_PRIVATE);
	 	myPrefEditor = myPref.edit();
	 	
	 	days=(TextView)findViewById(R.id.afterday);
	 	Currentstatus=(TextView)findViewById(R.id.currentstatus);
	 	totalearnings=(TextView)findViewById(R.id.totalearnings);
	 	nextachivement=(TextView)findViewById(R.id.nextach);
	 	goldbiscuittext=(TextView)findViewById(R.id.goldbiscuittext);
	 
	 	days.setTypeface(tf);
	 	Currentstatus.setTypeface(tf);
	 	totalearnings.setTypeface(tf);
	 	nextachivement.setTypeface(tf);
	 	goldbiscuittext.setTypeface(tf);
	 	// Shows at least two integer digits and exactly two decimals, e.g. 5.5 becomes "05.50" and
	 	// 1234.567 becomes "1234.57".
	 	formatter = new DecimalFormat("#00.00");
	 	mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		// Sound id 1 is the click that every button plays before moving on.
		mSoundManager.addSound(1, R.raw.button);
	 	
	    
	    // Must run after the views and formatter are assigned; otherwise the null fields throw,
	    // and total() swallows that silently.
	    total();
	    mainmenu=(Button)findViewById(R.id.mainmenu);
        mainmenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
		            mSoundManager.playSound(1);
				}
				   mainmenu.setBackgroundResource(R.drawable.menu1);
                
            	Intent intent=new Intent(Continue.this,MainMenu.class);
    			finish();
    			startActivity(intent);
    			
            }
        });
        
        continuebtn=(Button)findViewById(R.id.continue1);
        continuebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only modes 1 to 3 start a gameplay activity; any other value makes the button do
				// nothing, and only mode 1 swaps the button image.
				if(Gamemodes.Mode_Selected==1){
				if (mSoundManager != null) {
		            mSoundManager.playSound(1);
				}
				continuebtn.setBackgroundResource(R.drawable.continue12);
            	Intent intent=new Intent(Continue.this,GamePlay.class);
    			finish();
    			startActivity(intent);
				}
				else if(Gamemodes.Mode_Selected==2){
					if (mSoundManager != null) {
			            mSoundManager.playSound(1);
					}
					
					Intent intent=new Intent(Continue.this,GamePlay2.class);
	    			finish();
	    			startActivity(intent);
					
				}
				else if(Gamemodes.Mode_Selected==3){
					if (mSoundManager != null) {
			            mSoundManager.playSound(1);
					}
					
					Intent intent=new Intent(Continue.this,Level3GamePlay.class);
	    			finish();
	    			startActivity(intent);
					
				}
            }
        });

	    Backbtn=(Button)findViewById(R.id.back);
        Backbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
		            mSoundManager.playSound(1);
				}
			
				Backbtn.setBackgroundResource(R.drawable.back21);
            	Intent intent=new Intent(Continue.this,Gamemodes.class);
    			finish();
    			startActivity(intent);
				
            }
        });

	 	}

	public void total(){
    	try{
		// Mode 1 tiers by level1Earnings: under 150 sets target 150, 150 up to 350 sets target
		// 350, and from 350 with level 2 locked and under 2 coins sets target 2000. For example,
		// 200 gives "Unlock Mustard After 350 $".
		if((Gamemodes.Mode_Selected	)==1){
			
			if(myPref.getFloat("level1Earnings",0)>=0 && myPref.getFloat("level1Earnings",0)<150){
				
				target=150;
				achievement="Unlock Drinks After "+target+" $";
        	}
			else if(myPref.getFloat("level1Earnings",0)>=150 && myPref.getFloat("level1Earnings",0)<350){
				
				target=350;
				achievement="Unlock Mustard After "+target+" $";
			}
			
			else if(myPref.getFloat("level1Earnings",0)>=350 && myPref.getBoolean("Level2Unlock",false)!=true && myPref.getInt("goldBiscuit",0)<2){
			
				target=2000;
				achievement="Unlock Beach View Stand With 2 Gold Coins"+"\n"+"Note : Get A Gold Coin From Store or After Every 1000 $";
			}
			else{
				if(myPref.getFloat("level1Earnings",0)>=350 && myPref.getBoolean("Level2Unlock",false)!=true && myPref.getInt("goldBiscuit",0)>=2){
					achievement="Now You Can Unlock Beach View Stand";
				}
				else if(myPref.getBoolean("Level2Unlock",false)==true){
					achievement="All Objectives Achieved";
				}
				target=0;
			}
		}
		
		else if((Gamemodes.Mode_Selected	)==2)
    	{
        	// Mode 2: under 350 level2Earnings points to the patty; past that, with level 3 locked
        	// and under 3 coins, the goal is 3000.
        	if(myPref.getFloat("level2Earnings",0)>=0 && myPref.getFloat("level2Earnings",0)<350)
        	{
				
            	target=350;
            	achievement="Unlock Patty After "+target+"$";
        	}	
    	
    	else if(myPref.getBoolean("Level3Unlock",false)!=true && myPref.getInt("goldBiscuit",0)<3)
    	{
			achievement="Unlock Burger Franchise With 3 Gold Coins"+"\n"+"Note : Get A Gold Coin From Store or After Every 1000 $";
    		target=3000;
    	
    	}
    	else
    	{
    		// The unlock message also needs pattyLocked to be stored as false; with 3 coins and
    		// the patty still locked, no message is set.
    		if(myPref.getInt("goldBiscuit",0)>=3 && myPref.getBoolean("pattyLocked",true)!=true && myPref.getBoolean("Level3Unlock",false)!=true)
    		{
    			achievement="Now You Can Unlock Burger Franchise";
    		}
    		else if(myPref.getBoolean("Level3Unlock",false)==true){
    			achievement="All Objectives Achieved";
    		}
    		target=0;
    	}

	}
		
		else if((Gamemodes.Mode_Selected	)==3){
			// Absent flags default to true, so the first message applies only while all six items
			// are locked; for mode 3 the screen shows fixed store text instead of this
			// achievement.
			if(myPref.getBoolean("fishPattyLocked", true)==true && myPref.getBoolean("lettuceLocked", true)==true && myPref.getBoolean("mustardLocked", true)==true && myPref.getBoolean("cheeseLocked", true)==true 
					&& myPref.getBoolean("drinksLocked", true)==true && myPref.getBoolean("chipsLocked", true)==true)
        		achievement="Unlock Everything To Become A Master Chef"+"\n"+" Note : Visit Store ";
			else
				achievement="You Are A Master Chef Now";
		}
        
        // Day defaults to 1 and total earnings to 0 when these keys were never saved.
        days.setText("Day : "+String.valueOf(myPref.getInt("day", 1)));
        Currentstatus.setText("Current Status ");
    	totalearnings.setText("Total Earnings : "+formatter.format(myPref.getFloat("totalEarnings", 0))+" $");
        if(Gamemodes.Mode_Selected!=3)
        	nextachivement.setText("Next Objective : "+achievement);
        else
        	nextachivement.setText("Unlock Everything To Become A Master Chef"+"\n"+" Note : Visit Store ");
        goldbiscuittext.setText(" x   "+myPref.getInt("goldBiscuit",0));
    	
    	}catch(Exception e){

    		
    	}
		
	}
	
}
