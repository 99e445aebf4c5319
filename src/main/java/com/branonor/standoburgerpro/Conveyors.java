package com.branonor.standoburgerpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * One conveyor drawn at a fixed place, holding four foods of one type that slide toward staggered
 * end points.
 */
public class Conveyors 
{
	Bitmap foodBitmap1=null;
	float x; //x Position of conveyor
	float y; //y Position of conveyor
	
	int foodType; // type of the food carried by this conveyor
	public ArrayList<Food> food_Objects=null; //foods on Conveyor
	Bitmap conveyorBitmap; //bitmap of conveyor
	double conveyorLeftPosition,conveyorTopPosition; // positions of conveyor
	/**
	 * Equal to the food count once update has run; while it differs from the list size, each draw
	 * recomputes the targets.
	 */
	int totalObjectsInConveyor=4; 
	int scaleFoodWidth;
	float foodTopPosition,foodLeftPosition;
	/**
	 * True while the last food is still moving, so taps can be held off until the conveyor
	 * settles.
	 */
	public boolean pauseTouch=true;
	
	private boolean touched; //Detect conveyor Touched By User
	float foodInArrayListAt0_EndingX,foodInArrayListAt0_EndingY;
	
	// Constructor
	 Conveyors(float mX, float mY,Bitmap bitmap,int foodType,Bitmap fooodBitmap,int scaleFoodWidth,float foodLeftPosition,float foodTopPosition,float foodInArrayListAt0_EndingX,float foodInArrayListAt0_EndingY) 
	 {
		 // initializing variables
		 try{
		 pauseTouch=true;
		 food_Objects=new ArrayList<Food>();
		 x=mX;		conveyorLeftPosition=x;
		 y=mY;		conveyorTopPosition=y;
		 conveyorBitmap=bitmap;
		 this.foodType=foodType;
		 foodBitmap1=fooodBitmap;
		 this.scaleFoodWidth=scaleFoodWidth;
		 this.foodTopPosition=foodTopPosition;
		 this.foodLeftPosition=foodLeftPosition;
		 this.foodInArrayListAt0_EndingX=foodInArrayListAt0_EndingX;
		 this.foodInArrayListAt0_EndingY=foodInArrayListAt0_EndingY;
		 }
		 catch(Exception e)
		 {
				e.printStackTrace();
		 }
	 }
	 
	 
	 
	 // getters and setters
	 public float getX() {
			return x;
		}		
		public float getY() {
			return y;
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
		   this.touched =touched;
		}
		public Bitmap getBitmap() {
			return conveyorBitmap;
		}		
		public void setBitmap(Bitmap bitmap) {
			this.conveyorBitmap = bitmap;
		}
		
			
	 
	  /**
	   *  Draw Conveyor On the screen
	   */
		public void draw(Canvas c)
		{
			try{
				    simple_ConveyorDraw(c); // draw Conveyor Bitmap
					// An empty list is refilled with four foods and their targets are set in the
					// same frame.
					if(food_Objects.size()==0)
					{
						addObjectsOnConveyor(); //initialize foods on Conveyor
						update(); 				// update food Positions
					}
					else if(food_Objects.size()!=totalObjectsInConveyor)
					{
						update();				// update food Positions
					}
					
					// Cleared first and set again below if the last food is still off its target,
					// so the flag always follows the current frame.
					pauseTouch=false;
					
					//Adding Synchronization
					synchronized (food_Objects) 
					{
							// touches stay paused while the last food is still moving
							if(food_Objects.get(food_Objects.size()-1).x!=food_Objects.get(food_Objects.size()-1).endingX)
							{
								pauseTouch=true;
							}
						
						if(food_Objects.size()!=0) // draw food objects on Conveyor 
						{	
							for(int i=0;i<food_Objects.size();i++)
							{
								// With four foods, drawing stops after the first food past the
								// third food's end point, so foods behind it wait off screen.
								if(food_Objects.size()==4)
								{
									if(i<food_Objects.size()-1)
									{
										if(food_Objects.get(i).x<=food_Objects.get(food_Objects.size()-2).endingX)
										{
											food_Objects.get(i).drawConveyorFood(c);
										}
										else
										{
											food_Objects.get(i).drawConveyorFood(c);
											break;
										}
									}	
									else
									{
										food_Objects.get(i).drawConveyorFood(c);
									}
								}
								else
								{
									food_Objects.get(i).drawConveyorFood(c);
								}
							}
						}
					}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
	    }
		
		
		/**
		 * Add four foods to the Conveyor
		 */
		public void addObjectsOnConveyor()
		{
			float endingXPositionForFoodObject;
			totalObjectsInConveyor=4;
			
			//adding Synchronization
			synchronized (food_Objects) 
			{
				for(int i=0;i<4;i++)
				{
					// Zero is a placeholder; update replaces every end point right after this.
					endingXPositionForFoodObject=0;
					food_Objects.add(new Food(foodBitmap1,foodLeftPosition, foodTopPosition,foodType,endingXPositionForFoodObject,scaleFoodWidth));
				}
			}
		}
		/**
		 *  Draw a static Conveyor on the screen
		 */
		private void simple_ConveyorDraw(Canvas c)
		  {
			try{
	        	c.drawBitmap(conveyorBitmap, x, y, null);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		  }
		
		  /**
		   * @return the X position of the conveyor's middle plus 10
		   */
		  public float getRight() 
		  {
				// Integer division of the width, so a 101 pixel conveyor gives x + 50 + 10.
				return (getX() +((getBitmap().getWidth()/2))+10);
		  }
		  
		/**
		 * update the ending positions and step sizes of the foods on the Conveyor
		 */
		public void update()
		{ 
			// Runs under the same lock as draw and addObjectsOnConveyor, so the list does not
			// change while targets are recalculated.
			synchronized (food_Objects) 
			{
				for(int i=0;i<food_Objects.size();i++)
				{
					if(i==0)
					{	
						food_Objects.get(0).endingX=foodInArrayListAt0_EndingX;
						food_Objects.get(0).endingY=foodInArrayListAt0_EndingY;
					}
					else
					{				
						// Each food ends one food width plus 15% further right than the one
						// before, using food 0's bitmap width; with 40 px that is 40 + 6 = 46 px
						// apart.
						food_Objects.get(i).endingX=food_Objects.get(i-1).endingX+(food_Objects.get(0).b1.getWidth())+((15*food_Objects.get(0).b1.getWidth())/100);
						// Each following food ends 7% of the conveyor height higher; integer math,
						// so a 100 px conveyor steps by 7.
						food_Objects.get(i).endingY=food_Objects.get(i-1).endingY-((7*conveyorBitmap.getHeight())/100);
					}

					// Step sizes are 4% of the remaining distance, so a food takes about 25 steps
					// to arrive. X counts down and Y counts up toward the target.
					food_Objects.get(i).conveyorFoodMinusPointsX=4*(food_Objects.get(i).x-food_Objects.get(i).endingX)/100;
					food_Objects.get(i).conveyorFoodMinusPointsY=4*(food_Objects.get(i).endingY-food_Objects.get(i).y)/100;
				}	
			}
			totalObjectsInConveyor=food_Objects.size();
		}
		

}
