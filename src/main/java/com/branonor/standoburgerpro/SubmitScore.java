/*
 * Submits the score passed in the launching intent to an OpenFeint leaderboard and opens that
 * leaderboard's dashboard while the submission runs. When no user is logged in, it first
 * initializes OpenFeint with this game's settings.
 */
package com.branonor.standoburgerpro;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

public class SubmitScore extends Activity {
	static final String gameName = "StandOBurger";
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameID = "YOUR_GAME_ID";
	/** Called when the activity is first created. */ 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// OpenFeint is initialized only when no user is logged in; otherwise the existing
			// session is used.
			if(!OpenFeint.isUserLoggedIn()){
				final OpenFeintSettings settings = new OpenFeintSettings(gameName, gameKey,
						gameSecret, gameID);

				OpenFeint.initialize(this, settings, new OpenFeintDelegate() {});
			}

			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);

			// The intent must carry an int extra named score. With no extras the call throws, the
			// catch below swallows the error, and nothing is submitted.
			int score=getIntent().getExtras().getInt("score");

			Dashboard.openLeaderboard("1132757");

			Score s = new Score(score,null);
			Leaderboard l =  new Leaderboard("1132757");

			// Success only sets RESULT_OK and leaves the activity open; failure sets
			// RESULT_CANCELED and closes it.
			s.submitTo(l,new Score.SubmitToCB(){

				@Override
				public void onSuccess(boolean newHighScore) {
					setResult(RESULT_OK);
				}

				@Override
				public void onFailure(String exceptionMessage) { 
					setResult(RESULT_CANCELED);
					finish();
				}

			});
		} catch (Exception e) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
