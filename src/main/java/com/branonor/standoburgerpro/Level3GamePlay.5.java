package com.branonor.standoburgerpro;

import android.app.Activity;
import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Random;

public class Level3GamePlay extends Activity  {

	boolean PauseAll = false;
	boolean noKetchupCheck= false;
	boolean noCheeseCheck= false;

	int customersTotalNumberFinal;

	//dimension variables, measured from top left coordinate.

	double Stars1_Top_Position;
	double Stars2_Top_Position;
	double Stars3_Top_Position;

	double Order_Plates1_Top_Position;
	double Order_Plates2_Top_Position;
	double Order_Plates3_Top_Position;

	double Customers1_Top_Position;
	double Customers2_Top_Position;
	double Customers3_Top_Position;

	double Plate_Order1_left_Pos;
	double Plate_Order2_left_Pos;
	double Plate_Order3_left_Pos;

	//pass these coordinates to Customer instances

	double Plate_Order1_Customers_left_Pos;
	double Plate_Order2_Customers_left_Pos;
	double Plate_Order3_Customers_left_Pos;

	double Plate_Order1_Stars_left_Pos;
	double Plate_Order2_Stars_left_Pos;
	double Plate_Order3_Stars_left_Pos;
	
	ArrayList<Integer> level2CustNum;

	/** Level Specific implementations **/	
	Random ran;
	boolean shopClosed = false;
	int time = levelRandomSeconds;
	int customerSeconds;

	int cust1Numb, cust2Numb, cust3Numb;
	boolean customerInQueue = false;
	
	//Matched Customers requests and their stars and time for the product 
	ArrayList<Customer> matchedCustomer;

	//Thread for this Gameplay
	TutorialThread _thread;

	//check if order lost...
	boolean orderLostFlag = false;

	ArrayList<Bitmap> customerImagesRandomBitmaps = null;
	ArrayList<Bitmap> customerImagesRandomBitmapsAngry = null, customerImagesRandomBitmapsAnnoyed = null,customerImagesRandomBitmapsSmiling = null;
	public Bitmap level3Hurryup1 = null;
	public Bitmap level3Hurryup2 = null;

	int custCount =0;
	ArrayList<Bitmap> customer1Queue, customer2Queue, customer3Queue;

	boolean flag = false;
	public Hashtable<String, Customer> CustomerBitmapContainer;
	
	Customer Plate_Order_Object1, tempPlate_Order_Object1; 
	Customer Plate_Order_Object2, tempPlate_Order_Object2; 
	Customer Plate_Order_Object3, tempPlate_Order_Object3; 
	
	Customer temp2;
		
	boolean levelCompleteFlag = false; 
	boolean flgPause = false;
	
	int[] customersCompletedOrders = new int[3];

	Bitmap platebitmap = null;
	Bitmap stars7 = null;
	Bitmap stars = null;
	Bitmap stars1 = null;
	Bitmap stars2 = null;
	Bitmap stars3 = null;
	Bitmap stars4 = null;
	Bitmap stars5 = null;
	Bitmap stars6 = null;
	
