/*
 * Models one order's plate or tray and the customer waiting for it: it holds the stacked Food
 * items plus an optional drink and chips, draws them, and times how long the customer has waited.
 * Each draw(Canvas) call turns the elapsed time, minus any paused time, into a star bitmap, a
 * customer face and rating flags, and raises HurryUp and TimeUp near the end. isEqual and the
 * other matching methods compare this object's items with another Customer, and a mismatch can
 * move food into the shared tempArrayListToAnimate list. update then drops that food once it
 * passes the screen width. draw(Canvas, int) and drawTray slide a completed plate or tray toward
 * the customer's standing position.
 */
package com.branonor.standoburgerpro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * One instance can be a customer's plate, a tray or an order to compare against; which fields
 * matter depends on the constructor used and the draw method called each frame.
 */
public class Customer {
	float x;
	float y;
	boolean equalityChecked = true;
	Bitmap b1 = null;
	public boolean touched;
	String name;
	float trayEndingXTemp;
	float trayEndingYTemp;
	float trayEndingXActual;
	float trayEndingYActual;
	/**
	 * Per-frame pixel steps for the tray's two-stage move in simple_Traydraw: the Temp pair steers
	 * toward the intermediate point and the Actual pair toward the final point. If both Minus
	 * Actual steps are zero, the tray moves right and down; otherwise it moves left and up.
	 */
	float ending;
	long starsts;
	int customerStandingX;
	int customerStandingY;
	/**
	 * Plate x at which the completed plate stops sliding left in draw(Canvas, int).
	 */
	int customerStandingPlace;
	public boolean flg_order_complete;
	Food Drink;
	Food Chips;
	Food not_Required_item;
	Bitmap customer1 = null;
	Bitmap customer2 = null;
	Bitmap customer3 = null;
	Bitmap customerSmiling = null;
	private int hurryUpBlinkCounter = 0;
	Bitmap hurryUp1;
	Bitmap hurryUp2;
	double hurryUpLeftPosition = 0;
	double All_Customers_left_Pos;
	double All_Customers_Top_Position;
	boolean tempMoveDoneForTray = false;
	boolean trayPositioned = false;
	boolean orderCompletePlate = false;
	double hurryUpTopPosition = 0;
	public boolean PauseStarBar = false;
	public int plateSpeed = 20;
	public int traySpeedX = 20;
	public int traySpeedY = 20;

	private final Paint OrderCompPaint = new Paint();

	/**
	 * Per-frame pixel steps for the tray's two-stage move in simple_Traydraw: the Temp pair steers
	 * toward the intermediate point and the Actual pair toward the final point. If both Minus
	 * Actual steps are zero, the tray moves right and down; otherwise it moves left and up.
	 */
	double trayMinusPointsXTemp = 0;
	double trayMinusPointsYTemp = 0;
	double trayPlusPointsXTemp = 0;
	double trayPlusPointsYTemp = 0;
	double trayMinusPointsXActual = 0;
	double trayMinusPointsYActual = 0;
	double trayPlusPointsXActual = 0;
	double trayPlusPointsYActual = 0;
	Matrix matrix = null;
	public boolean order_served = false;
	public boolean TimeUp = false;
	public boolean HurryUp = false;
	int newWidth = 150;
	public SoundManager mSoundManager;
	int count_not_Required_Food = 0;
	int customersMatchedNum = 0;

	boolean matchedCustomerFlag = true;
	boolean soundordercomplete = false;


