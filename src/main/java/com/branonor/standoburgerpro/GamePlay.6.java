package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.Random;

public class GamePlay extends Activity {
	public class CustomView extends SurfaceView implements SurfaceHolder.Callback {
		
		
		public void update_physics() {
			
			if (!PauseBar) {
			// Elapsed play time leaves out all paused time. pause_start_time is refreshed every
			// unpaused frame, so a pause is measured from the last running frame.
			miliseconds=System.currentTimeMillis()-(starts+pause_mili_secs);
			pause_start_time=System.currentTimeMillis();
			seconds = (int) (miliseconds / 1000.0f);
			total_pause_mili_secs=pause_mili_secs;
			// The countdown drops by one for each new whole second and never goes below 0. If a
			// frame spans several seconds, only one is taken off.
			if (seconds>lastSavedSecond)
			{
			  if (time!=0)
			   {time =time- 1;
			   lastSavedSecond=seconds;
			   }
			 }
		
			}
			
			else
			{
				// While paused, the current pause length is added to the total from earlier
				// pauses. The total is then frozen into total_pause_mili_secs on the first frame
				// after resuming.
				pause_mili_secs=System.currentTimeMillis()-pause_start_time+total_pause_mili_secs;
				
			}
			

			
			
		
	        
				if (!PauseBar) {
			
					// After a pause, both star bars are released on the first running frame.
					if (Plate_Order_Object.PauseStarBar) {
					Plate_Order_Object.PauseStarBar =false;
					Plate_Object.PauseStarBar =false;
					
				}
				Plate_Object.update(height,width);
			
			
			
			/////////////// unlocking by earnings ////////////////////
			
		    if  (pref.getFloat("level1Earnings", 0)>= 150 && !pref.getBoolean("Drinksunlock", false)) {
		    	pref.edit().putBoolean("Drinksunlock", true).commit();
		    	
		    	if (mSoundManager!=null)
		    		
				{
		    		mSoundManager.playSound(6);
		    	}
		    	
		    	
		    	 temp_unlockBitmap1=drinks_unlock1;
		    	 temp_unlockBitmap2=drinks_unlock2;
		    	 flag_display_unlock_Text=true;
		    }
		    
		    
		    else if (pref.getFloat("level1Earnings", 0)>= 350 && !pref.getBoolean("Mustardunlock", false)) {
		    	pref.edit().putBoolean("Mustardunlock", true).commit();
		    	
		    	if (mSoundManager!=null)
		    		
				{
		    		mSoundManager.playSound(6);
		    	}
		    	
		    	
		    	 temp_unlockBitmap1=mustard_unlock1;
		    	 temp_unlockBitmap2=mustard_unlock2;
		    	 flag_display_unlock_Text=true;
		    }
		    
			///////////////////  hurry up handling ////////////
			
			
			
			if (Plate_Order_Object.HurryUp) {
			
				// The hurry-up sound plays once per order. flghurryupsound is set back to true
				// when the order completes or a new customer arrives.
				if (!Plate_Order_Object.flg_order_complete) {
					if (flghurryupsound){
								if (mSoundManager!=null)
						{
																mSoundManager.playSound(8);	}
								
								flghurryupsound=false;
					}
					
					flag_display_hurryup_Text=true;
					
                  
                 								}
				
				
				}
			
			// Order made correctly: compute the satisfaction percent and the rewards once.
			
			
			
			if (Plate_Object.isEqual(Plate_Order_Object)) {
				Plate_Object.flg_order_complete = true;
		        Plate_Order_Object.flg_order_complete = true;
		         
		        // tempordercomplete lets the reward run only once per order, even though isEqual
		        // stays true on later frames. It is set back to true only when the next order is
		        // built.
		        if (tempordercomplete) 
		 
		        {
		          	// Satisfaction falls from 100 as the order's miliseconds grow, reaching 0 at
		          	// 16000. For example, 4000 gives 100 - 25 = 75. A result of 100 or more is
		          	// lowered to 80, and 0 or less is raised to 3.
		          	percent = 100 - (Plate_Order_Object.miliseconds * 100 / 16000);
           		    if(percent>=100)
           		    	percent=80;
           		    
           		    
           		    if (percent <=0)
           		    	percent=3;
           		    
           		   // The base earning is percent/100 * 8 with a floor of 3, and the tip is
           		   // percent/100 * 3. For example, 75 gives 6 and 2.25, while 30 gives 2.4, which
           		   // is raised to 3.
           		   feedearn=(percent / 100f) * 8<3?3:(percent / 100f) * 8;
			       feedtip=(percent / 100f) * 3;
           		 
           		    Plate_Object.mSoundManager=mSoundManager;
					Plate_Object.soundordercomplete=true;
					order_complete_counter++;
			        flagcustomerfeedback=true;
			        
			        tempordercomplete=false;
			        Plate_Order_Object.HurryUp=false;
			        flag_display_hurryup_Text=false; 
			        flghurryupsound=true;}
				}
		

				// This runs only after the order is served and flagcustomerfeedback is false. When
				// time is already over, the served order still pays before the game ends.
				if (Plate_Object.order_served && !flagcustomerfeedback) {
					if (time <=0 && !flg_gameover) {
						flg_gameover=true;
						
						earnings = earnings + ((percent / 100f) * 8<3?3:(percent / 100f) * 8);
						tip = tip + ((percent / 100f) * 3);
						
						// Earning plus tip is added to both the level total and the overall total,
						// and each is committed at once.
						pref.edit().putFloat("level1Earnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3) +pref.getFloat("level1Earnings", 0)).commit();
						pref.edit().putFloat("totalEarnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3)+pref.getFloat("totalEarnings", 0)).commit(); 
						
						// One gold biscuit is given each time totalEarnings passes the threshold,
						// and the threshold then rises by 1000. At most one biscuit is given per
						// served order, even if several thresholds are crossed.
						if (pref.getFloat("totalEarnings", 0) > pref.getFloat("lastGoldEarnings", 1000))
						{
							pref.edit().putInt("goldBiscuit", pref.getInt("goldBiscuit", 0) + 1).commit();
							pref.edit().putFloat("lastGoldEarnings", (int) (pref.getFloat("lastGoldEarnings", 1000) + 1000)).commit();
							
						}
						
						
						// The game-over message is posted before the loop thread is told to stop,
						// so this frame still finishes.
						alertH.sendEmptyMessage(0);
						_thread.setRunning(false);
						
						
					}
					
					else if ( time>0 ) {	
						custCount++;
						
						earnings = earnings + ((percent / 100f) * 8<3?3:(percent / 100f) * 8);
						tip = tip + ((percent / 100f) * 3);
						
						pref.edit().putFloat("level1Earnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3) +pref.getFloat("level1Earnings", 0)).commit();
						pref.edit().putFloat("totalEarnings", ((percent / 100f) * 8<3?3:(percent / 100f) * 8) +((percent / 100f) * 3) +pref.getFloat("totalEarnings", 0)).commit(); 
						
						
						
						if (pref.getFloat("totalEarnings", 0) > pref.getFloat("lastGoldEarnings", 1000))
						{
							pref.edit().putInt("goldBiscuit", pref.getInt("goldBiscuit", 0) + 1).commit();
							pref.edit().putFloat("lastGoldEarnings", (int) (pref.getFloat("lastGoldEarnings", 1000) + 1000)).commit();
							
						}
						
						
						
						avgsatisfaction = avgsatisfaction + percent;
						
						
						flag_percent = true;
						
						Plate_Object.food_Objects.clear();
						Plate_Order_Object.temp_food_Objects.clear();
						Plate_Object.Drink= null;
						Plate_Object.Chips=null;
						Plate_Order_Object.food_Objects.clear();
						
					
						
						Plate_Object = new CustomerLevel1((float)(0.6 * width+0.408*ordermakingboxbitmap.getWidth()), (float) (0.218 * height+ordermakingboxbitmap.getHeight()-0.20800000000000002*ordermakingboxbitmap.getHeight()),platebitmap);
			
						// If the same customer image comes up twice in a row, it is drawn again
						// once. If it still matches, the index moves to a neighbour. This relies
						// on CustomerImages having more than one entry.
						customer_choose_randomly =rand.nextInt(CustomerImages.length);
						
						// avoid showing the same customer twice in a row
						if (customer_previous_check==customer_choose_randomly)
						{
							customer_choose_randomly =rand.nextInt(CustomerImages.length);
							
							if (customer_choose_randomly==customer_previous_check)
								{  if (customer_choose_randomly<CustomerImages.length-1)
								     { customer_choose_randomly++;}
								    else
								      {customer_choose_randomly--;}
								
								}
						}
						
						customer_previous_check=customer_choose_randomly;
						
						Plate_Order_Object = new CustomerLevel1((float)(0.24 * width+0.555*orderboxbitmap.getWidth()), (float)(0.218 * height+orderboxbitmap.getHeight()-0.20800000000000002*orderboxbitmap.getHeight()),platebitmap, stars,stars1,stars2,stars3,stars4,stars5,stars6,CustomerImages[customer_choose_randomly],CustomerImagesAnimation1[customer_choose_randomly],CustomerImagesAnimation2[customer_choose_randomly],CustomerImagesAnimation3[customer_choose_randomly]);
					
						
						Plate_Order_Object.HurryUp=false;
						flag_display_hurryup_Text=false;
						flghurryupsound=true;
			    		Plate_Object.order_served = false;
			    		
			    		Plate_Object.flg_order_complete=false;
			    		Plate_Order_Object.flg_order_complete=false;
			    		Plate_Order_Object.PauseStarBar=false;
			    		
			    		// Day 1 only gives plain burger orders, and day 2 gives burger or burger
			    		// plus chips. Every other day picks from all seven order types.
			    		Random_Order_Selection=rand.nextInt(7);
			    		
			    		
			    		if (pref.getInt("day", 1)==1)
			    			 
			    			Random_Order_Selection=0;
			    		else if (pref.getInt("day", 1)==2)
			    		{
			    			Random_Order_Selection=rand.nextInt(2);
			    			
			    			if (Random_Order_Selection==1)
			    				Random_Order_Selection=2;
			    			
			    		}
			    		
			    		
			    		if (Random_Order_Selection == 0)
						{
			    			Random_Order_Method_Burger();
							
						}
						else if (Random_Order_Selection == 1)
						{
							Burger_Plus_Drinks();
						}
						
						else if (Random_Order_Selection == 2)
						{
							Burger_Plus_chips();
							
						}
						
						else if (Random_Order_Selection == 3)
						{
							Burger_Plus_Drinks_Plus_Chips();
			    			
						}
			    		else if (Random_Order_Selection == 4)
						{
							Burger_Noketcupcheese_plus_drinks_plus_chips();
							
						}

			    		else if (Random_Order_Selection == 5)
						{
							Burger_Noketcupcheese_plus_drinks();
			    			
						}
			    		
			    		else if (Random_Order_Selection == 6)
						{
			    			Burger_Noketcupcheese_plus_chips();
							
						}
			    		
			    		tempordercomplete=true;
					
										}
			
				}
				
				else if (Plate_Order_Object.TimeUp) {
					
										
					// A timed-out order is counted as lost and pays nothing. The plates are
					// cleared before the next customer is chosen.
					Plate_Object.food_Objects.clear();
					Plate_Order_Object.temp_food_Objects.clear();
					Plate_Object.Drink= null;
					Plate_Object.Chips=null;
					Plate_Order_Object.food_Objects.clear();
		    		
		    		Plate_Order_Object.HurryUp=false;
		    		flag_display_hurryup_Text=false;
		    		flghurryupsound=true;
		    		Plate_Order_Object.TimeUp = false;
				
		    		order_lost_counter++;
					
					Plate_Object.order_served = false;
					
					
				if (time <=0 && !flg_gameover) {	
		    
		    		
		    		flg_gameover=true;
		    		
		    		alertH.sendEmptyMessage(0);
					_thread.setRunning(false);
					
			} 
				
				else if (time >0 ) { custCount++;
					
					Plate_Object = new CustomerLevel1((float)(0.6 * width+0.408*ordermakingboxbitmap.getWidth()), (float) (0.218 * height+ordermakingboxbitmap.getHeight()-0.20800000000000002*ordermakingboxbitmap.getHeight()),platebitmap);
					customer_choose_randomly = rand.nextInt(CustomerImages.length);
					
					
					// avoid showing the same customer twice in a row
					if (customer_previous_check==customer_choose_randomly)
					{
						customer_choose_randomly =rand.nextInt(CustomerImages.length);
						
						if (customer_choose_randomly==customer_previous_check)
							{  if (customer_choose_randomly<CustomerImages.length-1)
							     { customer_choose_randomly++;}
							    else
							      {customer_choose_randomly--;}
							
							}
					}
					
					customer_previous_check=customer_choose_randomly;
					
					Plate_Order_Object = new CustomerLevel1((float)(0.24 * width+0.555*orderboxbitmap.getWidth()), (float)(0.218 * height+orderboxbitmap.getHeight()-0.20800000000000002*orderboxbitmap.getHeight()),platebitmap, stars,stars1,stars2,stars3,stars4,stars5,stars6,CustomerImages[customer_choose_randomly],CustomerImagesAnimation1[customer_choose_randomly],CustomerImagesAnimation2[customer_choose_randomly],CustomerImagesAnimation3[customer_choose_randomly]);
					
					
					Random_Order_Selection = rand.nextInt(7);
		    		
		    		
					if (pref.getInt("day", 1)==1)
		    			Random_Order_Selection=0;
		    		else if (pref.getInt("day", 1)==2)
		    		{
		    			Random_Order_Selection=rand.nextInt(2);
		    			
		    			if (Random_Order_Selection==1)
		    				Random_Order_Selection=2;
		    			
		    		}
		    		
		    		
					// On this timeout path, the new-order sound plays only for selections 0 to 3.
					if (Random_Order_Selection == 0)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Random_Order_Method_Burger();
						
					}
					else if (Random_Order_Selection == 1)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Burger_Plus_Drinks();
		    			
					}
					
					else if (Random_Order_Selection == 2)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Burger_Plus_chips();
						
					}
					
					else if (Random_Order_Selection == 3)
					{
						if (mSoundManager!=null)
							mSoundManager.playSound(2);
						
						Burger_Plus_Drinks_Plus_Chips();
		    			
					}
		    		else if (Random_Order_Selection == 4)
					{
						Burger_Noketcupcheese_plus_drinks_plus_chips();
						
					}

		    		else if (Random_Order_Selection == 5)
					{
						Burger_Noketcupcheese_plus_drinks();
		    			
					}
		    		
		    		else if (Random_Order_Selection == 6)
					{
		    			Burger_Noketcupcheese_plus_chips();
						
					}
					
					
					}
		    	
		    	
		    	
		    }
			}
			
			// paused: freeze the star bars
			else
			{		
		       // While paused, both star bars are frozen, and the flags are set only once per
		       // pause.
		       if (!Plate_Order_Object.PauseStarBar)	{Plate_Order_Object.PauseStarBar =true;
		    	Plate_Object.PauseStarBar =true;}
										
					
			}

			
			
			
		}

	}

