package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

public class GamePlay extends Activity {

	/**
	 * Screen size in pixels. Every hit box below is a fraction of these values, so they must be
	 * set before the first touch arrives.
	 */
	int width,height;

	private float down_mX,down_mY;

	CustomerLevel1 Plate_Object,Plate_Order_Object;
		
	Bitmap chipsbitmaporder=null,orangedrinkbitmaporder=null,reddrinkbitmaporder=null,
			   bottombunbitmaporder=null,topbunbitmaporder=null,softbunbitmaporder=null,
			   platebitmap=null,ordermakingboxbitmap=null;
	/**
	 * There are eight slots, indexed by ingredient type ids 0–7. Ids 8 and above use the separate
	 * bitmaps declared just above.
	 */
	public Bitmap FoodOrderImages[]=new Bitmap[8];
	
	
	boolean PauseBar=false;
	
	public SoundManager mSoundManager;
	SharedPreferences pref;
	long pause_start_time;
	PauseAlert PauseAl;
	
	
	public class CustomView extends SurfaceView implements SurfaceHolder.Callback
	{

		
		@Override
		public boolean onTouchEvent(MotionEvent evnt) 
		{
			if(evnt.getAction()==MotionEvent.ACTION_DOWN)
			{
				down_mX=evnt.getX();
				down_mY=evnt.getY();
				
				// The pause hot spot covers 90–97.5% of the width and 13–31% of the height. It
				// opens only while PauseBar is false, so repeated taps cannot stack a second alert
				// on top of the first.
				if(down_mX>(float)(0.9*width) && down_mX<(float)(0.975*width) && down_mY>(float)(0.13*height) && down_mY<(float)(0.31*height) && PauseBar==false)
				{
					if(mSoundManager!=null)
						mSoundManager.playSound(7);
					// Both plate objects get the pause flag before the alert appears, so neither
					// one keeps advancing while the game is paused.
					Plate_Order_Object.PauseStarBar=true;
					Plate_Object.PauseStarBar=true;
					PauseBar=true;
					
					PauseAl=new PauseAlert(GamePlay.this);
					PauseAl.setCancelable(false);
					// The new alert is dismissed before it is shown. It cannot be cancelled, so
					// the game leaves the pause only through the alert itself.
					PauseAl.dismiss();
					PauseAl.show();
					
					// The start time is taken after the alert is shown, so the paused span is
					// measured from the moment the alert is up.
					pause_start_time=System.currentTimeMillis();
				}
				
				// Stack the tapped ingredient on top of the last one on the plate
				if(Plate_Object.food_Objects.size()!=Plate_Order_Object.temp_food_Objects.size() && Plate_Object.food_Objects.size()!=0)
				{
					// Hit boxes are inclusive, and neighbouring boxes share edges, such as 0.1763
					// and 0.3063 of the width. A tap exactly on a shared edge goes to the first
					// matching branch in this chain.
					if(down_mX>=(float)(0.0248*width) && down_mX<=(float)(0.2073*width) 
							&& down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						// The lock covers reading the current top item and appending the new one,
						// so both happen as one step for any other code that locks the same list.
						synchronized(Plate_Object.food_Objects)
						{
							// getBoolean returns false when the key was never saved, so mustard
							// stays locked until "Mustardunlock" is stored as true.
							if(pref.getBoolean("Mustardunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								// Each new layer ends 2.5% of the screen height above the previous
								// top layer's ending. For example, with height 800 that is 20 px
								// higher. Its x is the plate's x plus 2% of the plate width, so a
								// 200 px plate shifts it by 4 px.
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[6],6,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));
						
							}
							else
							{
								Toast.makeText(GamePlay.this, "Earn 350 $ to unlock", Toast.LENGTH_SHORT).show();
							}
						}
					}
					else if(down_mX>=(float)(0.7948000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							// Patty is gated the same way, by the "Pattyunlock" preference.
							if(pref.getBoolean("Pattyunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[7],7,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));				
							}
							else
							{
								Toast.makeText(GamePlay.this, "Unlock in Beach View Stand", Toast.LENGTH_SHORT).show();
							}
						}
						
					}
					else if(down_mX>=(float)(0.0045000000000000005*width) && down_mX<=(float)(0.17629999999999998*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							// Type ids 0–7 are the same as their index in FoodOrderImages. The bun
							// buttons use ids 11, 13 and 14 with their own bitmaps instead.
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[0],0,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.17629999999999998*width) && down_mX<=(float)(0.3063*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[1],1,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.3063*width) && down_mX<=(float)(0.4363*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[2],2,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.4363*width) && down_mX<=(float)(0.5658*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[3],3,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));
						}
					}
					else if(down_mX>=(float)(0.6962999999999999*width) && down_mX<=(float)(0.8298000000000001*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[4],4,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.8298000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[5],5,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.5578*width) && down_mX<=(float)(0.6758*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{							
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									topbunbitmaporder,11,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.5658*width) && down_mX<=(float)(0.6962999999999999*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									bottombunbitmaporder,13,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));				
						}
					}
					else if(down_mX>=(float)(0.6758*width) && down_mX<=(float)(0.7948000000000001*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									softbunbitmaporder,14,(Plate_Object.food_Objects.get((Plate_Object.food_Objects.size()-1))).ending-(int)(height*(double)2.5/100)));				
						}
					}
				}
				// Empty plate: the first ingredient sits on the plate itself
				else if(Plate_Object.food_Objects.size()==0)
				{
					if(down_mX>=(float)(0.0248*width) && down_mX<=(float)(0.2073*width) 
							&& down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(pref.getBoolean("Mustardunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								// Mustard on an empty plate still needs the same unlock as when
								// stacking.
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[6],6,Plate_Object.getY()));
							}
							else
							{
								Toast.makeText(GamePlay.this, "Earn 350 $ to unlock", Toast.LENGTH_SHORT).show();
							}
						}
						
					}
					else if(down_mX>=(float)(0.7948000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(pref.getBoolean("Pattyunlock", false))
							{
								if(mSoundManager!=null)
									mSoundManager.playSound(1);
								Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
										FoodOrderImages[7],7,Plate_Object.getY()));
							}
							else
							{
								Toast.makeText(GamePlay.this, "Unlock in Beach View Stand", Toast.LENGTH_SHORT).show();
							}
						}
					}
					else if(down_mX>=(float)(0.0045000000000000005*width) && down_mX<=(float)(0.17629999999999998*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[0],0,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.17629999999999998*width) && down_mX<=(float)(0.3063*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[1],1,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.3063*width) && down_mX<=(float)(0.4363*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[2],2,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.4363*width) && down_mX<=(float)(0.5658*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[3],3,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.6962999999999999*width) && down_mX<=(float)(0.8298000000000001*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[4],4,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.8298000000000001*width) && down_mX<=(float)(0.9903*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									FoodOrderImages[5],5,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.5578*width) && down_mX<=(float)(0.6758*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									topbunbitmaporder,11,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.5658*width) && down_mX<=(float)(0.6962999999999999*width) && down_mY>=(float)(0.7370*height) && down_mY<=(float)(0.8981999999999999*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									bottombunbitmaporder,13,Plate_Object.getY()));
						}
					}
					else if(down_mX>=(float)(0.6758*width) && down_mX<=(float)(0.7948000000000001*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.7370*height))
					{
						synchronized(Plate_Object.food_Objects)
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.food_Objects.add(new Food((float) (Plate_Object.getX()+platebitmap.getWidth()*2.0/100),(float)(0.248*height),
									softbunbitmaporder,14,Plate_Object.getY()));
						}
					}
				}
					
				// Drinks and chips can only be changed while the current order is not complete.
				if(Plate_Object.flg_order_complete==false)
				{
					// The orange and red drink buttons are separate checks rather than an else-if
					// chain. Their x ranges do not overlap, so one tap picks at most one drink.
					if(down_mX>=(float)(0.34380000000000005*width) && down_mX<=(float)(0.4338*width) && down_mY>=(float)(0.5758*height) && down_mY<=(float)(0.6970000000000001*height))
					{
						// Both drinks share the single "Drinksunlock" flag.
						if(pref.getBoolean("Drinksunlock", false))
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							// A drink replaces any earlier one rather than being added. It is
							// placed to the right of the plate, offset by the plate width plus 3%
							// of that width.
							Plate_Object.Drink=new Food((float) (Plate_Object.getX()+platebitmap.getWidth()+(0.03*(double)(platebitmap.getWidth()))),
										(float)(0.23*height),orangedrinkbitmaporder,9,Plate_Object.getY());
						}
						else				
							Toast.makeText(GamePlay.this, "Earn 150 $ to unlock", Toast.LENGTH_SHORT).show();
					}
					if(down_mX>=(float)(0.4421*width) && down_mX<=(float)(0.5721*width) && down_mY>=(float)(0.5904*height) && down_mY<=(float)(0.6970000000000001*height))
					{
						if(pref.getBoolean("Drinksunlock", false))
						{
							if(mSoundManager!=null)
								mSoundManager.playSound(1);
							Plate_Object.Drink=new Food((float) (Plate_Object.getX()+platebitmap.getWidth()+(0.03*(double)(platebitmap.getWidth()))),
										(float)(0.23*height),reddrinkbitmaporder,10,Plate_Object.getY());
						}
						else						
							Toast.makeText(GamePlay.this, "Earn 150 $ to unlock", Toast.LENGTH_SHORT).show();
					}
				}
				
				if(Plate_Object.flg_order_complete==false)
				{
					if(down_mX>=(float)(0.1955*width) && down_mX<=(float)(0.28300000000000003*width) && down_mY>=(float)(0.5654*height) && down_mY<=(float)(0.6870*height))
					{						
						if(mSoundManager!=null)
							mSoundManager.playSound(1);
						// Chips also replace any earlier choice and share the drink column's x.
						// Their ending sits 30% of the order box height above the plate; for a 100
						// px box that is 30 px.
						Plate_Object.Chips=new Food((float) (Plate_Object.getX()+platebitmap.getWidth()+(0.03*(double)(platebitmap.getWidth()))),
								(float)(0.248*height),chipsbitmaporder,8,(float)(Plate_Object.getY()-(0.3*(double)ordermakingboxbitmap.getHeight())));
					}
				}
			}
			else if(evnt.getAction()==MotionEvent.ACTION_MOVE)
			{
				
			}
			else
			{
				
			}
			// Every touch is consumed, including moves and all other actions, which do nothing
			// here.
			return true;
		}
	}
	


	
}
