package com.branonor.standoburgerpro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import java.util.ArrayList;
import java.util.Hashtable;

public class Level3GamePlay extends Activity {

int customersTotalNumberFinal;
int height;
private long percent;
int order_complete_counter = 0;
double feedearn = 0;
double feedtip = 0;
double tip = 0;
double avgsatisfaction = 0;
int currentMatchedCustomerStandingPlace = 0;
boolean flagcustomerfeedback = false;
boolean flag = false;
public Hashtable<String, Customer> CustomerBitmapContainer;
boolean flghurryupsound=true;
public SoundManager mSoundManager;
Bitmap chipsbitmaporder = null;
Bitmap orangedrinkbitmaporder = null;
Bitmap reddrinkbitmaporder = null;
Bitmap traybitmap = null;
Bitmap customerbitmap1 = null;
Bitmap customerbitmap2 = null;
Bitmap customerbitmap3 = null;
Customer Tray_Object;
Customer temp2;
Customer currentMatchedOrder = null;
Customer tempPlate_Order_Object1;
Customer tempPlate_Order_Object2;
Customer tempPlate_Order_Object3;
ArrayList<Customer> matchedCustomer;
ArrayList<Integer> level2CustNum;
int[] customersCompletedOrders = new int[3];
int foodScaledHeight;
int foodScaledWidth;
double Customers1_Top_Position;
double Customers2_Top_Position;
double Customers3_Top_Position;
double Plate_Order1_Customers_left_Pos;
double Plate_Order2_Customers_left_Pos;
double Plate_Order3_Customers_left_Pos;
Customer Plate_Order_Object1;
Customer Plate_Order_Object2;
Customer Plate_Order_Object3;
public void checkEqualityForTheFoodAdded() {
// check whether any plate order matches the tray food object.

ArrayList<Customer> temp = new ArrayList<Customer>(); temp.addAll(matchedCustomer);
// Narrowing runs only when more than one plate is still a candidate. With exactly one, that plate
// goes straight to the equality checks below.
if (matchedCustomer.size() > 1) {
  // When the tray holds a different count of items than the current order, candidates are filtered
  // by a per-plate match, then by drink and chips. Otherwise the counts agree, and the tie is
  // broken by seconds.
  if (Tray_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size()) {
      // compare with the drink and chips now if they are there
           ArrayList<Customer> temp2 = new ArrayList<Customer>();
           temp2.addAll(temp);
           ArrayList<Customer> plateWithMatchingDrinks = new ArrayList<Customer>();
           for (int i = 0; i < matchedCustomer.size(); i++) {
               // doesMatch is called for its side effect of setting matchedCustomerFlag on the
               // plate, and the flag is read on the next line.
               Tray_Object.doesMatch(matchedCustomer.get(i));
               if (!matchedCustomer.get(i).matchedCustomerFlag) {
                   if (temp2.contains(matchedCustomer.get(i))) {
                       temp2.remove(matchedCustomer.get(i));
                   }
               } else {
                   // if atleast one of drinks and chips are null and other is not then
                   // test is done.
                   if ((Tray_Object.Drink == null && Tray_Object.Chips != null) ||
                           (Tray_Object.Drink != null && Tray_Object.Chips == null)
                           ) {

                       boolean flag = Tray_Object.haveMatchingDrinks(matchedCustomer.get(i));
                       if (flag == true) {
                           plateWithMatchingDrinks.add(matchedCustomer.get(i));
                       }

                   } else if (Tray_Object.Drink != null && Tray_Object.Chips != null) {
                       plateWithMatchingDrinks.add(currentMatchedOrder);
                   }

               }

           }

           // The drink filter replaces the candidate list only if it kept something. Otherwise the
           // plates that passed doesMatch stay.
           if (plateWithMatchingDrinks.size() != 0) {
               temp2.clear();
               temp2.addAll(plateWithMatchingDrinks);
           }
           // matchedCustomer is nulled here, and it stays null when no candidates survive. That
           // null sends control into the rejection branch below.
           matchedCustomer = null;
           if (temp2.size() != 0) {
               matchedCustomer = new ArrayList<Customer>();
               for (int i = 0; i < temp2.size(); i++) {
                   // Only plates still present as values in CustomerBitmapContainer are kept, so
                   // customers who have already left are dropped.
                   if (CustomerBitmapContainer.contains(temp2.get(i)))
                       matchedCustomer.add(temp2.get(i));
               }


           }
  } else {
      // matching all the customers with the similar plate and drinks combo
      // select the one with less timings.
      if (matchedCustomer.size() == 2) {
          if (matchedCustomer.get(1).seconds < matchedCustomer.get(0).seconds) {
              matchedCustomer.remove(0);
          } else
              matchedCustomer.remove(1);
      } else if (matchedCustomer.size() == 3) {
          if (matchedCustomer.get(1).seconds > matchedCustomer.get(0).seconds && matchedCustomer.get(1).seconds > matchedCustomer.get(2).seconds) {
              matchedCustomer.remove(2);
              matchedCustomer.remove(2);
          } else if (matchedCustomer.get(2).seconds > matchedCustomer.get(0).seconds && matchedCustomer.get(2).seconds > matchedCustomer.get(1).seconds) {
              matchedCustomer.remove(1);
              matchedCustomer.remove(2);
          } else if (matchedCustomer.get(2).seconds > matchedCustomer.get(0).seconds && matchedCustomer.get(2).seconds > matchedCustomer.get(1).seconds) {
              matchedCustomer.remove(1);
              matchedCustomer.remove(1);

          }
          // With three plates, every path ends with index 0 as the only entry left. If an earlier
          // branch has already removed two, the list holds one element, and remove(1) throws
          // IndexOutOfBoundsException.
          matchedCustomer.remove(1);
          matchedCustomer.remove(1);
      }
  }
}

// When nothing matches, the last item added to the tray is flagged as cancelled and queued for
// animation before it is removed. The candidate list is then rebuilt from the saved copy so the
// next item is tested against the same customers.
if (matchedCustomer == null || matchedCustomer.size() == 0) {
  if (Tray_Object.food_Objects.size() > 0) {

      // The tray list is locked so that reading its last index, queuing that item and removing it
      // act on the same element.
      synchronized (Tray_Object.food_Objects) {
          Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).flg_cancel_food = true;
          synchronized (Customer.tempArrayListToAnimate) {
              Customer.tempArrayListToAnimate.add(Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1));
          }
          Tray_Object.food_Objects.remove(Tray_Object.food_Objects.size() - 1);
      }
  }
  matchedCustomer = new ArrayList<Customer>();

