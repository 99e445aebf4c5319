/*
 * Opens Gameover with the extras a stand sends and checks the six formatted lines. It also checks
 * that Submit keeps the screen and that SubmitScore puts the truncated total on the leaderboard,
 * and that Continue follows. A second case covers zero completed orders.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.openfeint.api.resource.Leaderboard;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GameoverTest extends Play {
	/** The results screen opened with the extras a stand sends at the end of its day. */
	static Gameover results(int completed, double satisfactionSum, double total) {
		// Orders lost and the tip are fixed at 4 and 5.43, and today's earnings are the total
		// minus the tip: 19.91 - 5.43 = 14.48.
		return Robolectric.buildActivity(Gameover.class, new Intent(RuntimeEnvironment.getApplication(), Gameover.class).putExtra("orderCompleted", completed)
				.putExtra("orderLost", 4).putExtra("avgSatisfaction", satisfactionSum).putExtra("tip", 5.43).putExtra("todayEarning", total - 5.43)
				.putExtra("totalEarning", total)).setup().get();
	}

	static String text(Gameover g, int id) {
		return ((TextView) g.findViewById(id)).getText().toString();
	}

	@Test
	public void theDaysResultsAreShownTheScoreReachesTheLeaderboardAndPlayGoesOn() {
		// The leaderboard list is cleared first, so the single entry checked later comes from this
		// test.
		Leaderboard.scores("1132757").clear();
		// 181 spread over 3 orders gives an average of 60.33.
		Gameover g = results(3, 181, 19.91);
		assertEquals("Orders Completed : 3|Orders Lost : 4|Avg Satisfaction : 60.33 %|Tips : 05.43 $|Today's Earnings : 14.48 $|Total Earnings : 19.91 $",
				String.join("|", text(g, R.id.ordercomplete), text(g, R.id.orderlost), text(g, R.id.tvavgsatisfaction), text(g, R.id.tvtip), text(g, R.id.earnings), text(g, R.id.totalearnings)));
		g.findViewById(R.id.submitscore).performClick();
		// Submit keeps Gameover open under SubmitScore, unlike Continue.
		assertFalse(g.isFinishing());
		// SubmitScore is built from the intent Gameover started, so it receives the "score" extra
		// of 19.
		Robolectric.buildActivity(SubmitScore.class, shadowOf(g).getNextStartedActivity()).setup();
		assertEquals(List.of(19L), Leaderboard.scores("1132757"));
		g.findViewById(R.id.playgame).performClick();
		assertEquals(Continue.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void averageSatisfactionIsZeroWithNoOrdersCompleted() {
		// With no completed orders the sum is not divided, and the average is shown as 00.00.
		assertEquals("Avg Satisfaction : 00.00 %", text(results(0, 0, 0), R.id.tvavgsatisfaction));
	}
}
