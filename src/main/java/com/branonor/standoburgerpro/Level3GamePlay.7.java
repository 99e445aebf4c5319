package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;

/*
 * Holds the game's drawing view, which paints the background, locked stamps,
 * conveyors, customer queues, order boxes, trays, timer and earnings text, and
 * which handles the feedback animation and the end-of-order bookkeeping.
 */
public class Level3GamePlay extends Activity {

    public Hashtable<String, Customer> CustomerBitmapContainer;

    SharedPreferences myPref;
    SharedPreferences.Editor myPrefEditor;

    Customer Tray_Object;

    Bitmap background = null;
    Bitmap lockedStampDrinks = null;
    Bitmap lockedStampMustard = null;
    Bitmap lockedStampLettuce = null;
    Bitmap lockedStampConveyor = null;
    Bitmap pausebtn;
    Bitmap conveyorWall;
    Bitmap trayLine;

    int width, height;
    int textSize;

    Conveyors conveyor1;
    Conveyors conveyor2;
    Conveyors conveyor3;
    Conveyors conveyor4;
    Conveyors conveyor5;
    Conveyors conveyor6;

    ArrayList<Bitmap> customer3Queue;
    ArrayList<Bitmap> customer2Queue;
    ArrayList<Bitmap> customer1Queue;
    boolean shopClosed = false;

    double Plate_Order1_Customers_left_Pos;
    double Customers1_Top_Position;
    double Plate_Order2_Customers_left_Pos;
    double Customers2_Top_Position;
    double Plate_Order3_Customers_left_Pos;
    double Customers3_Top_Position;

    double OrderBox1_Left_Position;
    double OrderBox1_Top_Position;
    double OrderBox2_Left_Position;
    double OrderBox2_Top_Position;
    double OrderBox3_Left_Position;
    double OrderBox3_Top_Position;

    double conveyor6_Left_Position;
    double conveyorWall_Left_Position;
    double conveyorWall_Top_Position;

    int time = levelRandomSeconds;

    boolean animationFeedBack = false;

    boolean PauseBar = false;
    boolean PauseAll = false;

    double All_FeedBacksEarning_Left_Position = 0;
    double All_FeedBacksEarning_Top_Position = 0;

    double All_FeedBacksTip_Left_Position = 0;
    double All_FeedBacksTip_Top_Position = 0;

    double FeedBacksEarning1_Left_Position;
    double FeedBacksEarning1_Top_Position;
    double FeedBacksEarning2_Left_Position;
    double FeedBacksEarning2_Top_Position;
    double FeedBacksEarning3_Left_Position;
    double FeedBacksEarning3_Top_Position;

    double FeedBacksTip1_Left_Position;
    double FeedBacksTip1_Top_Position;
    double FeedBacksTip2_Left_Position;
    double FeedBacksTip2_Top_Position;
    double FeedBacksTip3_Left_Position;
    double FeedBacksTip3_Top_Position;

    double maximum_FeedBack_Height = 0.0;

    double All_FeedBacksComments_Left_Position = 0; // For displaying of
    // SuperB or Tips or
    // Poor..
    double All_FeedBacksComments_Top_Position = 0;

    double FeedBacksComments1_Left_Position;
    double FeedBacksComments1_Top_Position;
    double FeedBacksComments2_Left_Position;
    double FeedBacksComments2_Top_Position;
    double FeedBacksComments3_Left_Position;
    double FeedBacksComments3_Top_Position;

    private final Paint OrderCompPaint = new Paint(); // For displaying order
    // complete
    // feedbacks
    private NumberFormat formatter;
    private long percent;

    private int counter_to_display_feedback = 0;

    boolean flagcustomerfeedback = false;

    double feedearn = 0;
    double feedtip = 0;

    private final Paint customerfeedbackPaint = new Paint();

    Bitmap traybitmap = null;
    Bitmap orderboxbitmap = null;

    Customer Plate_Order_Object1;
    Customer Plate_Order_Object2;
    Customer Plate_Order_Object3;

    Customer tempPlate_Order_Object1;
    Customer tempPlate_Order_Object2;
    Customer tempPlate_Order_Object3;

    int currentMatchedCustomerStandingPlace = 0;
    Customer currentMatchedOrder = null;

