// Stand-in for the OpenFeint online leaderboard service: a leaderboard by its id, its scores
// kept in memory for the run.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {
	static final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();

	public String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}

	/** The scores submitted to the leaderboard with this id during the run, in order. */
	public static List<Long> scores(String resourceID) {
		List<Long> list = scores.get(resourceID);
		if (list == null) {
			list = new ArrayList<Long>();
			scores.put(resourceID, list);
		}
		return list;
	}
}
