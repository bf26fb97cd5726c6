package com.welritia.vegetablecrush;

import static org.junit.Assert.*;

import android.view.View;

import com.welritia.libgdxstuffs.PreferenceManager;
import org.junit.Test;

public class HomeTest extends Screens {

	@Test
	public void startCountsLaunchAndHidesSplash() {
		Home home = open(Home.class);
		// the application stores 2 on its first launch and Home counts one more
		assertEquals(3, PreferenceManager.getCounter());
		assertEquals(View.VISIBLE, home.default_screen.getVisibility());
		org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(View.GONE, home.default_screen.getVisibility());
	}
}
