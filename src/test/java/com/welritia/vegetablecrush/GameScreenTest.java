package com.welritia.vegetablecrush;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.welritia.libgdxstuffs.ChallengeGameView;
import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.welritia.libgdxstuffs.TimedGameView;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The game screens as their second menu opens them; no frame is drawn here. */
public class GameScreenTest extends Screens {

	private <T extends Activity> T game(Class<T> screen, int mode, boolean help) {
		app();
		PreferenceManager.setGameMode(mode);
		PreferenceManager.putScore(1234L, 6);
		return open(screen, new Intent(android.content.Intent.ACTION_MAIN).setClass(
				org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("Help", help));
	}

	private static void send(android.os.Handler handler, int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;
		handler.sendMessage(msg);
		idle();
	}

	private static IntentForResult startedForResult(Activity screen) {
		return Shadows.shadowOf(screen).getNextStartedActivityForResult();
	}

	@Test
	public void classicOpensWithItsLevelAndScoreAndHomeAsksToQuit() {
		ClassicActivity classic = game(ClassicActivity.class, 1, false);
		assertEquals("Level: 07", classic.level_txt.getText().toString());
		assertEquals("Score: 001234", classic.score_txt.getText().toString());
		assertTrue(Music_Manager.game_Player.isPlaying());
		classic.home.performClick();
		IntentForResult quit = startedForResult(classic);
		assertEquals(Quit_Confirm.class.getName(), quit.intent.getComponent().getClassName());
		assertEquals(2, quit.requestCode);
	}

	@Test
	public void classicHudFollowsTheBoardsMessages() {
		ClassicActivity classic = game(ClassicActivity.class, 1, true);
		send(ClassicActivity.gameHandler, 1, "00:42");
		send(ClassicActivity.gameHandler, 2, 1500L);
		send(ClassicActivity.gameHandler, 8, null);
		assertEquals("Time: 00:42", classic.timer_txt.getText().toString());
		assertEquals("Score: 001500", classic.score_txt.getText().toString());
		assertEquals(255, classic.coin[0].getImageAlpha());
		send(ClassicActivity.gameHandler, 10, null);
		assertEquals(View.GONE, classic.splash.getVisibility());
		assertEquals(PlayHelpScreen.class.getName(), startedForResult(classic).intent.getComponent().getClassName());
		send(ClassicActivity.gameHandler, 3, null);
		IntentForResult levelUp = startedForResult(classic);
		assertEquals(LevelUp.class.getName(), levelUp.intent.getComponent().getClassName());
		assertEquals(1500L, levelUp.intent.getLongExtra("score", 0));
		assertEquals(7, levelUp.intent.getIntExtra("level", 0));
		send(ClassicActivity.gameHandler, 6, null);
		assertEquals(GameOver.class.getName(), startedForResult(classic).intent.getComponent().getClassName());
	}

	@Test
	public void quitNoResumesTheClockAndYesClosesTheGame() {
		ChallengeActivity challenge = game(ChallengeActivity.class, 2, false);
		challenge.gameComponent.reload();
		challenge.home.performClick();
		assertTrue(ChallengeGameView.mid_screen);
		Intent quit = Shadows.shadowOf(challenge).peekNextStartedActivityForResult().intent;
		Shadows.shadowOf(challenge).receiveResult(quit, Activity.RESULT_CANCELED, new Intent());
		assertFalse(ChallengeGameView.mid_screen);
		assertFalse(challenge.isFinishing());
		Shadows.shadowOf(challenge).receiveResult(quit, Activity.RESULT_OK, new Intent());
		assertTrue(challenge.isFinishing());
	}

	@Test
	public void gameOverHomeClosesTheGame() {
		ClassicActivity classic = game(ClassicActivity.class, 1, false);
		send(ClassicActivity.gameHandler, 6, null);
		Intent gameOver = Shadows.shadowOf(classic).peekNextStartedActivityForResult().intent;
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
		Message msg = new Message();
		msg.what = 1;
		msg.obj = "01:00";
		msg.arg1 = challenge.gameComponent.totle_fruit / 4;
		ChallengeActivity.gameHandler.sendMessage(msg);
		idle();
		assertEquals(75, challenge.ProgressBar.getProgress());
	}

	@Test
	public void timedOpensWithItsViewAndCount() {
		TimedActivity timed = game(TimedActivity.class, 4, true);
		assertTrue(timed.gameComponent instanceof TimedGameView);
		assertEquals("Level: 07", timed.level_txt.getText().toString());
		Message msg = new Message();
		msg.what = 1;
		msg.obj = "00:30";
		msg.arg1 = 42;
		TimedActivity.gameHandler.sendMessage(msg);
		send(TimedActivity.gameHandler, 10, null);
		assertEquals("Count: 042", timed.count_txt.getText().toString());
		assertEquals(PlayTimeHelpScreen.class.getName(), startedForResult(timed).intent.getComponent().getClassName());
	}
}
