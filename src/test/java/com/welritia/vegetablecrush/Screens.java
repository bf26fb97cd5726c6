package com.welritia.vegetablecrush;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.utils.GdxNativesLoader;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/**
 * Starts screens as the phone would: the manifest's application class is built on first use, after
 * the media player is told about the game's sounds; libGDX's natives are off (no drawing here).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public abstract class Screens {

	@Before
	public void phone() {
		GdxNativesLoader.disableNativesLoading = true;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(100000, 0));
	}

	/** Builds the application, as the first screen would. */
	static void app() {
		RuntimeEnvironment.getApplication();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		app();
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		idle();
		return controller.get();
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The screen the given one started last, or null. */
	static Intent started(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}
}