    TutorialThread _thread;
    public SoundManager mSoundManager;
	long miliseconds;
	/**
	 * The pause total starts at 10, so elapsed time reads 10 ms short from the start.
	 */
	long pause_mili_secs=10;
	long pause_start_time;
	long total_pause_mili_secs=0;
	long starts=System.currentTimeMillis();
	private long percent;

	int seconds;
	boolean PauseBar=false;
	int time=levelRandomSeconds;
	int width;
	int height;
	int lastSavedSecond=0;
	CustomerLevel1 Plate_Object;
	CustomerLevel1 Plate_Order_Object;
    int custCount=0;
    int order_complete_counter=0;
    int order_lost_counter=0;
	double earnings=0;
	double tip=0;
	double avgsatisfaction=0;
	
	
	double feedearn=0;
	double feedtip=0;
	
	
	int customer_choose_randomly;
	int customer_previous_check;
     boolean flg_gameover=false;
     
     SharedPreferences pref;
     
     
	Bitmap platebitmap=null;
	Bitmap orderboxbitmap=null;
	Bitmap ordermakingboxbitmap=null;
	Bitmap stars=null;
	Bitmap stars1=null;
	Bitmap stars2=null;
	Bitmap stars3=null;
	Bitmap stars4=null;
	Bitmap stars5=null;
	Bitmap stars6=null;
	Bitmap temp_unlockBitmap1=null;
	Bitmap temp_unlockBitmap2=null;
	Bitmap drinks_unlock1=null;
	Bitmap drinks_unlock2=null;
	Bitmap mustard_unlock1=null;
	Bitmap mustard_unlock2=null;
	
	
	
	boolean flghurryupsound=true;
	boolean flag_display_hurryup_Text=false;
	/**
	 * All four customer arrays are indexed by the same customer_choose_randomly. They must stay
	 * the same length.
	 */
	public Bitmap[] CustomerImages = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation1 = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation2 = new Bitmap[4];
	public Bitmap[] CustomerImagesAnimation3 = new Bitmap[4];


    Random rand = new Random();
    int Random_Order_Selection=0;
    boolean tempordercomplete=true;
    boolean flag_percent=true;
    boolean flagcustomerfeedback=false;
    boolean flag_display_unlock_Text=false;
    
}
