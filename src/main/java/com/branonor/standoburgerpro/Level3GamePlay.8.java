package com.branonor.standoburgerpro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;
import java.util.Hashtable;

/*
 * Level 3 gameplay activity. The nested surface view reacts to taps on the
 * pause button, the conveyors, the ingredient shelves and the tray.
 */
public class Level3GamePlay extends Activity {

	public class CustomView extends SurfaceView implements SurfaceHolder.Callback {

		@Override
		public boolean onTouchEvent(MotionEvent e) {

			if (e.getAction() == MotionEvent.ACTION_DOWN) {

				down_mX = e.getX();
				down_mY = e.getY();

				// These are the touch position as a percentage of the view, from 0 to 100. For
				// example, x = 540 on a 1080-wide view gives 50.
				touchedXPoints = down_mX / width * 100;
				touchedYPoints = down_mY / height * 100;

				// The pause button hit box is the top-right corner: 88% to 98.5% of the width and
				// 1% to 18% of the height. It is tested before everything else, so a tap there
				// never reaches the conveyor or shelf handling, even while touchAllowed is true.
				if (down_mX > (float) (0.88 * width)
						&& down_mX < (float) (0.985 * width)
						&& down_mY > (float) (0.01 * height)
						&& down_mY < (float) (0.18 * height)) {
					// flgPause stops a second tap from stacking another pause dialog and resetting
					// customer_pause_start_time while already paused.
					if (flgPause == false) {
						if (mSoundManager != null)
							mSoundManager.playSound(7);
						// Only customers present in CustomerBitmapContainer have their star bars
						// frozen. Both the order object and its temp copy are flagged so they stay
						// in step.
						if (CustomerBitmapContainer.containsKey("Order1")) {
							Plate_Order_Object1.PauseStarBar = true;
							tempPlate_Order_Object1.PauseStarBar = true;
						}
						if (CustomerBitmapContainer.containsKey("Order2")) {
							Plate_Order_Object2.PauseStarBar = true;
							tempPlate_Order_Object2.PauseStarBar = true;
						}
						if (CustomerBitmapContainer.containsKey("Order3")) {
							Plate_Order_Object3.PauseStarBar = true;
							tempPlate_Order_Object3.PauseStarBar = true;
						}

						Tray_Object.PauseStarBar = true;
						// The dialog is not cancelable, so the back key cannot leave the pause
						// state without the dialog's own controls.
						PauseAl = new PauseAlert(Level3GamePlay.this);
						PauseAl.setCancelable(false);

						PauseBar = true;
						flgPause = true;
						// The new dialog is dismissed right before it is shown. Showing it still
						// works because show() follows.
						PauseAl.dismiss();
						PauseAl.show();
						// The time of the pause is recorded so time spent paused can be measured
						// from this moment.
						customer_pause_start_time = System.currentTimeMillis();
					}

				} else {

					// Once a conveyor or shelf tap is accepted, touchAllowed is set to false. No
					// further ingredient tap is handled here until it becomes true again.
					if (touchAllowed){

						// Conveyor and shelf ingredients are only accepted while there is at least
						// one customer and the tray holds fewer items than the matched order.
						// Chips and drinks are checked separately below, so they stay reachable
						// once the food count matches.
						if (CustomerBitmapContainer.size()>0 && Tray_Object.food_Objects.size()!=currentMatchedOrder.food_Objects.size() ) {

						// Each conveyor hit box is the left 95% of the conveyor bitmap's width and
						// the band from 10% to 68% of its height. The integer arithmetic
						// truncates: a 301-pixel-wide bitmap gives 301 * 95 / 100 = 285.
						if (down_mX > (float) conveyor1_Left_Position
								&& down_mX < (float) conveyor1_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > (float) (conveyor1_Top_Position + ((conveyorBitmap1
										.getHeight() * 10) / 100))
								&& down_mY < (float) conveyor1_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {

							Tray_Object.tempMoveDoneForTray=false;
							// If the tray was last sent to its home row (lastTouchedY at or below
							// tray_Top_Position - 1), the temp move goes to the home position and
							// the actual move is measured from home. Otherwise the temp target is
							// the conveyor stop and both moves start from the tray's current x and
							// y.
							if (lastTouchedY >=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								// The tray stops to the left of the conveyor. Its right edge
								// overlaps by 5% of the tray width, and it sits 42% of the way
								// down the conveyor bitmap.
								Tray_Object.trayEndingXTemp=(float) conveyor1_Left_Position-((traybitmap.getWidth() *95)/100);
								Tray_Object.trayEndingYTemp=(float) conveyor1_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}

							Tray_Object.trayEndingXActual=(float) conveyor1_Left_Position-((traybitmap.getWidth() *95)/100);
							Tray_Object.trayEndingYActual=(float) conveyor1_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
							// lastTouchedY remembers this destination's y. The next tap uses it to
							// decide whether the tray must first return home.
							lastTouchedY=Tray_Object.trayEndingYActual;

							// the tray moves 8% of the remaining distance per step

							if (Tray_Object.trayEndingXActual > Tray_Object.x) {

								// The actual step is measured from trayX, which may be the home
								// position rather than the tray's current x. The temp step is
								// always measured from Tray_Object.x.
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;

							} else {

								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;

							}

							// The y axis follows the same rule as x: whichever direction the
							// target lies in gets 8% of the distance, and the other value is zero.
							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;

							}

							// Conveyor 1 only takes the food if something is on it. With an empty
							// list, the tray still gets its new targets but touchAllowed stays
							// true and no food is chosen.
							if (conveyor1.food_Objects.size() != 0) {

								// The bitmap and the type are read from the same first element
								// under the list's lock. Another holder of that lock cannot change
								// the list between the two reads.
								synchronized (conveyor1.food_Objects) {
									shopOrderBitmap = conveyor1.food_Objects.get(0).b1;
									foodType = conveyor1.food_Objects.get(0).obj_type;
								}
								conveyorNumber = 1;
								touchAllowed=false;
							}
							// trayPositioned is cleared on every accepted conveyor 1 tap, even
							// when the conveyor was empty.
							Tray_Object.trayPositioned = false;

							}
							else if (down_mX > (float) conveyor2_Left_Position
								&& down_mX < (float) conveyor2_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor2_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor2_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {

							Tray_Object.tempMoveDoneForTray=false;
							// Same home-first rule as conveyor 1. The tray returns home before
							// moving to this conveyor when its last target was on the home row.
							if (lastTouchedY >=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								Tray_Object.trayEndingXTemp=(float) conveyor2_Left_Position-((traybitmap.getWidth() *95)/100);
								Tray_Object.trayEndingYTemp=(float) conveyor2_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) conveyor2_Left_Position-((traybitmap.getWidth() *95)/100);
							Tray_Object.trayEndingYActual=(float) conveyor2_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
							lastTouchedY=Tray_Object.trayEndingYActual;

							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}

							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}

							// Unlike conveyor 1, this conveyor always hands over the same fixed
							// bitmap and food type 7. It does not read from a list.
							shopOrderBitmap = pattybitmaporder;
							foodType = 7;
							touchAllowed=false;
							conveyorNumber = 2;
							Tray_Object.trayPositioned = false;


						}

						else if (down_mX > (float) conveyor3_Left_Position
								&& down_mX < (float) conveyor3_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor3_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor3_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
							// A missing "cheeseLocked" preference counts as locked because the
							// default is true. A locked item only shows the shop toast and leaves
							// the tray and touchAllowed unchanged.
							if (myPref.getBoolean("cheeseLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								if (lastTouchedY >=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									Tray_Object.trayEndingXTemp=(float) conveyor3_Left_Position-((traybitmap.getWidth() *95)/100);
									Tray_Object.trayEndingYTemp=(float) conveyor3_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) conveyor3_Left_Position-((traybitmap.getWidth() *95)/100);
								Tray_Object.trayEndingYActual=(float) conveyor3_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}

								shopOrderBitmap = cheeseburgerbitmaporder;
								foodType = 4;
								touchAllowed=false;
								conveyorNumber = 3;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 2 Gold Coins", Toast.LENGTH_SHORT).show();
							}
						}

						else if (down_mX > (float) conveyor4_Left_Position
								&& down_mX < (float) conveyor4_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor4_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor4_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
							// A missing "fishPattyLocked" preference also counts as locked.
							if (myPref.getBoolean("fishPattyLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								if (lastTouchedY >=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									// Conveyors 4, 5 and 6 overlap the tray's right edge by 10% of
									// the tray width instead of the 5% used for conveyors 1 to 3.
									Tray_Object.trayEndingXTemp=(float) conveyor4_Left_Position-((traybitmap.getWidth() *90)/100);
									Tray_Object.trayEndingYTemp=(float) conveyor4_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) conveyor4_Left_Position-((traybitmap.getWidth() *90)/100);
								Tray_Object.trayEndingYActual=(float) conveyor4_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}
								shopOrderBitmap = fishpattybitmaporder;
								foodType = 5;
								touchAllowed=false;
								conveyorNumber = 4;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 2 Gold Coins", Toast.LENGTH_SHORT).show();
							}
						}

						else if (down_mX > (float) conveyor5_Left_Position
								&& down_mX < (float) conveyor5_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor5_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor5_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY >=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								Tray_Object.trayEndingXTemp=(float) conveyor5_Left_Position-((traybitmap.getWidth() *90)/100);
								Tray_Object.trayEndingYTemp=(float) conveyor5_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) conveyor5_Left_Position-((traybitmap.getWidth() *90)/100);
							Tray_Object.trayEndingYActual=(float) conveyor5_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
							lastTouchedY=Tray_Object.trayEndingYActual;

							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}

							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}

