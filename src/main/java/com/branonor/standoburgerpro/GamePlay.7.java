package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.text.NumberFormat;

/**
 * Activity that holds the game state and the bitmaps drawn each frame by CustomView; positions are
 * fractions of width and height, so the layout scales with the screen size.
 */
public class GamePlay extends Activity {

	int order_complete_counter = 0;
	double earnings = 0.00;
	Bitmap mustardbitmap = null;
	Bitmap chipsbitmap = null;
	Bitmap orangedrinkbitmap = null;
	Bitmap reddrinkbitmap = null;
	Bitmap topbunbitmap = null;
	Bitmap softbunbitmap = null;
	Bitmap pattybitmap = null;
	Bitmap ketchupbitmap = null;
	Bitmap lettuceplatebitmap = null;
	Bitmap onionplatebitmap = null;
	Bitmap tomatoplatebitmap = null;
	Bitmap bottombunbitmap = null;
	Bitmap cheeseburgerbitmap = null;
	Bitmap fishpattybitmap = null;
	SharedPreferences pref;
	Bitmap mustardbitmaplocked = null;
	Bitmap orangedrinkbitmaplocked = null;
	Bitmap reddrinkbitmaplocked = null;
	Bitmap pattybitmaplocked = null;
	
	CustomerLevel1 Plate_Object, Plate_Order_Object;
	
	Bitmap orderboxbitmap = null;
	Bitmap ordermakingboxbitmap = null;
	
	Bitmap temp_unlockBitmap1 = null;
	Bitmap temp_unlockBitmap2 = null;
	
	Bitmap hurryup1 = null;
	Bitmap hurryup2 = null;
	private int counter_to_display_hurryup_text = 0;
	boolean flag_display_hurryup_Text = false;
	
	Bitmap superbBitmap = null;
	Bitmap awesomeBitmap = null;
	Bitmap excellentBitmap = null;
	Bitmap goodBitmap = null;
	Bitmap poorBitmap = null;
	
	/**
	 * Four customer images; customer_choose_randomly indexes this array, so it must stay in 0..3.
	 */
	public Bitmap[] CustomerImages = new Bitmap[4];
	boolean flagcustomerfeedback = false;
	
	Bitmap pausebtn;

	/** customer feedback variables **/
	double feedearn = 0.00, feedtip = 0.00;
	private final Paint customerfeedbackPaint = new Paint();

	/** variables to print some text **/
	private final Paint OrderCompPaint = new Paint();
	private final Paint DollarPaint = new Paint();
	private final Paint EarningsPaint = new Paint();
	private NumberFormat formatter;
	/**
	 * Frame counters for the unlock, feedback and hurry-up animations; each advances once per
	 * onDraw call while its animation runs.
	 */
	private int counter_to_display_unlock = 0;
	private int counter_to_display_feedback = 0;
	/**
	 * While true, the feedback counter stops advancing, so the feedback animation holds its
	 * current frame.
	 */
	boolean PauseBar = false;
	int width;
	int height;
	// countdown timer
	int time = levelRandomSeconds;

	boolean flag_display_unlock_Text = false;
	
	Bitmap background = null;
	
