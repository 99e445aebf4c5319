package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import java.util.Random;

/**
 * game screen and gameplay
 */
public class GamePlay extends Activity {
	TutorialThread _thread;
	CustomerLevel1 Plate_Object, Plate_Order_Object;
	MediaPlayer bg_sound;
	int order_complete_counter = 0, order_lost_counter = 0;
	SharedPreferences pref;
	double earnings = 0, Total_earnings = 0, tip = 0, avgsatisfaction = 0;
	public SoundManager mSoundManager;

	int width, height;
	Bitmap chipsbitmaporder = null, orangedrinkbitmaporder = null,
			reddrinkbitmaporder = null, bottombunbitmaporder = null,
			topbunbitmaporder = null, softbunbitmaporder = null,
			platebitmap = null, orderboxbitmap = null,
			noketchupbitmap = null, nocheesebitmap = null;
	/**
	 * The order images are indexed by food id 0-7. The unlock flags decide how far up this range a
	 * random filling may go.
	 */
	public Bitmap FoodOrderImages[] = new Bitmap[8];
	Random rand = new Random();
	int Previous_Random_From_Objects;
	int No_Of_Objects = 0;

	public class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		public CustomView(Context context) {
			super(context);
			getHolder().addCallback(this);
			setFocusable(true);
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {

		}

		public void surfaceCreated(SurfaceHolder holder) {
			// A new thread is made on every surface creation, because a finished Thread cannot be
			// started again.
			_thread = new TutorialThread(getHolder(), this);
			_thread.setRunning(true);
			_thread.start();
		}

