package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import java.util.Random;

/**
 * Screen activity that builds random burger orders on Plate_Order_Object. The bitmaps, pref,
 * width, height and both plate objects must be set before any order method runs.
 */
public class GamePlay extends Activity {

	Bitmap chipsbitmaporder = null;
	Bitmap orangedrinkbitmaporder = null;
	Bitmap reddrinkbitmaporder = null;
	Bitmap bottombunbitmaporder = null;
	Bitmap topbunbitmaporder = null;
	Bitmap softbunbitmaporder = null;
	
	Bitmap platebitmap = null;
	Bitmap orderboxbitmap = null;
	
	/**
	 * Indices 0 to 5 are always drawable fillings, 6 is added by Mustardunlock and 7 by
	 * Pattyunlock. The order methods rely on this layout, so the length must stay 8.
	 */
	public Bitmap[] FoodOrderImages = new Bitmap[8];
	
	Random rand = new Random();
	
	CustomerLevel1 Plate_Order_Object;
	/**
	 * Kept as a field, so it survives between orders. The first filling of a new order also avoids
	 * repeating the last filling of the previous order.
	 */
	int Previous_Random_From_Objects;
	int No_Of_Objects = 0;

	int height;
	int width;
	
	CustomerLevel1 Plate_Object;
	
	//From Shared Preferences
	SharedPreferences pref;
	
	
	
	
	/**
	 * Builds a bottom bun, the fillings and a top or soft bun, bottom to top, into both
	 * food_Objects and temp_food_Objects.
	 */
	public void Random_Order_Method_Burger(){

	//Burgers
	int Rand_From_Objects = 0;
	
	// Day 3 or below gives 3 fillings, days 4 to 6 give 3 or 4, days 7 to 10 give 4 to 6, and
	// later days give 6 to 8. The count is never 0, so nextInt(No_Of_Objects) below cannot throw.
	No_Of_Objects = 3;        //For Day 0-3
	if(pref.getInt("day", 1)>3 && pref.getInt("day", 1)<=6)
	{
	No_Of_Objects = rand.nextInt(2);
	No_Of_Objects= 3+No_Of_Objects;
	}
	else if(pref.getInt("day", 1)>6 && pref.getInt("day", 1)<=10)
	{
	No_Of_Objects = rand.nextInt(3);
	No_Of_Objects= 4+No_Of_Objects;
	}
	else if(pref.getInt("day", 1)>10)
	{
	No_Of_Objects = rand.nextInt(3);
	No_Of_Objects= 6+No_Of_Objects;
	}
	
	
	// food_Objects is held for the whole build. The nested locks on it below are reentrant and
	// change nothing.
	synchronized (Plate_Order_Object.food_Objects) {
	// Picks which filling slot is forced to index 5.
	int pattyno = rand.nextInt(No_Of_Objects);
	Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.getY(), bottombunbitmaporder, 13, Plate_Order_Object.getY()));	
	// get(0) is the bun just added only if food_Objects was empty on entry, so orders must start
	// from a cleared plate.
	Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
	
	
	for(int i = 0; i<No_Of_Objects; i++)
	{			
		if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
		{
			// With nothing unlocked, indices 0 to 5 are drawn, for example nextInt(8-2) gives 0 to
			// 5. Mustard alone widens this to 0 to 6, and Pattyunlock to 0 to 7.
			Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
		}
		else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
		{
			Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
		}
		else if(pref.getBoolean("Pattyunlock", false)==true)
			{
			Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
			}
		if(i == pattyno)
		{
		// Index 5 lies inside every unlock range, so it is valid whatever the prefs hold.
		Rand_From_Objects = 5;
		}
		//Avoid the same filling twice in a row
		if(Rand_From_Objects == Previous_Random_From_Objects)
		{
			if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
			{
				// Draws once more. If it hits the same index again, it steps up by one, or down by
				// one at the top of the range, so the result stays in range and differs from the
				// previous filling.
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
				if(Rand_From_Objects == Previous_Random_From_Objects){
					
					if(Rand_From_Objects < (FoodOrderImages.length-3)){
						Rand_From_Objects++;
					}
					else{
						Rand_From_Objects--;
					}
					
				}
			}
			else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
			{
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
				if(Rand_From_Objects == Previous_Random_From_Objects){
					
					if(Rand_From_Objects < (FoodOrderImages.length-2)){
						Rand_From_Objects++;
					}
					else{
						Rand_From_Objects--;
					}
					
				}
			}
			else if(pref.getBoolean("Pattyunlock", false)==true)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if(Rand_From_Objects == Previous_Random_From_Objects){
						
						if(Rand_From_Objects < (FoodOrderImages.length-1)){
							Rand_From_Objects++;
						}
						else{
							Rand_From_Objects--;
						}
						
					}
				}
		}
		