	public ArrayList<Food> food_Objects = null;
	/**
	 * Static, so every Customer shares one list of food being animated away; each constructor
	 * replaces it with a new empty list, which discards whatever earlier instances had queued.
	 */
	public static ArrayList<Food> tempArrayListToAnimate = null;
	public ArrayList<Food> temp_food_Objects = null;
	Bitmap stars = null;
	Bitmap stars1 = null;
	Bitmap stars2 = null;
	Bitmap stars3 = null;
	Bitmap stars4 = null;
	Bitmap stars5 = null;
	Bitmap stars6 = null;
	Bitmap stars7 = null;
	/**
	 * Scales the waiting-time bands in draw(Canvas): with starsTime 2, the bands end at 4, 8, 12,
	 * 16, 20, 24, 28 and 30 seconds.
	 */
	float starsTime = 1;
	int seconds;
	long miliseconds;
	int minutes;
	/**
	 * Wall-clock time of the last unpaused frame; pause_mili_secs grows from it while PauseStarBar
	 * is set.
	 */
	long startpause;
	long pause_mili_secs = 0;
	long total_pause_mili_secs = 0;
	long starts;
	double starsHeight;
	double starsWidth;
	/**
	 * Shared by all instances; while it is true, reaching the last star band does not by itself
	 * set TimeUp.
	 */
	static boolean waitForFoodAddition = false;
	public boolean flag_good = false;
	public boolean flag_awesome = false;
	public boolean flag_superb = false;
	public boolean flag_excellent = false;
	public boolean flag_poor = false;

