/*
 * Package-wide static flags and sizes, shared without creating any instance.
 */
package com.branonor.standoburgerpro;

public class Settings {

	static boolean sounds,music,fps;
	static int width,height;
	/**
	 * Only these flags start true; the others default to false or zero.
	 */
	static boolean first_time_menu = true;
	static boolean first_time_settings = true;	
}
