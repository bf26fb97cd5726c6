package com.welritia.vegetablecrush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.welritia.stubs.PhoneGLSurface;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * The start: the phone is Robolectric. It builds the application and the launcher screen from the
 * manifest, then takes the steps of -Dsteps (see the README) and prints, after each, the screen in
 * front and its visible texts. Screens stack as on a phone; game screens get the GL surface
 * stand-in. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Play {

	/** A screen on the stack, with the screen and request code that started it for a result. */
	private static class Screen {
		final ActivityController<? extends Activity> controller;
		final Activity caller;
		final int requestCode;

		Screen(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
			this.controller = controller;
			this.caller = caller;
			this.requestCode = requestCode;
		}
	}

	private final List<Screen> stack = new ArrayList<>();
	private final PrintStream out = System.out;

	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100000, 0));
		RuntimeEnvironment.setQualifiers(System.getProperty("screen", "w1196dp-h720dp-land-mdpi"));
		// the game's own logging would bury the screens' texts
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		android.app.Application app = RuntimeEnvironment.getApplication();
		open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
		settle();
		print("start");
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			if (step.startsWith("wait:")) {
				for (long left = (long) (Double.parseDouble(step.substring(5)) * 1000); left > 0 && !stack.isEmpty(); left -= 100) {
					Thread.sleep(100);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
					settle();
				}
			} else if (step.startsWith("tap:")) {
				String[] xy = step.substring(4).split(",");
				tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			} else if (step.equals("back")) {
				front().onBackPressed();
			} else {
				int id = front().getResources().getIdentifier(step, "id", front().getPackageName());
				View view = id == 0 ? null : front().findViewById(id);
				if (view == null)
					throw new IllegalArgumentException("no view " + step + " on " + front().getClass().getSimpleName());
				// a finger's tap does nothing on a view that is disabled or not shown
				if (view.isShown() && view.isEnabled())
					view.performClick();
				else
					out.println("  " + step + " can't be tapped");
			}
			settle();
			print(step);
			if (stack.isEmpty())
				return;
		}
	}

	/** The screen in front. */
	private Activity front() {
		return stack.get(stack.size() - 1).controller.get();
	}

	private void open(Intent intent, Activity caller, int requestCode) throws ClassNotFoundException {
		if (!stack.isEmpty())
			stack.get(stack.size() - 1).controller.pause();
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		stack.add(new Screen(controller, caller, requestCode));
		if (controller.get() instanceof AndroidApplication) {
			DisplayMetrics size = controller.get().getResources().getDisplayMetrics();
			new PhoneGLSurface((Renderer) ((AndroidApplication) controller.get()).getGraphics(),
					size.widthPixels, size.heightPixels).start();
		}
	}

	/** Runs what is due, opens the screens started and closes the screens that finish. */
	private void settle() throws ClassNotFoundException {
		boolean changed = true;
		while (changed && !stack.isEmpty()) {
			changed = false;
			shadowOf(Looper.getMainLooper()).idle();
			// the phone records no caller: the screen in front started what comes next
			IntentForResult next;
			while ((next = shadowOf(front()).getNextStartedActivityForResult()) != null) {
				if (next.intent.getComponent() == null) {
					out.println("  opens " + next.intent);
					continue;
				}
				open(next.intent, front(), next.requestCode);
				changed = true;
			}
			for (int i = stack.size() - 1; i >= 0 && !changed; i--) {
				Screen screen = stack.get(i);
				Activity finishing = screen.controller.get();
				if (!finishing.isFinishing())
					continue;
				boolean wasFront = i == stack.size() - 1;
				// a screen that finished while it took its result was paused when the screen above it opened
				if (finishing.isResumed())
					screen.controller.pause();
				stack.remove(i);
				if (wasFront && !stack.isEmpty()) {
					Activity below = front();
					if (screen.requestCode >= 0 && screen.caller == below)
						shadowOf(below).callOnActivityResult(screen.requestCode, shadowOf(finishing).getResultCode(),
								shadowOf(finishing).getResultIntent());
					if (!below.isFinishing())
						stack.get(stack.size() - 1).controller.resume();
				}
				screen.controller.stop().destroy();
				changed = true;
			}
		}
	}

	/** Touches the game surface at screen pixel x, y (y down), as a finger would: for 50 ms, then 50 ms off. */
	private void tap(float x, float y) throws InterruptedException {
		if (!(front() instanceof AndroidApplication))
			throw new IllegalStateException("no game surface on " + front().getClass().getSimpleName());
		View view = ((AndroidGraphics) ((AndroidApplication) front()).getGraphics()).getView();
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
		Thread.sleep(50);
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
		Thread.sleep(50);
	}

	private void print(String step) {
		List<String> texts = new ArrayList<>();
		if (!stack.isEmpty())
			texts(front().getWindow().getDecorView(), texts);
		out.println(step + " -> " + (stack.isEmpty() ? "(no screen)" : front().getClass().getSimpleName()) + "  "
				+ String.join(" | ", texts));
	}

	private static void texts(View view, List<String> texts) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.add(((TextView) view).getText().toString().replace('\n', ' '));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), texts);
	}
}
