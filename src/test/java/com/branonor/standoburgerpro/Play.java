/*
 * Runs the app under Robolectric as if it were an 800x480 landscape device, and reads commands one
 * per line. The commands are tap, drag, click, key back, wait, shot, prefs and quit. Play keeps
 * its own stack of activity controllers, standing in for the activity manager: open() starts what
 * the app asked for, settle() destroys finished screens and resumes the top one, and surfaces()
 * creates or destroys SurfaceView surfaces in step with resume and pause. After each command it
 * prints the top screen's texts, a dialog of that screen and any new toast.
 */
package com.branonor.standoburgerpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.function.Function;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the device for the game: an 800x480 landscape screen, the activity manager, surfaces
 * and touch. Commands one a line (see the README); after each it prints what the screen shows.
 * Tests extend this class and call run(...).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Play.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {
	/**
	 * The pixel size matches the 800x480 dp, mdpi qualifiers, so dp and pixels are the same here.
	 */
	static final int W = 800, H = 480;

	/**
	 * JUnit runs the Stdin test so Robolectric sets up the app. Each failure's trace is printed,
	 * and the exit code is 0 either way.
	 */
	public static void main(String[] a) {
		for (Failure f : JUnitCore.runClasses(Stdin.class).getFailures())
			System.err.println(f.getTrace());
		System.exit(0);
	}

	/** The start: keeps the app's saved preferences (its shared_prefs files) in target/play-data between runs. */
	public static class Stdin extends Play {
		/**
		 * Saved preferences persist here between separate runs of main.
		 */
		static final File SAVED = new File("target/play-data/shared_prefs");

		@Test
		public void play() throws Exception {
			// The saved files are copied in before the launch and back out in finally, so even a
			// failed run keeps what the app wrote.
			File prefs = new File(app.getDataDir(), "shared_prefs");
			copy(SAVED, prefs);
			try {
				play(new BufferedReader(new InputStreamReader(System.in)), System.out);
			} finally {
				copy(prefs, SAVED);
			}
		}

		/**
		 * A missing source directory copies nothing, as on a first run. Only top-level files are
		 * copied, and existing ones are overwritten.
		 */
		static void copy(File from, File to) throws Exception {
			File[] l = from.listFiles();
			if (l == null)
				return;
			to.mkdirs();
			for (File f : l)
				Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	/** Starts the game, runs the commands and returns all that was printed. */
	public static String run(String... commands) throws Exception {
		// Each run uses a new Play but the same application, so preferences written in one run are
		// seen by later runs in the same test.
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		new Play().play(new BufferedReader(new StringReader(String.join("\n", commands))), new PrintStream(b, true));
		return b.toString();
	}

	/** Gives a SurfaceView a surface: a canvas on an 800x480 bitmap, at most 60 frames a second. */
	@Implements(SurfaceView.class)
	public static class Surface extends ShadowSurfaceView {
		/**
		 * The app's callbacks register on this holder, which lets surfaces() call them and shot()
		 * read its frame.
		 */
		final Holder h = new Holder();

		@Implementation
		protected SurfaceHolder getHolder() {
			return h;
		}

		@Override
		public FakeSurfaceHolder getFakeSurfaceHolder() {
			return h;
		}
	}

	static class Holder extends ShadowSurfaceView.FakeSurfaceHolder {
		/**
		 * The app draws into back between lockCanvas and unlockCanvasAndPost; frame keeps a copy
		 * of the last posted picture for shot().
		 */
		final Bitmap back = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888), frame = back.copy(Bitmap.Config.ARGB_8888, true);
		/** Gives the surface, valid from surfaceCreated until after surfaceDestroyed as on a device. */
		ImageReader reader;

		@Override
		public android.view.Surface getSurface() {
			// The ImageReader's surface is returned only while the activity is resumed; otherwise
			// an empty Surface is returned.
			return reader != null ? reader.getSurface() : new android.view.Surface();
		}

		@Override
		public Canvas lockCanvas(Rect r) {
			try {
				// A 16 ms pause on every lock keeps a drawing loop at about 60 frames a second.
				Thread.sleep(16);
			} catch (InterruptedException e) {
			}
			return new Canvas(back);
		}

		@Override
		public void unlockCanvasAndPost(Canvas c) {
			synchronized (frame) {
				// The copy happens under the frame's lock, and shot() reads under the same lock,
				// so it never sees a half-copied picture.
				new Canvas(frame).drawBitmap(back, 0, 0, null);
			}
		}
	}

	/**
	 * A command error: play() prints its message and moves to the next line without settling or
	 * printing the screen.
	 */
	static class Bad extends RuntimeException {
		Bad(String s) {
			super(s);
		}
	}

	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Activities are kept oldest first. live is the resumed one, and is null while none is
	 * resumed.
	 */
	final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	ActivityController<? extends Activity> live;
	PrintStream out;
	/**
	 * Toasts already shown when Play starts are not printed; only later ones are.
	 */
	int toasts = ShadowToast.shownToastCount();

	/**
	 * The loop ends when the app has closed (the stack is empty), when input ends, or on quit.
	 * Blank lines are skipped and not echoed. The final pause lets the live screen's surfaces
	 * receive surfaceDestroyed.
	 */
	void play(BufferedReader in, PrintStream o) throws Exception {
		out = o;
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settle();
		show();
		for (String s; !stack.isEmpty() && (s = in.readLine()) != null;) {
			// Leading and trailing space is trimmed first, so an empty line gives a single empty
			// word.
			String[] w = s.trim().split("\\s+");
			if (w[0].isEmpty())
				continue;
			if (w[0].equals("quit"))
				break;
			out.println("> " + s.trim());
			try {
				command(w);
			} catch (Bad e) {
				out.println(e.getMessage());
				continue;
			}
			settle();
			show();
		}
		if (live != null)
			pause();
	}

	void command(String[] w) throws Exception {
		switch (w[0]) {
		case "tap":
			// A tap is a drag with no moves: down and up at the same point.
			drag(num(w, 1), num(w, 2), num(w, 1), num(w, 2), 0);
			break;
		case "drag":
			drag(num(w, 1), num(w, 2), num(w, 3), num(w, 4), 10);
			break;
		case "click":
			// The name is looked up first among the app's ids, then among the platform's. A view
			// that is not shown is refused like a missing one.
			int id = app.getResources().getIdentifier(arg(w, 1), "id", app.getPackageName());
			if (id == 0)
				id = app.getResources().getIdentifier(w[1], "id", "android");
			View v = id == 0 ? null : window().findViewById(id);
			if (v == null || !v.isShown())
				throw new Bad("no view " + w[1] + " on the screen");
			v.performClick();
			break;
		case "key":
			if (!arg(w, 1).equals("back"))
				throw new Bad("unknown key: " + w[1]);
			// The down and up halves are both sent with the looper run between them, so code
			// reacting to either (like the onKeyDown overrides) sees its half.
			window().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			idle();
			window().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "wait":
			// Fractional milliseconds are truncated.
			pass((long) num(w, 1));
			break;
		case "shot":
			shot(arg(w, 1));
			break;
		case "prefs":
			// The TreeMap sorts the keys, so the printed map has a stable order that tests can
			// match.
			out.println("prefs: " + new TreeMap<>(app.getSharedPreferences(MainMenu.PREFS_PRIVATE, Context.MODE_PRIVATE).getAll()));
			break;
		default:
			throw new Bad("unknown command: " + w[0]);
		}
	}

	/**
	 * A missing argument becomes a Bad naming the command.
	 */
	static String arg(String[] w, int i) {
		if (i >= w.length)
			throw new Bad(w[0] + ": missing argument");
		return w[i];
	}

	/**
	 * "tap abc 3" is reported as "tap: not a number: abc".
	 */
	static float num(String[] w, int i) {
		try {
			return Float.parseFloat(arg(w, i));
		} catch (NumberFormatException e) {
			throw new Bad(w[0] + ": not a number: " + w[i]);
		}
	}

	static void idle() {
		// Runs every main-looper task that is due at the current clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets ms pass on the looper's clock and the real one, the activity manager acting between. */
	void pass(long ms) throws Exception {
		// Time passes in 16 ms slices, with the last one shorter: 40 ms becomes 16, 16 and 8. Both
		// the looper clock and real time advance, so game threads running on real time keep pace.
		// Settling after each slice opens screens started meanwhile. The loop stops early if the
		// app closes.
		for (long t = 0; t < ms && !stack.isEmpty(); t += 16) {
			long d = Math.min(16, ms - t);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(d));
			Thread.sleep(d);
			settle();
		}
	}

	/** Down at the first point, steps moves (16 ms apart), up at the second, all to one window. */
	void drag(float x1, float y1, float x2, float y2, int steps) throws Exception {
		View v = window();
		int[] o = at(v);
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= steps + 1; i++) {
			// With 10 steps, event 0 is the down at f = 0, events 1 to 10 are moves at 0.1 to 1,
			// and event 11 is the up at 1. With 0 steps every event is at the first point.
			float f = steps == 0 ? 0 : Math.min(1, (float) i / steps);
			int a = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Screen coordinates are shifted into the window's own coordinates, which matters for
			// a centred dialog.
			MotionEvent e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), a, x1 + (x2 - x1) * f - o[0], y1 + (y2 - y1) * f - o[1], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
			// Time passes after the down and after each move, but not after the up.
			if (steps > 0 && i <= steps)
				pass(16);
		}
	}

	Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** The focused window's decor view: the dialog on top, else the activity's. */
	View window() {
		// A dialog on the top screen takes the input before the screen itself.
		Dialog d = dialog();
		if (d == null && top() == null)
			throw new Bad("nothing on the screen");
		return (d != null ? d.getWindow() : top().getWindow()).getDecorView();
	}

	Dialog dialog() {
		List<Dialog> l = ShadowDialog.getShownDialogs();
		// Dialogs are scanned newest first. Each context is unwrapped down to its Activity, so
		// only a showing dialog of the top screen counts and a dialog left on a screen below is
		// ignored.
		for (int i = l.size() - 1; i >= 0; i--) {
			Context c = l.get(i).getContext();
			while (c instanceof ContextWrapper && !(c instanceof Activity))
				c = ((ContextWrapper) c).getBaseContext();
			if (l.get(i).isShowing() && c == top() && c != null)
				return l.get(i);
		}
		return null;
	}

	/** Where a window's decor view sits on the screen: a dialog's is centred, as on a device. */
	static int[] at(View v) {
		// A window narrower or shorter than the screen is centred: a 400x200 dialog sits at (200,
		// 140). A full-size one sits at (0, 0).
		return v.getWidth() < W || v.getHeight() < H ? new int[] {(W - v.getWidth()) / 2, (H - v.getHeight()) / 2} : new int[2];
	}

	void open(Intent i) throws Exception {
		ComponentName c = i.getComponent();
		// Intents with no component in this package, such as store links, are only printed, and
		// the current screen stays.
		if (c == null || !c.getPackageName().equals(app.getPackageName())) {
			out.println("opened outside the app: " + (i.getData() != null ? i.getDataString() : i));
			return;
		}
		ActivityController<? extends Activity> old = live;
		// The order follows a device: pause the old screen, create and resume the new one, give it
		// surfaces, then stop the old one.
		if (old != null)
			pause();
		live = Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), i).setup();
		stack.add(live);
		surfaces(true);
		if (old != null)
			old.stop();
	}

	/**
	 * Pausing also destroys the live screen's surfaces. live stays null until settle() resumes the
	 * top screen.
	 */
	void pause() {
		live.pause();
		surfaces(false);
		live = null;
	}

	/** The activity manager's part: starts what the app started, destroys what finished. */
	void settle() throws Exception {
		// Every started intent is opened, with the looper run after each so starts made during its
		// setup are seen too. Then finishing screens are destroyed from the top down; a finishing
		// live screen is paused and stopped first. If nothing is live afterwards, the top screen
		// is restarted and resumed. For example, Gameover's back key opens MainMenu, and then
		// Gameover is destroyed.
		idle();
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; idle())
			open(i);
		for (int k = stack.size() - 1; k >= 0; k--) {
			ActivityController<? extends Activity> c = stack.get(k);
			if (!c.get().isFinishing())
				continue;
			if (c == live) {
				pause();
				c.stop();
			}
			c.destroy();
			stack.remove(k);
			idle();
		}
		if (live == null && !stack.isEmpty()) {
			live = stack.get(stack.size() - 1).restart().resume();
			surfaces(true);
			idle();
		}
	}

	/** Lets MediaPlayer.create make the background music player, as on a device. */
	static void music() {
		// The background sound resource is registered with the shadow player so creating a player
		// for it works as on a device.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.bgsound),
				new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * A screen paused and resumed over a surface that stays (as under a dialog), then left: its loop
	 * runs again after the resume, and the music player of each stretch is released.
	 */
	<T extends Activity> void resumesOverALiveSurface(Class<T> k, Function<T, MediaPlayer> music, Function<T, Thread> loop) throws Exception {
		// Setting live lets surfaces() find this screen's views.
		music();
		ActivityController<T> c = Robolectric.buildActivity(k).setup();
		live = c;
		surfaces(true);
		MediaPlayer m = music.apply(c.get());
		// Only the activity is paused here, not Play's pause(), so the surface stays alive as it
		// would under a dialog.
		c.pause();
		// The join returns once the game thread from before the pause has ended.
		loop.apply(c.get()).join();
		c.resume();
		assertTrue(loop.apply(c.get()).isAlive());
		// The player from before the pause is already released; the second player is fetched after
		// the resume.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(m).getState());
		m = music.apply(c.get());
		// This pause destroys the surfaces before stop and destroy, as when the screen is left.
		pause();
		c.stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(m).getState());
	}

	/** surfaceCreated and surfaceChanged when the activity resumed, surfaceDestroyed when it paused; the surface lives in between. */
	void surfaces(boolean on) {
		// Only visible SurfaceViews of the live screen are served. Each resume gets a fresh
		// two-image reader that is closed after surfaceDestroyed. The callbacks are copied first,
		// so a callback that removes itself does not disturb the loop.
		for (View v : views(live.get().getWindow().getDecorView(), new ArrayList<>()))
			if (v instanceof SurfaceView) {
				Holder h = ((Surface) Shadow.extract(v)).h;
				if (on)
					h.reader = ImageReader.newInstance(W, H, PixelFormat.RGBA_8888, 2);
				for (SurfaceHolder.Callback b : new ArrayList<>(h.getCallbacks()))
					if (on) {
						b.surfaceCreated(h);
						b.surfaceChanged(h, PixelFormat.RGBA_8888, W, H);
					} else
						b.surfaceDestroyed(h);
				if (!on) {
					h.reader.close();
					h.reader = null;
				}
			}
	}

	static List<View> views(View v, List<View> l) {
		// Views are visited in pre-order; a hidden view and its whole subtree are skipped.
		if (v.getVisibility() == View.VISIBLE)
			l.add(v);
		if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				views(((ViewGroup) v).getChildAt(i), l);
		return l;
	}

	void show() {
		Activity a = top();
		// An empty stack prints that the app has closed.
		out.println("screen: " + (a == null ? "none, the app has closed" : a.getClass().getSimpleName()));
		if (a != null)
			texts(a.getWindow().getDecorView());
		Dialog d = dialog();
		if (d != null) {
			out.println("dialog:");
			texts(d.getWindow().getDecorView());
		}
		// Each new toast is printed once, after the command that showed it.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Prints a window's texts and buttons (views with an id that take clicks), one a line. */
	void texts(View root) {
		for (View v : views(root, new ArrayList<>())) {
			String id = v.getId() == View.NO_ID ? "" : name(v.getId());
			// A Button, or any clickable view with an id that is not a TextView (such as an
			// image), counts as a button. Only text views get quoted text, which is why an empty
			// Button prints as button back "".
			if (v instanceof Button || !(v instanceof TextView) && v.isClickable() && !id.isEmpty())
				out.println("  button " + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
			else if (v instanceof TextView)
				out.println("  text " + id + " \"" + ((TextView) v).getText() + "\"");
		}
	}

	String name(int id) {
		try {
			// Ids without a resource name, like generated ones, print as empty.
			return app.getResources().getResourceEntryName(id);
		} catch (Exception e) {
			return "";
		}
	}

	void shot(String f) throws Exception {
		// Drawing the decor view does not include surface contents, so each surface's last posted
		// frame is drawn at its place in the window. A dialog is then drawn centred over a
		// darkened screen.
		Bitmap b = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		Activity a = top();
		View d = a.getWindow().getDecorView();
		d.draw(c);
		for (View v : views(d, new ArrayList<>()))
			if (v instanceof SurfaceView) {
				int[] o = new int[2];
				v.getLocationInWindow(o);
				Bitmap fr = ((Surface) Shadow.extract(v)).h.frame;
				synchronized (fr) {
					c.drawBitmap(fr, o[0], o[1], null);
				}
			}
		Dialog g = dialog();
		if (g != null) {
			c.drawColor(0x99000000);
			d = g.getWindow().getDecorView();
			int[] o = at(d);
			c.translate(o[0], o[1]);
			d.draw(c);
		}
		try (FileOutputStream s = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, s);
		}
		out.println("wrote " + f);
	}
}
