/*
 * Opens each game activity under Robolectric with a stored mode and a score of 1234 at level 6.
 * Each test then posts the messages the board views send to the static gameHandler and checks the
 * HUD text and the activities started for a result. No GL frame runs, so a test calls reload by
 * hand where it needs the board's clock or target. app, open, started and idle come from Screens.
 */
package com.welritia.vegetablecrush;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.welritia.libgdxstuffs.ChallengeGameView;
import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.welritia.libgdxstuffs.TimedGameView;
import com.google.android.gms.ads.AdView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The game screens as their second menu opens them; no frame is drawn here. */
public class GameScreenTest extends Screens {

	/**
	 * A stored level of 6 makes each screen show level 7; the Help extra decides whether message
	 * 10 opens a help screen.
	 */
	private <T extends Activity> T game(Class<T> screen, int mode, boolean help) {
		app();
		PreferenceManager.setGameMode(mode);
		PreferenceManager.putScore(1234L, 6);
		return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Help", help));
	}

	/**
	 * Builds the message as the board views do and idles before the assertions read the HUD.
	 */
	private static void send(Handler handler, int what, Object obj, int arg1) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		msg.arg1 = arg1;
		handler.sendMessage(msg);
		idle();
	}

	/**
	 * Takes the next activity started for a result, so later calls see the one after it.
	 */
	private static IntentForResult startedForResult(Activity screen) {
		return Shadows.shadowOf(screen).getNextStartedActivityForResult();
	}

	@Test
	public void classicOpensWithItsLevelAndScoreAndHomeAsksToQuit() {
		ClassicActivity classic = game(ClassicActivity.class, 1, false);
		// Level is padded to two digits and score to six.
		assertEquals("Level: 07", classic.level_txt.getText().toString());
		assertEquals("Score: 001234", classic.score_txt.getText().toString());
		assertTrue(Music_Manager.game_Player.isPlaying());
		classic.home.performClick();
		IntentForResult quit = startedForResult(classic);
		assertEquals(Quit_Confirm.class.getName(), quit.intent.getComponent().getClassName());
		// The quit confirmation is started with request code 2.
		assertEquals(2, quit.requestCode);
	}

	@Test
	public void classicHudFollowsTheBoardsMessages() {
		ClassicActivity classic = game(ClassicActivity.class, 1, true);
		// Message 1 sets the timer text, 2 the score, 8 lights the first coin, 10 hides the
		// splash, 3 opens LevelUp with score and level, and 6 opens GameOver.
		send(ClassicActivity.gameHandler, 1, "00:42", 0);
		send(ClassicActivity.gameHandler, 2, 1500L, 0);
		send(ClassicActivity.gameHandler, 8, null, 0);
		assertEquals("Time: 00:42", classic.timer_txt.getText().toString());
		assertEquals("Score: 001500", classic.score_txt.getText().toString());
		assertEquals(255, classic.coin[0].getImageAlpha());
		send(ClassicActivity.gameHandler, 10, null, 0);
		assertEquals(View.GONE, classic.splash.getVisibility());
		assertEquals(PlayHelpScreen.class.getName(), startedForResult(classic).intent.getComponent().getClassName());
		send(ClassicActivity.gameHandler, 3, null, 0);
		IntentForResult levelUp = startedForResult(classic);
		assertEquals(LevelUp.class.getName(), levelUp.intent.getComponent().getClassName());
		assertEquals(1500L, levelUp.intent.getLongExtra("score", 0));
		assertEquals(7, levelUp.intent.getIntExtra("level", 0));
		send(ClassicActivity.gameHandler, 6, null, 0);
		assertEquals(GameOver.class.getName(), startedForResult(classic).intent.getComponent().getClassName());
	}

	@Test
	public void quitNoResumesTheClockAndYesClosesTheGame() {
		ChallengeActivity challenge = game(ChallengeActivity.class, 2, false);
		// reload creates the clock; without it pause_time does nothing and mid_screen would stay
		// false.
		challenge.gameComponent.reload();
		challenge.home.performClick();
		assertTrue(ChallengeGameView.mid_screen);
		Intent quit = Shadows.shadowOf(challenge).peekNextStartedActivityForResult().intent;
		// A cancelled quit restarts the clock; an OK result finishes the screen.
		Shadows.shadowOf(challenge).receiveResult(quit, Activity.RESULT_CANCELED, new Intent());
		assertFalse(ChallengeGameView.mid_screen);
		assertFalse(challenge.isFinishing());
		Shadows.shadowOf(challenge).receiveResult(quit, Activity.RESULT_OK, new Intent());
		assertTrue(challenge.isFinishing());
	}

	@Test
	public void eachGameScreenKeepsOneBannerWhenItResumesAgain() {
		app();
		// Pausing and resuming again must not add a second AdView to each play frame.
		int[] frames = {R.id.classic_play_frame, R.id.challenge_play_frame, R.id.timed_play_frame};
		Class<?>[] screens = {ClassicActivity.class, ChallengeActivity.class, TimedActivity.class};
		for (int s = 0; s < screens.length; s++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screens[s]).putExtra("Help", false);
			ViewGroup frame = Robolectric.buildActivity(screens[s].asSubclass(Activity.class), intent)
					.setup().pause().resume().get().findViewById(frames[s]);
			int banners = 0;
			for (int i = 0; i < frame.getChildCount(); i++)
				if (frame.getChildAt(i) instanceof AdView)
					banners++;
			assertEquals(1, banners);
		}
	}

	@Test
	public void gameOverHomeClosesTheGame() {
		ClassicActivity classic = game(ClassicActivity.class, 1, false);
		send(ClassicActivity.gameHandler, 6, null, 0);
		Intent gameOver = Shadows.shadowOf(classic).peekNextStartedActivityForResult().intent;
		// Cancelling from GameOver closes the game screen too.
		Shadows.shadowOf(classic).receiveResult(gameOver, Activity.RESULT_CANCELED, new Intent());
		assertTrue(classic.isFinishing());
	}

	@Test
	public void challengeOpensWithItsViewAndTheLevelsTarget() {
		ChallengeActivity challenge = game(ChallengeActivity.class, 2, false);
		assertTrue(challenge.gameComponent instanceof ChallengeGameView);
		assertEquals("Level: 07", challenge.level_txt.getText().toString());
		challenge.gameComponent.reload();
		idle();
		// 650 fruits and 15 more a level
		assertEquals(650 + 7 * 15, challenge.gameComponent.totle_fruit);
		assertEquals(challenge.gameComponent.totle_fruit, challenge.total);
		// A quarter of the target left reads as 75 on the progress bar.
		send(ChallengeActivity.gameHandler, 1, "01:00", challenge.gameComponent.totle_fruit / 4);
		assertEquals(75, challenge.ProgressBar.getProgress());
	}

	@Test
	public void timedOpensWithItsViewAndCount() {
		TimedActivity timed = game(TimedActivity.class, 4, true);
		assertTrue(timed.gameComponent instanceof TimedGameView);
		assertEquals("Level: 07", timed.level_txt.getText().toString());
		// The count is padded to three digits.
		send(TimedActivity.gameHandler, 1, "00:30", 42);
		send(TimedActivity.gameHandler, 10, null, 0);
		assertEquals("Count: 042", timed.count_txt.getText().toString());
		assertEquals(PlayTimeHelpScreen.class.getName(), startedForResult(timed).intent.getComponent().getClassName());
	}
}
