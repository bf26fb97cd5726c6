package com.welritia.vegetablecrush;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.inapp.util.IabHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** The screens a game opens for a result, and the remove-ads screen. */
public class ResultScreensTest extends Screens {

	/**
	 * The score extra is a long; the checks below expect 4200 at the end of the score text, and
	 * LevelUp also stores the level 5.
	 */
	private static <T extends Activity> T withScore(Class<T> screen) {
		app();
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra("score", 4200L).putExtra("level", 5));
	}

	@Test
	public void gameOverShowsTheScoreAndAnswersItsButtons() {
		GameOver over = withScore(GameOver.class);
		assertTrue(over.score.getText().toString().endsWith("4200"));
		// This button leaves the game-over screen open, so the same screen can still be used for
		// try-again.
		over.fButton.performClick();
		assertFalse(over.isFinishing());
		over.tryAgain.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(over).getResultCode());
		assertTrue(over.isFinishing());
		// A finished screen takes no more clicks, so a fresh one is opened for the home button.
		over = withScore(GameOver.class);
		over.home.performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(over).getResultCode());
		assertTrue(over.isFinishing());
	}

	@Test
	public void levelUpStoresLevelAndScoreAndAnswersItsButtons() {
		app();
		// Mode 4 is the timed mode whose level and score SecondaryMenuTest finds under the Timed
		// keys; PreferenceManager keeps them per mode, so the mode is set before the screen stores
		// them.
		PreferenceManager.setGameMode(4);
		LevelUp up = withScore(LevelUp.class);
		assertEquals(5, PreferenceManager.getLevel());
		assertEquals(4200L, PreferenceManager.getScore());
		assertTrue(up.scoreText.getText().toString().endsWith("4200"));
		up.nextLevelButton.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(up).getResultCode());
		up = withScore(LevelUp.class);
		up.HomeButton.performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(up).getResultCode());
		assertTrue(up.isFinishing());
	}

	@Test
	public void levelUpReleasesItsWakeLockWhenItCloses() {
		app();
		// Only setup and destroy run here, with no idle in between; the last wake lock made must
		// be released by then.
		Robolectric.buildActivity(LevelUp.class, new Intent(RuntimeEnvironment.getApplication(), LevelUp.class)
				.putExtra("score", 4200L).putExtra("level", 5)).setup().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void gameOverKeepsTheSoundOffWhenMuted() {
		app();
		// The stored setting and the static flag are set together; the checks after opening show
		// the screen neither clears the flag nor starts the player.
		PreferenceManager.setMute(true);
		Music_Manager.Mute = true;
		withScore(GameOver.class);
		assertTrue(Music_Manager.Mute);
		assertFalse(Music_Manager.Player.isPlaying());
		// The static flag lives outside the stored preferences, so it is put back by hand for the
		// tests that follow.
		Music_Manager.Mute = false;
	}

	@Test
	public void quitConfirmAnswersYesAndNo() {
		Quit_Confirm quit = open(Quit_Confirm.class);
		quit.yesBtn.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(quit).getResultCode());
		assertTrue(quit.isFinishing());
		quit = open(Quit_Confirm.class);
		quit.noBtn.performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(quit).getResultCode());
		assertTrue(quit.isFinishing());
	}

	@Test
	public void playHelpScreensPlayGameMusicAndClose() {
		PlayHelpScreen help = open(PlayHelpScreen.class);
		// Opening the help screen is enough to start the game music.
		assertTrue(Music_Manager.game_Player.isPlaying());
		help.helpclose.performClick();
		assertTrue(help.isFinishing());
		PlayTimeHelpScreen timeHelp = open(PlayTimeHelpScreen.class);
		timeHelp.helpclose.performClick();
		assertTrue(timeHelp.isFinishing());
	}

	@Test
	public void removeAdsBuyingAnswersUnpaidAndRestoreNeedsAnOwnedItem() {
		app();
		// The flag starts true, so its dropping to false shows the unpaid purchase answer clearing
		// it.
		PreferenceManager.setRemove(true);
		Remove_Ads ads = open(Remove_Ads.class);
		ads.findViewById(R.id.removeAddsButton).performClick();
		assertFalse(PreferenceManager.getRemove());
		PreferenceManager.setRemove(true);
		// Nothing is owned yet, so restore finds no item: the toast appears, neither flag is set
		// and the screen stays open.
		ads.findViewById(R.id.restoreinappButton).performClick();
		assertEquals("There is no product for restore.", ShadowToast.getTextOfLatestToast());
		assertFalse(PreferenceManager.getRemove());
		assertFalse(PreferenceManager.isFull());
		assertFalse(ads.isFinishing());
		// The failed buy and restore left the screen open; continue closes it.
		ads.findViewById(R.id.continueButtonpurchase).performClick();
		assertTrue(ads.isFinishing());
		// owned items stay owned for the rest of the run, so this comes last
		IabHelper.markOwned(Remove_Ads.SKU_BLOCKCRUSH);
		// A fresh screen is opened because the last one finished; its restore now finds the owned
		// item, sets both flags and closes.
		ads = open(Remove_Ads.class);
		ads.findViewById(R.id.restoreinappButton).performClick();
		assertTrue(PreferenceManager.isFull());
		assertTrue(PreferenceManager.getRemove());
		assertTrue(ads.isFinishing());
	}
}
