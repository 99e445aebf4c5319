package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public class Level3GamePlay extends Activity
{
	
	public Hashtable<String, Customer> CustomerBitmapContainer;	
	
	ArrayList<Customer> matchedCustomer;
	
	MediaPlayer bg_sound;
	
	Customer Tray_Object;
	Customer tempPlate_Order_Object1;
	Customer tempPlate_Order_Object2;
	Customer tempPlate_Order_Object3;	
	float lastTouchedY = 0;
	double tray_Left_Position;
	double tray_Top_Position;
	int foodScaledWidth;
	int foodScaledHeight;
	boolean touchAllowed = true,noKetchupFlag = false,noCheeseFlag = false,noKetchupCheck = false,noCheeseCheck = false;
	Bitmap noketchupbitmap = null,nocheesebitmap = null;
	TutorialThread _thread;
	int order_complete_counter = 0,order_lost_counter = 0;
	double earnings = 0,Total_earnings = 0,tip = 0,avgsatisfaction = 0;
	Random ran;
	ArrayList<Integer> integerBitmapArray;
	ArrayList<Bitmap> orderSelect = null;
	
	Bitmap mustardbitmaporder = null,chipsbitmaporder = null,
		   orangedrinkbitmaporder = null,reddrinkbitmaporder = null,topbunbitmaporder = null,
		   pattybitmaporder = null,ketchupbitmaporder = null,lettuceplatebitmaporder = null,
		   bottombunbitmaporder = null,cheeseburgerbitmaporder = null,fishpattybitmaporder = null,
		   platebitmap = null,traybitmap = null;
	//SharedPrefs
	SharedPreferences myPref;
	SharedPreferences.Editor myPrefEditor;
	public SoundManager mSoundManager;

	public Customer generateRandomOrder(Customer orderObject)
	{
		synchronized (orderObject.food_Objects)
		{
			orderObject.food_Objects.add(new Food(bottombunbitmaporder,(float)orderObject.getX()+((platebitmap.getWidth()*3)/100),orderObject.getY(),13,orderObject.getY(),foodScaledWidth,foodScaledHeight));
		}
		
		ran= new Random();
		//Number of middle layers grows with the saved day.
		int stop = 3;
		// The level3day reads give these middle-layer counts: days 1 to 3 give 3, days 4 to 6 give
		// 3 or 4, days 7 to 10 give 4 or 5, and from day 11 on 4 to 6.
		if(myPref.getInt("level3day", 1)>3 && myPref.getInt("level3day", 1)<=6)
			stop = ran.nextInt(2) + 3;
		else if(myPref.getInt("level3day", 1)>6 && myPref.getInt("level3day", 1)<=10)
			stop = ran.nextInt(2) + 4;
		else if(myPref.getInt("level3day", 1)>10)
			stop = ran.nextInt(3) + 4;
		
		// Unlocked items join the pool once; the contains checks keep repeat calls from adding
		// duplicates. placeOrder adds the matching type ids in the same order, which keeps the two
		// lists aligned.
		if(!myPref.getBoolean("fishPattyLocked",true) && !orderSelect.contains(fishpattybitmaporder))
			orderSelect.add(fishpattybitmaporder);
		if(!myPref.getBoolean("lettuceLocked",true) && !orderSelect.contains(lettuceplatebitmaporder))
			orderSelect.add(lettuceplatebitmaporder);
		if(!myPref.getBoolean("mustardLocked",true) && !orderSelect.contains(mustardbitmaporder))
			orderSelect.add(mustardbitmaporder);
		if(!myPref.getBoolean("cheeseLocked", true) && !orderSelect.contains(cheeseburgerbitmaporder))
			orderSelect.add(cheeseburgerbitmaporder);
		
		//Calling placeOrder()
		noCheeseFlag = false;
		noKetchupFlag = false;
		noCheeseCheck = false;
		noKetchupCheck = false;
		Customer tempObject = placeOrder(stop,orderObject);
		
		//Add the upper bun to the order.
		synchronized (tempObject.food_Objects)
		{
			// The top bun goes on last, 9 pixels above the ending of the topmost layer.
			tempObject.food_Objects.add(new Food(topbunbitmaporder,(float)tempObject.getX()+((platebitmap.getWidth()*3)/100),tempObject.food_Objects.get(tempObject.food_Objects.size()-1).ending-9,11,tempObject.food_Objects.get(tempObject.food_Objects.size()-1).ending-9,foodScaledWidth,foodScaledHeight));
		}
		
		//Calling generateRandomDrinks() 
		for(int k = 1;k<=2;k++)
		{
			int genNumber = 0;
			float plus = 0;
			genNumber = ran.nextInt(4);
			plus = tempObject.getY();
			if(k==2)
			{
				genNumber+=3;
				if(genNumber == 3)
					genNumber = 4;
			}
			// On the second pass, 0..3 becomes 3..6; 3 turns into 4 and 6 passes through as
			// neither side nor tag. So 4 and 5 can only come from the second pass, and they tag
			// the order only when placeOrder put in cheese or ketchup.
			if(genNumber == 5)
			{
				if(!noKetchupFlag)
				{
					//no side item
					genNumber = 0;
				}
				else
				{
					// The tag is drawn 45 pixels above the customer's Y.
					plus -=45;
				}
			}		
			if(genNumber == 4)
			{
				if(!noCheeseFlag)
				{
					//no side item
					genNumber = 0;
				}
				else
				{
					plus -=45;
				}
			}
			generateRandomDrinks(tempObject,genNumber,plus);
		}
		
		return tempObject;
	}
	
	public void generateRandomDrinks(Customer orderObject,int generate,float plus)
	{
		if(generate == 1)
		{		
			// A drink or chips is only set while its item is unlocked. Otherwise the slot is left
			// unchanged.
			if(!myPref.getBoolean("drinksLocked",true))
				orderObject.Drink = new Food(reddrinkbitmaporder,(float)orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,10,plus,foodScaledWidth,foodScaledHeight);
		}
		else if(generate == 2)
		{
			
			if(!myPref.getBoolean("drinksLocked",true))
				orderObject.Drink = new Food(orangedrinkbitmaporder,(float)orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,9,plus,foodScaledWidth,foodScaledHeight);
		}
		else if(generate == 3)
		{
			
			if(!myPref.getBoolean("chipsLocked",true))
				orderObject.Chips = new Food(chipsbitmaporder,(float)orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,8,plus,foodScaledWidth,foodScaledHeight);
		}
		else if(generate == 4)
		{
			// Type 2000 marks a "no cheese" or "no ketchup" tag rather than a food. The matching
			// Check flag is raised and the Flag cleared.
			orderObject.not_Required_item = new Food(nocheesebitmap,(float)orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,2000,plus,foodScaledWidth,foodScaledHeight);
			noCheeseCheck = true;	
			if(mSoundManager!=null)
				mSoundManager.playSound(4);
			noCheeseFlag = false;
		}
		else if(generate == 5)
		{
			orderObject.not_Required_item = new Food(noketchupbitmap,(float)orderObject.getX()+((platebitmap.getWidth()+(platebitmap.getWidth()*(10))/100)),plus,2000,plus,foodScaledWidth,foodScaledHeight);
			noKetchupCheck = true;	
			if(mSoundManager!=null)
				mSoundManager.playSound(5);
			noKetchupFlag = false;
		}
		
		
	}
	
	public Customer placeOrder(int stop,Customer order)
	{
		Bitmap b1 = null;
		Bitmap tempBitmap = null;
		int tempNum = 0;
		
		if(!myPref.getBoolean("fishPattyLocked",true) && !integerBitmapArray.contains(5))
			integerBitmapArray.add(5);	// 5 for fishpatty
		if(!myPref.getBoolean("lettuceLocked",true) && !integerBitmapArray.contains(1))
			integerBitmapArray.add(1);
		if(!myPref.getBoolean("mustardLocked",true) && !integerBitmapArray.contains(6))
			integerBitmapArray.add(6);
		if(!myPref.getBoolean("cheeseLocked",true) && !integerBitmapArray.contains(4))
			integerBitmapArray.add(4);
		
		// Index of the layer slot reserved for a patty, 1..stop. A patty is forced there unless
		// the layer just below already has obj_type 7; an empty list also forces it.
		int pattyNo = ran.nextInt(stop);
		pattyNo++;
		for(int i = 1;i<=stop;i++)
		{
			ran= new Random();
			int bitmapNum = ran.nextInt(orderSelect.size());
			if(i == pattyNo)
			{
				synchronized (order.food_Objects) {
					if(order.food_Objects.size()!=0)
					{
						if(order.food_Objects.get(order.food_Objects.size()-1).obj_type!=7)
							bitmapNum = orderSelect.indexOf(pattybitmaporder);
					}
					else
						bitmapNum = orderSelect.indexOf(pattybitmaporder);
				}
			}
			b1 = orderSelect.get(bitmapNum);
			if(b1.equals(ketchupbitmaporder))
				noKetchupFlag = true;
			if(b1.equals(cheeseburgerbitmaporder))
				noCheeseFlag = true;
			synchronized (order.food_Objects)
			{
				// Each layer sits 9 pixels above the ending of the layer below. This relies on the
				// bottom bun already being in the list.
				order.food_Objects.add(new Food(b1,(float)order.getX()+((platebitmap.getWidth()*3)/100),order.food_Objects.get(order.food_Objects.size()-1).ending-9,integerBitmapArray.get(bitmapNum),order.food_Objects.get(order.food_Objects.size()-1).ending-9,foodScaledWidth,foodScaledHeight));
			}
			if(tempBitmap == null)
			{
				tempBitmap = b1;
				tempNum = integerBitmapArray.get(bitmapNum);
			}
			else
			{
				// Each picked bitmap stays out of orderSelect for one step and is put back at the
				// end of the next one, so two neighbouring middle layers never repeat. With a pool
				// of 3, the roll always chooses from 2 options.
				orderSelect.add(tempBitmap);
				tempBitmap = b1;
				integerBitmapArray.add(tempNum);
				tempNum = integerBitmapArray.get(bitmapNum);
			}
			// orderSelect and integerBitmapArray must stay index-aligned: the bitmap at i has the
			// food type at i. Every add and remove here goes to both lists in the same order.
			orderSelect.remove(bitmapNum);
			integerBitmapArray.remove(bitmapNum);
		}
		// The last held-back layer goes back into the pools, so both lists end at the size they
		// had on entry.
		integerBitmapArray.add(tempNum);
		orderSelect.add(tempBitmap);
		return order;
	}
	
	//Collect the pending order plates and mark them as matched customers.
	public void createNewMatchedCustomer()
	{
		matchedCustomer = null;
		matchedCustomer = new ArrayList<Customer>();
		
		// Only plates whose key is in the container are collected. The rest keep their
		// matchedCustomerFlag.
		if(CustomerBitmapContainer.containsKey("Order1"))
		{
			matchedCustomer.add(tempPlate_Order_Object1);
			tempPlate_Order_Object1.matchedCustomerFlag = true;
		}
		if(CustomerBitmapContainer.containsKey("Order2"))
		{
			matchedCustomer.add(tempPlate_Order_Object2);
			tempPlate_Order_Object2.matchedCustomerFlag = true;
		}
		if(CustomerBitmapContainer.containsKey("Order3"))
		{
			matchedCustomer.add(tempPlate_Order_Object3);
			tempPlate_Order_Object3.matchedCustomerFlag = true;
		}

	}
	
	public void createNewTrayObject()
	{
		// The tray starts 2 pixels above its top position and is marked not yet positioned.
		lastTouchedY = (float) tray_Top_Position-2;
		Tray_Object = new Customer((float)tray_Left_Position,(float) tray_Top_Position,traybitmap);
		Tray_Object.trayPositioned = false;
		touchAllowed = true;
	}
	
	public void gameover()
	{
		try
		{
			// The game thread is stopped before the counters are read, so they are final when
			// copied into the Intent.
			_thread.setRunning(false);
			try
			{
				if(bg_sound!=null)
				{
					bg_sound.setLooping(false);
					bg_sound.stop();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			Intent ScoreIntent = new Intent(this, Gameover.class);
			ScoreIntent.putExtra("orderCompleted", order_complete_counter);
			ScoreIntent.putExtra("orderLost", order_lost_counter);
			ScoreIntent.putExtra("avgSatisfaction", avgsatisfaction);
			ScoreIntent.putExtra("tip", tip);
			ScoreIntent.putExtra("todayEarning", earnings);
			ScoreIntent.putExtra("totalEarning", Total_earnings);
			
			// The day advances before the score screen opens. commit() writes it synchronously.
			myPrefEditor.putInt("level3day", myPref.getInt("level3day", 1)+1).commit();
			finish();
			startActivity(ScoreIntent);
		}
		catch(IllegalStateException e)
		{
			e.printStackTrace();
		}
	}
}
