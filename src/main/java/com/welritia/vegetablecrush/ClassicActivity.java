/*
 * Runs classic mode by embedding a libGDX ClassicGameView as a view inside the layout's play
 * frame. A static Handler maps numbered messages to the time and score text, the level label,
 * three coin icons, sounds and new screens. Level-up and game-over screens use request code 1 and
 * the quit prompt uses request code 2, and onActivityResult reloads the game, restarts the timer
 * or finishes depending on the answer. The game timer is restarted on every resume and paused on
 * every pause, back press and home click. Outside the full version a banner is placed at the
 * bottom on the first resume.
 */
package com.welritia.vegetablecrush;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritia.libgdxstuffs.C;
import com.welritia.libgdxstuffs.ClassicGameView;
import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ClassicActivity extends AndroidApplication implements
		OnClickListener {

	ClassicGameView gameComponent;
	Context context;
	Intent intent;
	/**
	 * Static, set by message 7 while PreferenceManager.classicCounter is below 5.
	 */
	static boolean isHelp = false;
	Typeface font;
	FrameLayout play_board_container, play_frame, splash, help;
	TextView score_txt, level_txt, timer_txt, box4, box5;
	ImageView home;
	Button helpclose;

	int level = 1, hour = 0, min = 30, time_bonus = 0;
	long score = 0;
	private View gameView;
	RelativeLayout relativeLayout;
	public static Handler gameHandler;
	String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	Typeface tf;
	/**
	 * Three coin icons whose alpha marks their state: 150 at start, 255 once lit by message 8, 50
	 * after message 9.
	 */
	ImageView[] coin = new ImageView[3];
	AdView adView;
	static boolean isAddClick = false;
	boolean showHelp = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.classic_play_board);
		// The launching intent must carry extras, since getExtras() returns null without them and
		// this line would throw.
		showHelp = getIntent().getExtras().getBoolean("Help");
		splash = (FrameLayout) findViewById(R.id.splash);
		// Must precede the next line, which uses the game view and container it sets.
		initScreen(); // initialize gdx screen

		play_board_container.addView(getGameScreen());

		// Callbacks run on the main thread only after onCreate returns, so the views found below
		// are set before any message is handled.
		initHandler();

		score_txt = (TextView) findViewById(R.id.score_txt);
		timer_txt = (TextView) findViewById(R.id.time_txt);
		level_txt = (TextView) findViewById(R.id.level_txt);
		coin[0] = (ImageView) findViewById(R.id.coin1);
		coin[1] = (ImageView) findViewById(R.id.coin2);
		coin[2] = (ImageView) findViewById(R.id.coin3);

		// Alpha runs from 0, clear, to 255, opaque, so 150 leaves the coins half-faded until
		// message 8 or 9 changes them.
		coin[0].setAlpha(150);
		coin[1].setAlpha(150);
		coin[2].setAlpha(150);

		home = (ImageView) findViewById(R.id.home_btn);
		tf = Typeface.createFromAsset(getAssets(), "font/Days.otf");
		score_txt.setTypeface(tf);
		timer_txt.setTypeface(tf);
		level_txt.setTypeface(tf);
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
		// Every resume restarts the timer, so returning from level up, game over, the quit prompt
		// or help continues the clock.
		gameComponent.resume_time();
		Music_Manager.game_Start();
		// Shown as the stored value plus one and zero-padded to two places, e.g. a stored 4 shows
		// "Level: 05"; the score pads to six, so 1200 shows "001200".
		level = PreferenceManager.getLevel() + 1;
		score = PreferenceManager.getScore();
		level_txt.setText("Level: "
				+ String.format("%2s", level).replace(" ", "0"));

		score_txt.setText("Score: "
				+ String.format("%6s", score).replace(" ", "0"));

		System.out.println("ad click true,resume time");

		// With the full version there is no banner, and C.bottom and C.RAWS are set instead. The
		// banner is made on the first resume only.
		if (!PreferenceManager.isFull()) {
			// The null check keeps a single banner across repeated resumes.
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
		gameComponent = new ClassicGameView();
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		gameView = initializeForView(gameComponent, cfg);
		play_board_container = (FrameLayout) findViewById(R.id.classic_play_frame);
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
		// Bottom-centre params in the same FrameLayout as the game view put the banner over the
		// lower edge of the board.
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
		// Codes are 1 time text, 2 score, 3 level up, 4 level number, 6 game over, 7 help flag, 8
		// light one coin, 9 dim all coins and 10 splash end; other codes do nothing.
		gameHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {

				switch (msg.what) {

				case 1:
					timer_txt.setText("Time: " + msg.obj.toString());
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
					// Request code 1 is shared with GameOver: RESULT_OK or 1 reloads the game and
					// RESULT_CANCELED finishes this activity.
					intent = new Intent(ClassicActivity.this, LevelUp.class);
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

				case 6:
					Music_Manager.play_gameover();
					Music_Manager.game_stop();
					Music_Manager.game_Overstop();
					intent = new Intent(ClassicActivity.this, GameOver.class);
					intent.putExtra("score", score);
					intent.putExtra("level", level);
					startActivityForResult(intent, 1);
					break;

				case 7:
					if (PreferenceManager.classicCounter < 5)
						isHelp = true;
					break;

				case 8:
					// arg1 picks the coin and must be 0, 1 or 2, e.g. 2 makes coin3 fully opaque;
					// any other value throws ArrayIndexOutOfBoundsException.
					coin[msg.arg1].setAlpha(255);
					break;

				case 9:
					// Dims all three to 50, fainter than the starting 150.
					coin[0].setAlpha(50);
					coin[1].setAlpha(50);
					coin[2].setAlpha(50);
					break;

				case 10:
					// The help screen is started without a request code, so it returns no result
					// here.
					splash.setVisibility(View.GONE);
					if (showHelp) {
						startActivity(new Intent(ClassicActivity.this,
								PlayHelpScreen.class));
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
		// Back always pauses the timer and asks for confirmation; the answer returns under request
		// code 2.
		gameComponent.pause_time();
		intent = new Intent(ClassicActivity.this, Quit_Confirm.class);
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
				// The onResume that follows a returning prompt also calls resume_time.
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
			intent = new Intent(ClassicActivity.this, Quit_Confirm.class);
			startActivityForResult(intent, 2);
			break;

		}

		// The click sound plays on every click, after the switch.
		Music_Manager.play_button();
	}

	@Override
	protected void onPause() {
		Music_Manager.game_stop();
		// Paired with resume_time in onResume.
		gameComponent.pause_time();

		System.out.println("onPause Called");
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
