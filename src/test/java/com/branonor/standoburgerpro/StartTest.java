package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends Play {
	@Test
	public void theLauncherOpensLandscapeWithItsArtAndFont() {
		MainMenu m = Robolectric.buildActivity(MainMenu.class).setup().get();
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, m.getResources().getConfiguration().orientation);
		assertEquals(800, m.getWindowManager().getDefaultDisplay().getWidth());
		assertEquals(480, m.getWindowManager().getDefaultDisplay().getHeight());
		for (Object art : new Object[] { m.bg_image, m.play, m.settings, m.tutorial, m.moreapps, m.exit, m.playon, m.rateuson })
			assertNotNull(art);
		assertNotNull(m.tf);
	}

	@Test
	public void playOnTheSlidInMenuShowsTheWelcomeDialog() throws Exception {
		String out = run("wait 3000", "tap 400 456");
		assertTrue(out, out.endsWith("> tap 400 456\nscreen: MainMenu\ndialog:\n  button yes \"\"\n  button no \"\"\n"));
	}
}