  for (int i = 0; i < temp.size(); i++) {
      if (CustomerBitmapContainer.contains(temp.get(i))) {
          // The flag is set to true again because doesMatch above may have cleared it.
          temp.get(i).matchedCustomerFlag=true;
          matchedCustomer.add(temp.get(i));
      }

  }


  return;

}
// Each of the three slots is handled only once. customersCompletedOrders marks a slot as served,
// and isEqual must confirm that the tray holds the full order.
if(matchedCustomer.contains(tempPlate_Order_Object1)) {
  currentMatchedOrder = tempPlate_Order_Object1;
  if (customersCompletedOrders[0] == 0 && customersTotalNumberFinal >= 1) {
      if (Tray_Object.isEqual(tempPlate_Order_Object1) == true) {
          Tray_Object.flg_order_complete = true;
          // The target point is the horizontal centre of the customer's bitmap and 20% down from
          // its top. The width always comes from customerbitmap1 in all three slots.
          currentMatchedCustomerStandingPlace = (int) (Plate_Order1_Customers_left_Pos + customerbitmap1.getWidth() * 50 / 100);
          // lets predict where the tray customer is standing now
          Tray_Object.customerStandingX = currentMatchedCustomerStandingPlace - 1;
          Tray_Object.customerStandingY = (int) (Customers1_Top_Position + customerbitmap1.getHeight() * 20 / 100);
          // Each step covers a fixed share of the distance: 20% with more than one customer
          // present, 15% otherwise. Example: a horizontal gap of 300 gives a step of 60 or 45.
          // traySpeedY is always non-negative, while traySpeedX keeps the sign of x minus the
          // target.
          if (CustomerBitmapContainer.size() > 1) {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 20);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 20);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 20);

          } else {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 15);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 15);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 15);
          }
          customersCompletedOrders[0] = 1;
          // Slot numbers 1 to 3 are recorded at most once.
          if (!level2CustNum.contains(1)) {
              level2CustNum.add(1);
          }
          // produce a sound for it
          Tray_Object.mSoundManager = mSoundManager;
          Tray_Object.soundordercomplete = true;
          int divider = getPercentageDivider(Plate_Order_Object1);
          // percent is the share of the divider still left, on a 0 to 100 scale. Example:
          // miliseconds 3000 with divider 10000 gives 100 - 30 = 70. The product uses long
          // arithmetic, so a large miliseconds cannot overflow int, but a divider of zero throws
          // ArithmeticException.
          percent = 100 - ((Plate_Order_Object1.miliseconds * 100L) / divider); // calaculate the percentage remaining
          // A value of 100 or more means no time was used, and it is capped to 80, not 100, so a
          // perfect score is never recorded.
          if (percent >= 100)
              percent = 80;
          if (percent < 0) // sometimes percentage goes below 0
              percent = 3;
          // Earning scales to a top of 8 and never drops below 3. Example: percent 70 gives 5.6,
          // while percent 30 gives 2.4, raised to 3.
          feedearn = (percent / 100.0f) * 8;
          if (feedearn < 3)            // minimum earning amount is 3
              feedearn = 3;
          // This rounds to two decimals for display, so 5.6000001 becomes 5.6.
          feedearn = (double) (Math.round(feedearn * 100.0) / 100.0);
          feedtip = (percent / 100.0f) * 2.5;
          feedtip = (double) (Math.round(feedtip * 100.0) / 100.0);
          // The running tip adds the unrounded value, so its total can drift a little from the sum
          // of the feedtip values shown.
          tip = tip + ((percent / 100.0f) * 2.5);
          avgsatisfaction = avgsatisfaction + percent;
          flagcustomerfeedback = true;
          Plate_Order_Object1.HurryUp = false;
          flghurryupsound = true;
          Plate_Order_Object1.orderCompletePlate = true;
          order_complete_counter++;
      }
  }
}

