/*
 * Models one customer's plate: a plate bitmap at (x, y), the burger layers stacked on it in
 * food_Objects, and an optional drink, chips and not-required item drawn to its right, plus a
 * patience timer. draw(Canvas) renders the plate and turns pause-adjusted elapsed seconds into a
 * customer face, a star-bar image and rating flags, raising HurryUp and finally TimeUp. isEqual
 * compares the stacked layers with another customer's temp_food_Objects and moves the first wrong
 * layer into the static tempArrayListToAnimate; update drops cancelled items once they slide off
 * screen. draw(Canvas, int) is the alternate render: it forwards PauseStarBar to every item and,
 * after flg_order_complete, slides the plate left until order_served.
 */
package com.branonor.standoburgerpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.ListIterator;

public class CustomerLevel1 {
	public boolean touched;
	float x, y;
	Bitmap b1 = null;
	private final Paint OrderCompPaint = new Paint();
	Matrix matrix = null;
	public boolean flg_order_complete = false;
	public boolean order_served = false;
	public boolean TimeUp = false;
	public boolean HurryUp = false;
	public boolean CustomerSatisfy = false;
	int newWidth = 150;
	int count_not_Required_Food = 0;
	int seconds,minutes;
	public ArrayList<Food> food_Objects = null;
	public ArrayList<Food> temp_food_Objects = null;
	/**
	 * Shared by every instance and replaced with a new empty list by each constructor; holds
	 * rejected layers while they animate off to the right.
	 */
	public static ArrayList<Food> tempArrayListToAnimate = null;
	Bitmap stars = null;
	Bitmap stars1 = null;
	Bitmap stars2 = null;
	Bitmap stars3 = null;
	Bitmap stars4 = null;
	Bitmap stars5 = null;
	Bitmap stars6 = null;
	Bitmap customer1 = null;
	Bitmap customer2 = null;
	Bitmap customer3 = null;
	Bitmap customer4 = null;
	/**
	 * Starts the patience timer at construction time with no pause accumulated. The face and star
	 * bitmaps stay null, so draw(Canvas) draws no face or bar for this customer.
	 */
	CustomerLevel1(float mX, float mY, Bitmap b1) {
		try
		{
			food_Objects = new ArrayList<Food>();
			temp_food_Objects = new ArrayList<Food>();
			tempArrayListToAnimate = new ArrayList<Food>();
			this.x = mX;
			this.y = mY;
			this.b1 = b1;
			seconds = 0;
			miliseconds = 0;
			minutes = 0;
			pause_mili_secs = 0;
			total_pause_mili_secs = 0;
			startpause = System.currentTimeMillis();
			starts = System.currentTimeMillis();
			OrderCompPaint.setTextSize(27);
			OrderCompPaint.setFakeBoldText(true);
			OrderCompPaint.setAntiAlias(true);
			OrderCompPaint.setStyle(Paint.Style.FILL);
			OrderCompPaint.setTypeface(Typeface.SANS_SERIF);
			OrderCompPaint.setColor(Color.BLACK);
			OrderCompPaint.setFakeBoldText(true);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Same timer start as the shorter constructor, but keeps the seven star-bar stages (stars
	 * through stars6) and the four customer faces that draw(Canvas) uses.
	 */
	CustomerLevel1(float mX, float mY, Bitmap b1,Bitmap stars,Bitmap stars1,Bitmap stars2,Bitmap stars3,Bitmap stars4,Bitmap stars5,Bitmap stars6,Bitmap customer1,Bitmap customer2,Bitmap customer3,Bitmap customer4)
	{
		try
		{
			food_Objects = new ArrayList<Food>();
			temp_food_Objects = new ArrayList<Food>();
			tempArrayListToAnimate = new ArrayList<Food>();
			this.x = mX;
			this.y = mY;
			this.b1 = b1;
			this.stars = stars;
			this.stars1 = stars1;
			this.stars2 = stars2;
			this.stars3 = stars3;
			this.stars4 = stars4;
			this.stars5 = stars5;
			this.stars6 = stars6;
			this.customer1 = customer1;
			this.customer2 = customer2;
			this.customer3 = customer3;
			this.customer4 = customer4;
			seconds = 0;
			miliseconds = 0;
			minutes = 0;
			pause_mili_secs = 0;
			total_pause_mili_secs = 0;
			startpause = System.currentTimeMillis();
			starts = System.currentTimeMillis();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public Bitmap getBitmap() {
		return b1;
	}

	public void setBitmap(Bitmap bitmap) {
		this.b1 = bitmap;
	}

	public void draw(Canvas c) {
		try
		{
			simple_platedraw(c);
			// Locked so isEqual cannot remove a layer while it is being iterated; each layer is
			// drawn at the plate's x and falls to its own ending height.
			synchronized (food_Objects) {
				ListIterator lst = food_Objects.listIterator();
				while (lst.hasNext()) {
					Food array_food = (Food) lst.next();
					array_food.draw(this.x,c);
				}
			}
			
			if (Drink != null) {
				Drink.draw(getRight(), c);
			}
			if (Chips != null) {
				Chips.draw(getRight(), c);
			}
			if (not_Required_item != null) 
			{
				// Rescaled only once, to a square 4% of the screen width (40x40 on a 1000-pixel
				// screen); the flag stops a fresh copy being scaled every frame.
				if(rescaleNotRequired == false)
				{
					not_Required_item.b1 = Bitmap.createScaledBitmap(not_Required_item.b1, (4*Settings.width)/100, (4*Settings.width)/100, true);
					rescaleNotRequired = true;
				}
				not_Required_item.draw(getRight(), c);
			}
			// Elapsed time excludes pauses: with starts 0, a frame at 5000 ms gives 5 s and sets
			// startpause to 5000. A pause until 8000 makes pause_mili_secs 3000, so an unpaused
			// frame at 8016 gives 5016 ms and still 5 s.
			if(PauseStarBar == false)
			{
					miliseconds = System.currentTimeMillis() - (starts+pause_mili_secs);
					startpause = System.currentTimeMillis();
					seconds = (int) (miliseconds / 1000);
					total_pause_mili_secs = pause_mili_secs;
					minutes = seconds / 60;
			}
			else
			{
				// startpause stays at the last unpaused frame, so the whole pause so far is added
				// to the total that had built up before it.
				pause_mili_secs = (System.currentTimeMillis() - startpause) + total_pause_mili_secs ;
			}
			
			// Seconds bands pick the face and star-bar stage: 0–2 first stage, 3–5 superb, 6–7
			// awesome, 8–9 excellent, 10–11 good, 12–16 poor with HurryUp raised at 12–13, and
			// TimeUp at 17 unless the order is complete. A rating flag changes only when that
			// stage's star bitmap is present, and from 18 seconds on no case matches, so nothing
			// is drawn here.
			switch(seconds)
			{
				case 0:
				case 1:
				case 2:
						if(customer1!=null){c.drawBitmap(customer1,(float)(0.110*Settings.width),(float)(0.22*Settings.height), null);}
						if(stars!=null){c.drawBitmap(stars,(float)(0.124*Settings.width),(float)(0.1608*Settings.height), null);}
						
					break;
				case 3:
				case 4:
				case 5:
						if(customer1!=null){c.drawBitmap(customer1,(float)(0.110*Settings.width),(float)(0.22*Settings.height), null);}
						if(stars1!=null)
						{
						c.drawBitmap(stars1,(float)(0.124*Settings.width),(float)(0.1608*Settings.height), null);
						flag_superb = true;
						}
					break;
				case 6:
				case 7:
						if(customer2!=null){c.drawBitmap(customer2,(float)(0.110*Settings.width),(float)(0.22*Settings.height), null);}
						if(stars2!=null)
						{
						c.drawBitmap(stars2,(float)(0.124*Settings.width),(float)(0.1608*Settings.height), null);
						flag_superb = false;
						flag_awesome = true;
						}
					break;
				case 8:
				case 9:
						if(customer2!=null){c.drawBitmap(customer2,(float)(0.110*Settings.width),(float)(0.22*Settings.height), null);}
						if(stars3!=null)
						{
						c.drawBitmap(stars3,(float)(0.124*Settings.width),(float)(0.1608*Settings.height), null);
						flag_superb = false;
						flag_awesome = false;
						flag_excellent = true;
						}
					break;
				case 10:
				case 11:
						if(customer2!=null){c.drawBitmap(customer2,(float)(0.110*Settings.width),(float)(0.22*Settings.height), null);}
						if(stars4!=null)
						{
						c.drawBitmap(stars4,(float)(0.124*Settings.width),(float)(0.1608*Settings.height), null);
						flag_superb = false;
						flag_awesome = false;
						flag_excellent = false;
						flag_good = true;
						}
					break;
				case 12:
				case 13:
						if(customer3!=null){c.drawBitmap(customer3,(float)(0.110*Settings.width),(float)(0.22*Settings.height), null);}
						if(stars5!=null)
						{
						c.drawBitmap(stars5,(float)(0.124*Settings.width),(float)(0.1608*Settings.height), null);
						flag_superb = false;
						flag_awesome = false;
						flag_excellent = false;
						flag_good = false;
						flag_poor = true;
						HurryUp = true;
						}
					break;
				case 14:
				case 15:
				case 16:
						if(stars6!=null)
						{
							if(customer3!=null){c.drawBitmap(customer3,(float)(0.110*Settings.width),(float)(0.22*Settings.height), null);}
							c.drawBitmap(stars6,(float)(0.124*Settings.width),(float)(0.1608*Settings.height), null);
							flag_superb = false;
							flag_awesome = false;
							flag_excellent = false;
							flag_good = false;
							flag_poor = true;
						}
					break;
				case 17:
						if(customer3!=null){c.drawBitmap(customer3,(float)(0.11*Settings.width),(float)(0.22*Settings.height), null);}
						if(flg_order_complete == false)
						{
							TimeUp = true;
						}
					break;
			}
			// Drawn after the switch so the satisfied face covers whichever face the timer chose.
			if(CustomerSatisfy == true)
			{
				if(customer4!=null){c.drawBitmap(customer4,(float)(0.11*Settings.width),(float)(0.22*Settings.height), null);}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	

	
	private void simple_platedraw(Canvas c)
	{
		try {
				// Centres the plate bitmap on (x, y).
				c.drawBitmap(b1,this.x-(b1.getWidth()/2),this.y - (b1.getHeight()/2), null);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
	}
 

	/**
	 * Drops cancelled layers once their x has passed Settings.width; the height and width
	 * arguments are not read. Drink and chips are cleared the same way, which also stops them
	 * being drawn.
	 */
	public void update(int height, int width) 
	{
		int i = 0;
		while(i<tempArrayListToAnimate.size())
		{
			synchronized(tempArrayListToAnimate)
			{
				if(tempArrayListToAnimate.get(i).flg_cancel_animate_food == true)
				{
					if(tempArrayListToAnimate.get(i).getX()>Settings.width)
					{
						synchronized(tempArrayListToAnimate)
						{
							tempArrayListToAnimate.remove(i);
						}
					}
				}
				i++;
			}
		}
		if(Drink!=null)if(Drink.flg_cancel_animate_food == true){if(Drink.getX()>Settings.width){Drink=null;}}
		if(Chips!=null)if(Chips.flg_cancel_animate_food == true){if(Chips.getX()>Settings.width){Chips=null;}}
	}

	/**
	 * Layers are checked in stack order. The first mismatch removes that layer from the plate and
	 * returns false at once, so the drink and chips are not checked on that call.
	 */
	public boolean isEqual(CustomerLevel1 order) {
		boolean isEqual = true;
			int i = 0;
			while (i < food_Objects.size()) {
				synchronized(food_Objects)
				{
					// Needs order.temp_food_Objects to have an element at every index reached
					// here; a shorter list makes get throw.
					if (!food_Objects.get(i).isEqual(order.temp_food_Objects.get(i)))
					{
						// The wrong layer is flagged so it starts its cancel slide once it lands.
						// It also moves to the shared animate list, so draw(Canvas, int) keeps
						// drawing it after it leaves the plate.
						food_Objects.get(i).flg_cancel_food=true;
						synchronized(food_Objects){
						synchronized(tempArrayListToAnimate){tempArrayListToAnimate.add(food_Objects.get(i));}
						food_Objects.remove(i);}
						isEqual = false;
						// the first mismatching item ends the comparison
						return isEqual;
					}
					else
					{
						i++;
					}
				}
			}
		// A missing or different drink makes the result false. An extra drink the order did not
		// ask for is only flagged for cancel and does not by itself change the result.
		if (order.Drink != null) {
			if (this.Drink != null) {
				if (!this.Drink.isEqual(order.Drink)) {
					this.Drink.flg_cancel_food=true;
					isEqual = false;
				}
			} else {
				isEqual = false;
			}
		} else {
			if (this.Drink != null) {
				this.Drink.flg_cancel_food=true;
			}
		}
		// Chips follow the same rules as the drink.
		if (order.Chips != null) {
			if (this.Chips != null) {
				if (!this.Chips.isEqual(order.Chips)) {
					this.Chips.flg_cancel_food=true;
					isEqual = false;
				}
			} else {
				isEqual = false;
			}
		} else {
			if (this.Chips != null) {
				this.Chips.flg_cancel_food=true;
			}
		}
		// Catches a plate that matches every layer it has but holds fewer or more than the order;
		// for example, 3 matching layers against an order of 4 gives false.
		if(this.food_Objects.size()!=order.temp_food_Objects.size())
		{isEqual  = false;}
		return isEqual;
	}

	public float getRight() {
		// Anchor for the side items, 10 pixels past the plate's right edge: x 300 with a 200-pixel
		// plate gives 410.
		return this.getX() + (this.getBitmap().getWidth() / 2) + 10;
	}
	
	/**
	 * Draws the same items as draw(Canvas) plus the cancelled layers in the shared list, and
	 * copies PauseStarBar into each item's pause flag so falling and sliding stop while paused. It
	 * runs no timer and draws no faces.
	 */
	public void draw(Canvas c, int unused) {
		try
		{
			simple_platedraw(c);
			synchronized (food_Objects) {
				ListIterator lst = food_Objects.listIterator();
				while (lst.hasNext()) {
					Food array_food = (Food) lst.next();
					array_food.draw(this.x,c);
					if(PauseStarBar == true)
					{
						array_food.pause = true;
					}
					else
					{
						array_food.pause = false;
					}
				}
			}
			synchronized (tempArrayListToAnimate) {
				ListIterator lst = tempArrayListToAnimate.listIterator();
				while (lst.hasNext()) {
					Food temp_array_food_to_animate = (Food) lst.next();
					temp_array_food_to_animate.draw(this.x,c);
					if(PauseStarBar == true)
					{
						temp_array_food_to_animate.pause = true;
					}
					else
					{
						temp_array_food_to_animate.pause = false;
					}
				}
			}
			if (Drink != null) {
				Drink.draw(getRight(), c);
				if(PauseStarBar == true)
				{
					Drink.pause = true;
				}
				else
				{
					Drink.pause = false;
				}
			}
			if (Chips != null) {
				Chips.draw(getRight(), c);
				if(PauseStarBar == true)
				{
					Chips.pause = true;
				}
				else
				{
					Chips.pause = false;
				}
			}
			if (not_Required_item != null) 
			{
				if(rescaleNotRequired == false)
				{
					not_Required_item.b1 = Bitmap.createScaledBitmap(not_Required_item.b1, (4*Settings.width)/100, (4*Settings.width)/100, true);
					rescaleNotRequired = true;
				}
				not_Required_item.draw(getRight(), c);
			}
			// Once complete, the plate moves 25 pixels left per unpaused frame while x is above
			// 29% of the width. It moves only after the top layer has landed and, if there is one,
			// the drink has too (with no drink, the chips). On a 1000-pixel screen a plate at 500
			// needs 9 moves to reach 275, and the next call sets order_served; with no layers on
			// the plate it neither moves nor is served.
			if(flg_order_complete)
			{
			
					if(x>(float)(0.29*Settings.width))
					{
						if(food_Objects.size()>0)
						{
							synchronized (food_Objects)
							{
						if(food_Objects.get(food_Objects.size()-1).y == food_Objects.get(food_Objects.size()-1).ending)
						{
							if (Drink != null) {
								if(Drink.y == Drink.ending)
								{
									if(!PauseStarBar)
									{
										x=x-25;
									}
									
									// The sound plays only while soundordercomplete is true and is
									// cleared after the first play, so it sounds once per
									// completion.
									if(soundordercomplete){
									if(mSoundManager!=null)mSoundManager.playSound(3);
									soundordercomplete = false;
									}
								}
							} 
							else if (Chips != null) {
								if(Chips.y == Chips.ending)
								{
									if(!PauseStarBar)
									{
										x=x-25;
									}
									if(soundordercomplete){
										if(mSoundManager!=null)mSoundManager.playSound(3);
										soundordercomplete = false;
										}
								}
							} 
							else 
							{ 
								if(!PauseStarBar)
								{
									x=x-25;
								}
								
								if(soundordercomplete){
									if(mSoundManager!=null)mSoundManager.playSound(3);
									soundordercomplete = false;
									}
							}
							}
							}
						}
					}
					else
					{
							order_served = true;
					}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	float ending;
	long starts;
	long starsts;
	/**
	 * While true, the timer in draw(Canvas) holds still and draw(Canvas, int) pauses every item's
	 * motion.
	 */
	public boolean PauseStarBar = false;
	/**
	 * Total paused time, subtracted from the time since starts.
	 */
	long pause_mili_secs = 0;
	long miliseconds;
	/**
	 * Pause total as it stood when the current pause began.
	 */
	long total_pause_mili_secs = 0;
	/**
	 * Time of the last unpaused frame; a pause is measured from here.
	 */
	long startpause;
	boolean rescaleNotRequired = false;
	boolean flag_new_order = true;

	/**
	 * Rating flags set by the star-bar stage in draw(Canvas); later stages clear the earlier
	 * flags.
	 */
	public boolean flag_good = false;
	public boolean flag_awesome = false;
	public boolean flag_superb = false;
	public boolean flag_excellent = false;
	public boolean flag_poor = false;

	public SoundManager mSoundManager;
	 boolean soundordercomplete = false;
	
	/**
	 * Side items drawn at getRight(); Drink and Chips are compared by isEqual and cleared by
	 * update after their cancel slide.
	 */
	Food Drink,Chips,not_Required_item;
}