    int order_complete_counter = 0;

    int[] customersCompletedOrders = new int[3];

    double earnings = 0;

    Bitmap superbBitmap = null;
    Bitmap awesomeBitmap = null;
    Bitmap excellentBitmap = null;
    Bitmap goodBitmap = null;
    Bitmap poorBitmap = null;

    public class CustomView extends SurfaceView implements
            SurfaceHolder.Callback {

        @Override
        public void onDraw(Canvas c) {

            try {
                c.drawBitmap(background, 0, 0, null);

                // A missing preference counts as locked, so a fresh install shows every stamp.
                if (myPref.getBoolean("mustardLocked", true)) {
                    // Draw locked stamp on mustard section
                    c.drawBitmap(lockedStampMustard, (int) (48.3 * width / 100), (int) (81.5 * height / 100), null);
                }

                if (myPref.getBoolean("lettuceLocked", true)) {
                    // Draw locked stamp on lettuce section
                    c.drawBitmap(lockedStampLettuce, (int) (77.2 * width / 100), (int) (81.4 * height / 100), null);
                }

                if (myPref.getBoolean("drinksLocked", true)) {
                    // Draw locked stamp on drinks section
                    c.drawBitmap(lockedStampDrinks, (int) (41.6 * width / 100), (int) (82.0 * height / 100), null);
                    // Drinks are covered by two stamps at different x positions.
                    c.drawBitmap(lockedStampDrinks, (int) (35.6 * width / 100), (int) (82.0 * height / 100), null);
                }

                // Conveyors are drawn from 6 down to 1 so lower-numbered ones overlap higher ones.
                // The conveyor lock stamps come after so they sit on top of the belts.
                conveyor6.draw(c);
                conveyor5.draw(c);
                conveyor4.draw(c);
                conveyor3.draw(c);
                conveyor2.draw(c);
                conveyor1.draw(c);

                if (myPref.getBoolean("chipsLocked", true)) {
                    // Draw locked stamp on top of chips conveyor
                    c.drawBitmap(lockedStampConveyor, (int) (42.8 * width / 100), (int) (2.5 * height / 100), null);
                }

                if (myPref.getBoolean("fishPattyLocked", true)) {
                    // Draw locked stamp on top of fish patty conveyor
                    c.drawBitmap(lockedStampConveyor, (int) (50.8 * width / 100), (int) (22.0 * height / 100), null);
                }

                if (myPref.getBoolean("cheeseLocked", true)) {
                    // Draw locked stamp on top of cheese conveyor
                    c.drawBitmap(lockedStampConveyor, (int) (55.8 * width / 100), (int) (32.7 * height / 100), null);
                }

                // The tray line is offset left by 58% of the tray bitmap width from conveyor 6, so
                // traybitmap must already be loaded.
                c.drawBitmap(trayLine, (float) (conveyor6_Left_Position - traybitmap.getWidth() * 58 / 100), (float) ((0.08449999999999999) * height), null);

                c.drawBitmap(conveyorWall, (float) (conveyorWall_Left_Position), (float) (conveyorWall_Top_Position), null);

                // The loop body does not use its index, so it repeats the same work once per
                // entry. Each present slot draws its order box and moves its hurry-up marker to
                // match the customer's x.
                for (int customers = 0; customers < CustomerBitmapContainer.size(); customers++) {

                    if (CustomerBitmapContainer.containsKey("Order1")) {
                        //Draw order box on top
                        if (orderboxbitmap != null)
                            c.drawBitmap(orderboxbitmap, (float) OrderBox1_Left_Position, (float) OrderBox1_Top_Position, null);

                        // This keeps the hurry-up marker lined up with the customer slot before
                        // the plate is drawn.
                        Plate_Order_Object1.hurryUpLeftPosition = Plate_Order1_Customers_left_Pos;
                    }

                    if (CustomerBitmapContainer.containsKey("Order2")) {
                        //Draw order box on top
                        if (orderboxbitmap != null)
                            c.drawBitmap(orderboxbitmap, (float) OrderBox2_Left_Position, (float) OrderBox2_Top_Position, null);

                        Plate_Order_Object2.hurryUpLeftPosition = Plate_Order2_Customers_left_Pos;
                    }

                    if (CustomerBitmapContainer.containsKey("Order3")) {
                        //Draw order box on top
                        if (orderboxbitmap != null)
                            c.drawBitmap(orderboxbitmap, (float) OrderBox3_Left_Position, (float) OrderBox3_Top_Position, null);

                        Plate_Order_Object3.hurryUpLeftPosition = Plate_Order3_Customers_left_Pos;
                    }

                } // End of for loop 1

                // Queues are drawn from slot 3 down to slot 1, each plate after its own queue.
                // Later draws cover earlier ones, so slot 1 ends up on top.
                int i = 0;
                // While the shop is closed no queues are drawn, but plates already in the
                // hashtable still are.
                if (!shopClosed)
                    if (customer3Queue.size() > 0) {
                        for (i = 0; i < customer3Queue.size(); i++) {
                            // Waiting customers step left 70 px each from the slot's x, with the
                            // first one at -70. This is a fixed pixel offset, not scaled to the
                            // screen.
                            c.drawBitmap(customer3Queue.get(i), (float) (Plate_Order3_Customers_left_Pos - ((i + 1) * 70)), (float) Customers3_Top_Position, null);
                        }
                    }

                if (CustomerBitmapContainer.containsKey("Order3"))
                    Plate_Order_Object3.draw(c);

                if (!shopClosed)
                    if (customer2Queue.size() > 0) {
                        for (i = 0; i < customer2Queue.size(); i++) {
                            c.drawBitmap(customer2Queue.get(i), (float) (Plate_Order2_Customers_left_Pos - ((i + 1) * 70)), (float) Customers2_Top_Position, null);
                        }
                    }

                if (CustomerBitmapContainer.containsKey("Order2"))
                    Plate_Order_Object2.draw(c);

                if (!shopClosed)
                    if (customer1Queue.size() > 0) {
                        for (i = 0; i < customer1Queue.size(); i++) {
                            c.drawBitmap(customer1Queue.get(i), (float) (Plate_Order1_Customers_left_Pos - ((i + 1) * 70)), (float) Customers1_Top_Position, null);
                        }
                    }

                if (CustomerBitmapContainer.containsKey("Order1"))
                    Plate_Order_Object1.draw(c);

                // The tray is hidden during the feedback animation.
                if (!animationFeedBack)
                    Tray_Object.drawTray(c);

                // Draw Pause Or Play button
                c.drawBitmap(pausebtn, (float) (0.9 * width), (float) (0.02 * height), null);

                // Display Timer
                c.drawText("Time : " + (time / 60) + ":" + (time % 60), (float) (0.34 * width), (float) (0.987 * height), OrderCompPaint);

                // Display orders served
                c.drawText("Customers Served : " + order_complete_counter, (float) (0.76 * width), (float) (0.987 * height), OrderCompPaint);

                // Display level earnings
                c.drawText("Level Earnings : " + formatter.format(myPref.getFloat("level3Earnings", 0)), (float) (0.49 * width), (float) (0.987 * height), OrderCompPaint);

                // This block runs once the tray has reached or passed the customer's standing
                // point in both x and y, meaning it is being handed over.
                if (Tray_Object.x <= Tray_Object.customerStandingX && Tray_Object.y <= Tray_Object.customerStandingY) {
                    if (CustomerBitmapContainer.containsKey("Order1")) {
                        if (customersCompletedOrders[0] == 1) {
                            All_FeedBacksEarning_Left_Position = FeedBacksEarning1_Left_Position;
                            All_FeedBacksTip_Left_Position = FeedBacksTip1_Left_Position;
                            All_FeedBacksComments_Left_Position = FeedBacksComments1_Left_Position;
                            All_FeedBacksEarning_Top_Position = FeedBacksEarning1_Top_Position;
                            All_FeedBacksTip_Top_Position = FeedBacksTip1_Top_Position;
                            // Later matching slots overwrite these positions, so if several slots
                            // are marked complete, Order3 wins over Order2 over Order1.
                            maximum_FeedBack_Height = All_FeedBacksTip_Top_Position - 13 * Level3GamePlay.this.width / 100;
                            All_FeedBacksComments_Top_Position = FeedBacksComments1_Top_Position;
                        }
                        Plate_Order_Object1.PauseStarBar = true;
                        tempPlate_Order_Object1.PauseStarBar = true;
                    }

                    if (CustomerBitmapContainer.containsKey("Order2")) {
                        if (customersCompletedOrders[1] == 1) {
                            All_FeedBacksEarning_Left_Position = FeedBacksEarning2_Left_Position;
                            All_FeedBacksTip_Left_Position = FeedBacksTip2_Left_Position;
                            All_FeedBacksComments_Left_Position = FeedBacksComments2_Left_Position;
                            All_FeedBacksEarning_Top_Position = FeedBacksEarning2_Top_Position;
                            All_FeedBacksTip_Top_Position = FeedBacksTip2_Top_Position;
                            maximum_FeedBack_Height = All_FeedBacksTip_Top_Position - 13 * Level3GamePlay.this.width / 100;
                            All_FeedBacksComments_Top_Position = FeedBacksComments2_Top_Position;
                        }
                        Plate_Order_Object2.PauseStarBar = true;
                        tempPlate_Order_Object2.PauseStarBar = true;
                    }

                    if (CustomerBitmapContainer.containsKey("Order3")) {
                        if (customersCompletedOrders[2] == 1) {
                            All_FeedBacksEarning_Left_Position = FeedBacksEarning3_Left_Position;
                            All_FeedBacksTip_Left_Position = FeedBacksTip3_Left_Position;
                            All_FeedBacksComments_Left_Position = FeedBacksComments3_Left_Position;
                            All_FeedBacksEarning_Top_Position = FeedBacksEarning3_Top_Position;
                            All_FeedBacksTip_Top_Position = FeedBacksTip3_Top_Position;
                            maximum_FeedBack_Height = All_FeedBacksTip_Top_Position - 13 * Level3GamePlay.this.width / 100;
                            All_FeedBacksComments_Top_Position = FeedBacksComments3_Top_Position;
                        }
                        Plate_Order_Object3.PauseStarBar = true;
                        tempPlate_Order_Object3.PauseStarBar = true;
                    }

                    if (!animationFeedBack) {
                        // The flags are checked in order superb, awesome, excellent, good, poor,
                        // and only the first set flag is drawn.
                        if (currentMatchedOrder == tempPlate_Order_Object1) {
                            if (Plate_Order_Object1.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object1.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        } else if (currentMatchedOrder == tempPlate_Order_Object2) {
                            if (Plate_Order_Object2.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object2.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        } else if (currentMatchedOrder == tempPlate_Order_Object3) {
                            if (Plate_Order_Object3.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (Plate_Order_Object3.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        } else {
                            if (currentMatchedOrder.flag_superb) {
                                c.drawBitmap(superbBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_awesome) {
                                c.drawBitmap(awesomeBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_excellent) {
                                c.drawBitmap(excellentBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_good) {
                                c.drawBitmap(goodBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } else if (currentMatchedOrder.flag_poor) {
                                c.drawBitmap(poorBitmap, (float) All_FeedBacksComments_Left_Position, (float) All_FeedBacksComments_Top_Position, null);
                            } //End of if - else if condition
                        }
                    }

                    // The feedback text rises until the tip line passes maximum_FeedBack_Height,
                    // which is 13% of the screen width above its start. While it is still below
                    // that height this branch draws and returns, so the reset and payout below run
                    // only once the text has finished rising.
                    if (All_FeedBacksTip_Top_Position > maximum_FeedBack_Height && All_FeedBacksTip_Top_Position > 0) {
                        if (!PauseBar) {
                            counter_to_display_feedback++;
                            // On the tenth counted frame everything is paused and the served
                            // customer's entry is removed from the hashtable. The later
                            // containsKey checks then skip that slot when clearing PauseStarBar.
                            if (counter_to_display_feedback == 10) {
                                PauseAll = true;
                                animationFeedBack = true;

                                //Removing Old Bitmaps In The Hashtable
                                if (currentMatchedOrder == tempPlate_Order_Object1) {
                                    CustomerBitmapContainer.remove("Order1");
                                } else if (currentMatchedOrder == tempPlate_Order_Object2) {
                                    CustomerBitmapContainer.remove("Order2");
                                } else if (currentMatchedOrder == tempPlate_Order_Object3) {
                                    CustomerBitmapContainer.remove("Order3");
                                } //End of if - else if

                            }
                            customerfeedbackPaint.setTextSize(textSize);
                        }
                        c.drawText("Ern " + formatter.format(feedearn) + "  $", (float) All_FeedBacksEarning_Left_Position, (float) All_FeedBacksEarning_Top_Position, customerfeedbackPaint);
                        c.drawText("Tip  " + formatter.format(feedtip) + "  $", (float) All_FeedBacksEarning_Left_Position, (float) All_FeedBacksTip_Top_Position, customerfeedbackPaint);
                        // The text moves only on every fifth counted frame, by 3.7% of the height
                        // each time. Frozen frames still draw it in place so it does not flicker.
                        if (!PauseBar && counter_to_display_feedback % 5 == 0) {
                            All_FeedBacksEarning_Top_Position -= ((3.7) * height / 100);
                            All_FeedBacksTip_Top_Position -= ((3.7) * height / 100);
                        }
                        // This return skips the timer-independent reset below and the rest of this
                        // frame's bookkeeping until the animation has finished.
                        return;
                    }

                    // Reset to defaults
                    // Calculate the total amount to be added to previous
                    if (CustomerBitmapContainer.containsKey("Order1")) {
                        Plate_Order_Object1.PauseStarBar = false;
                        tempPlate_Order_Object1.PauseStarBar = false;
                    }

                    if (CustomerBitmapContainer.containsKey("Order2")) {
                        Plate_Order_Object2.PauseStarBar = false;
                        tempPlate_Order_Object2.PauseStarBar = false;
                    }

                    if (CustomerBitmapContainer.containsKey("Order3")) {
                        Plate_Order_Object3.PauseStarBar = false;
                        tempPlate_Order_Object3.PauseStarBar = false;
                    }

                    // textSize is set back to 25 here and again below. customerfeedbackPaint picks
                    // it up the next time feedback is shown.
                    textSize = 25;
                    // Only the floored base goes into the in-memory earnings; the 2.5% bonus is
                    // added to the stored totals only. Because percent is a long, percent / 100f
                    // is float division, so 37 gives 0.37 rather than 0.
                    earnings += percent / 100f * 8 < 3 ? 3 : percent / 100f * 8;
                    // Persists base plus bonus: the base is percent*8/100 with a floor of 3, the
                    // bonus is percent*2.5/100. At percent 50 that is 4 + 1.25 = 5.25 added here
                    // and to totalEarnings. At percent 20 the base 1.6 is floored to 3, giving
                    // 3.5.
                    myPrefEditor.putFloat("level3Earnings", (float) ((percent / 100f * 8 < 3 ? 3 : percent / 100f * 8) + percent / 100f * 2.5) + myPref.getFloat("level3Earnings", 0)).commit();
                    myPrefEditor.putFloat("totalEarnings", (float) (myPref.getFloat("totalEarnings", 0) + ((percent / 100f * 8 < 3 ? 3 : percent / 100f * 8) + percent / 100f * 2.5))).commit();

                    // One gold biscuit per crossing of the threshold, which starts at 1000 when
                    // unset and then moves up by 1000. Each draw pass adds at most one biscuit, so
                    // a single large jump past several thresholds is paid out over later passes.
                    if (myPref.getFloat("totalEarnings", 0) > myPref.getFloat("lastGoldEarnings", 1000)) {
                        myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0) + 1).commit();
                        myPref.edit().putFloat("lastGoldEarnings", (int) (myPref.getFloat("lastGoldEarnings", 1000) + 1000)).commit();
                    }

                    PauseAll = false;
                    animationFeedBack = false;
                    counter_to_display_feedback = 0;
                    flagcustomerfeedback = false;
                    textSize = 25;

                    // A new tray and a new matched customer are made only after the flags and
                    // counters above are reset, so the next order starts from a clean state.
                    createNewTrayObject();

                    createNewMatchedCustomer();

                    currentMatchedCustomerStandingPlace = 0;

                } // End of 1st if

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

}