if(matchedCustomer.contains(tempPlate_Order_Object2)) {
  currentMatchedOrder = tempPlate_Order_Object2;
  if (customersCompletedOrders[1] == 0 && customersTotalNumberFinal >= 1) {
      if (Tray_Object.isEqual(tempPlate_Order_Object2) == true) {
          Tray_Object.flg_order_complete = true;
          Log.d("testing", " equality checking temp 2 " + Tray_Object.isEqual(tempPlate_Order_Object2));
          currentMatchedCustomerStandingPlace = (int) (Plate_Order2_Customers_left_Pos + customerbitmap1.getWidth() * 50 / 100);
          // lets predict where the tray customer is standing now
          Tray_Object.customerStandingX = currentMatchedCustomerStandingPlace - 1;
          Tray_Object.customerStandingY = (int) (Customers2_Top_Position + customerbitmap2.getHeight() * 20 / 100);
          if (CustomerBitmapContainer.size() > 1) {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 20);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 20);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 20);
          } else {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 15);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 15);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 15);
          }
          customersCompletedOrders[1] = 1;
          if (!level2CustNum.contains(2)) {
              level2CustNum.add(2);
          }
          // produce a sound for it
          Tray_Object.mSoundManager = mSoundManager;
          Tray_Object.soundordercomplete = true;
          int divider = getPercentageDivider(Plate_Order_Object2);
          percent = 100 - ((Plate_Order_Object2.miliseconds * 100L) / divider); // calaculate the percentage remaining
          if (percent >= 100)
              percent = 80;
          // The floor here is 3, so percent 0 to 2 also becomes 3. The first customer's block only
          // lifts negative values.
          if (percent < 3) // sometimes percentage goes below 0
              percent = 3;
          feedearn = (percent / 100.0f) * 8;
          if (feedearn < 3)
              feedearn = 3;
          feedearn = (double) (Math.round(feedearn * 100.0) / 100.0);
          feedtip = (percent / 100.0f) * 2.5;
          feedtip = (double) (Math.round(feedtip * 100.0) / 100.0);
          tip = tip + ((percent / 100.0f) * 2.5);
          avgsatisfaction = avgsatisfaction + percent;
          flagcustomerfeedback = true;
          Plate_Order_Object2.HurryUp = false;
          flghurryupsound = true;
          Plate_Order_Object2.orderCompletePlate = true;
          order_complete_counter++;
      }
  }
}

if(matchedCustomer.contains(tempPlate_Order_Object3)) {
  currentMatchedOrder = tempPlate_Order_Object3;
  if (customersCompletedOrders[2] == 0 && customersTotalNumberFinal >= 1) {
      if (Tray_Object.isEqual(tempPlate_Order_Object3) == true) {
          Tray_Object.flg_order_complete = true;
          Log.d("testing", " equality checking temp 3 " + Tray_Object.isEqual(tempPlate_Order_Object3));
          currentMatchedCustomerStandingPlace = (int) (Plate_Order3_Customers_left_Pos + customerbitmap1.getWidth() * 50 / 100);
          // lets predict where the tray customer is standing now
          Tray_Object.customerStandingX = currentMatchedCustomerStandingPlace - 1;
          Tray_Object.customerStandingY = (int) (Customers3_Top_Position + customerbitmap3.getHeight() * 20 / 100);
          if (CustomerBitmapContainer.size() > 1) {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 20);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 20);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 20);
          } else {
              Tray_Object.traySpeedX = (int) (((Tray_Object.x - Tray_Object.customerStandingX) / 100.0F) * 15);
              if (Tray_Object.y > Tray_Object.customerStandingY)
                  Tray_Object.traySpeedY = (int) (((Tray_Object.y - Tray_Object.customerStandingY) / 100.0F) * 15);
              else
                  Tray_Object.traySpeedY = (int) (((Tray_Object.customerStandingY - Tray_Object.y) / 100.0F) * 15);
          }
          customersCompletedOrders[2] = 1;
          if (!level2CustNum.contains(3)) {
              level2CustNum.add(3);
          }
          // produce a sound for it
          Tray_Object.mSoundManager = mSoundManager;
          Tray_Object.soundordercomplete = true;
          int divider = getPercentageDivider(Plate_Order_Object3);
          percent = 100 - ((Plate_Order_Object3.miliseconds * 100L) / divider); // calaculate the percentage remaining
          if (percent >= 100)
              percent = 80;
          // As with the second customer, any percent below 3 is raised to 3.
          if (percent < 3) // sometimes percentage goes below 0
              percent = 3;
          feedearn = (percent / 100.0f) * 8;
          if (feedearn < 3)
              feedearn = 3;
          feedearn = (double) (Math.round(feedearn * 100.0) / 100.0);
          feedtip = (percent / 100.0f) * 2.5;
          feedtip = (double) (Math.round(feedtip * 100.0) / 100.0);
          tip = tip + ((percent / 100.0f) * 2.5);
          avgsatisfaction = avgsatisfaction + percent;
          flagcustomerfeedback = true;
          Plate_Order_Object3.HurryUp = false;
          flghurryupsound = true;
          Plate_Order_Object3.orderCompletePlate = true;
          order_complete_counter++;
      }
  }
}
}

