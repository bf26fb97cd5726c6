/*
 * Runs the challenge mode by embedding a libGDX ChallengeGameView as an Android view inside the
 * layout's play frame. A static Handler turns numbered messages into HUD text, a progress bar,
 * sound cues and new screens. Level-up and game-over screens use request code 1 and the quit
 * prompt uses request code 2, and onActivityResult maps their answers to reload, resume the timer
 * or finish. The game timer is paused on every pause and before the quit prompt from back or home,
 * and restarted on the matching return. Outside the full version a bottom banner is added over the
 * board on the first resume.
 */
package com.welritia.vegetablecrush;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welritia.libgdxstuffs.C;
import com.welritia.libgdxstuffs.ChallengeGameView;
import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ChallengeActivity extends AndroidApplication implements OnClickListener {

	ChallengeGameView gameComponent;
	Context context;
	Intent intent;
	Typeface font;
	FrameLayout play_board_container, play_frame, splash;
	TextView score_txt, level_txt, timer_txt;
	ImageView home;
	/**
	 * level and score mirror the HUD: they are reloaded from PreferenceManager on each resume,
	 * updated by handler messages, and passed to the level-up and game-over screens.
	 */
	int level = 1, hour = 0, min = 30, time_bonus = 0, total;
	long score = 0;
	private View gameView;
	RelativeLayout relativeLayout;
	/**
	 * Public and static, so it is reachable without a reference to this activity; each onCreate
	 * replaces it with a handler bound to the newest instance.
	 */
	public static Handler gameHandler;
	String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	Typeface tf;
	AdView adView;
	/**
	 * Static flag set in every onPause; the next onResume, or a back press that finds it set,
	 * clears it and restarts the game timer.
	 */
	static boolean isAddClick = false;
	SeekBar ProgressBar;
	float Val_progress = 0;
	boolean showHelp = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.challenge_play_board);
		// The launching intent must carry extras, since getExtras() returns null without them and
		// this line would throw; "Help" decides whether the help screen opens once the splash is
		// hidden.
		showHelp = getIntent().getExtras().getBoolean("Help");
		splash = (FrameLayout) findViewById(R.id.splash);
		// Must run first: it creates the game view and looks up play_board_container, which the
		// next line uses.
		initScreen(); // initialize gdx screen

		play_board_container.addView(getGameScreen());

		// The handler is bound to the main thread, and its messages are handled only after
		// onCreate returns, so the views looked up below are set by then.
		initHandler();

		ProgressBar = (SeekBar) findViewById(R.id.seekBar1);
		ProgressBar.setProgress(0);

		home = (ImageView) findViewById(R.id.home_btn);
		score_txt = (TextView) findViewById(R.id.score_txt);
		timer_txt = (TextView) findViewById(R.id.time_txt);
		level_txt = (TextView) findViewById(R.id.level_txt);
		tf = Typeface.createFromAsset(getAssets(), "font/Days.otf");
		score_txt.setTypeface(tf);
		timer_txt.setTypeface(tf);
		level_txt.setTypeface(tf);

		// progress bar is display-only, swallow touches
		ProgressBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only setProgress in message 1 moves the bar.
				return true;
			}
		});

		home.setOnClickListener(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		Music_Manager.game_Start();
		// The stored level is shown plus one; %2s pads with spaces that become zeros, so a stored
		// 2 shows "Level: 03", and 100 or more is shown in full.
		level = PreferenceManager.getLevel() + 1;
		score = PreferenceManager.getScore();
		level_txt.setText("Level: "
				+ String.format("%2s", level).replace(" ", "0"));

		// Padded the same way to six places, e.g. 450 shows as "000450".
		score_txt.setText("Score: "
				+ String.format("%6s", score).replace(" ", "0"));

		// Because onPause always sets the flag, coming back to this activity restarts the timer
		// stopped there.
		if (isAddClick) {
			System.out.println("ad click true,resume time");
			isAddClick = false;
			gameComponent.resume_time();

		}
		// With the full version there is no banner, and C.bottom and C.RAWS are set instead. The
		// banner is made on the first resume only.
		if (!PreferenceManager.isFull()) {
			if (adView == null)
				initAdMob(play_board_container);
		} else {
			C.bottom = 10;
			C.RAWS = 8;

		}
		super.onResume();
	}

	// initialize gdx screen
	private void initScreen() {
		context = this;
		gameComponent = new ChallengeGameView();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		// initializeForView returns the Android View that renders gameComponent with this
		// configuration; useGL20 false keeps the GLES 2.0 backend off.
		gameView = initializeForView(gameComponent, cfg);
		play_board_container = (FrameLayout) findViewById(R.id.challenge_play_frame);
	}

	// get play screen
	private View getGameScreen() {
		return gameView;
	}

	private void initAdMob(FrameLayout playFrame) {
		// Create ad
		adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new ToastAdListener(this));

		// Bottom-centre params in the same FrameLayout as the game view place the smart banner
		// over the lower edge of the board.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER_HORIZONTAL);
		playFrame.addView(adView, params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		System.out.println("admob is called");
	}

	public void initHandler() {
		// Codes are 1 timer and progress, 2 score, 3 level up, 4 level number, 5 quit prompt, 6
		// game over, 7 total and 10 splash end; other codes match no case, and returning false
		// hands the message to a plain Handler, which does nothing with it.
		gameHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				switch (msg.what) {

				case 1:
					// A negative remaining count is clamped to zero so the bar tops out at 100.
					if (msg.arg1 <= 0)
						msg.arg1 = 0;
					timer_txt.setText("Time: " + msg.obj.toString());
					System.out.println("POINTS ARE>>>>>>>>" + msg.arg1);
					System.out.println("TOTAL SCORE ARE>>>>>>>>"
							+ gameComponent.totle_fruit);

					// Progress is the part of totle_fruit no longer counted in arg1, e.g. with
					// totle_fruit 40 and arg1 10 it is (40 - 10) * 100 / 40 = 75.
					Val_progress = ((gameComponent.totle_fruit - msg.arg1) * 100)
							/ gameComponent.totle_fruit;
					System.out.println("PROGRESS VALUE ARE>>>>>>>>"
							+ Val_progress);
					ProgressBar.setProgress((int) Val_progress);
					break;

				case 2:
					// obj must read as a whole number, or Long.parseLong throws
					// NumberFormatException; the kept score goes to the next level-up or game-over
					// screen.
					score = Long.parseLong(msg.obj.toString());
					score_txt.setText("Score: "
							+ String.format("%6s", msg.obj.toString()).replace(
									" ", "0"));

					break;

				case 3:
					Music_Manager.play_level_change();
					// Request code 1 is shared with game over, so a LevelUp result of OK or 1
					// reloads the game and a cancel finishes this activity.
					intent = new Intent(ChallengeActivity.this, LevelUp.class);
					intent.putExtra("score", score);
					intent.putExtra("level", level);
					startActivityForResult(intent, 1);
					break;

				case 4:
					// obj must be an Integer, or this cast throws ClassCastException.
					level = (Integer) msg.obj;
					level_txt.setText("Level: "
							+ String.format("%2s", msg.obj.toString()).replace(
									" ", "0"));

					break;

				case 5:
					// Unlike back and home, this path opens the prompt without pausing the timer
					// here; its answer returns under request code 2.
					intent = new Intent(ChallengeActivity.this, Quit_Confirm.class);
					startActivityForResult(intent, 2);
					break;

				case 6:
					// Game sound and music are stopped before GameOver opens; its RESULT_OK
					// reloads the game and RESULT_CANCELED finishes this activity.
					Music_Manager.play_gameover();
					Music_Manager.game_stop();
					Music_Manager.game_Overstop();
					intent = new Intent(ChallengeActivity.this, GameOver.class);
					intent.putExtra("score", score);
					intent.putExtra("level", level);
					startActivityForResult(intent, 1);
					break;

				case 7:
					total = msg.arg1;
					break;

				case 10:
					// The help screen is started without a request code, so nothing from it
					// reaches onActivityResult.
					splash.setVisibility(View.GONE);
					if (showHelp) {
						startActivity(new Intent(ChallengeActivity.this,
								PlayTimeHelpScreen.class));

					}
					break;

				}
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		System.out.println(" onBack Called");
		// With the flag set, back only clears it and restarts the timer; otherwise the timer is
		// paused before the quit prompt opens.
		if (isAddClick) {
			System.out.println("ad click true,resume time");
			isAddClick = false;
			gameComponent.resume_time();
		} else {
			gameComponent.pause_time();
			intent = new Intent(ChallengeActivity.this, Quit_Confirm.class);
			startActivityForResult(intent, 2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is RESULT_OK, 0 is RESULT_CANCELED and 1 is RESULT_FIRST_USER; any other code is
		// ignored.
		if (requestCode == 1) {
			// When play again is click from game over
			if (resultCode == -1 || resultCode == 1) {

				System.out.println("Result is ok");
				gameComponent.reload();
			}
			// When home is clicked from game over
			else if (resultCode == 0) {
				finish();
			}
		}

		if (requestCode == 2) {
			// When yes is click from popup
			if (resultCode == -1) {
				System.out.println("Result is ok");
				finish();
			} else if (resultCode == 0) {
				System.out.println("Start time signal from popup screen");
				// A cancelled prompt, including one closed with back, returns 0 and restarts the
				// timer paused before it opened.
				gameComponent.resume_time();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_btn:
			gameComponent.pause_time();
			intent = new Intent(ChallengeActivity.this, Quit_Confirm.class);
			startActivityForResult(intent, 2);
			break;

		}

		// The click sound plays on every click, after the switch.
		Music_Manager.play_button();
	}

	@Override
	protected void onPause() {
		Music_Manager.game_stop();
		System.out.println("onPause Called");
		// Set before pausing so onResume knows to restart the timer.
		isAddClick = true;
		gameComponent.pause_time();

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		// adView exists only when the banner was made outside the full version.
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

}