		public void surfaceDestroyed(SurfaceHolder holder) {
			// we have to tell thread to shut down & wait for it to finish, or
			// else
			// it might touch the Surface after we return and explode
			boolean retry = true;
			// The thread must stop before this method returns. Otherwise it could draw on a
			// surface that is gone.
			_thread.setRunning(false);
			// join is retried until it succeeds, because an interrupt must not let this method
			// return while the thread still runs.
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}
		}
	}

	

	

	public void Burger_Noketcupcheese_plus_drinks() {
		int Rand_From_Objects = 0;
		// Filling count by day: day 3 or less (or no saved day) gives 3, days 4-6 give 3-4, days
		// 7-10 give 4-6, and later days give 6-8.
		No_Of_Objects = 3;
		if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
			No_Of_Objects = rand.nextInt(2);
			No_Of_Objects += 3;
		} else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 4;
		} else if (pref.getInt("day", 1) > 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 6;
		}
		// One slot in the filling loop is forced to index 5. This runs after No_Of_Objects is set,
		// so pattyno is always in range, from 0 to No_Of_Objects-1.
		int pattyno = rand.nextInt(No_Of_Objects);
		synchronized (Plate_Order_Object.food_Objects) {
			// The bottom bun must be added first. Every later layer reads its position from the
			// last element, and get(0) assumes the list was empty before this call.
			Plate_Order_Object.food_Objects.add(new Food(
					(float) (0.385 * width), (Plate_Order_Object.getY()),
					bottombunbitmaporder, 13, (Plate_Order_Object.getY())));
			synchronized (Plate_Order_Object.temp_food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects.get(0));
			}
			// bun at bottom
		}
		int notreqitem = rand.nextInt(2);
		if (notreqitem == 0) {// no cheese
			if (mSoundManager != null)
				mSoundManager.playSound(4);
			// The not-required marker is placed just right of the plate, at 3% of the plate width,
			// and raised by 58% of the order box height.
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), nocheesebitmap, 4, (float) (Plate_Object
							.getY() - 0.58 * orderboxbitmap.getHeight()));
			// Seeds the no-repeat check so the first random filling can never equal the layer that
			// was just added.
			Previous_Random_From_Objects = 4;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[4],
								4,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		} else if (notreqitem == 1) {// no ketchup
			if (mSoundManager != null)
				mSoundManager.playSound(5);
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), noketchupbitmap, 0,
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()));
			Previous_Random_From_Objects = 0;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[0],
								0,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		}
		for (int i = 0; i < No_Of_Objects; i++) {
			if (pref.getBoolean("Mustardunlock", false) == false
					&& pref.getBoolean("Pattyunlock", false) == false) {
				// With 8 images, no unlocks allows indices 0-5, mustard alone allows 0-6, and
				// patty allows 0-7. The last one or two slots are reached only through these
				// flags.
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
			} else if (pref.getBoolean("Mustardunlock", false) == true
					&& pref.getBoolean("Pattyunlock", false) == false) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
			} else if (pref.getBoolean("Pattyunlock", false) == true) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
			}
			if (i == pattyno) {
				Rand_From_Objects = 5;
			}
			// This check runs after the forced index 5, so the forced slot can still be moved off
			// 5 when the previous layer was also 5.
			if (Rand_From_Objects == Previous_Random_From_Objects) {// ensuring
																	// no 2
																	// consecutive
																	// food is
																	// same
				if (pref.getBoolean("Mustardunlock", false) == false
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 2);
					// A second equal draw is shifted by one, up if possible and otherwise down.
					// This keeps the value inside the same unlocked range and never equal to the
					// previous one.
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 3) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Mustardunlock", false) == true
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 1);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 2) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Pattyunlock", false) == true) {
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 1) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				}

			}
			Previous_Random_From_Objects = Rand_From_Objects;
			synchronized (Plate_Order_Object.food_Objects) {
				// Each layer starts 2.5% of the screen height above the previous layer's ending,
				// so layers overlap. For example, a height of 800 gives an overlap of 20 px.
				Plate_Order_Object.food_Objects.add(new Food(
						(float) (0.385 * width),
						Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending
								- ((int) (2.5 * height / 100)),
						FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
						(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending)
								- ((int) (2.5 * height / 100))));

				synchronized (Plate_Order_Object.temp_food_Objects) {
					Plate_Order_Object.temp_food_Objects
							.add(Plate_Order_Object.food_Objects
									.get(Plate_Order_Object.food_Objects.size() - 1));
				}

				// temp_food_Objects drops any filling equal to the not-required item. The forced
				// layer from the no-cheese or no-ketchup branch is never added to it either.
				if (Plate_Order_Object.food_Objects.get(
						Plate_Order_Object.food_Objects.size() - 1).isEqual(
						Plate_Order_Object.not_Required_item)) {
					synchronized (Plate_Order_Object.temp_food_Objects) {
						Plate_Order_Object.temp_food_Objects
								.remove(Plate_Order_Object.temp_food_Objects
										.size() - 1);
					}
				}
			}
		}
		int bun = rand.nextInt(2);
		// The top bun is either kind, chosen 50/50. It is added to temp_food_Objects below, after
		// the choice is made.
		if (bun == 0) {// bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								topbunbitmaporder,
								11,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		} else {// soft bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								softbunbitmaporder,
								14,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		}
		synchronized (Plate_Order_Object.temp_food_Objects) {
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects
								.get(Plate_Order_Object.food_Objects.size() - 1));
			}
		}
		// The drink is set only when drinks are unlocked. Otherwise Drink keeps whatever value it
		// already had.
		if (pref.getBoolean("Drinksunlock", false) == true) {
			// No_Of_Objects is reused here as a 50/50 drink choice, so after this call it no
			// longer holds the filling count.
			No_Of_Objects = rand.nextInt(2);
			if (No_Of_Objects == 0) {
				Plate_Order_Object.Drink = new Food(
						(float) (Plate_Order_Object.getX()
								+ platebitmap.getWidth() + ((0.03 * platebitmap
								.getWidth()))), Plate_Object.getY(),
						reddrinkbitmaporder, 10, Plate_Object.getY());
			} else if (No_Of_Objects == 1) {
				Plate_Order_Object.Drink = new Food(
						(float) (Plate_Order_Object.getX()
								+ platebitmap.getWidth() + ((0.03 * platebitmap
								.getWidth()))), Plate_Object.getY(),
						orangedrinkbitmaporder, 9, Plate_Object.getY());
			}
		}
	}

	/**
	 * Same order build as Burger_Noketcupcheese_plus_drinks, except that it always ends with a
	 * chips item instead of an optional drink.
	 */
	public void Burger_Noketcupcheese_plus_chips() {

		int Rand_From_Objects = 0;
		No_Of_Objects = 3;
		// Filling count by day: day 3 or less gives 3, days 4-6 give 3-4, days 7-10 give 4-6, and
		// later days give 6-8.
		if (pref.getInt("day", 1) > 3 && pref.getInt("day", 1) <= 6) {
			No_Of_Objects = rand.nextInt(2);
			No_Of_Objects += 3;
		} else if (pref.getInt("day", 1) > 6 && pref.getInt("day", 1) <= 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 4;
		} else if (pref.getInt("day", 1) > 10) {
			No_Of_Objects = rand.nextInt(3);
			No_Of_Objects += 6;
		}
		// Forces one filling slot to index 5. The value is always below No_Of_Objects.
		int pattyno = rand.nextInt(No_Of_Objects);
		synchronized (Plate_Order_Object.food_Objects) {
			Plate_Order_Object.food_Objects.add(new Food(
					(float) (0.385 * width), (Plate_Order_Object.getY()),
					bottombunbitmaporder, 13, (Plate_Order_Object.getY())));
			synchronized (Plate_Order_Object.temp_food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects.get(0));
			}
			// bun at bottom
		}
		int notreqitem = rand.nextInt(2);
		if (notreqitem == 0) {// no cheese
			if (mSoundManager != null)
				mSoundManager.playSound(4);
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), nocheesebitmap, 4, (float) (Plate_Object
							.getY() - 0.58 * orderboxbitmap.getHeight()));
			// Seeds the no-repeat check with the forced layer's index.
			Previous_Random_From_Objects = 4;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[4],
								4,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		} else if (notreqitem == 1) {// no ketchup
			if (mSoundManager != null)
				mSoundManager.playSound(5);
			Plate_Order_Object.not_Required_item = new Food(
					(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + 0.03 * platebitmap
							.getWidth()),
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()), noketchupbitmap, 0,
					(float) (Plate_Object.getY() - 0.58 * orderboxbitmap
							.getHeight()));
			Previous_Random_From_Objects = 0;
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100)),
								FoodOrderImages[0],
								0,
								(Plate_Order_Object.food_Objects
										.get(Plate_Order_Object.food_Objects
												.size() - 1).ending)
										- ((int) (2.5 * height / 100))));
			}

		}
		for (int i = 0; i < No_Of_Objects; i++) {
			if (pref.getBoolean("Mustardunlock", false) == false
					&& pref.getBoolean("Pattyunlock", false) == false) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 2);
			} else if (pref.getBoolean("Mustardunlock", false) == true
					&& pref.getBoolean("Pattyunlock", false) == false) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length - 1);
			} else if (pref.getBoolean("Pattyunlock", false) == true) {
				Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
			}
			if (i == pattyno) {
				Rand_From_Objects = 5;
			}
			// The re-draw keeps each filling different from the one directly below it, including
			// the forced slot.
			if (Rand_From_Objects == Previous_Random_From_Objects) {// ensuring
																	// no 2
																	// consecutive
																	// food is
																	// same
				if (pref.getBoolean("Mustardunlock", false) == false
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 2);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 3) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Mustardunlock", false) == true
						&& pref.getBoolean("Pattyunlock", false) == false) {
					Rand_From_Objects = rand
							.nextInt(FoodOrderImages.length - 1);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 2) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				} else if (pref.getBoolean("Pattyunlock", false) == true) {
					Rand_From_Objects = rand.nextInt(FoodOrderImages.length);
					if (Rand_From_Objects == Previous_Random_From_Objects) {
						if (Rand_From_Objects < FoodOrderImages.length - 1) {
							Rand_From_Objects += 1;
						} else {
							Rand_From_Objects = Rand_From_Objects - 1;
						}
					}
				}

			}
			Previous_Random_From_Objects = Rand_From_Objects;
			synchronized (Plate_Order_Object.food_Objects) {
				// The new layer starts 2.5% of the height above the previous layer's ending.
				Plate_Order_Object.food_Objects.add(new Food(
						(float) (0.385 * width),
						Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending
								- ((int) (2.5 * height / 100)),
						FoodOrderImages[Rand_From_Objects], Rand_From_Objects,
						(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
								.size() - 1).ending)
								- ((int) (2.5 * height / 100))));

				synchronized (Plate_Order_Object.temp_food_Objects) {
					Plate_Order_Object.temp_food_Objects
							.add(Plate_Order_Object.food_Objects
									.get(Plate_Order_Object.food_Objects.size() - 1));
				}

				// Fillings equal to the not-required item are kept out of temp_food_Objects.
				if (Plate_Order_Object.food_Objects.get(
						Plate_Order_Object.food_Objects.size() - 1).isEqual(
						Plate_Order_Object.not_Required_item)) {
					synchronized (Plate_Order_Object.temp_food_Objects) {
						Plate_Order_Object.temp_food_Objects
								.remove(Plate_Order_Object.temp_food_Objects
										.size() - 1);
					}
				}
			}
		}
		int bun = rand.nextInt(2);
		if (bun == 0) {// bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								topbunbitmaporder,
								11,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		} else {// soft bun above
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.food_Objects
						.add(new Food(
								(float) (0.385 * width),
								(Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending)
										- ((int) (2.5 * height / 100)),
								softbunbitmaporder,
								14,
								Plate_Order_Object.food_Objects.get(Plate_Order_Object.food_Objects
										.size() - 1).ending
										- ((int) (2.5 * height / 100))));
			}
		}
		synchronized (Plate_Order_Object.temp_food_Objects) {
			synchronized (Plate_Order_Object.food_Objects) {
				Plate_Order_Object.temp_food_Objects
						.add(Plate_Order_Object.food_Objects
								.get(Plate_Order_Object.food_Objects.size() - 1));
			}
		}
		// Chips sit right of the plate and are raised by 30% of the order box height.
		Plate_Order_Object.Chips = new Food(
				(float) (Plate_Order_Object.getX() + platebitmap.getWidth() + ((0.03 * platebitmap
						.getWidth()))), (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
						.getHeight()),
				chipsbitmaporder, 8, (float) (Plate_Object.getY() - 0.3 * orderboxbitmap
								.getHeight()));
	}

	/**
	 * Stops the drawing loop and the music, then passes the session totals to Gameover.
	 */
	public void gameover() {
		try {
			_thread.setRunning(false);
			try {
				// bg_sound may be null. Stop errors are only logged so that the score screen still
				// opens.
				if (bg_sound != null) {
					bg_sound.setLooping(false);
					bg_sound.stop();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			Intent ScoreIntent = new Intent(GamePlay.this, Gameover.class);
			ScoreIntent.putExtra("orderCompleted", order_complete_counter);
			ScoreIntent.putExtra("orderLost", order_lost_counter);
			ScoreIntent.putExtra("avgSatisfaction", avgsatisfaction);
			ScoreIntent.putExtra("tip", tip);
			ScoreIntent.putExtra("todayEarning", earnings);
			ScoreIntent.putExtra("totalEarning", Total_earnings);
			// finish() is called before startActivity(). Both are inside the try, so an
			// IllegalStateException skips the launch.
			finish();

			startActivity(ScoreIntent);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	public Bitmap setScaleBitmap(int percentage, Bitmap b1) {
		Matrix matrix = new Matrix();
		int sizewidth = b1.getWidth();
		int sizeheight = b1.getHeight();
		// percentage is used as the target width in pixels. The product is divided in int
		// arithmetic before it becomes a double, so the new height is truncated. For example, 100
		// with a 200x50 bitmap gives 100*50/200 = 25 and a scale of 0.5 on both axes.
		double sizenewHeight = percentage * sizeheight / sizewidth;
		// Both scale factors are the same apart from that truncation, so the aspect ratio is kept.
		float scaleWidth = ((float) percentage) / sizewidth;
		float scaleHeight = ((float) sizenewHeight) / sizeheight;
		matrix.postScale(scaleWidth, scaleHeight);
		return Bitmap.createBitmap(b1, 0, 0,
				b1.getWidth(), b1.getHeight(),
				matrix, true);
	}

}
