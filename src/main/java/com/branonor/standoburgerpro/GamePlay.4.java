package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that builds random customer burger orders. Layers are stacked into
 * Plate_Order_Object.food_Objects, and temp_food_Objects holds the layers the player is expected
 * to place.
 */
public class GamePlay extends Activity {
    public SoundManager mSoundManager;
    /**
     * There are 8 filling images, indexed by the item id stored in each Food. The last two unlock
     * with mustard and patty.
     */
    public Bitmap[] FoodOrderImages = new Bitmap[8];
    int No_Of_Objects = 0;
    int Previous_Random_From_Objects;
    Random rand = new Random();
    int width, height;

    SharedPreferences pref;

    CustomerLevel1 Plate_Order_Object, Plate_Object;

    Bitmap bottombunbitmaporder = null;
    Bitmap chipsbitmaporder = null;
    Bitmap platebitmap = null;
    Bitmap orderboxbitmap = null;
    Bitmap reddrinkbitmaporder = null;
    Bitmap orangedrinkbitmaporder = null;
    Bitmap nocheesebitmap = null;
    Bitmap noketchupbitmap = null;
    // for soft burger order
    Bitmap softbunbitmaporder = null;
    Bitmap topbunbitmaporder = null;

    public void Burger_Plus_Drinks_Plus_Chips() {
        // This is the filling count between the buns. Day 1..3 gives 3, day 4..6 gives 3..4, day
        // 7..10 gives 4..6, and day 11 or later gives 6..8.
        No_Of_Objects = 3;
        if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
            No_Of_Objects = rand.nextInt(2);
            No_Of_Objects = No_Of_Objects + 3;
        } else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 4;
        } else if (pref.getInt("day", 1) > 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 6;
        }
        int Rand_From_Objects = 0;
        // the slot at this index is forced to the patty (index 5)
        int pattyno = rand.nextInt(No_Of_Objects);
        synchronized (Plate_Order_Object.food_Objects) {
            // The layer x is 38.5% of the screen width. For example, a width of 1000 gives x =
            // 385.
            Plate_Order_Object.food_Objects
                    .add(new Food(((float) (0.385 * width)),
                            Plate_Order_Object.getY(), bottombunbitmaporder, 13,
                            Plate_Order_Object.getY()));
            // get(0) is only the bottom bun if food_Objects is empty on entry. Each call expects a
            // fresh order list.
            Plate_Order_Object.temp_food_Objects
                    .add(Plate_Order_Object.food_Objects.get(0));
        }
        for (int i = 0; i < No_Of_Objects; i++) {

            if (!pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                // FoodOrderImages has 8 entries. With no unlocks the range is 0..5, with mustard
                // 0..6, and with patty 0..7. The forced index 5 lies inside every range.
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
            } else if (pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
            } else if (pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
            }
            if (i == pattyno) {
                Rand_From_Objects = 5;
            }
            // This duplicate check runs after the patty override. If the layer before it was also
            // index 5, the forced patty slot is rerolled to another item.
            if (Rand_From_Objects == Previous_Random_From_Objects) {
                if (!pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 2);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {

                        // Only one reroll is made. If it repeats again, the value steps up by one,
                        // or down by one at the top of the range, so it stays in range. Example:
                        // with no unlocks the range is 0..5. Previous 5, reroll 5, so the value
                        // becomes 4.
                        if (Rand_From_Objects < FoodOrderImages.length - 3) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }

                    }
                } else if (pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 1);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 2) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                } else if (pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 1) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                }
            }

            // This is a field, so it carries over between orders. The first filling of the next
            // order is compared against the last filling of this one.
            Previous_Random_From_Objects = Rand_From_Objects;
            synchronized (Plate_Order_Object.food_Objects) {
                // Each layer starts 2.5% of the screen height above the previous layer's ending.
                // For example, a height of 800 places it 20 px higher, so the layers overlap into
                // a stack.
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));
                synchronized (Plate_Order_Object.temp_food_Objects) {
                    Plate_Order_Object.temp_food_Objects
                            .add(Plate_Order_Object.food_Objects
                                    .get(Plate_Order_Object.food_Objects.size() - 1));
                }
            }
        }

        // Upper Bun generating randomly
        int bun = rand.nextInt(2);
        if (bun == 0) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        topbunbitmaporder, 11, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        } else {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        softbunbitmaporder, 14, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        }
        // temp_food_Objects is locked first here, then food_Objects. In the filling loop the
        // nesting is the other way round.
        synchronized (Plate_Order_Object.temp_food_Objects) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.temp_food_Objects
                        .add(Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1));
            }
        }

        // No_Of_Objects is reused here as a coin flip. The filling loop has already finished, so
        // the count is no longer needed. Without the unlock, Drink is not assigned and keeps any
        // earlier value.
        if (pref.getBoolean("Drinksunlock", false)) {
            No_Of_Objects = rand.nextInt(2);
            if (No_Of_Objects == 0) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), reddrinkbitmaporder, 10,
                        Plate_Object.getY());
            } else if (No_Of_Objects == 1) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), orangedrinkbitmaporder, 9,
                        Plate_Object.getY());
            }
        }
        // Chips always go beside the plate, 3% of the plate width past its right edge and 0.3 of
        // the order box height above the plate.
        Plate_Order_Object.Chips = new Food(
                ((float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
                        .getWidth())), (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
                .getHeight()), chipsbitmaporder, 8,
                (float) (Plate_Object.getY() - 0.3 * orderboxbitmap.getHeight()));
    }

    /**
     * Same order as Burger_Plus_Drinks_Plus_Chips, plus one excluded ingredient. The order shows a
     * cheese or ketchup layer in the stack, but temp_food_Objects leaves that ingredient out.
     */
    public void Burger_Noketcupcheese_plus_drinks_plus_chips() {
        int Rand_From_Objects = 0;
        // Same day-based filling count as the other order type. The excluded layer added below
        // comes on top of this count.
        No_Of_Objects = 3;
        if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
            No_Of_Objects = rand.nextInt(2);
            No_Of_Objects = No_Of_Objects + 3;
        } else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 4;
        } else if (pref.getInt("day", 1) > 10) {
            No_Of_Objects = rand.nextInt(3);
            No_Of_Objects = No_Of_Objects + 6;
        }

        // the slot at this index is forced to the patty (index 5)
        int pattyno = rand.nextInt(No_Of_Objects);
        synchronized (Plate_Order_Object.food_Objects) {
            Plate_Order_Object.food_Objects
                    .add(new Food(((float) (0.385 * width)),
                            Plate_Order_Object.getY(), bottombunbitmaporder, 13,
                            Plate_Order_Object.getY()));
            Plate_Order_Object.temp_food_Objects
                    .add(Plate_Order_Object.food_Objects.get(0));

        }
        // Even chance of the no-cheese box (item 4) or the no-ketchup box (item 0).
        int notreqitem = rand.nextInt(2);

        if (notreqitem == 0) {
            if (mSoundManager != null) {
                mSoundManager.playSound(4);// not required no chesse box
            }
            // The box sits beside the plate, 0.58 of the order box height above it, which is
            // higher than the chips at 0.3.
            Plate_Order_Object.not_Required_item = new Food(
                    ((float) (Plate_Order_Object.getX() + platebitmap
                            .getWidth() + 0.03 * platebitmap.getWidth())),
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()), nocheesebitmap, 4,
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()));

            // Setting the previous value to the excluded item keeps the first filling from
            // repeating it directly.
            Previous_Random_From_Objects = 4;
            synchronized (Plate_Order_Object.food_Objects) {
                // This excluded layer goes into food_Objects only and is never added to
                // temp_food_Objects, so it is shown but not expected.
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Previous_Random_From_Objects],
                        Previous_Random_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));

            }
        } else if (notreqitem == 1) {
            if (mSoundManager != null) {
                mSoundManager.playSound(5);// not required no ketcup box
            }
            Plate_Order_Object.not_Required_item = new Food(
                    ((float) (Plate_Order_Object.getX() + platebitmap
                            .getWidth() + 0.03 * platebitmap.getWidth())),
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()), noketchupbitmap, 0,
                    (float) (Plate_Object.getY() - 0.58 * orderboxbitmap
                            .getHeight()));

            // Same as the cheese branch, but for ketchup (item 0).
            Previous_Random_From_Objects = 0;
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Previous_Random_From_Objects],
                        Previous_Random_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));

            }
        }

        // The same range and duplicate rules apply as in Burger_Plus_Drinks_Plus_Chips.
        for (int i = 0; i < No_Of_Objects; i++) {

            if (!pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
            } else if (pref.getBoolean("Mustardunlock", false)
                    && !pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
            } else if (pref.getBoolean("Pattyunlock", false)) {
                Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
            }
            if (i == pattyno) {
                Rand_From_Objects = 5;
            }
            if (Rand_From_Objects == Previous_Random_From_Objects) {
                if (!pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 2);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {

                        if (Rand_From_Objects < FoodOrderImages.length - 3) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }

                    }
                } else if (pref.getBoolean("Mustardunlock", false)
                        && !pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand
                            .nextInt(FoodOrderImages.length - 1);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 2) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                } else if (pref.getBoolean("Pattyunlock", false)) {
                    Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
                    if (Rand_From_Objects == Previous_Random_From_Objects) {
                        if (Rand_From_Objects < FoodOrderImages.length - 1) {
                            Rand_From_Objects++;
                        } else {
                            Rand_From_Objects--;
                        }
                    }
                }
            }

            Previous_Random_From_Objects = Rand_From_Objects;
            synchronized (Plate_Order_Object.food_Objects) {

                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100)));
                synchronized (Plate_Order_Object.temp_food_Objects) {
                    Plate_Order_Object.temp_food_Objects
                            .add(Plate_Order_Object.food_Objects
                                    .get(Plate_Order_Object.food_Objects.size() - 1));
                }
                // When a random filling matches the excluded item, as reported by isEqual, its
                // temp_food_Objects entry is removed right after being added. The stack still
                // shows it, but the player is not expected to place it.
                if ((Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1))
                        .isEqual(Plate_Order_Object.not_Required_item)) {

                    // Removing the last index undoes the add just above, inside the same
                    // food_Objects lock.
                    synchronized (Plate_Order_Object.temp_food_Objects) {
                        Plate_Order_Object.temp_food_Objects
                                .remove(Plate_Order_Object.temp_food_Objects
                                        .size() - 1);
                    }
                }
            }
        }
        // Upper Bun generating randomly
        int bun = rand.nextInt(2);
        if (bun == 0) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        topbunbitmaporder, 11, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        } else {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.food_Objects.add(new Food(
                        ((float) (0.385 * width)),
                        (Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                                - (int) ((2.5 * height) / 100),
                        softbunbitmaporder, 14, (Plate_Order_Object.food_Objects
                        .get(Plate_Order_Object.food_Objects.size() - 1)).ending
                        - (int) ((2.5 * height) / 100)));
            }
        }

        synchronized (Plate_Order_Object.temp_food_Objects) {
            synchronized (Plate_Order_Object.food_Objects) {
                Plate_Order_Object.temp_food_Objects
                        .add(Plate_Order_Object.food_Objects
                                .get(Plate_Order_Object.food_Objects.size() - 1));
            }
        }

        // Same coin flip as the other order. Red drink is id 10 and orange drink is id 9.
        if (pref.getBoolean("Drinksunlock", false)) {
            No_Of_Objects = rand.nextInt(2);
            if (No_Of_Objects == 0) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), reddrinkbitmaporder, 10,
                        Plate_Object.getY());
            } else if (No_Of_Objects == 1) {
                Plate_Order_Object.Drink = new Food(((float) (Plate_Order_Object
                        .getX()
                        + platebitmap.getWidth() + 0.03 * platebitmap.getWidth())),
                        Plate_Object.getY(), orangedrinkbitmaporder, 9,
                        Plate_Object.getY());
            }
        }
        // Chips are placed exactly as in the other order, at the same spot beside the plate.
        Plate_Order_Object.Chips = new Food(
                ((float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
                        .getWidth())), (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
                .getHeight()), chipsbitmaporder, 8,
                (float) (Plate_Object.getY() - 0.3 * orderboxbitmap.getHeight()));
    }

}