	/**
	 * Lightweight constructor with no star or face bitmaps, so draw(Canvas) shows no stars or
	 * faces for this object; timing still starts at construction.
	 */
	Customer(float mX, float mY, Bitmap b1) {
		try {

			food_Objects = new ArrayList<Food>();
			temp_food_Objects = new ArrayList<Food>();
			tempArrayListToAnimate = new ArrayList<Food>();

			x = mX;
			y = mY;
			this.b1 = b1;

			seconds = 0;
			miliseconds = 0;
			minutes = 0;
			pause_mili_secs = 0;
			total_pause_mili_secs = 0;

			startpause = System.currentTimeMillis();
			starts = System.currentTimeMillis();

			OrderCompPaint.setTextSize(27f);
			OrderCompPaint.setFakeBoldText(true);
			OrderCompPaint.setAntiAlias(true);
			OrderCompPaint.setStyle(Paint.Style.FILL);
			OrderCompPaint.setTypeface(Typeface.SANS_SERIF);
			OrderCompPaint.setColor(Color.BLACK);
			OrderCompPaint.setFakeBoldText(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Full customer constructor: stars and stars1 to stars7 are the eight rating stages shown as
	 * time passes, and customer1 to customer3 are the faces for growing wait times. plateTime
	 * becomes starsTime, the unit for every time band.
	 */
	Customer(float mX, float mY, Bitmap b1, Bitmap stars, Bitmap stars1, Bitmap stars2, Bitmap stars3, Bitmap stars4,
			Bitmap stars5, Bitmap stars6, Bitmap stars7, Bitmap customer1, Bitmap customer2, Bitmap customer3,
			Bitmap customerSmiling, float plateTime) {
		try {
			food_Objects = new ArrayList<Food>();
			temp_food_Objects = new ArrayList<Food>();
			tempArrayListToAnimate = new ArrayList<Food>();
			x = mX;
			y = mY;
			this.b1 = b1;
			this.stars = stars;
			this.stars1 = stars1;
			this.stars2 = stars2;
			this.stars3 = stars3;
			this.stars4 = stars4;
			this.stars5 = stars5;
			this.stars6 = stars6;
			this.stars7 = stars7;
			this.customer1 = customer1;
			this.customer2 = customer2;
			this.customer3 = customer3;
			this.customerSmiling = customerSmiling;
			// Stars sit at 12.4% of screen width and 16.08% of height; for example, an 800 by 480
			// screen gives about (99.2, 77.18).
			starsHeight = 16.08 / 100 * Settings.height;
			starsWidth = 12.4 / 100 * Settings.width;

			starsTime = plateTime;

			seconds = 0;
			miliseconds = 0;
			minutes = 0;
			pause_mili_secs = 0;
			total_pause_mili_secs = 0;
			startpause = System.currentTimeMillis();
			starts = System.currentTimeMillis();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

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
		this.touched = touched;
	}

	public Bitmap getBitmap() {
		return b1;
	}

	public void setBitmap(Bitmap bitmap) {
		b1 = bitmap;
	}

	/**
	 * Per-frame draw for a waiting customer: draws the plate and its food, advances the
	 * pause-adjusted clock, then picks the face and star image from the current time band.
	 */
	public void draw(Canvas c) {
		try {

			simple_platedraw(c);

			// It draws Food Objects

			synchronized (food_Objects) {
				for (Food array_food : food_Objects) {
					array_food.draw(x, c);
				}
			}

			// Drink, chips and the extra item are drawn at getRight(), just past the plate's right
			// edge.
			if (Drink != null) {
				Drink.draw(getRight(), c);

			}

			if (Chips != null) {
				Chips.draw(getRight(), c);

			}

			if (not_Required_item != null)
				not_Required_item.draw(getRight(), c);

			// Elapsed time excludes the time spent paused
			if (!PauseStarBar) {

				// When unpaused, the clock subtracts the pause total and moves startpause to now.
				// When paused, pause_mili_secs becomes the time since the last unpaused frame plus
				// the earlier total. Example: running from 0 to 10000 ms, then pausing for 3000
				// ms, gives pause_mili_secs 3000, so at 13000 ms the elapsed time still reads
				// 10000.
				miliseconds = System.currentTimeMillis() - (starts + pause_mili_secs);

				startpause = System.currentTimeMillis();

				seconds = (int) (miliseconds / 1000f);

				total_pause_mili_secs = pause_mili_secs;

				minutes = seconds / 60;

			} else {

				pause_mili_secs = (System.currentTimeMillis() - startpause) + total_pause_mili_secs;
			}

			// Bands are checked in rising order, so only the first band whose limit covers seconds
			// applies. The face becomes more impatient at 4 and 10 times starsTime unless the
			// order is complete, which shows the smiling face instead.
			if (seconds <= 2 * starsTime) {

				if (!flg_order_complete) {
					if (customer1 != null) {
						c.drawBitmap(customer1, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				}

				if (stars != null) {
					c.drawBitmap(stars, (float) (starsWidth), (float) (starsHeight), null);
					// Rating flags are changed only when the stage's star bitmap is present, and
					// earlier flags are cleared as later bands are reached.
					flag_superb = true;
				}

			} else if (seconds <= 4 * starsTime) {
				if (!flg_order_complete) {
					if (customer1 != null) {
						c.drawBitmap(customer1, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				}

				if (stars1 != null) {
					c.drawBitmap(stars1, (float) (starsWidth), (float) (starsHeight), null);
					flag_superb = true;
				}

			} else if (seconds <= 6 * starsTime) {
				if (!flg_order_complete) {
					if (customer2 != null) {
						c.drawBitmap(customer2, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}

				}

				if (stars2 != null) {
					c.drawBitmap(stars2, (float) (starsWidth), (float) (starsHeight), null);
					flag_superb = false;
					flag_awesome = true;

				}

			} else if (seconds <= 8 * starsTime) {
				if (!flg_order_complete) {
					if (customer2 != null) {
						c.drawBitmap(customer2, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				}

				if (stars3 != null) {
					c.drawBitmap(stars3, (float) (starsWidth), (float) (starsHeight), null);
					flag_superb = false;
					flag_awesome = false;
					flag_excellent = true;
				}

			} else if (seconds <= 10 * starsTime) {
				if (!flg_order_complete) {
					if (customer2 != null) {
						c.drawBitmap(customer2, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				}

				if (stars4 != null) {
					c.drawBitmap(stars4, (float) (starsWidth), (float) (starsHeight), null);
					flag_superb = false;
					flag_awesome = false;
					flag_excellent = false;
					flag_good = true;
					// Restarts the blink cycle so the hurry-up text always begins on its first
					// image when the next band sets HurryUp.
					hurryUpBlinkCounter = 0;
				}

			} else if (seconds <= 12 * starsTime) {
				if (!flg_order_complete) {
					if (customer3 != null) {
						c.drawBitmap(customer3, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				}

				if (stars5 != null) {
					c.drawBitmap(stars5, (float) (starsWidth), (float) (starsHeight), null);
					flag_superb = false;
					flag_awesome = false;
					flag_excellent = false;
					flag_good = false;
					flag_poor = true;
					HurryUp = true;
				}

			} else if (seconds <= 14 * starsTime) {
				if (!flg_order_complete) {
					if (customer3 != null) {
						c.drawBitmap(customer3, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				}

				if (stars6 != null) {
					c.drawBitmap(stars6, (float) (starsWidth), (float) (starsHeight), null);
					flag_superb = false;
					flag_awesome = false;
					flag_excellent = false;
					flag_good = false;
					flag_poor = true;
				}

			} else if (seconds <= 15 * starsTime) {
				if (!flg_order_complete) {
					if (customer3 != null) {
						c.drawBitmap(customer3, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				} else {
					if (customerSmiling != null) {
						c.drawBitmap(customerSmiling, (float) All_Customers_left_Pos, (float) All_Customers_Top_Position,
								null);
					}
				}

				// In the last band, TimeUp is set unless food addition is pending.
				// orderCompletePlate is also set so the hurry-up bitmaps get cleared below once
				// HurryUp is off.
				if (stars7 != null) {
					c.drawBitmap(stars7, (float) (starsWidth), (float) (starsHeight), null);
					if (!waitForFoodAddition) {
						TimeUp = true;
					}
					orderCompletePlate = true;
					HurryUp = false;

				}

			} else if (seconds > 15 * starsTime) {
				// Past 15 times starsTime, TimeUp is forced whatever waitForFoodAddition holds.
				TimeUp = true;
			}

			if (HurryUp == true)
				animateHurryUpText(c);

			else if (orderCompletePlate) {

				hurryUp1 = null;
				hurryUp2 = null;
				orderCompletePlate = false;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The plate bitmap is centred on (x, y), unlike the tray, which is drawn with (x, y) as its
	 * top-left corner.
	 */
	private void simple_platedraw(Canvas c) {
		try {
			c.drawBitmap(b1, x - b1.getWidth() / 2, y - b1.getHeight() / 2, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Drops food that was cancelled and has slid off to the right past width; the drink and chips
	 * are released the same way by setting them to null.
	 */
	public void update(int height, int width) {

		for (int i = 0; i < tempArrayListToAnimate.size(); i++) {
			synchronized (tempArrayListToAnimate) {
				if (tempArrayListToAnimate.get(i).flg_cancel_animate_food == true) {
					if (tempArrayListToAnimate.get(i).getX() > width) {
						synchronized (tempArrayListToAnimate) {
							tempArrayListToAnimate.remove(i);
						}
					}
				}
			}
		}

		if (Drink != null) {
			if (Drink.flg_cancel_animate_food == true) {
				if (Drink.getX() > width)
					Drink = null;
			}
		}

		if (Chips != null) {
			if (Chips.flg_cancel_animate_food == true) {
				if (Chips.getX() > width)
					Chips = null;
			}
		}

	}

	/**
	 * Compares this plate with the order item by item, up to this plate's food count. At the first
	 * mismatch, the item is flagged cancelled, moved to the shared animation list, removed, and
	 * false is returned at once, so only one item goes per call. A missing or different drink or
	 * chips also gives false; extras the order lacks are only flagged cancelled. Finally,
	 * different food counts give false, e.g. [A, B] against [A, B, C].
	 */
	public boolean isEqual(Customer order) {

		boolean isEqual = true;
		for (int i = 0; i < food_Objects.size(); i++) {
			synchronized (food_Objects) {
				if (food_Objects.get(i).isEqual(order.food_Objects.get(i)))
					continue;
				else {
					// The first mismatching item is cancelled and handed over for animation
					food_Objects.get(i).flg_cancel_food = true;
					synchronized (food_Objects) {
						synchronized (Customer.tempArrayListToAnimate) {
							Customer.tempArrayListToAnimate.add(food_Objects.get(i));
						}
						food_Objects.remove(i);
					}
					return false;
				}

			}

		}

		if (order.Drink != null) {

			if (this.Drink != null) {
				if (!this.Drink.isEqual(order.Drink)) {
					isEqual = false;
					this.Drink.flg_cancel_food = true;
				}
			} else {
				isEqual = false;
			}
		} else {
			// The order has no drink, so an extra drink on this plate is flagged cancelled but
			// does not make the result false.
			if (this.Drink != null)
				this.Drink.flg_cancel_food = true;
		}

		if (order.Chips != null) {

			if (this.Chips != null) {
				if (!this.Chips.isEqual(order.Chips)) {
					isEqual = false;
					this.Chips.flg_cancel_food = true;

				}
			} else {
				isEqual = false;
			}
		} else {

			if (this.Chips != null)
				this.Chips.flg_cancel_food = true;

		}
		if (this.food_Objects.size() != order.food_Objects.size()) {
			isEqual = false;
		}

		return isEqual;

	}

	/**
	 * Right edge of the plate plus a 10 pixel gap, using integer half-width: x 200 with a
	 * 101-pixel-wide bitmap gives 200 + 50 + 10 = 260.
	 */
	public float getRight() {

		return (getX() + (getBitmap().getWidth() / 2)) + 10;
	}

	/**
	 * Only clears order.matchedCustomerFlag at the first item mismatch and never sets it back to
	 * true, so the caller must reset it before reuse.
	 */
	public void doesMatch(Customer order) {

		for (int i = 0; i < food_Objects.size(); i++) {
			synchronized (food_Objects) {
				if (food_Objects.get(i).isEqual(order.food_Objects.get(i)))
					continue;
				else {
					order.matchedCustomerFlag = false;
					break;
				}

			}

		}

	}

	/**
	 * Returns true only when this object has exactly one of drink or chips and the order holds an
	 * equal item of the same kind. If this object has both or neither, the result is false.
	 */
	public boolean haveMatchingDrinks(Customer order) {
		boolean flag = false;
		if (this.Drink != null && this.Chips == null) {
			if (order.Drink != null) {

				if (this.Drink.isEqual(order.Drink)) {
					flag = true;

				}
			} else {

				flag = false;
			}

		} else if (this.Chips != null && this.Drink == null) {
			if (order.Chips != null) {

				if (this.Chips.isEqual(order.Chips)) {
					flag = true;

				}
			} else {

				flag = false;
			}
		}

		return flag;
	}

	public void setStarsHeight(double height) {
		starsHeight = height;
	}

	public void setStarsWidth(double width) {
		starsWidth = width;
	}

	/**
	 * Plate draw used while the plate is served: it passes PauseStarBar on to every drawn food
	 * item, including the shared animation list, and then handles the plate sliding toward the
	 * customer.
	 */
	public void draw(Canvas c, int unused) {
		try {

			simple_platedraw(c);

			// It draws Food Objects

			synchronized (food_Objects) {
				for (Food array_food : food_Objects) {
					array_food.draw(x, c);
					if (PauseStarBar) {
						array_food.pause = true;
					} else {
						array_food.pause = false;
					}
				}
			}
			synchronized (tempArrayListToAnimate) {
				for (Food temp_array_food_to_animate : tempArrayListToAnimate) {
					temp_array_food_to_animate.draw(x, c);
					if (PauseStarBar) {
						temp_array_food_to_animate.pause = true;
					} else {
						temp_array_food_to_animate.pause = false;
					}
				}
			}
			if (Drink != null) {
				Drink.draw(getRight(), c);
				if (PauseStarBar) {
					Drink.pause = true;
				} else {
					Drink.pause = false;
				}
			}

			if (Chips != null) {
				Chips.draw(getRight(), c);

				if (PauseStarBar) {
					Chips.pause = true;
				} else {
					Chips.pause = false;
				}
			}

			if (not_Required_item != null) {
				not_Required_item.draw(getRight(), c);
			}

			// Plate Movement
			if (flg_order_complete) {

				if (x > customerStandingPlace) {

					synchronized (food_Objects) {
						if (food_Objects.get(food_Objects.size() - 1).y >= food_Objects.get(food_Objects.size() - 1).ending) {

							if (Drink != null) {
								if (Drink.y == Drink.ending) {
									if (!PauseStarBar) {
										x -= plateSpeed;
									}
									// soundordercomplete makes sound 3 play once, on the first
									// frame the move condition holds, even if that frame is
									// paused.
									if(soundordercomplete){
										if (mSoundManager != null) {
											mSoundManager.playSound(3);
										}
										soundordercomplete = false;
									}
								}	
							} 
							else if(Chips != null)  {
								if (Chips.y == Chips.ending) {
									if (!PauseStarBar) {
										x -= plateSpeed;
									}
									if(soundordercomplete){
										if (mSoundManager != null) {
											mSoundManager.playSound(3);
										}
										soundordercomplete = false;
									}
								}
							} else {
								if (!PauseStarBar) {
									x -= plateSpeed;
								}
								if(soundordercomplete){
									if (mSoundManager != null) {
										mSoundManager.playSound(3);
									}
									soundordercomplete = false;
								}
							}
						}
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Moves the tray one step per frame, first to the temporary point and then to the final point,
	 * clamping any overshoot, and draws it with (x, y) as its top-left corner. The first stage
	 * ends as soon as x reaches the temporary x, even if y is still short. If all four Actual
	 * steps are zero, the tray does not move.
	 */
	public void simple_Traydraw(Canvas c) {
		try {

			// Exact float equality with the final point marks the tray as positioned; clamping in
			// the steps below is what lets this equality be reached.
			if (x == trayEndingXActual && y == trayEndingYActual) {
				trayPositioned = true;
				if (equalityChecked) {
					equalityChecked = false;
				}

			}

			if (!flg_order_complete) {

				// The tray first moves to the temporary point, then to its final position
				if (trayMinusPointsXActual == 0 && trayMinusPointsYActual == 0) {
					if (trayPlusPointsXActual != 0 || trayPlusPointsYActual != 0) {
						if (!tempMoveDoneForTray) {

							if (x == trayEndingXTemp && y == trayEndingYTemp) {
								tempMoveDoneForTray = true;
							} else {

								if (x < trayEndingXTemp) {
									x += trayPlusPointsXTemp;
								}
								if (y < trayEndingYTemp) {
									y += trayPlusPointsYTemp;
								}

								if (x >= trayEndingXTemp) {
									x = trayEndingXTemp;
									tempMoveDoneForTray = true;
								}
								if (y >= trayEndingYTemp) {
									y = trayEndingYTemp;
								}

							}

						} else {

							if (x < trayEndingXActual) {
								x += trayPlusPointsXActual;
							}
							if (y < trayEndingYActual) {
								y += trayPlusPointsYActual;
							}
							if (x >= trayEndingXActual) {
								x = trayEndingXActual;
							}
							if (y >= trayEndingYActual) {
								y = trayEndingYActual;
							}

						}

					}

				} else {

					if (!tempMoveDoneForTray) {
						if (x == trayEndingXTemp && y == trayEndingYTemp) {
							tempMoveDoneForTray = true;
						} else {

							if (x > trayEndingXTemp) {
								x -= trayMinusPointsXTemp;
							}
							if (y > trayEndingYTemp) {
								y -= trayMinusPointsYTemp;
							}

							if (x <= trayEndingXTemp) {
								x = trayEndingXTemp;
								tempMoveDoneForTray = true;
							}
							if (y <= trayEndingYTemp) {
								y = trayEndingYTemp;
							}

						}

					} else {

						if (x > trayEndingXActual) {
							x -= trayMinusPointsXActual;
						}
						if (y > trayEndingYActual) {
							y -= trayMinusPointsYActual;
						}

						if (x <= trayEndingXActual) {
							x = trayEndingXActual;
						}
						if (y <= trayEndingYActual) {
							y = trayEndingYActual;
						}

					}

				}

				c.drawBitmap(b1, x, y, null);

			} else {
				c.drawBitmap(b1, x, y, null);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Draws the tray and stacks its food: the first item sits at y, and each later one is 9 pixels
	 * above the first per index. All are offset by 9% of tray width, e.g. width 200 gives x + 18.
	 * Animating food stacks 15 pixels apart at x. Drink or chips go at 70% of the width and 12% of
	 * the height above y, e.g. (x + 140, y - 12) for a 200 by 100 tray.
	 */
	public void drawTray(Canvas c) {
		try {

			simple_Traydraw(c);

			int i = 0;
			// It draws Food Objects
			synchronized (food_Objects) {

				for (i = 0; i < food_Objects.size(); i++) {

					if (i != 0)
						food_Objects.get(i).drawTrayFood(c, x + b1.getWidth() * 9 / 100,
								food_Objects.get(0).y - (i * 9));
					else
						food_Objects.get(i).drawTrayFood(c, x + b1.getWidth() * 9 / 100, y);
				}
			}
			synchronized (tempArrayListToAnimate) {

				for (i = 0; i < tempArrayListToAnimate.size(); i++) {

					if (i != 0)
						tempArrayListToAnimate.get(i).drawTrayFood(c, x, tempArrayListToAnimate.get(0).y - (i * 15));
					else
						tempArrayListToAnimate.get(i).drawTrayFood(c, x, y);

				}
			}
			if (Drink != null)
				Drink.drawTrayFood(c, x + (b1.getWidth() - b1.getWidth() * 30 / 100), y - b1.getHeight() * 12 / 100);

			if (Chips != null)
				Chips.drawTrayFood(c, x + (b1.getWidth() - b1.getWidth() * 30 / 100), y - b1.getHeight() * 12 / 100);

			if (not_Required_item != null)
				not_Required_item.draw(getRight(), c);

			// Tray Movement
			if (flg_order_complete) {

				if (x > customerStandingX || y != customerStandingY) {

					synchronized (food_Objects) {
						if (food_Objects.get(food_Objects.size() - 1).y <= food_Objects.get(food_Objects.size() - 1).y) {

							if (Drink != null) {
								x -= traySpeedX;
								if (y > customerStandingY) {
									y -= traySpeedY;
									if (y < customerStandingY) {
										y = customerStandingY;
									}
								} else if (y < customerStandingY) {

									y += traySpeedY;
									if (y > customerStandingY) {
										y = customerStandingY;
									}
								}
								if(soundordercomplete){
									if (mSoundManager != null) {
										mSoundManager.playSound(3);
									}
									soundordercomplete = false;
								}
							} else if(Chips != null) {
								x -= traySpeedX;
								if (y > customerStandingY) {
									y -= traySpeedY;
									if (y < customerStandingY) {
										y = customerStandingY;
									}
								} else if (y < customerStandingY) {

									y += traySpeedY;
									if (y > customerStandingY) {
										y = customerStandingY;
									}
								}
								if(soundordercomplete){
									if (mSoundManager != null) {
										mSoundManager.playSound(3);
									}
									soundordercomplete = false;
								}

							} else {
								x -= traySpeedX;
								if (y > customerStandingY) {
									y -= traySpeedY;
									if (y < customerStandingY) {
										y = customerStandingY;
									}
								} else if (y < customerStandingY) {

									y += traySpeedY;
									if (y > customerStandingY) {
										y = customerStandingY;
									}
								}
								if(soundordercomplete){
									if (mSoundManager != null) {
										mSoundManager.playSound(3);
									}
									soundordercomplete = false;
								}

							}

						}
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Called each frame while HurryUp is set: counter values 0 to 25 modulo 50 draw hurryUp1 and
	 * 26 to 49 draw hurryUp2, both at hurryUpLeftPosition and the object's y.
	 */
	public void animateHurryUpText(Canvas c) {
		try {
			// Alternates between the two hurry-up images every 25 frames
			hurryUpBlinkCounter++;
			if (hurryUpBlinkCounter % 50 >= 0 && hurryUpBlinkCounter % 50 <= 25) {
				if (hurryUp1 != null) {
					c.drawBitmap(hurryUp1, (float) (hurryUpLeftPosition),
							y, null);
				}

			} else if (hurryUpBlinkCounter % 50 >= 25 && hurryUpBlinkCounter % 50 <= 50) {
				if (hurryUp2 != null) {
					c.drawBitmap(hurryUp2, (float) (hurryUpLeftPosition),
							y, null);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
