// Stand-in for the OpenFeint online leaderboard service: it records the settings and a local
// player; nothing goes over the network.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
	static OpenFeintSettings settings;
	static String player;

	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.settings = settings;
		player = "local player";
	}

	public static boolean isUserLoggedIn() {
		return player != null;
	}
}
