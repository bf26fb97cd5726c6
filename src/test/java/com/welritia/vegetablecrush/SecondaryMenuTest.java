/*
 * Checks Secondary_Menu against the game mode and the level and score that PreferenceManager keeps
 * for that mode. Each menu is opened after its mode is set, since its logo, its continue state and
 * the game screen it opens all follow that mode. Started games are read back from the menu's
 * started intents, together with their Help extra. The last test traces how scores are kept apart
 * per mode in the stored preferences.
 */
package com.welritia.vegetablecrush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welritia.libgdxstuffs.PreferenceManager;
import org.junit.Test;

public class SecondaryMenuTest extends Screens {

	private Secondary_Menu menu(int mode) {
		app();
		PreferenceManager.setGameMode(mode);
		return open(Secondary_Menu.class);
	}

	@Test
	public void showsTheModesLogo() {
		assertEquals(R.drawable.classic_logo, shadowOf(menu(1).iView.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.challenge_logo, shadowOf(menu(2).iView.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.timed_logo, shadowOf(menu(4).iView.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void newGameClearsTheModesScoreAndOpensItWithHelp() {
		app();
		PreferenceManager.setGameMode(2);
		// Level 3 is stored for mode 2, which is what enables Continue below.
		PreferenceManager.putScore(900L, 3);
		Secondary_Menu menu = menu(2);
		assertTrue(menu.Continue_Btn.isEnabled());
		menu.Newgame_Btn.performClick();
		assertEquals(0, PreferenceManager.getLevel());
		assertEquals(0L, PreferenceManager.getScore());
		Intent game = started(menu);
		assertEquals(ChallengeActivity.class.getName(), game.getComponent().getClassName());
		// With false as the default, a true here can only come from the extra itself: a new game
		// opens with help.
		assertTrue(game.getBooleanExtra("Help", false));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void continueIsOffAtLevelZeroAndOpensWithoutHelpOnceALevelIsStored() {
		// Mode 4 has level 0 here, so Continue is off; the putScore below also goes to mode 4,
		// since menu(4) left that mode set.
		assertFalse(menu(4).Continue_Btn.isEnabled());
		PreferenceManager.putScore(50L, 1);
		Secondary_Menu menu = menu(4);
		menu.Continue_Btn.performClick();
		Intent game = started(menu);
		assertEquals(TimedActivity.class.getName(), game.getComponent().getClassName());
		// With true as the default, a false here can only come from the extra itself: continuing
		// opens without help.
		assertFalse(game.getBooleanExtra("Help", true));
	}

	@Test
	public void closeButtonCloses() {
		Secondary_Menu menu = menu(1);
		menu.close_Btn.performClick();
		assertTrue(menu.isFinishing());
		// Closing starts no screen, so nothing is queued as started.
		assertNull(started(menu));
	}

	@Test
	public void levelAndScoreAreKeptPerModeInTheStoredPreferences() {
		app();
		PreferenceManager.setGameMode(1);
		PreferenceManager.putScore(300L, 2);
		PreferenceManager.setGameMode(4);
		PreferenceManager.putScore(50L, 1);
		PreferenceManager.setGameMode(3);
		PreferenceManager.putScore(999L, 9);
		// Mode 3 gives back level 0 right after 9 was put, so that mode keeps no level.
		assertEquals(0, PreferenceManager.getLevel());
		PreferenceManager.setGameMode(1);
		assertEquals(2, PreferenceManager.getLevel());
		assertEquals(300L, PreferenceManager.getScore());
		android.content.SharedPreferences stored = org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences("myGamePreferences", android.content.Context.MODE_PRIVATE);
		// Mode 4's 50 and 1 sit under the Timed keys of myGamePreferences, and no Challenge key
		// exists because mode 2 stored nothing in this test.
		assertEquals(1, stored.getInt("TimedLevel", 0));
		assertEquals(50L, stored.getLong("TimedScore", 0));
		assertFalse(stored.contains("ChallengeLevel"));
	}
}
