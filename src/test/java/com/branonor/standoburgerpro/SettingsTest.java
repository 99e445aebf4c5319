/*
 * Drives the app through Play's text commands (waits and screen taps) and checks the settings
 * screen. Its sound and music switches must flip, save to preferences and set the static Settings
 * flags. They must also show matching tick bitmaps, both on a return visit and when read from
 * saved preferences at start.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import org.junit.Test;

public class SettingsTest extends Play {
	/** Plays the commands and returns the screen on top at the end. */
	static SettingsJava play(StringBuilder out, String... c) throws Exception {
		// The PrintStream flushes as lines are printed, so everything the run wrote is in b before
		// it is appended. The cast fails unless the commands end on the settings screen.
		Play p = new Play();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		p.play(new BufferedReader(new StringReader(String.join("\n", c))), new PrintStream(b, true));
		out.append(b);
		return (SettingsJava) p.top();
	}

	@Test
	public void switchesFlipSaveAndStayOnTheNextVisit() throws Exception {
		StringBuilder out = new StringBuilder();
		// The printed prefs show that tap 260 398 flips sound and 520 398 flips music. Both end
		// off on the first visit, tap 704 53 returns to the menu, and the second visit's one sound
		// tap turns sound back on.
		SettingsJava s = play(out, "wait 3000", "tap 184 436", "wait 3000", "tap 260 398", "tap 520 398", "prefs", "tap 704 53", "wait 200", "tap 184 436",
				"wait 200", "tap 260 398", "prefs");
		MenuTest.seen(out.toString(), "prefs: {goldBiscuit=1, musicon/off=false, proGoldEarned=true, soundon/off=false}", "> tap 704 53\nscreen: MainMenu",
				"> tap 184 436\nscreen: SettingsJava", "prefs: {goldBiscuit=1, musicon/off=false, proGoldEarned=true, soundon/off=true}");
		assertTrue(Settings.sounds);
		assertFalse(Settings.music);
		assertSame(s.onticksettingsbitmap, s.soundonoff_obj.img);
		assertSame(s.offticksettingsbitmap, s.musiconoff_obj.img);
	}

	@Test
	public void savedSwitchesAreReadAtStartAndShown() throws Exception {
		MenuTest.put("soundon/off", false, "musicon/off", false);
		// Both flags start true, so the asserts below can only pass if the saved false values were
		// read at start.
		Settings.sounds = Settings.music = true;
		SettingsJava s = play(new StringBuilder(), "wait 3000", "tap 184 436", "wait 3000");
		assertFalse(Settings.sounds || Settings.music);
		assertSame(s.offticksettingsbitmap, s.soundonoff_obj.img);
		assertSame(s.offticksettingsbitmap, s.musiconoff_obj.img);
	}

	@Test
	public void aPauseWithTheSurfaceKeptDrawsOnAndReleasesTheOldMusic() throws Exception {
		resumesOverALiveSurface(SettingsJava.class, s -> s.bg, s -> s.runGame);
	}
}