	int customer_choose_randomly;

/**
 * Surface view that paints the whole game screen in one pass.
 */
public class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		/**
		 * Draw order matters: the background goes first and each later call paints over earlier
		 * ones, so the mustard, chips and overlay texts end up above the plates and order items.
		 */
		@Override
		public void onDraw(Canvas c) {
			// Any exception, such as a bitmap not yet loaded, skips the rest of this frame's
			// drawing and is only printed; the next frame tries again.
			try {
				c.drawBitmap(background, 0, 0, null);
				c.drawBitmap(orderboxbitmap, (float) (0.24 * width),(float) (0.218 * height), null);
				c.drawBitmap(ordermakingboxbitmap, (float) (0.600 * width),(float) (0.218 * height), null);
				// DRINKS
				if (pref.getBoolean("Drinksunlock", false) == false) {
					c.drawBitmap(orangedrinkbitmaplocked,(float) (0.35 * width), (float) (0.547 * height), null);
					c.drawBitmap(reddrinkbitmaplocked, (float) (0.4715 * width),(float) (0.544 * height), null);

				} else if (pref.getBoolean("Drinksunlock", false) == true) {
					c.drawBitmap(orangedrinkbitmap, (float) (0.35 * width),(float) (0.547 * height), null);
					c.drawBitmap(reddrinkbitmap, (float) (0.4715 * width),(float) (0.544 * height), null);
				}
				// PATTY
				if (pref.getBoolean("Pattyunlock", false) == false) {
					c.drawBitmap(pattybitmaplocked, (float) (0.807 * width),(float) (0.625 * height), null);

				} else if (pref.getBoolean("Pattyunlock", false) == true) {
					c.drawBitmap(pattybitmap, (float) (0.807 * width),(float) (0.625 * height), null);
				}
				// TOP AND BOTTOM BUNS
				c.drawBitmap(topbunbitmap, (float) (0.5695 * width),(float) (0.633 * height), null);
				c.drawBitmap(softbunbitmap, (float) (0.6920000000000001 * width),(float) (0.628 * height), null);
				// KETCHUP
				c.drawBitmap(ketchupbitmap, (float) (0.090 * width),(float) (0.733 * height), null);
				// LETUCE , ONION AND TOMATO ON A PLATE
				c.drawBitmap(lettuceplatebitmap, (float) (0.190 * width),(float) (0.7646 * height), null);
				c.drawBitmap(onionplatebitmap, (float) (0.320 * width),(float) (0.7646 * height), null);
				c.drawBitmap(tomatoplatebitmap, (float) (0.445 * width),(float) (0.7646 * height), null);
				c.drawBitmap(bottombunbitmap, (float) (0.5800 * width),(float) (0.7809999999999999 * height), null);
				c.drawBitmap(cheeseburgerbitmap, (float) (0.708 * width),(float) (0.772 * height), null);
				c.drawBitmap(fishpattybitmap, (float) (0.845 * width),(float) (0.759 * height), null);
				c.drawBitmap(pausebtn, (float)(0.900 * width), (float)(0.130 * height), null);
				// Text baselines at 0.975 of the height keep the status line near the bottom edge.
				c.drawText("Customers Served : " + order_complete_counter,(float) (0.710 * width), (float) (0.975 * height), OrderCompPaint);
				c.drawText("$", (float) (0.195 * width), (float) (0.150 * height),DollarPaint);
				c.drawText("" + formatter.format(earnings), (float) (0.245 * width),(float) (0.150 * height), EarningsPaint);
				// Minutes and seconds are not zero padded: time 125 shows "2:5".
				c.drawText("Time : " + (time / 60) + ":" + (time % 60), (float) (0.02 * width),(float) (0.975 * height), OrderCompPaint);
				// Level earnings are stored as a float in preferences, not as the double used for
				// earnings.
				c.drawText("Level Earnings : "+ formatter.format(pref.getFloat("level1Earnings", 0)),(float) (0.310 * width), (float) (0.975 * height), OrderCompPaint);
				// ORDER ITEMS
				if (Plate_Order_Object != null) {
					// Order items are drawn only while a new order is active.
					if (Plate_Order_Object.flag_new_order) {
						Plate_Order_Object.draw(c);
					}
				}
				if (Plate_Object != null) {
					if (Plate_Order_Object.flag_new_order) {
						Plate_Object.draw(c, 1);
					}
				}

				// MUSTARD
				if (pref.getBoolean("Mustardunlock", false) == false) {
					c.drawBitmap(mustardbitmaplocked, (float) (0.120 * width),(float) (0.583 * height), null);

				} else if (pref.getBoolean("Mustardunlock", false) == true) {
					c.drawBitmap(mustardbitmap, (float) (0.120 * width),(float) (0.583 * height), null);
				}
				// CHIPS
				c.drawBitmap(chipsbitmap, (float) (0.225 * width),(float) (0.5645 * height), null);

				// Unlock banner: over counter values 1..200 it swaps between the two bitmaps every
				// 25 frames, centred on the screen. The ranges share their end values, but the
				// first matching branch wins, so 25 shows the first bitmap.
				if (flag_display_unlock_Text) {
					if (counter_to_display_unlock <= 200) {
						counter_to_display_unlock++;
						if (counter_to_display_unlock >= 0 && counter_to_display_unlock <= 25) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 3, null);
						} else if (counter_to_display_unlock >= 25 && counter_to_display_unlock <= 50) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 50 && counter_to_display_unlock <= 75) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 75 && counter_to_display_unlock <= 100) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 100 && counter_to_display_unlock <= 125) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 125 && counter_to_display_unlock <= 150) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 150 && counter_to_display_unlock <= 175) {
							c.drawBitmap(temp_unlockBitmap1, width / 2 - temp_unlockBitmap1.getWidth() / 2, height / 2 - temp_unlockBitmap1.getHeight() / 2, null);
						} else if (counter_to_display_unlock >= 175 && counter_to_display_unlock <= 200) {
							c.drawBitmap(temp_unlockBitmap2, width / 2 - temp_unlockBitmap2.getWidth() / 2, height / 2 - temp_unlockBitmap2.getHeight() / 2, null);
						}

					} else {
						counter_to_display_unlock = 0;
						flag_display_unlock_Text = false;
					}
				}
				// HURRY UP TEXT
				if (flag_display_hurryup_Text) {
					if (counter_to_display_hurryup_text <= 200) {
						counter_to_display_hurryup_text++;
						if (counter_to_display_hurryup_text >= 0 && counter_to_display_hurryup_text <= 25) {
							// The x position is offset by a fifth of the current customer image's
							// width. For example, width 1000 and an image 300 wide give 110 + 60 =
							// 170.
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 25 && counter_to_display_hurryup_text <= 50) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 50 && counter_to_display_hurryup_text <= 75) {
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 75 && counter_to_display_hurryup_text <= 100) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 100 && counter_to_display_hurryup_text <= 125) {
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 125	&& counter_to_display_hurryup_text <= 150) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 150	&& counter_to_display_hurryup_text <= 175) {
							c.drawBitmap(hurryup1,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup1.getHeight() / 2, null);
						} else if (counter_to_display_hurryup_text >= 175	&& counter_to_display_hurryup_text <= 200) {
							c.drawBitmap(hurryup2,(float) (width * 0.110 + (CustomerImages[customer_choose_randomly].getWidth() * 0.200)), height / 2 - hurryup2.getHeight() / 2, null);
						}

					} else {
						counter_to_display_hurryup_text = 0;
						flag_display_hurryup_Text = false;
					}
				}

				// Once the plate is served, the order is marked satisfied and its star bar is
				// paused before the rating and earnings are shown.
				if (Plate_Object.order_served) {
					// customer is going to be satisfied now
					Plate_Order_Object.CustomerSatisfy = true;
					Plate_Order_Object.PauseStarBar = true;
					// The feedback animation runs for counter values up to 50 and advances only
					// while PauseBar is false.
					if (counter_to_display_feedback <= 50) {
						if (PauseBar == false) {
							counter_to_display_feedback++;
						}
						// Only the first rating flag that is set is drawn, checked in order from
						// superb to poor.
						if (Plate_Order_Object.flag_superb) {
							c.drawBitmap(superbBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_awesome) {
							c.drawBitmap(awesomeBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_excellent) {
							c.drawBitmap(excellentBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_good) {
							c.drawBitmap(goodBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						} else if (Plate_Order_Object.flag_poor) {
							c.drawBitmap(poorBitmap,(float) (0.120 * width), (float) (0.160 * height), null);
						}

						// For the first five frames the text keeps whatever size the paint already
						// has. After that the size is set from the width, for example width 1280
						// gives (int) 29.97 = 29.
						if (counter_to_display_feedback <= 5) {
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.359 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.396 * height), customerfeedbackPaint);

						} else if (counter_to_display_feedback <= 10) {
							customerfeedbackPaint.setTextSize((int)((width * 2.459) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.33899999999999997 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.376 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 15) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.319 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.35600000000000004 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 20) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.299 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.336 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 25) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.27899999999999997 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.316 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 30) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.259 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.29600000000000004 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 35) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.239 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.276 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 40) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.21899999999999997 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.256 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 45) {
							customerfeedbackPaint.setTextSize((int)((width * 2.342) / 100));
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.19899999999999998 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230),(float) (0.23600000000000002 * height), customerfeedbackPaint);
						} else if (counter_to_display_feedback <= 50) {
							c.drawText("Ern " + formatter.format(feedearn) + "  $",(float) (width * 0.230), (float) (0.179 * height), customerfeedbackPaint);
							c.drawText("Tip  " + formatter.format(feedtip)+ "  $",(float) (width * 0.230), (float) (0.21600000000000003 * height), customerfeedbackPaint);
						}

					} else {
						counter_to_display_feedback = 0;
						flagcustomerfeedback = false;
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}