/**
 * This scales b1 to a width of percentage pixels, not a percent, and keeps the aspect ratio.
 * Example: a 200x100 bitmap with 50 gives 50x25. Integer division rounds the new height down, and
 * a bitmap of width 0 throws.
 */
public Bitmap setScaleBitmap(int percentage, Bitmap b1) {
// setting the scale of the original bitmaps

// STEP 2 - CREATE A MATRIX FOR THE MANIPULATION
matrix = new Matrix();
// RESIZE THE BIT MAP
// STEP 3 - RESIZE THE BITMAP ON WIDTH PARAMETER
// get the original size of the bits
sizewidth = b1.getWidth();
sizeheight = b1.getHeight();
// Setting the new Height based on the original resolution variables
sizenewHeight = (sizeheight * percentage) / sizewidth;
// Resize the width to the given size but maintain its aspect ratio
scaleWidth = ((float) percentage) / sizewidth;
scaleHeight = ((float) sizenewHeight) / sizeheight;
// STEP 4 - PERFORM THE SCALE
matrix.postScale(scaleWidth, scaleHeight);

return Bitmap.createBitmap(b1, 0, 0, b1.getWidth(),
        b1.getHeight(), matrix, true);

}
int sizewidth;
int sizeheight;
int sizenewHeight;
float scaleWidth;
float scaleHeight;
Matrix matrix;

public void prepareShopKeeperOrder(Bitmap shopOrderBitmap, int foodType) {
    // shop keeper order food
    {
        synchronized (Tray_Object.food_Objects) {

            if (mSoundManager != null)
                mSoundManager.playSound(1);    // only play the sound if it is the shop order

            // Types 8, 9 and 10 are chips and the two drinks. They take fixed slots near the right
            // edge of the tray instead of stacking in food_Objects.
            if (foodType != 9 && foodType != 10 && foodType != 8) {
                // Each new item sits 1.875% of the screen height above the ending of the previous
                // item, and the first one starts at the tray's y.
                Tray_Object.food_Objects.add(new Food(shopOrderBitmap, Tray_Object.getX() + traybitmap.getWidth() * 12 / 100, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (float) (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))),
                        foodType, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (float) (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))), this.foodScaledWidth, this.foodScaledHeight));
            } else {
                // Adding chips or a drink again replaces the one already there, so the tray holds
                // at most one of each.
                if (foodType == 8)
                    Tray_Object.Chips = new Food(chipsbitmaporder, Tray_Object.getX() + traybitmap.getWidth() - traybitmap.getWidth() * 20 / 100, Tray_Object.getY(), 8, Tray_Object.getY(), this.foodScaledWidth, this.foodScaledHeight);
                else if (foodType == 9) {
                    Tray_Object.Drink = new Food(orangedrinkbitmaporder, Tray_Object.getX() + traybitmap.getWidth() - traybitmap.getWidth() * 20 / 100, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (float) (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))), 9, Tray_Object.getY(), this.foodScaledWidth, this.foodScaledHeight);
                } else if (foodType == 10) {
                    Tray_Object.Drink = new Food(reddrinkbitmaporder, Tray_Object.getX() + traybitmap.getWidth() - traybitmap.getWidth() * 20 / 100, Tray_Object.food_Objects.size() == 0 ? Tray_Object.getY() : (float) (Tray_Object.food_Objects.get(Tray_Object.food_Objects.size() - 1).ending - (int) (((height * 1.875) / 100))), 10, Tray_Object.getY(), this.foodScaledWidth, this.foodScaledHeight);
                }

            }

        }
    }

}
}
