package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public class Level3GamePlay extends Activity {
	TutorialThread _thread;
	Conveyors conveyor1;
	Conveyors conveyor2;
	Conveyors conveyor3;
	Conveyors conveyor4;
	Conveyors conveyor5;
	Conveyors conveyor6;
	Customer Plate_Order_Object1;
	Customer Plate_Order_Object2;
	Customer Plate_Order_Object3;
	Customer Tray_Object;
	Bitmap shopOrderBitmap;
	public int random;
	int No_Of_Objects;
	int width,height,conveyorNumber,foodType;
	int lastCustNum;
	int[] lastSavedImageNumberArray;
	ArrayList<Customer> matchedCustomer;
	ArrayList<Integer> level2CustNum;
	public SoundManager mSoundManager;
	Customer tempPlate_Order_Object1;
	Customer tempPlate_Order_Object2;
	Customer tempPlate_Order_Object3;
	int time = levelRandomSeconds;
	int lastSavedSecond = 0;
	boolean touchAllowed = true;
	boolean PauseBar = false;
	boolean PauseAll = false;
	int customerSeconds;
	long customersMiliseconds, customer_pause_start_time;
	
	long customerStarts = System.currentTimeMillis();
	long customer_pause_mili_secs = 10;
	long total_pause_mili_secs = 0;

	boolean flghurryupsound = true;
	public Hashtable<String, Customer> CustomerBitmapContainer;

	Random rand = new Random();
	int order_lost_counter = 0;

	boolean flgPause = false;

	Customer currentMatchedOrder = null;
	/**
	 * Picks the next customer image number for slot callingNum (0 to 2) so it differs from the
	 * numbers held by the other two slots. lastCustNum cycles through 1 to 4, and a value of 5
	 * left by the previous call wraps to 1. The number stored for the slot is returned minus one.
	 * Example: lastCustNum 2 with the other slots holding 2 and 3 steps to 3, then to 4; 4 is
	 * stored, lastCustNum becomes 5 and 3 is returned.
	 */
	public synchronized int getCustomerImage(int callingNum) {

		if (lastCustNum == 5) {
			lastCustNum = 1;
		}

		if (callingNum == 0) {
			// The two checks run in this order, so one skip can land on the value the second check
			// tests. The order matters when changing which slots are compared.
			if (lastSavedImageNumberArray[1] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
			if (lastSavedImageNumberArray[2] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
		} else if (callingNum == 1) {
			if (lastSavedImageNumberArray[0] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
			if (lastSavedImageNumberArray[2] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
		} else if (callingNum == 2) {
			if (lastSavedImageNumberArray[0] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
			if (lastSavedImageNumberArray[1] == lastCustNum) {
				if (lastCustNum <= 3) {
					lastCustNum++;
				} else {
					if (lastCustNum == 4)
						lastCustNum = 1;
				}
			}
		}
		// Record the value before the post-increment so later calls for the other slots skip it.
		lastSavedImageNumberArray[callingNum] = lastCustNum;
		lastCustNum++;
		return (lastCustNum - 2);
	}
	int[] customersCompletedOrders = new int[3];
	Bitmap traybitmap = null;

	public class CustomView extends SurfaceView implements
			SurfaceHolder.Callback {


		public CustomView(Context context) {
			super(context);

			getHolder().addCallback(this);
			setFocusable(true);

		}

		@Override
		public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
				int width, int height) {
		}

		@Override
		public void surfaceCreated(SurfaceHolder surfaceHolder) {

			// A new drawing thread is started each time the surface is created, because the old
			// one is joined when it is destroyed.
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			boolean retry = true;
			_thread.setRunning(false);
			// join() is retried after an interrupt so the surface is not released while the thread
			// may still draw on it.
			while (retry) {
				try {

					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
					// we will try it again and again...
					Log.e("error", "error" + e);

				}
			}

		}

		
		public void update_physics() {
			if (PauseBar == false) {
				// Elapsed play time is wall time since customerStarts minus all paused
				// milliseconds. While paused, the else branch keeps growing
				// customer_pause_mili_secs, so the clock resumes where it stopped.
				customersMiliseconds = System.currentTimeMillis() - (customerStarts + customer_pause_mili_secs);
				customer_pause_start_time = System.currentTimeMillis();
				customerSeconds = (int) (customersMiliseconds / 1000.0F);
				total_pause_mili_secs = customer_pause_mili_secs;
				// The countdown drops at most one per frame, once per new whole second, and stops
				// at zero.
				if ((customerSeconds > lastSavedSecond) && (time != 0)) {
					time--;
					lastSavedSecond = customerSeconds;
				}
			} else {
				customer_pause_mili_secs = (System.currentTimeMillis() - customer_pause_start_time) + total_pause_mili_secs;
			}
			if (flgPause == false) {
				if (CustomerBitmapContainer.containsKey("Order1")) {
					// Both the shown customer and its temp copy carry the pause flag; clearing
					// them together keeps their star bars in step.
					if ((Plate_Order_Object1.PauseStarBar == true) || (tempPlate_Order_Object1.PauseStarBar == true)) {
						Plate_Order_Object1.PauseStarBar = false;
						tempPlate_Order_Object1.PauseStarBar = false;
					}
				}

				if (CustomerBitmapContainer.containsKey("Order2")) {
					if ((Plate_Order_Object2.PauseStarBar == true) || (tempPlate_Order_Object2.PauseStarBar == true)) {
						Plate_Order_Object2.PauseStarBar = false;
						tempPlate_Order_Object2.PauseStarBar = false;
					}
				}

				if (CustomerBitmapContainer.containsKey("Order3")) {
					if ((Plate_Order_Object3.PauseStarBar == true) || (tempPlate_Order_Object3.PauseStarBar == true)) {
						Plate_Order_Object3.PauseStarBar = false;
						tempPlate_Order_Object3.PauseStarBar = false;
					}
				}
				
				// The tray moves before the placement check below, so trayPositioned reflects this
				// frame's position.
				Tray_Object.update(height, width);
				
				if (Plate_Order_Object1 != null) {
					if (Plate_Order_Object1.HurryUp == true) {
						if (customersCompletedOrders[0] == 0) {
							// flghurryupsound lets the hurry-up sound play once for all three
							// customers until a time-up sets it true again.
							if (flghurryupsound) {
								if (mSoundManager != null) {
									mSoundManager.playSound(8);
								}
								flghurryupsound = false;
							}
						}
					}
				}
				if (Plate_Order_Object2 != null) {
					if (Plate_Order_Object2.HurryUp == true) {
						if (customersCompletedOrders[1] == 0) {
							if (flghurryupsound) {
								if (mSoundManager != null) {
									mSoundManager.playSound(8);
								}
								flghurryupsound = false;
							}
						}
					}
				}
				if (Plate_Order_Object3 != null) {
					if (Plate_Order_Object3.HurryUp == true) {
						if (customersCompletedOrders[2] == 0) {
							if (flghurryupsound) {
								if (mSoundManager != null) {
									mSoundManager.playSound(8);
								}
								flghurryupsound = false;
							}
						}
					}
				}
				// A food item was picked (touch locked) and the tray has arrived, so the item is
				// handed to the tray and taken off its conveyor.
				if (Tray_Object.trayPositioned == true && touchAllowed == false) {
					prepareShopKeeperOrder(shopOrderBitmap, foodType);
					if (foodType == 9
							|| foodType == 10
							|| foodType == 8) {
						if (foodType == 8) {
							// Chips and drinks sit at the tray's right edge, inset by 10% of the
							// tray width, and rise 3 px for each item already stacked. Example:
							// width 200 puts endingX at x + 180.
							Tray_Object.Chips.endingX = Tray_Object
									.getX()
									+ traybitmap.getWidth()
									- (traybitmap.getWidth() * 10 / 100);
							Tray_Object.Chips.endingY = Tray_Object.y
									- (((Tray_Object.food_Objects.size() - 1) * 3));
						} else {
							Tray_Object.Drink.endingX = Tray_Object
									.getX()
									+ traybitmap.getWidth()
									- (traybitmap.getWidth() * 10 / 100);
							Tray_Object.Drink.endingY = Tray_Object.y
									- (((Tray_Object.food_Objects.size() - 1) * 3));
						}
					}
					if (Tray_Object.food_Objects.size() != 0 && (foodType != 9
							|| foodType != 10 || foodType != 8)) {
						Tray_Object.food_Objects
								.get(Tray_Object.food_Objects.size() - 1).endingX = Tray_Object.x;
						// Each new item is raised 9 px for every item below it; the fourth item
						// ends 27 px above tray y.
						Tray_Object.food_Objects
								.get(Tray_Object.food_Objects.size() - 1).endingY = (Tray_Object.y - (((Tray_Object.food_Objects
								.size() - 1) * 9)));// stacks food items over the tray
					}
					if (conveyorNumber == 1) {
						// The conveyor list is locked while its front item is removed. Nothing is
						// removed while that conveyor's touch is paused or its list is empty.
						synchronized (conveyor1.food_Objects) {
							if (conveyor1.food_Objects.size() != 0 && conveyor1.pauseTouch == false)
								conveyor1.food_Objects.remove(0);
						}
					} else if (conveyorNumber == 2) {
						synchronized (conveyor2.food_Objects) {
							if (conveyor2.food_Objects.size() != 0 && conveyor2.pauseTouch == false)
								conveyor2.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 3) {
						synchronized (conveyor3.food_Objects) {
							if (conveyor3.food_Objects.size() != 0 && conveyor3.pauseTouch == false)
								conveyor3.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 4) {
						synchronized (conveyor4.food_Objects) {
							if (conveyor4.food_Objects.size() != 0 && conveyor4.pauseTouch == false)
								conveyor4.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 5) {
						synchronized (conveyor5.food_Objects) {
							if (conveyor5.food_Objects.size() != 0 && conveyor5.pauseTouch == false)
								conveyor5.food_Objects.remove(0);

						}
					} else if (conveyorNumber == 6) {
						synchronized (conveyor6.food_Objects) {
							if (conveyor6.food_Objects.size() != 0 && conveyor6.pauseTouch == false)
								conveyor6.food_Objects.remove(0);

						}
					}
					// Reset the hand-off so the next touch can pick another item.
					Tray_Object.trayPositioned = false;
					touchAllowed = true;
					shopOrderBitmap = null;
				}
				// Run the order comparison once after each tray change, then mark it done so later
				// frames skip it.
				if (Tray_Object.equalityChecked == false) {
					checkEqualityForTheFoodAdded();
					Tray_Object.equalityChecked = true;
				}
				
				if (Tray_Object.order_served == false) {
					if (Plate_Order_Object1.TimeUp == true) {
						// Only an order the customer has not completed counts as lost: the slot is
						// freed, its number is queued once in level2CustNum, and the lost counter
						// rises.
						if (customersCompletedOrders[0] == 0) {
							CustomerBitmapContainer.remove("Order1");
							if (!level2CustNum.contains(1)) {
								level2CustNum.add(1);
							}

							PauseAll = false;
							matchedCustomer.remove(tempPlate_Order_Object1);
							if (mSoundManager != null) {
								mSoundManager.playSound(2);
							}
							// If the tray was being built for the customer who left, its food is
							// dropped and a fresh tray and matched customer are set up.
							if(currentMatchedOrder == tempPlate_Order_Object1)
							{
								Tray_Object.food_Objects.clear();
								createNewTrayObject();
								createNewMatchedCustomer();	
							}
							random = rand.nextInt(4); // re-initializing variable
							Plate_Order_Object1.TimeUp = false;
							tempPlate_Order_Object1.TimeUp = false;
							Plate_Order_Object1.HurryUp = false;
							flghurryupsound = true;
							order_lost_counter++;
							No_Of_Objects = rand.nextInt(7);
						}

					}
				}

				if (Plate_Order_Object2 != null) {
					if (Plate_Order_Object2.TimeUp == true) {
						if (customersCompletedOrders[1] == 0) {
							CustomerBitmapContainer.remove("Order2");
							if (!level2CustNum.contains(2)) {
								level2CustNum.add(2);
							}
							PauseAll = false;
							matchedCustomer.remove(tempPlate_Order_Object2);
							if (mSoundManager != null) {
								mSoundManager.playSound(2);
							}
							if(currentMatchedOrder == tempPlate_Order_Object2)
							{
								Tray_Object.food_Objects.clear();
								createNewTrayObject();
								createNewMatchedCustomer();
							}
							Plate_Order_Object2.TimeUp = false;
							tempPlate_Order_Object2.TimeUp = false;
							Plate_Order_Object2.HurryUp = false;
							flghurryupsound = true;
							order_lost_counter++;
						}

					}
				}
				if (Plate_Order_Object3 != null) {
					if (Plate_Order_Object3.TimeUp == true) {
						if (customersCompletedOrders[2] == 0) {
							CustomerBitmapContainer.remove("Order3");
							if (!level2CustNum.contains(3)) {
								level2CustNum.add(3);
							}
							PauseAll = false;
							matchedCustomer.remove(tempPlate_Order_Object3);
							if (mSoundManager != null) {
								mSoundManager.playSound(2);
							}
							if(currentMatchedOrder == tempPlate_Order_Object3)
							{
								Tray_Object.food_Objects.clear();
								createNewTrayObject();
								createNewMatchedCustomer();
							}
							Plate_Order_Object3.TimeUp = false;
							tempPlate_Order_Object3.TimeUp = false;
							Plate_Order_Object3.HurryUp = false;
							flghurryupsound = true;
							order_lost_counter++;
						}

					}
				}
			} else {
				// While paused, freeze the star bars of every customer still present.
				if (CustomerBitmapContainer.containsKey("Order1")) {
					if ((Plate_Order_Object1.PauseStarBar == false)
							|| (tempPlate_Order_Object1.PauseStarBar == false)) {
						Plate_Order_Object1.PauseStarBar = true;
						tempPlate_Order_Object1.PauseStarBar = true;
					}
				}

				if (CustomerBitmapContainer.containsKey("Order2")) {
					if ((Plate_Order_Object2.PauseStarBar == false)
							|| (tempPlate_Order_Object2.PauseStarBar == false)) {
						Plate_Order_Object2.PauseStarBar = true;
						tempPlate_Order_Object2.PauseStarBar = true;
					}
				}
				if (CustomerBitmapContainer.containsKey("Order3")) {
					if ((Plate_Order_Object3.PauseStarBar == false)
							|| (tempPlate_Order_Object3.PauseStarBar == false)) {
						Plate_Order_Object3.PauseStarBar = true;
						tempPlate_Order_Object3.PauseStarBar = true;
					}
				}

			}
			// Customer timing only advances while PauseAll is false.
			if (PauseAll == false) {
				customersTimings();
			}
		}
	
	}
}
