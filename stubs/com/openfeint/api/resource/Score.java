// Stand-in for the OpenFeint online leaderboard service: submitting keeps the score in the
// leaderboard's list for the run and prints it.
package com.openfeint.api.resource;

import java.util.List;

public class Score {
	public long score;

	public Score(long score, String displayText) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		List<Long> list = Leaderboard.scores(leaderboard.resourceID);
		boolean newHighScore = true;
		for (long earlier : list) {
			if (score <= earlier)
				newHighScore = false;
		}
		list.add(score);
		System.out.println("Leaderboard " + leaderboard.resourceID + ": submitted score " + score
				+ (newHighScore ? " (new high score)" : " (no new high score)"));
		// This never fails; OpenFeint can call onFailure.
		cb.onSuccess(newHighScore);
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public abstract void onFailure(String exceptionMessage);
	}
}
