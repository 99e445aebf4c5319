// Stand-in for the OpenFeint online leaderboard service: it logs in a local player;
// nothing goes over the network.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	static String player;

	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		// Here the login happens at once; OpenFeint signs in over the network.
		player = "local player";
	}

	public static boolean isUserLoggedIn() {
		return player != null;
	}
}
