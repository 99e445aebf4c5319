/*
 * Checks what the app's launch shows: a Play script that only waits 1000 ms leaves MainMenu on
 * top, declared landscape in its activity info, with its panel drawn.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import org.junit.Test;
import org.robolectric.shadow.api.Shadow;

public class StartTest extends Play {
	@Test
	public void theLaunchIntentOpensTheMenuLandscapeAndDrawsItsArt() throws Exception {
		// The script's printed log goes into a buffer nobody reads, since only the resulting
		// activity is checked.
		play(new BufferedReader(new StringReader("wait 1000")), new PrintStream(new ByteArrayOutputStream()));
		MainMenu m = (MainMenu) top();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, m.getPackageManager().getActivityInfo(m.getComponentName(), 0).screenOrientation);
		// A fully opaque bottom-right pixel of the panel's frame shows that drawing reached the
		// far corner.
		assertEquals(0xff, Color.alpha(((Surface) Shadow.extract(m.panelView)).h.frame.getPixel(W - 1, H - 1)));
	}
}
