package com.branonor.standoburgerpro;

/**
 * A point on a food item's route; Food keeps a list of them.
 */
public class RouteNates {
}
