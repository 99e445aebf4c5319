// Stand-in for the OpenFeint online leaderboard service: opening a leaderboard prints its scores
// of the run, best first.
package com.openfeint.api.ui;

import com.openfeint.api.resource.Leaderboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Dashboard {
	public static void openLeaderboard(String resourceID) {
		List<Long> best = new ArrayList<Long>(Leaderboard.scores(resourceID));
		Collections.sort(best, Collections.reverseOrder());
		System.out.println("Leaderboard " + resourceID + " scores: " + best);
	}
}