	/**
	 * Runs once per game tick. It seats at most one customer per call, either one waiting in a
	 * slot's queue or a new random one, and ends the level once time is up and every slot is
	 * empty.
	 */
	public void customersTimings() // here we will fill the queues of orders...
	{
		orderLostFlag = true;
		if( !PauseAll) {
			int x = 0;
			// A queued customer is seated first, into the lowest-numbered free slot. Setting
			// customerInQueue stops the later checks from seating a second one in the same call,
			// and it skips the random slot pick below.
			if(customer1Queue.size() != 0 && !CustomerBitmapContainer.containsKey("Order1") && !customerInQueue) {
				// The queue holds bitmaps, so indexOf maps the bitmap back to the shared index
				// used for the angry, annoyed and smiling image lists.
				cust1Numb = customerImagesRandomBitmaps.indexOf(customer1Queue.get(0));
				customer1Queue.remove(0);
				x=1;
				customerInQueue = true;
			}
			if(customer2Queue.size() != 0 && !CustomerBitmapContainer.containsKey("Order2") && !customerInQueue) {
				cust2Numb = customerImagesRandomBitmaps.indexOf(customer2Queue.get(0));
				customer2Queue.remove(0);
				x=2;
				customerInQueue = true;
			}
			if(customer3Queue.size() != 0 && !CustomerBitmapContainer.containsKey("Order3") && !customerInQueue) {
				cust3Numb = customerImagesRandomBitmaps.indexOf(customer3Queue.get(0));
				customer3Queue.remove(0);
				x=3;
				customerInQueue = true;
			}
			if(time <=0)
				shopClosed = true;
			

			// Seating runs on the 8-second boundary only once, because flag is set at second 7 and
			// cleared after the boundary pass. It also runs straight away when no slot is occupied
			// or a queued customer is waiting.
			if((customerSeconds%8==0 && flag) || CustomerBitmapContainer.size()==0 || customerInQueue) { // after each 8 seconds check conditions on this else check the conditions of buffers...

				if(time>0) {
					if(CustomerBitmapContainer.size()<3) {
						if(!customerInQueue)
						{
							// Only free slot numbers are added to the candidate list, and
							// contains() keeps each number from being listed twice.
							if(!CustomerBitmapContainer.containsKey("Order1") && !level2CustNum.contains(1))
								level2CustNum.add(1);
							if(!CustomerBitmapContainer.containsKey("Order2") && !level2CustNum.contains(2))
								level2CustNum.add(2);
							if(!CustomerBitmapContainer.containsKey("Order3") && !level2CustNum.contains(3))
								level2CustNum.add(3);

							// Random.nextInt throws on zero, so an empty list is passed 1. In that
							// case x keeps its earlier value, and the guard below skips the pick.
							int numb =ran.nextInt(level2CustNum.size()==0?1: level2CustNum.size());
							if(level2CustNum.size() != 0) {
								x=level2CustNum.get(numb);
								level2CustNum.remove(numb);
							}
						}
						if(x==2)
						{
							if(!CustomerBitmapContainer.containsKey("Order2")) {
								if(!customerInQueue) cust2Numb = getCustomerImage(1);
								Plate_Order_Object2 = createOrderPlates(Plate_Order_Object2, Plate_Order2_left_Pos, Order_Plates2_Top_Position, Stars2_Top_Position, Plate_Order2_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb),customerImagesRandomBitmapsAnnoyed.get(cust2Numb),customerImagesRandomBitmapsSmiling.get(cust2Numb),Plate_Order2_Customers_left_Pos,Customers2_Top_Position);
								Plate_Order_Object2.name="Plate 2";
								tempPlate_Order_Object2 = createOrderPlates(tempPlate_Order_Object2, Plate_Order2_left_Pos, Order_Plates2_Top_Position, Stars2_Top_Position, Plate_Order2_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb),customerImagesRandomBitmapsAnnoyed.get(cust2Numb),customerImagesRandomBitmapsSmiling.get(cust2Numb),Plate_Order2_Customers_left_Pos,Customers2_Top_Position);
								temp2 = createOrderPlates(temp2, Plate_Order2_left_Pos, Order_Plates2_Top_Position, Stars2_Top_Position, Plate_Order2_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust2Numb), customerImagesRandomBitmapsAngry.get(cust2Numb),customerImagesRandomBitmapsAnnoyed.get(cust2Numb),customerImagesRandomBitmapsSmiling.get(cust2Numb),Plate_Order2_Customers_left_Pos,Customers2_Top_Position);

								// customersCompletedOrders is indexed from zero, so slot 2 uses
								// index 1.
								customersCompletedOrders[1] = 0;
								Plate_Order_Object2 = generateRandomOrder(Plate_Order_Object2);

								//if user has no ketchup or cheese in its inventory

								if(noCheeseCheck) 
									temp2 = removeCheeseFromOrder(Plate_Order_Object2, temp2);
								else
									synchronized (temp2.food_Objects) 
									{
										// Both lists are locked before copying, temp2's first in
										// this pass.
										synchronized (Plate_Order_Object2.food_Objects) 
										{
											temp2.food_Objects.addAll(Plate_Order_Object2.food_Objects);
										}
									}

								if(noKetchupCheck)
									tempPlate_Order_Object2 = removeKetchupFromOrder(temp2, tempPlate_Order_Object2);
								else
									synchronized (tempPlate_Order_Object2.food_Objects) 
									{
										synchronized (temp2.food_Objects) 
										{
											tempPlate_Order_Object2.food_Objects.addAll(temp2.food_Objects);
										}
									}
								//set them again by the values selected by random generator
								tempPlate_Order_Object2.Drink = Plate_Order_Object2.Drink;
								tempPlate_Order_Object2.Chips = Plate_Order_Object2.Chips;
								tempPlate_Order_Object2.not_Required_item = Plate_Order_Object2.not_Required_item;

								//now put tempPlate_Order_Object to Matched Customer Array List of objects....

								//push new object into matched customer class
								matchedCustomer.add(tempPlate_Order_Object2);
								// This is read before put, so it holds the number of slots that
								// were already occupied, raised to 1 when none were. For example,
								// with one slot taken, the new customer makes it 1.
								customersTotalNumberFinal = CustomerBitmapContainer.size(); // this variables keep track of all customers not bitmaps...
								if(customersTotalNumberFinal == 0) customersTotalNumberFinal = 1;

								CustomerBitmapContainer.put("Order2", tempPlate_Order_Object2);
								// A size of 1 means this customer is the only one seated, so a new
								// matched customer is started.
								if(CustomerBitmapContainer.size()==1) {

									createNewMatchedCustomer();
								}

								tempPlate_Order_Object2.name = "Plate 2"; 
								custCount ++;
							}
						}
						else if(x == 1)
						{

							if(!CustomerBitmapContainer.containsKey("Order1")) {
								if(!customerInQueue) cust1Numb = getCustomerImage(0);


								Plate_Order_Object1 = createOrderPlates(Plate_Order_Object1, Plate_Order1_left_Pos, Order_Plates1_Top_Position, Stars1_Top_Position, Plate_Order1_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),customerImagesRandomBitmapsAnnoyed.get(cust1Numb),customerImagesRandomBitmapsSmiling.get(cust1Numb),Plate_Order1_Customers_left_Pos,Customers1_Top_Position);
								Plate_Order_Object1.name = "Plate 1"; 				
								tempPlate_Order_Object1 = createOrderPlates(tempPlate_Order_Object1, Plate_Order1_left_Pos, Order_Plates1_Top_Position, Stars1_Top_Position, Plate_Order1_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),customerImagesRandomBitmapsAnnoyed.get(cust1Numb),customerImagesRandomBitmapsSmiling.get(cust1Numb),Plate_Order1_Customers_left_Pos,Customers1_Top_Position);

								temp2 = createOrderPlates(temp2, Plate_Order1_left_Pos, Order_Plates1_Top_Position, Stars1_Top_Position, Plate_Order1_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust1Numb), customerImagesRandomBitmapsAngry.get(cust1Numb),customerImagesRandomBitmapsAnnoyed.get(cust1Numb),customerImagesRandomBitmapsSmiling.get(cust1Numb),Plate_Order1_Customers_left_Pos,Customers1_Top_Position);
								customersCompletedOrders[0] = 0;
								//now put random object with some randomness into plate 1
								Plate_Order_Object1 = generateRandomOrder(Plate_Order_Object1);

								//if user has no ketchup or cheese in its inventory

								if(noCheeseCheck) 
									temp2 = removeCheeseFromOrder(Plate_Order_Object1, temp2);
								else
									synchronized (temp2.food_Objects) 
									{
										synchronized (Plate_Order_Object1.food_Objects) 
										{
											temp2.food_Objects.addAll(Plate_Order_Object1.food_Objects);
										}
									}

								if(noKetchupCheck)
									tempPlate_Order_Object1 = removeKetchupFromOrder(temp2, tempPlate_Order_Object1);
								else
									synchronized (tempPlate_Order_Object1.food_Objects) 
									{
										synchronized (temp2.food_Objects) 
										{
											tempPlate_Order_Object1.food_Objects.addAll(temp2.food_Objects);
										}
									}
								//set them again by the values selected by random generator
								tempPlate_Order_Object1.Drink = Plate_Order_Object1.Drink;
								tempPlate_Order_Object1.Chips = Plate_Order_Object1.Chips;
								tempPlate_Order_Object1.not_Required_item = Plate_Order_Object1.not_Required_item;

								//now put tempPlate_Order_Object to Matched Customer Array List of objects....

								//push new object into matched customer class
								matchedCustomer.add(tempPlate_Order_Object1);
								customersTotalNumberFinal = CustomerBitmapContainer.size(); // this variables keep track of all customers not bitmaps...
								if(customersTotalNumberFinal == 0) customersTotalNumberFinal = 1;

								CustomerBitmapContainer.put("Order1", tempPlate_Order_Object1);
								if(CustomerBitmapContainer.size()==1) {

									createNewMatchedCustomer();
								}

								tempPlate_Order_Object1.name = "Plate 1"; 
								custCount ++;
							}
						}

						else  if(x == 3)
						{

							if(!CustomerBitmapContainer.containsKey("Order3")) {
								if(!customerInQueue) cust3Numb = getCustomerImage(2);

								Plate_Order_Object3 = createOrderPlates(Plate_Order_Object3, Plate_Order3_left_Pos, Order_Plates3_Top_Position, Stars3_Top_Position, Plate_Order3_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust3Numb), customerImagesRandomBitmapsAngry.get(cust3Numb),customerImagesRandomBitmapsAnnoyed.get(cust3Numb),customerImagesRandomBitmapsSmiling.get(cust3Numb),Plate_Order3_Customers_left_Pos,Customers3_Top_Position);
								tempPlate_Order_Object3 = createOrderPlates(tempPlate_Order_Object3, Plate_Order3_left_Pos, Order_Plates3_Top_Position, Stars3_Top_Position, Plate_Order3_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust3Numb), customerImagesRandomBitmapsAngry.get(cust3Numb),customerImagesRandomBitmapsAnnoyed.get(cust3Numb),customerImagesRandomBitmapsSmiling.get(cust3Numb),Plate_Order3_Customers_left_Pos,Customers3_Top_Position);

								temp2 = createOrderPlates(temp2, Plate_Order3_left_Pos, Order_Plates3_Top_Position, Stars3_Top_Position, Plate_Order3_Stars_left_Pos
										, CustomerBitmapContainer.size()+1,customerImagesRandomBitmaps.get(cust3Numb), customerImagesRandomBitmapsAngry.get(cust3Numb),customerImagesRandomBitmapsAnnoyed.get(cust3Numb),customerImagesRandomBitmapsSmiling.get(cust3Numb),Plate_Order3_Customers_left_Pos,Customers3_Top_Position);

								customersCompletedOrders[2] = 0;
								Plate_Order_Object3 = generateRandomOrder(Plate_Order_Object3);

								//if user has no ketchup or cheese in its inventory

								if(noCheeseCheck) 
									temp2 = removeCheeseFromOrder(Plate_Order_Object3, temp2);
								else
									synchronized (temp2.food_Objects) 
									{
										synchronized (Plate_Order_Object3.food_Objects) 
										{
											temp2.food_Objects.addAll(Plate_Order_Object3.food_Objects);
										}
									}

								if(noKetchupCheck)
									tempPlate_Order_Object3 = removeKetchupFromOrder(temp2, tempPlate_Order_Object3);
								else
									synchronized (tempPlate_Order_Object3.food_Objects) 
									{
										synchronized (temp2.food_Objects) 
										{
											tempPlate_Order_Object3.food_Objects.addAll(temp2.food_Objects);
										}
									}
								//set them again by the values selected by random generator
								tempPlate_Order_Object3.Drink = Plate_Order_Object3.Drink;
								tempPlate_Order_Object3.Chips = Plate_Order_Object3.Chips;
								tempPlate_Order_Object3.not_Required_item = Plate_Order_Object3.not_Required_item;

								//now put tempPlate_Order_Object to Matched Customer Array List of objects....

								//push new object into matched customer class
								matchedCustomer.add(tempPlate_Order_Object3);
								customersTotalNumberFinal = CustomerBitmapContainer.size(); // this variables keep track of all customers not bitmaps...
								if(customersTotalNumberFinal == 0) customersTotalNumberFinal = 1;

								CustomerBitmapContainer.put("Order3", tempPlate_Order_Object3);
								if(CustomerBitmapContainer.size()==1) {

									createNewMatchedCustomer();
								}

								tempPlate_Order_Object3.name = "Plate 3"; 
								custCount ++;
							}
						}
						
						// This is cleared here so the next call can seat another queued customer.
						customerInQueue = false;
					}
					else {
						// All three slots are full, so on the 8-second boundary a new customer
						// joins the shortest queue. Ties go to queue 1, then queue 2. For example,
						// sizes 1, 0, 0 put the customer in queue 2.
						if(customerSeconds%8==0 && flag) {
							//push random customers into customer queues, the shortest queue first
							if(customer1Queue.size()<=customer2Queue.size() && customer1Queue.size()<=customer3Queue.size())
								customer1Queue.add(customerImagesRandomBitmaps.get(getCustomerImage(0)));
							else if(customer2Queue.size()<=customer1Queue.size() && customer2Queue.size()<=customer3Queue.size())
								customer2Queue.add(customerImagesRandomBitmaps.get(getCustomerImage(1)));
							else if(customer3Queue.size()<=customer2Queue.size() && customer3Queue.size()<=customer1Queue.size())
								customer3Queue.add(customerImagesRandomBitmaps.get(getCustomerImage(2)));



						}
					}
				} else if(CustomerBitmapContainer.size()<1) { // fire the dialog on level completed here
					// The flag makes the completion message and thread stop fire only once, even
					// though later ticks reach here again.
					if(!levelCompleteFlag)
					{
						alertH.sendEmptyMessage(0);
						_thread.setRunning(false);
						flgPause = true;
						levelCompleteFlag = true;
					}
				}
				// This consumes the boundary, so the next pass waits until flag is set again at
				// second 7.
				flag = false;
			} else
				if(customerSeconds%8==7)
					flag = true;
		}

	}

	//check if customer requests cheese... if noCheeseCheck flag true or false ...
	
	public Customer removeCheeseFromOrder(Customer actual, Customer temp)
	{
		// Only the source list is locked while it is read. Items are appended to temp without
		// clearing it, so temp should arrive empty, as it does from createOrderPlates.
		synchronized(actual.food_Objects) 
		{

			for(int j=0;j<actual.food_Objects.size();j++) 
			{
				// Every item whose obj_type is not 4 is kept. An empty source leaves temp
				// unchanged.
				if(actual.food_Objects.get(j).obj_type != 4) // 4 = cheese
				{

					temp.food_Objects.add(actual.food_Objects.get(j));
				}
			}

			return temp;
		}
	}

	//check if customer requests ketchup... if noKetchupCheck flag true or false ...

	public Customer removeKetchupFromOrder(Customer actual, Customer temp)
	{
		synchronized(actual.food_Objects) 
		{
			for(int j=0;j<actual.food_Objects.size();j++) 
			{
				// Every item whose obj_type is not 0 is kept.
				if(actual.food_Objects.get(j).obj_type != 0) // 0 = ketchup
					temp.food_Objects.add(actual.food_Objects.get(j));
			}
			return temp;
		}
	}


	/**
	 * This always builds a new Customer from the given positions, which are narrowed to float,
	 * plus the shared plate, star and hurry-up bitmaps. plateTime is passed straight to the
	 * constructor.
	 */
	public Customer createOrderPlates(Customer plate, double wdt, double hgh,double plateStarsHeight,double plateStarsWidth,int plateTime,Bitmap cus1, Bitmap cus2, Bitmap cus3,Bitmap cusSmile,double customerLeft,double customerTop)
	{		
		Customer plate1 = new Customer((float) wdt, (float) hgh,platebitmap,stars,stars1,stars2,stars3,stars4,stars5,stars6,stars7,cus1,cus2,cus3,cusSmile,plateTime);
		plate1.All_Customers_left_Pos = customerLeft;
		plate1.All_Customers_Top_Position = customerTop;
		plate1.hurryUp1 = level3Hurryup1;
		plate1.hurryUp2 = level3Hurryup2;

		plate1.setStarsHeight(plateStarsHeight);
		plate1.setStarsWidth(plateStarsWidth);
		return plate1;
	}

	/**
	 * Maps starsTime to a divider: 1 gives 15000, 2 gives 30000 and 3 gives 45000. Any other value
	 * falls back to 15000.
	 */
	public int getPercentageDivider(Customer plateOrderObj)
	{
		int divider=15000;
		if(plateOrderObj.starsTime == 1)
			divider = 15000;
		if(plateOrderObj.starsTime == 2)
			divider = 30000;
		if(plateOrderObj.starsTime == 3)
			divider = 45000;

		return divider;
	}

}