		// Must run before the next iteration, because the duplicate check compares against this
		// value.
		Previous_Random_From_Objects = Rand_From_Objects;
		
		// Each item sits 2.5% of the screen height above the previous item's ending, so the stack
		// grows upward. For example, height 800 gives (int)(2.5*800/100) = 20 pixels. Items must
		// be added strictly bottom to top for get(size()-1) to be the item below.
		Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), FoodOrderImages[Rand_From_Objects], Rand_From_Objects,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
		synchronized (Plate_Order_Object.temp_food_Objects) {
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				}
	}
	
	//Top or Soft Bun in burger
	int bun = rand.nextInt(2);
	// Even odds of a top bun or a soft bun closing the burger.
	if(bun == 0)
	{
		Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), topbunbitmaporder, 11,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
	}
	else
	{
		synchronized (Plate_Order_Object.food_Objects) {
		Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), softbunbitmaporder, 14,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
		}
	}
	
	// Locks are taken food_Objects first, held from the outer block, then temp_food_Objects, the
	// same order as in the loop. Keep this order to avoid lock-order deadlocks.
	synchronized (Plate_Order_Object.temp_food_Objects) {
	synchronized (Plate_Order_Object.food_Objects) {
		Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
	}
	}
	} //end of first synchronization block
	}//end of random order method
	

	/**
	 * Same burger build as Random_Order_Method_Burger, plus an optional drink when Drinksunlock is
	 * set.
	 */
	public void Burger_Plus_Drinks(){
		
		//For Burger
		int Rand_From_Objects = 0;
		
		// Same day-to-count table as the burger-only order.
		No_Of_Objects = 3;        //For Day 0-3
		if(pref.getInt("day", 1)>3 && pref.getInt("day", 1)<=6)
		{
		No_Of_Objects = rand.nextInt(2);
		No_Of_Objects= 3+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>6 && pref.getInt("day", 1)<=10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 4+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 6+No_Of_Objects;
		}
		
		
		synchronized (Plate_Order_Object.food_Objects) {
			
			// Same forced index 5 slot and range rules as the burger-only order.
			int pattyno = rand.nextInt(No_Of_Objects);
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.getY(), bottombunbitmaporder, 13, Plate_Order_Object.getY()));	
			// Assumes food_Objects was empty on entry.
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
		
		for(int i = 0; i<No_Of_Objects; i++)
		{			
			if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
			{
				
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
			}
			else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
			{
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
				
			}
			else if(pref.getBoolean("Pattyunlock", false)==true)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					
				}
			if(i == pattyno)
			{
			Rand_From_Objects = 5;
			}
			if(Rand_From_Objects == Previous_Random_From_Objects)
			{
				if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
					if(Rand_From_Objects == Previous_Random_From_Objects){
					
					if(Rand_From_Objects < (FoodOrderImages.length-3)){
						Rand_From_Objects++;
					}
					else{
						Rand_From_Objects--;
					}
					
				}
				}
				else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
				{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
					if(Rand_From_Objects == Previous_Random_From_Objects)
					{
						if(Rand_From_Objects < (FoodOrderImages.length-2)){
							Rand_From_Objects++;
						}
						else{
							Rand_From_Objects--;
						}
					}
				}
				else if(pref.getBoolean("Pattyunlock", false)==true)
					{
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if(Rand_From_Objects == Previous_Random_From_Objects){
						
						if(Rand_From_Objects < (FoodOrderImages.length-1)){
							Rand_From_Objects++;
						}
						else{
							Rand_From_Objects--;
						}
						
					}
				}
			}
			
			// Updated before the next pick so consecutive fillings differ.
			Previous_Random_From_Objects = Rand_From_Objects;
			
			
			// Same 2.5%-of-height step above the previous ending.
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), FoodOrderImages[Rand_From_Objects], Rand_From_Objects,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
			
			
			synchronized (Plate_Order_Object.temp_food_Objects) {
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
				}
		}
		
		int bun = rand.nextInt(2);
		if(bun == 0)
		{
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), topbunbitmaporder, 11,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
		}
		else
		{
			synchronized (Plate_Order_Object.food_Objects) {
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), softbunbitmaporder, 14,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
			}
		}
		
		// Keeps the food_Objects then temp_food_Objects lock order used elsewhere.
		synchronized (Plate_Order_Object.temp_food_Objects) {
		synchronized (Plate_Order_Object.food_Objects) {
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
		}
		}
		
		// Reuses No_Of_Objects for the drink choice, so after this call it holds 0 or 1 instead of
		// the filling count.
		if(pref.getBoolean("Drinksunlock",false)==true){
		No_Of_Objects = rand.nextInt(2);
		if(No_Of_Objects == 0){
			// Drink goes 3% of a plate width to the right of the plate. For example, a plate width
			// of 200 puts it at plate x + 206.
			Plate_Order_Object.Drink  = new Food((float)(Plate_Order_Object.getX()+platebitmap.getWidth()+0.03*platebitmap.getWidth()), Plate_Object.getY(), reddrinkbitmaporder, 10,Plate_Object.getY());
		}
		else if(No_Of_Objects == 1){
			Plate_Order_Object.Drink  = new Food((float)(Plate_Order_Object.getX()+platebitmap.getWidth()+0.03*platebitmap.getWidth()), Plate_Object.getY(), orangedrinkbitmaporder, 9,Plate_Object.getY());
		}
		}
		}
	}
	
	
	/**
	 * Same burger build as Random_Order_Method_Burger, then always adds chips beside the plate.
	 */
	public void Burger_Plus_chips(){
		//For Burger
		int Rand_From_Objects = 0;
		
		// Same day-to-count table as the other order methods.
		No_Of_Objects = 3;        //For Day 0-3
		if(pref.getInt("day", 1)>3 && pref.getInt("day", 1)<=6)
		{
		No_Of_Objects = rand.nextInt(2);
		No_Of_Objects= 3+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>6 && pref.getInt("day", 1)<=10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 4+No_Of_Objects;
		}
		else if(pref.getInt("day", 1)>10)
		{
		No_Of_Objects = rand.nextInt(3);
		No_Of_Objects= 6+No_Of_Objects;
		}
		
		
		synchronized (Plate_Order_Object.food_Objects) {
			// Forces one filling slot to index 5, as in the other order methods.
			int pattyno = rand.nextInt(No_Of_Objects);
			Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.getY(), bottombunbitmaporder, 13, Plate_Order_Object.getY()));	
			// Assumes food_Objects was empty on entry.
			Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(0));
		
		
		for(int i = 0; i<No_Of_Objects; i++)
		{			
                    if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
                    {
                            Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
                    }
                    else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
                    {
                            Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
                    }
                    else if(pref.getBoolean("Pattyunlock", false)==true)
                            {
                            Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
                            }
                    if(i == pattyno)
                    {
                    Rand_From_Objects = 5;
                    }
                    if(Rand_From_Objects == Previous_Random_From_Objects)
                    {
                            if(pref.getBoolean("Mustardunlock", false)==false && pref.getBoolean("Pattyunlock", false)==false)
                            {
                                    Rand_From_Objects = rand.nextInt(FoodOrderImages.length-2);
                                    if(Rand_From_Objects == Previous_Random_From_Objects){

							if(Rand_From_Objects < (FoodOrderImages.length-3)){
								Rand_From_Objects++;
							}
							else{
								Rand_From_Objects--;
							}
							
						}
					}
					else if(pref.getBoolean("Mustardunlock", false)==true && pref.getBoolean("Pattyunlock", false)==false)
					{
						Rand_From_Objects = rand.nextInt(FoodOrderImages.length-1);
						if(Rand_From_Objects == Previous_Random_From_Objects){
							
							if(Rand_From_Objects < (FoodOrderImages.length-2)){
								Rand_From_Objects++;
							}
							else{
								Rand_From_Objects--;
							}
							
						}
					}
					else if(pref.getBoolean("Pattyunlock", false)==true)
						{
							Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
							if(Rand_From_Objects == Previous_Random_From_Objects){
								
								if(Rand_From_Objects < (FoodOrderImages.length-1)){
									Rand_From_Objects++;
								}
								else{
									Rand_From_Objects--;
								}
								
							}
						}
				}
				
				// Updated before the next pick so consecutive fillings differ.
				Previous_Random_From_Objects = Rand_From_Objects;
				
				
				// Same 2.5%-of-height step above the previous ending.
				Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), FoodOrderImages[Rand_From_Objects], Rand_From_Objects,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
				
				
				synchronized (Plate_Order_Object.temp_food_Objects) {
					Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
					}
			}
			
			int bun = rand.nextInt(2);
			if(bun == 0)
			{
				Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), topbunbitmaporder, 11,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
			}
			else
			{
				synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects.add(new Food((float)(0.385*width), Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100), softbunbitmaporder, 14,Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1).ending-(int)(2.5*height/100)));
				}
			}
			
			
			// Keeps the food_Objects then temp_food_Objects lock order.
			synchronized (Plate_Order_Object.temp_food_Objects) {
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.temp_food_Objects.add(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects.size()-1));
			}
			}
	}
		
		
		
		// Set after the food_Objects lock is released. Chips sit beside the plate like the drink,
		// raised by 30% of the order box height. For example, a box height 100 gives Plate_Object
		// y minus 30.
		Plate_Order_Object.Chips = new Food((float)(Plate_Order_Object.getX()+platebitmap.getWidth()+0.03*platebitmap.getWidth()),(float) (Plate_Object.getY()-0.3*orderboxbitmap.getHeight()), chipsbitmaporder, 8,(float) (Plate_Object.getY()-0.3*orderboxbitmap.getHeight()));
	}
	
	
	
	
}
