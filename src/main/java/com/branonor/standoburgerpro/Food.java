/*
 * Represents one item of a burger order: a bitmap, a position and either a target height or a
 * target point, with its kind held as one of the integer constants. Layer kinds (buns, patties,
 * sauces, vegetables, cheese) have their bitmap resized on construction, while other kinds such as
 * chips and drinks keep theirs. Each draw call advances the item one frame: plate layers fall 10
 * pixels toward ending, conveyor items step toward (endingX, endingY), and tray items snap there.
 * An item flagged with flg_cancel_food switches to its cancel slide to the right once it arrives
 * and plays the cancel sound once; isEqual treats two items as equal when their kinds match.
 */
package com.branonor.standoburgerpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public class Food {
	public static final int Ketchup = 0;
	public static final int Lettuce = 1;
	public static final int Onion = 2;
	public static final int Tomato = 3;
	public static final int Cheese = 4;
	public static final int FishPatty = 5;
	public static final int Mustard = 6;
	public static final int Patty = 7;
	public static final int Chips = 8;
	public static final int OrangeDrink = 9;
	public static final int SodaDrink = 10;
	
	public static final int Hardbun = 11;
	public static final int LockItem = 12;
	public static final int Bottombun = 13;
	public static final int Softbun = 14;
	
	public boolean touched;
	float x;
	float y;
	
	int obj_type;
	Bitmap b1 = null;
	boolean addedInTray = false;
	float ending,endingX,endingY;
	Matrix matrix = null;
	/**
	 * Only playcancelsound starts true; playing the cancel sound clears it, so the sound plays at
	 * most once.
	 */
	public boolean flg_cancel_food,flg_cancel_animate_food,playcancelsound = true;
	boolean flg_animate = true;
	int newWidth = 99;
	int index_of_Food = 0;
	/**
	 * Per-call step sizes used by drawConveyorFood.
	 */
	double conveyorFoodMinusPointsX,conveyorFoodMinusPointsY;
	ArrayList<RouteNates> routes;
	/**
	 * Layers are stretched to 16% by 5% of the screen width, e.g. 160x50 on a 1000-pixel screen,
	 * ignoring the source aspect ratio.
	 */
	Food(float mX, float mY, Bitmap b1, int obj_type, float ending) {
		try {
			this.x = mX;
			this.y = mY;
			this.b1 = b1;
			this.obj_type = obj_type;
			this.ending = ending;
			if(this.obj_type == Mustard || this.obj_type == Hardbun || this.obj_type == Softbun || this.obj_type == Patty || this.obj_type == Ketchup || this.obj_type == Onion || this.obj_type == Tomato || this.obj_type == Cheese || this.obj_type == Lettuce || this.obj_type == Bottombun || this.obj_type == FishPatty)
			{
				this.b1 = Bitmap.createScaledBitmap(this.b1, (16*Settings.width)/100, (5*Settings.width)/100, true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets endingX and endingY rather than ending, the targets read by drawConveyorFood and
	 * drawTrayFood. Layers are resized to newWidth with the aspect ratio kept.
	 */
	Food(Bitmap b1, float mX, float mY, int obj_type,float endingX,float endingY,int newWidth) {
		try {
			this.x = mX;
			this.y = mY;
			this.obj_type = obj_type;
			this.b1 = b1;
			this.newWidth = newWidth;
			if(this.obj_type == Mustard || this.obj_type == Hardbun || this.obj_type == Softbun ||  this.obj_type == Patty || this.obj_type == Ketchup || this.obj_type == Onion || this.obj_type == Tomato || this.obj_type == Cheese || this.obj_type == Lettuce || this.obj_type == Bottombun || this.obj_type == FishPatty) this.b1 = scaleBitmap();
			this.endingX = endingX;
			this.endingY = endingY;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	Food(Bitmap b1, float mX, float mY, int obj_type,float ending,int newWidth) {
		try {
			this.x = mX;
			this.y = mY;
			this.obj_type = obj_type;
			this.b1 = b1;
			this.newWidth = newWidth;
			if(this.obj_type == Mustard || this.obj_type == Hardbun || this.obj_type == Softbun || this.obj_type == Patty || this.obj_type == Ketchup || this.obj_type == Onion || this.obj_type == Tomato || this.obj_type == Cheese || this.obj_type == Lettuce || this.obj_type == Bottombun || this.obj_type == FishPatty)this.b1 = scaleBitmap();
			this.ending = ending;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Layers are resized to exactly sbimapX by sbimapY.
	 */
	Food(Bitmap b1, float mX, float mY, int obj_type,float ending,int sbimapX,int sbimapY) {
		try {
			this.x = mX;
			this.y = mY;
			this.obj_type = obj_type;
			this.b1 = b1;
			if(this.obj_type == Mustard || this.obj_type == Hardbun || this.obj_type == Softbun || this.obj_type == Patty || this.obj_type == Ketchup || this.obj_type == Onion || this.obj_type == Tomato || this.obj_type == Cheese || this.obj_type == Lettuce || this.obj_type == Bottombun || this.obj_type == FishPatty) 
			{
				this.b1 = Bitmap.createScaledBitmap(this.b1, sbimapX, sbimapY, true);
			}
			this.ending = ending;
		} catch (Exception e) {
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

	public int getIndex_of_Food() {
		return index_of_Food;
	}

	public void setIndex_of_Food(int index_of_Food) {
		this.index_of_Food = index_of_Food;
	}

	
	boolean pause = false;
	/**
	 * While not cancelled, the item follows the plate's x each frame. During the cancel slide it
	 * moves 55 pixels right per unpaused frame, until CustomerLevel1.update drops it off screen.
	 */
	public void draw(float x, Canvas c) {
		try
		{
				if(flg_cancel_animate_food == false)
				{
					this.x = x;
				}
				else if(flg_cancel_animate_food == true)
				{
					if(pause == false)
					{this.x += 55;}
				}
				animate_me(c);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void draw(Canvas c) {
		try 
		{
				// A bottom bun is pinned with its bottom edge at ending and never falls or gets
				// the cancel check.
				if(obj_type == Bottombun)
				{
					c.drawBitmap(b1, this.x-(b1.getWidth()/2),this.ending - (b1.getHeight()), null);
				}
				else
				{
					animate_me(c);
				}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void animate_me(Canvas c)
	{
		try {
			// Draws with the bitmap centred on x and its bottom edge at y.
			if(b1!=null)
			c.drawBitmap(b1, this.x-(b1.getWidth()/2),this.y - (b1.getHeight()), null);
			// Falls 10 pixels per unpaused frame and is clamped to ending once it reaches or
			// passes it, so it can be drawn up to 10 pixels past ending for one frame before
			// settling.
			if(this.y>=this.ending || this.y==this.ending)
			{
				// A flagged item starts its cancel slide only after landing.
				if(flg_cancel_food == true)
				{
					flg_cancel_animate_food = true;
					if(playcancelsound==true){MainMenu.ItemCancelSound.playSound(1);playcancelsound=false;}
				}
				this.y=ending;
			}
			else
			{
				if(pause == false)
				{this.y += 10;}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void update(int height, int width) {
	}

	/**
	 * Compares kinds only; positions and bitmaps are ignored.
	 */
	public boolean isEqual(Food in_order) {
		if (this.obj_type == in_order.obj_type){
		return true;
		}
		else{
			return false;
		}

	}
	
	/**
	 * Keeps the aspect ratio: a 198x60 bitmap with newWidth 99 gives newHeight 99*60/198 = 30 and
	 * a 0.5 scale both ways. The height uses integer division, so it rounds down.
	 */
	public Bitmap scaleBitmap() {
		matrix = new Matrix();
		int width = b1.getWidth();
		int height = b1.getHeight();
		int newHeight = (newWidth * height) / width;

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		matrix.postScale(scaleWidth, scaleHeight);

		return Bitmap.createBitmap(b1, 0, 0, b1.getWidth(),
				b1.getHeight(), matrix, true);
	}
	
	
	/**
	 * Steps left by conveyorFoodMinusPointsX and down by conveyorFoodMinusPointsY each call,
	 * clamping at endingX and endingY so an overshoot stops on target. The bitmap is drawn from
	 * its top-left corner, unlike the centred plate layers.
	 */
	public void drawConveyorFood(Canvas c)
	{
		try
		{
				if(this.x != endingX)
				this.x = (float) (this.x - conveyorFoodMinusPointsX);
				if(this.y != endingY)
				this.y = (float) (this.y + conveyorFoodMinusPointsY);
				
				if(this.x <= endingX)
				this.x = endingX;
				if(this.y >= endingY)
				this.y = endingY;
				c.drawBitmap(b1, this.x,this.y, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Snaps into place on the first call, then follows the given tray position. A cancelled item
	 * slides right 55 pixels per call whether or not it is paused.
	 */
	public void drawTrayFood(Canvas c,float x,float y) 
	{
		try
		{
				if(flg_cancel_animate_food == false)
				{
					if(addedInTray == false)
					{
						animate_tray_food(c);
					}
					else
					{
						this.x = x;
						this.y = y;
						if(b1!=null)
						c.drawBitmap(b1, this.x,this.y, null);
					}
				}
				else if(flg_cancel_animate_food == true)
				{
					this.x += 55;
					if(b1!=null)
					c.drawBitmap(b1, this.x,this.y, null);
				}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	private void animate_tray_food(Canvas c)
	{
		try {
			if(b1!=null)
			c.drawBitmap(b1, endingX,endingY, null);
				// Checked before the snap below, so addedInTray becomes true only on the next
				// call, once the item already sits at its end point.
				if(this.x==endingX & this.y==endingY){addedInTray = true;}
			// Both branches set y, and x below, to the end point, so the item arrives in one call;
			// a flagged item starts its cancel slide at once.
			if(this.y>=endingY || this.y==endingY)
			{
				if(flg_cancel_food == true)
				{
					flg_cancel_animate_food = true;
					if(playcancelsound==true){MainMenu.ItemCancelSound.playSound(1);playcancelsound=false;}
				}
				this.y=endingY;
			}
			else
			{
				this.y = endingY;
			}
			if(this.x<=endingX || this.x==endingX)
			{
				if(flg_cancel_food == true)
				{
					flg_cancel_animate_food = true;
					if(playcancelsound==true){MainMenu.ItemCancelSound.playSound(1);playcancelsound=false;}
				}
				this.x=endingX;
			}
			else
			{
				this.x = endingX;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
