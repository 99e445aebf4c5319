/*
 * Shows the results of one day from the extras a stand puts in its intent. The satisfaction extra
 * arrives as a sum and is turned into an average here; the six values are then written into text
 * views in the asset font. Submit opens SubmitScore with the total as a whole number and leaves
 * this screen open. Continue closes this screen and opens Continue. The back key goes to MainMenu.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Intent;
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
 * Shows the results of the day the stand sends in its extras; submits the day's total or goes on
 * to the next day through Continue.
 */
public class Gameover extends Activity{
	
	Button submitscore;
	Button playgame;
	private SoundManager mSoundManager;
	TextView ordercomplete,orderlost,tvavgsatisfaction,tvtip,earnings,totalearnings;
	Typeface tf;
	/**
	 * These fields only hold the extras read in onCreate; a missing extra leaves 0.
	 */
	int order_complete_counter=0,order_lost_counter=0;
	double todayEarning=0,Total_earnings=0,tip=0,avgsatisfaction=0;
	private NumberFormat formatter;
	
	@Override
	 	public boolean onKeyDown(int keyCode, KeyEvent event) {
	 		// Back finishes this screen and opens MainMenu instead of returning to the stand below
	 		// it.
	 		if(keyCode==KeyEvent.KEYCODE_BACK){
	 			Intent intent=new Intent(Gameover.this,MainMenu.class);
	 			finish();
	 			startActivity(intent);
	 		}
	 		return super.onKeyDown(keyCode, event);
	 	}
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 	super.onCreate(savedInstanceState);
	 	
	 	// Both window changes come before setContentView, because requestWindowFeature is rejected
	 	// once content has been set.
	 	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
	 	WindowManager.LayoutParams.FLAG_FULLSCREEN);  
	 	requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	setContentView(R.layout.gameoveralert);
	 	// The typeface is loaded once and shared by all six result views.
	 	tf = Typeface.createFromAsset(getAssets(), "ARTDS.TTF");
	 	
	 	// Each getXxxExtra call falls back to 0, so a screen started without extras shows zeros
	 	// everywhere.
	 	order_complete_counter=getIntent().getIntExtra("orderCompleted", 0);
	 	order_lost_counter=getIntent().getIntExtra("orderLost", 0);
	 	avgsatisfaction=getIntent().getDoubleExtra("avgSatisfaction", 0);
	 	tip=getIntent().getDoubleExtra("tip", 0);
	 	todayEarning=getIntent().getDoubleExtra("todayEarning", 0);
	 	Total_earnings=getIntent().getDoubleExtra("totalEarning", 0);
	 	// The stands send the sum of the served orders' percents; the average is over the
	 	// completed orders.
	 	if(order_complete_counter>0)
	 		avgsatisfaction=avgsatisfaction/order_complete_counter;
	 	else
	 		avgsatisfaction=0;
	 	
	 	ordercomplete=(TextView)findViewById(R.id.ordercomplete);
	 	orderlost=(TextView)findViewById(R.id.orderlost);
	 	tvavgsatisfaction=(TextView)findViewById(R.id.tvavgsatisfaction);
	 	tvtip=(TextView)findViewById(R.id.tvtip);
	 	earnings=(TextView)findViewById(R.id.earnings);
	 	totalearnings=(TextView)findViewById(R.id.totalearnings);
	 
	 	ordercomplete.setTypeface(tf);
	 	orderlost.setTypeface(tf);
	 	tvavgsatisfaction.setTypeface(tf);
	 	tvtip.setTypeface(tf);
	 	earnings.setTypeface(tf);
	 	totalearnings.setTypeface(tf);
	 	// The pattern gives at least two integer digits and exactly two decimals: 5.43 becomes
	 	// "05.43", 181/3 = 60.333 becomes "60.33", and 0 becomes "00.00".
	 	formatter = new DecimalFormat("#00.00");
	 	// Sound 1 is the click that both buttons play; SoundManager plays it only while
	 	// Settings.sounds is on.
	 	mSoundManager = new SoundManager();
		mSoundManager.initSounds(getBaseContext());
		mSoundManager.addSound(1, R.raw.button);
		
		ordercomplete.setText("Orders Completed : "+order_complete_counter);
		orderlost.setText("Orders Lost : "+order_lost_counter);
		tvavgsatisfaction.setText("Avg Satisfaction : "+formatter.format(avgsatisfaction)+" %");
		tvtip.setText("Tips : "+formatter.format(tip)+" $");
		earnings.setText("Today's Earnings : "+formatter.format(todayEarning)+" $");
		totalearnings.setText("Total Earnings : "+formatter.format(Total_earnings)+" $");
	 	
	    submitscore=(Button)findViewById(R.id.submitscore);
        submitscore.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
		            mSoundManager.playSound(1);
				}
				// Gameover stays open beneath the submission screen.
            	Intent intent=new Intent(Gameover.this,SubmitScore.class);
            	// The cast truncates rather than rounds, so a total of 19.91 is submitted as 19.
            	intent.putExtra("score", (int)Total_earnings);
    			startActivity(intent);
            }
        });
        
        playgame=(Button)findViewById(R.id.playgame);
        playgame.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mSoundManager != null) {
		            mSoundManager.playSound(1);
				}
				// The pressed image is shown before this screen closes.
				playgame.setBackgroundResource(R.drawable.playon);
				// Continue reads Gamemodes.Mode_Selected, so the next day is in the same stand.
            	Intent intent=new Intent(Gameover.this,Continue.class);
    			// Finishing first keeps this screen from staying under Continue, unlike the submit
    			// path.
    			finish();
    			startActivity(intent);
            }
        });

	 	}
	
}
