/*
 * Opens Home and RateApp under Robolectric and checks launch counting, the splash timeout, music,
 * the sound toggle, mode selection, help, remove-ads, the rating prompt and back, by reading
 * started intents and stored preferences.
 */
package com.welritia.vegetablecrush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class HomeTest extends Screens {

	@Test
	public void startCountsLaunchHidesSplashAndPlaysMenuMusic() {
		Home home = open(Home.class);
		// the application stores 2 on its first launch and Home counts one more
		assertEquals(3, PreferenceManager.getCounter());
		assertTrue(Music_Manager.Player.isPlaying());
		assertEquals(View.VISIBLE, home.default_screen.getVisibility());
		// The splash is hidden once the main looper has run 2 seconds.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.GONE, home.default_screen.getVisibility());
	}

	@Test
	public void soundButtonMutesAndUnmutes() {
		Home home = open(Home.class);
		home.sound.performClick();
		assertTrue(PreferenceManager.getMute());
		assertFalse(Music_Manager.Player.isPlaying());
		// The button's background resource shows the sound state.
		assertEquals(R.drawable.sound_selector_off, shadowOf(home.sound.getBackground()).getCreatedFromResId());
		home.sound.performClick();
		assertFalse(PreferenceManager.getMute());
		assertTrue(Music_Manager.Player.isPlaying());
		assertEquals(R.drawable.sound_selector_on, shadowOf(home.sound.getBackground()).getCreatedFromResId());
		assertNull(started(home));
	}

	@Test
	public void modeButtonsStoreTheModeAndOpenTheSecondMenu() {
		Home home = open(Home.class);
		// Only the classic button raises classicCounter; modes are stored as 1, 2 and 4.
		int classics = PreferenceManager.classicCounter;
		home.classic.performClick();
		assertEquals(1, PreferenceManager.getGameMode());
		assertEquals(classics + 1, PreferenceManager.classicCounter);
		assertEquals(Secondary_Menu.class.getName(), started(home).getComponent().getClassName());
		home.Challenge.performClick();
		assertEquals(2, PreferenceManager.getGameMode());
		assertEquals(Secondary_Menu.class.getName(), started(home).getComponent().getClassName());
		home.timed.performClick();
		assertEquals(4, PreferenceManager.getGameMode());
		assertEquals(classics + 1, PreferenceManager.classicCounter);
	}

	@Test
	public void helpOpensAndItsBackButtonCloses() {
		Home home = open(Home.class);
		home.help.performClick();
		Intent intent = started(home);
		assertEquals(Help.class.getName(), intent.getComponent().getClassName());
		Help help = open(Help.class, intent);
		help.findViewById(R.id.BackHelpButton).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void removeAdsOpensAndHidesOnceTheFlagIsStored() {
		Home home = open(Home.class);
		assertEquals(View.VISIBLE, home.removeads.getVisibility());
		home.removeads.performClick();
		assertEquals(Remove_Ads.class.getName(), started(home).getComponent().getClassName());
		// Once the flag is stored, a newly opened Home hides the button.
		PreferenceManager.setRemove(true);
		assertEquals(View.GONE, open(Home.class).removeads.getVisibility());
	}

	@Test
	public void sixthLaunchAsksForARating() {
		// launches 2 (application) and 3, 4, 5 stored; Home makes it 6
		app();
		PreferenceManager.incCounter();
		PreferenceManager.incCounter();
		PreferenceManager.incCounter();
		Home home = open(Home.class);
		assertEquals(RateApp.class.getName(), started(home).getComponent().getClassName());
		// The counter goes back to 0 after the prompt, so the next launch starts nothing.
		assertEquals(0, PreferenceManager.getCounter());
		assertNull(started(open(Home.class)));
	}

	@Test
	public void backClosesHome() {
		Home home = open(Home.class);
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void rateOpensTheStorePageAndLaterCloses() {
		RateApp rate = open(RateApp.class);
		rate.findViewById(R.id.rateButton).performClick();
		Intent store = started(rate);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store URI is built from this app's package name.
		assertEquals("market://details?id=com.welritia.vegetablecrush", store.getDataString());
		assertTrue(rate.isFinishing());
		rate = open(RateApp.class);
		rate.findViewById(R.id.laterButton).performClick();
		assertNull(started(rate));
		assertTrue(rate.isFinishing());
	}
}