							shopOrderBitmap = topbunbitmaporder;
							foodType = 11;
							touchAllowed=false;
							conveyorNumber = 5;
							Tray_Object.trayPositioned = false;

						}

						// PLATE TOP ORDERS

						else if (down_mX > 80.0f * width / 100.0f
								&& down_mX < 89.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {
							// A missing "lettuceLocked" preference counts as locked.
							if (myPref.getBoolean("lettuceLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								// The shelf branches use the opposite test from the conveyors. The
								// tray goes home first when its last target was above the home
								// row, that is, at a conveyor.
								if (lastTouchedY <=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									// Shelf targets are offsets to the right of the tray's home
									// position, measured in tray widths. Here the offset is 215%
									// of the tray width, plus 2% of its height downward.
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *215)/100);
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position+((traybitmap.getHeight() *2)/100);
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *215)/100);
								Tray_Object.trayEndingYActual=(float) tray_Top_Position+((traybitmap.getHeight() *2)/100);
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}

								shopOrderBitmap = lettuceplatebitmaporder;
								foodType = 1;
								touchAllowed=false;
								// conveyorNumber 0 marks a shelf item, as opposed to the conveyors
								// numbered 1 to 6.
								conveyorNumber = 0;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
							}
						}

						else if (down_mX > 90.0f * width / 100.0f
								&& down_mX < 99.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {

							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY <=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								// The onion slot is 295% of the tray width to the right of home,
								// the farthest of the shelf stops.
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *295)/100);
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position+((traybitmap.getHeight() *3)/100);
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *295)/100);
							Tray_Object.trayEndingYActual=(float) tray_Top_Position+((traybitmap.getHeight() *3)/100);
							lastTouchedY=Tray_Object.trayEndingYActual;
							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}
							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}

							shopOrderBitmap = onionplatebitmaporder;
							foodType = 2;
							touchAllowed=false;
							conveyorNumber = 0;
							Tray_Object.trayPositioned = false;
						}

						else if (down_mX > 70.0f * width / 100.0f
								&& down_mX < 79.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {

							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY <=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *145)/100);
								// The fractional height factor is computed in double and then
								// cast. For example, a 200-pixel tray gives 1.2 * 200 / 100 = 2.4
								// pixels.
								Tray_Object.trayEndingYTemp=(float) (tray_Top_Position+((1.2*traybitmap.getHeight())/100));
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *145)/100);
							Tray_Object.trayEndingYActual=(float) (tray_Top_Position+((1.2*traybitmap.getHeight())/100));
							lastTouchedY=Tray_Object.trayEndingYActual;
							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}
							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}
							shopOrderBitmap = tomatoplatebitmaporder;
							foodType = 3;
							touchAllowed=false;
							conveyorNumber = 0;
							Tray_Object.trayPositioned = false;
						}

						else if (down_mX > 60.0f * width / 100.0f
								&& down_mX < 69.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {

							Tray_Object.tempMoveDoneForTray=false;
							if (lastTouchedY <=tray_Top_Position-1) {
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.trayEndingXTemp;
								trayY=Tray_Object.trayEndingYTemp;
							} else {
								// The ketchup slot is 90% of the tray width to the right of home,
								// with 0.8% of the tray height as the downward offset.
								Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *90)/100);
								Tray_Object.trayEndingYTemp=(float) (tray_Top_Position+((0.8*traybitmap.getHeight())/100));
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
							}
							Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *90)/100);
							Tray_Object.trayEndingYActual=(float) (tray_Top_Position+((0.8*traybitmap.getHeight())/100));
							lastTouchedY=Tray_Object.trayEndingYActual;
							if (Tray_Object.trayEndingXActual > Tray_Object.x) {
								Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
								Tray_Object.trayMinusPointsXActual = 0;
								Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
								Tray_Object.trayMinusPointsXTemp = 0;
							} else {
								Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
								Tray_Object.trayPlusPointsXActual = 0;
								Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsXTemp = 0;
							}

							if (Tray_Object.trayEndingYActual > Tray_Object.y) {
								Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
								Tray_Object.trayMinusPointsYActual = 0;
								Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
								Tray_Object.trayMinusPointsYTemp = 0;
							} else {
								Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
								Tray_Object.trayPlusPointsYActual = 0;
								Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
								Tray_Object.trayPlusPointsYTemp = 0;
							}
							shopOrderBitmap = ketchupbitmaporder;
							foodType = 0;
							touchAllowed=false;
							conveyorNumber = 0;
							Tray_Object.trayPositioned = false;
						}

						else if (down_mX > 50.0f * width / 100.0f
								&& down_mX < 59.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {
							// A missing "mustardLocked" preference counts as locked.
							if (myPref.getBoolean("mustardLocked", true)==false){
								Tray_Object.tempMoveDoneForTray=false;
								if (lastTouchedY <=tray_Top_Position-1) {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.trayEndingXTemp;
									trayY=Tray_Object.trayEndingYTemp;
								} else {
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position+((traybitmap.getWidth() *40)/100);
									Tray_Object.trayEndingYTemp=(float) (tray_Top_Position+((0.6*traybitmap.getHeight())/100));
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
								}
								Tray_Object.trayEndingXActual=(float) tray_Left_Position+((traybitmap.getWidth() *40)/100);
								Tray_Object.trayEndingYActual=(float) (tray_Top_Position+((0.6*traybitmap.getHeight())/100));
								lastTouchedY=Tray_Object.trayEndingYActual;
								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}
								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}
								shopOrderBitmap = mustardbitmaporder;
								foodType = 6;
								touchAllowed=false;
								conveyorNumber = 0;
								Tray_Object.trayPositioned = false;
							}
							else{
								Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
							}
						}
					}

						// Chips are still accepted after the food count matches, as long as the
						// order wants chips or a drink and the tray has neither. This block is not
						// an else of the chain above, so one tap can match both, and it runs even
						// when no customer is present.
						if (Tray_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size() || (Tray_Object.Chips==null&&Tray_Object.Drink==null&&(currentMatchedOrder.Chips!=null||currentMatchedOrder.Drink!=null))) {
							if (down_mX > (float) conveyor6_Left_Position
								&& down_mX < (float) conveyor6_Left_Position
										+ ((conveyorBitmap1.getWidth() * 95) / 100)
								&& down_mY > conveyor6_Top_Position
										+ ((conveyorBitmap1.getHeight() * 10) / 100)
								&& down_mY < (float) conveyor6_Top_Position
										+ ((conveyorBitmap1.getHeight() * 68) / 100)) {
								// A missing "chipsLocked" preference counts as locked.
								if (myPref.getBoolean("chipsLocked", true)==false){
									Tray_Object.tempMoveDoneForTray=false;

									// Chips come from a conveyor, so they use the conveyor form of
									// the home-first test.
									if (lastTouchedY >=tray_Top_Position-1) {
										Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
										Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
										trayX=Tray_Object.trayEndingXTemp;
										trayY=Tray_Object.trayEndingYTemp;
									} else {
										Tray_Object.trayEndingXTemp=(float) conveyor6_Left_Position-((traybitmap.getWidth() *90)/100);
										Tray_Object.trayEndingYTemp=(float) conveyor6_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
										trayX=Tray_Object.x;
										trayY=Tray_Object.y;
									}

									Tray_Object.trayEndingXActual=(float) conveyor6_Left_Position-((traybitmap.getWidth() *90)/100);
									Tray_Object.trayEndingYActual=(float) conveyor6_Top_Position+((conveyorBitmap1.getHeight() *42)/100);
									lastTouchedY=Tray_Object.trayEndingYActual;

									if (Tray_Object.trayEndingXActual > Tray_Object.x) {
										Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
										Tray_Object.trayMinusPointsXActual = 0;
										Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
										Tray_Object.trayMinusPointsXTemp = 0;
									} else {
										Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
										Tray_Object.trayPlusPointsXActual = 0;
										Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsXTemp = 0;
									}

									if (Tray_Object.trayEndingYActual > Tray_Object.y) {
										Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
										Tray_Object.trayMinusPointsYActual = 0;
										Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
										Tray_Object.trayMinusPointsYTemp = 0;
									} else {
										Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
										Tray_Object.trayPlusPointsYActual = 0;
										Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsYTemp = 0;
									}
									shopOrderBitmap = chipsbitmaporder;
									foodType = 8;
									touchAllowed=false;
									conveyorNumber = 6;
									Tray_Object.trayPositioned = false;

								}
								else{
									Toast.makeText(Level3GamePlay.this, "Buy From The Shop For 2 Gold Coins", Toast.LENGTH_SHORT).show();
								}
							}
						}

						// Drinks use the same side-item condition as chips. It is evaluated again
						// after the chips block, which may have changed tray state.
						if (Tray_Object.food_Objects.size() != currentMatchedOrder.food_Objects.size() || (Tray_Object.Drink==null&&Tray_Object.Chips==null&&(currentMatchedOrder.Drink!=null||currentMatchedOrder.Chips!=null))) {
							if (down_mX > 40.0f * width / 100.0f
								&& down_mX < 49.0f * width / 100.0f
								&& down_mY > (float) (height * 81 / 100)
								&& down_mY < 97.0f * height / 100.0f) {
								// Both drink slots share the "drinksLocked" preference, and a
								// missing value counts as locked.
								if (myPref.getBoolean("drinksLocked", true)==false){
									// A drink counts as already placed only while its x is still
									// inside the view width. A drink object further right than the
									// view does not block a new one.
									if (Tray_Object.Drink!=null && Tray_Object.Drink.x<width){
										Toast.makeText(Level3GamePlay.this, "Already Placed ", Toast.LENGTH_SHORT).show();
									}
									else{
									Tray_Object.tempMoveDoneForTray=false;

									// Drinks are delivered at the home position itself. Both the
									// temp and the actual targets are home, and both step sets are
									// measured from the tray's current position.
									Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
									Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
									trayX=Tray_Object.x;
									trayY=Tray_Object.y;
									Tray_Object.trayEndingXActual=(float) tray_Left_Position;
									Tray_Object.trayEndingYActual=(float) tray_Top_Position;
									lastTouchedY=Tray_Object.trayEndingYActual;

									Log.i("testing", " Last Touched "+lastTouchedY);
									if (Tray_Object.trayEndingXActual > Tray_Object.x) {
										Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
										Tray_Object.trayMinusPointsXActual = 0;
										Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
										Tray_Object.trayMinusPointsXTemp = 0;
									} else {
										Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
										Tray_Object.trayPlusPointsXActual = 0;
										Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsXTemp = 0;
									}

									if (Tray_Object.trayEndingYActual > Tray_Object.y) {
										Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
										Tray_Object.trayMinusPointsYActual = 0;
										Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
										Tray_Object.trayMinusPointsYTemp = 0;
									} else {
										Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
										Tray_Object.trayPlusPointsYActual = 0;
										Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
										Tray_Object.trayPlusPointsYTemp = 0;
									}
									shopOrderBitmap = reddrinkbitmaporder;
									foodType = 10;
									touchAllowed=false;
									conveyorNumber = 0;
									Tray_Object.trayPositioned = false;
									}
								}
								else{
									Toast.makeText(Level3GamePlay.this, "Buy Drinks From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
								}
							}

							else if (down_mX > 30.0f * width / 100.0f
									&& down_mX < 39.0f * width / 100.0f
									&& down_mY > (float) (height * 81 / 100)
									&& down_mY < 97.0f * height / 100.0f) {
								if (myPref.getBoolean("drinksLocked", true)==false){
								// Same single-drink rule as the red drink slot.
								if (Tray_Object.Drink!=null && Tray_Object.Drink.x<width){
									Toast.makeText(Level3GamePlay.this, "Already Placed ", Toast.LENGTH_SHORT).show();
								}
								else{

								Tray_Object.tempMoveDoneForTray=false;

								Tray_Object.trayEndingXTemp=(float) tray_Left_Position;
								Tray_Object.trayEndingYTemp=(float) tray_Top_Position;
								trayX=Tray_Object.x;
								trayY=Tray_Object.y;
								Tray_Object.trayEndingXActual=(float) tray_Left_Position;
								Tray_Object.trayEndingYActual=(float) tray_Top_Position;
								lastTouchedY=Tray_Object.trayEndingYActual;

								if (Tray_Object.trayEndingXActual > Tray_Object.x) {
									Tray_Object.trayPlusPointsXActual = ((Tray_Object.trayEndingXActual-trayX) / (100)) * 8;
									Tray_Object.trayMinusPointsXActual = 0;
									Tray_Object.trayPlusPointsXTemp = ((Tray_Object.trayEndingXTemp-Tray_Object.x) / (100)) * 8;
									Tray_Object.trayMinusPointsXTemp = 0;
								} else {
									Tray_Object.trayMinusPointsXActual = ((trayX-Tray_Object.trayEndingXActual) / (100)) * 8;
									Tray_Object.trayPlusPointsXActual = 0;
									Tray_Object.trayMinusPointsXTemp = ((Tray_Object.x-Tray_Object.trayEndingXTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsXTemp = 0;
								}

								if (Tray_Object.trayEndingYActual > Tray_Object.y) {
									Tray_Object.trayPlusPointsYActual = ((Tray_Object.trayEndingYActual-trayY) / (100)) * 8;
									Tray_Object.trayMinusPointsYActual = 0;
									Tray_Object.trayPlusPointsYTemp = ((Tray_Object.trayEndingYTemp-Tray_Object.y) / (100)) * 8;
									Tray_Object.trayMinusPointsYTemp = 0;
								} else {
									Tray_Object.trayMinusPointsYActual = ((trayY-Tray_Object.trayEndingYActual) / (100)) * 8;
									Tray_Object.trayPlusPointsYActual = 0;
									Tray_Object.trayMinusPointsYTemp = ((Tray_Object.y-Tray_Object.trayEndingYTemp) / (100)) * 8;
									Tray_Object.trayPlusPointsYTemp = 0;
								}
								shopOrderBitmap = orangedrinkbitmaporder;
								foodType = 9;
								touchAllowed=false;
								conveyorNumber = 0;
								Tray_Object.trayPositioned = false;
								}
								}
								else{
									Toast.makeText(Level3GamePlay.this, "Buy Drinks From The Shop For 1 Gold Coin", Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				}
			} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			} else if (e.getAction() == MotionEvent.ACTION_UP) {
			}

			// Every event is consumed, including moves and lifts that do nothing here, so the view
			// keeps receiving the rest of each gesture.
			return true;
		}

	}

	long customer_pause_start_time;
	boolean PauseBar=false;
	boolean flgPause=false;

	PauseAlert PauseAl;

	int width, height;

	public SoundManager mSoundManager;

	int conveyorNumber;
	boolean touchAllowed = true;

	double touchedXPoints = 0;
	double touchedYPoints = 0;

	Bitmap shopOrderBitmap;
	int foodType;

	Customer Tray_Object;

	public Hashtable<String, Customer> CustomerBitmapContainer;

	Customer Plate_Order_Object1;
	Customer Plate_Order_Object2;
	Customer Plate_Order_Object3;

	double conveyor1_Left_Position, conveyor1_Top_Position;

	Conveyors conveyor1;
	double conveyor2_Left_Position, conveyor2_Top_Position;
	double conveyor3_Left_Position, conveyor3_Top_Position;
	double conveyor4_Left_Position, conveyor4_Top_Position;
	double conveyor5_Left_Position, conveyor5_Top_Position;
	double conveyor6_Left_Position, conveyor6_Top_Position;
	double tray_Left_Position,tray_Top_Position;

	float trayX,trayY;


	/**
	 * This starts at 0, which is above the home row. The first shelf tap therefore sends the tray
	 * home before heading to the shelf stop.
	 */
	float lastTouchedY = 0;

	Bitmap conveyorBitmap1;

	private float down_mX, down_mY;

	Customer tempPlate_Order_Object1;
	Customer tempPlate_Order_Object2;
	Customer tempPlate_Order_Object3;

	SharedPreferences myPref;

	Bitmap mustardbitmaporder = null;
	Bitmap chipsbitmaporder = null;
	Bitmap orangedrinkbitmaporder = null;
	Bitmap reddrinkbitmaporder = null;
	Bitmap topbunbitmaporder = null;
	Bitmap pattybitmaporder = null;
	Bitmap ketchupbitmaporder = null;
	Bitmap lettuceplatebitmaporder = null;
	Bitmap onionplatebitmaporder = null;
	Bitmap tomatoplatebitmaporder = null;
	Bitmap cheeseburgerbitmaporder = null;
	Bitmap fishpattybitmaporder = null;

	Bitmap traybitmap = null;

	Customer currentMatchedOrder=null;

}
