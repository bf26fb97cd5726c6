/*
 * Hosts the timed game: a libGDX TimedGameView embedded in a FrameLayout, a splash overlay, HUD
 * text for score, time, level and count, and a banner when the full version is not owned. The
 * static gameHandler, created in onCreate, turns numbered messages into HUD updates or into
 * LevelUp, Quit_Confirm and GameOver screens, each started for a result. onActivityResult then
 * reloads the board, resumes the timer or finishes. Every pause stops the game timer and sets
 * isAddClick, and the next resume or back press uses that flag to restart the timer.
 */
package com.welritia.vegetablecrush;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welritia.libgdxstuffs.C;
import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.welritia.libgdxstuffs.TimedGameView;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class TimedActivity extends AndroidApplication implements OnClickListener {
	FrameLayout play_board_container, splash;
	RelativeLayout relativeLayout;
	FrameLayout play_frame;
	TextView score_txt, timer_txt, level_txt, count_txt;
	public static Handler gameHandler;
	AdView adView;
	ImageView home;
	int level = 1;
	int hour = 0, min = 30, time_bonus = 0;
	Intent intent;
	long score = 0;
	Typeface tf;
	Typeface font;
	boolean showHelp = false;
	
	Context context;
	String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	TimedGameView gameComponent;
	private View gameView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.timed_play_board);
		
		// Requires the Help extra to be present; Secondary_Menu supplies it on every launch.
		showHelp=getIntent().getExtras().getBoolean("Help");

		// Splash
		splash = (FrameLayout) findViewById(R.id.splash);

		// initScreen assigns both the container and the game view, so it must run before the
		// addView call.
		initScreen();
		play_board_container.addView(getGameScreen());

		// Hides the splash after 2000 ms; the ticks every 1000 ms do nothing. Message 10 can hide
		// it sooner.
		new CountDownTimer(2000, 1000) { 

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				splash.setVisibility(View.GONE);

			}
		}.start();

		// Replaces the static handler with one bound to this instance and to the main thread.
		initHandler();

		home = (ImageView) findViewById(R.id.home_btn);
		score_txt = (TextView) findViewById(R.id.score_txt);
		timer_txt = (TextView) findViewById(R.id.time_txt);
		level_txt = (TextView) findViewById(R.id.level_txt);
		count_txt = (TextView) findViewById(R.id.count_txt);
		

		tf = Typeface.createFromAsset(getAssets(), "font/Days.otf");
		score_txt.setTypeface(tf);
		timer_txt.setTypeface(tf);
		level_txt.setTypeface(tf);
		count_txt.setTypeface(tf);
		
		home.setOnClickListener(this);
	}

	/**
	 * Static, so it outlives the instance; onPause sets it, and onResume or onBackPressed clears
	 * it after resuming the timer.
	 */
	static boolean isAddClick = false;

	@Override
	protected void onResume() {
		Music_Manager.game_Start();
		// The shown level is the stored value plus one: stored 4 gives 5, which %2s pads to " 5"
		// and the replace turns into Level: 05.
		level = PreferenceManager.getLevel() + 1;
		score = PreferenceManager.getScore();
		level_txt.setText("Level: "+String.format("%2s", level).replace(" ", "0"));
		// %6s pads on the left and the spaces become zeros, so 1234 shows as Score: 001234; longer
		// values are not cut.
		score_txt.setText("Score: "+String.format("%6s", score).replace(" ", "0"));

		// True after any pause, including one caused by a screen this activity started, so
		// returning always restarts the timer once.
		if (isAddClick) {
			System.out.println("ad click true,resume time");
			isAddClick = false;
			gameComponent.resume_time();
		}
		// Banner only without the full version, made on the first resume; with it, the board uses
		// bottom 10 and 8 rows instead.
		if(!PreferenceManager.isFull())
		{
			
			if(adView == null)
				initAdMob(play_board_container);
			
		}
		else {
			C.bottom = 10;
			C.RAWS = 8;
		}
		super.onResume();
	}

	private void initScreen() {
		context = this;
		gameComponent = new TimedGameView();
		
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// Selects the OpenGL ES 1.x path of the libGDX Android backend.
		cfg.useGL20 = false;
		gameView = initializeForView(gameComponent, cfg);		
		play_board_container = (FrameLayout) findViewById(R.id.timed_play_frame);
	}
	
    private View getGameScreen()
    {
            return gameView;
    }
	// AdMob Initialized Here
	private void initAdMob(FrameLayout container) {

        // Built in code and added over the game view, centred at the bottom of the same
        // FrameLayout at wrap-content size.
        adView = new AdView(this);
        adView.setAdUnitId(MY_AD_UNIT_ID);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new ToastAdListener(this));
        FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
                                        LayoutParams.WRAP_CONTENT,
                                        Gravity.CENTER_HORIZONTAL
                                                        | Gravity.BOTTOM);
        container.addView(adView, params);
        adView.loadAd(new AdRequest.Builder().build());

        System.out.println("admob is called");
}


	// Handlers Here
	public void initHandler() {
		// Created on the main thread in onCreate, so its callbacks run there and can update views.
		// Returning false lets the Handler also run its own handleMessage.
		gameHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				switch (msg.what) {
				// arg1 is the remaining count, clamped at 0 and shown with three digits, so 7
				// becomes 007; obj is the time text.
				case 1:
					
					
					if (msg.arg1 <= 0)
						msg.arg1 = 0;
					
					count_txt.setText("Count: "+String.format("%3s", String.valueOf(msg.arg1)).replace(" ", "0"));
					timer_txt.setText("Time: "+ msg.obj.toString());
					break;

				case 2:
					// Keeps the score so LevelUp and GameOver receive the latest value; obj must
					// be a numeric string.
					score = Long.parseLong(msg.obj.toString()); 
					score_txt.setText("Score: "+String.format("%6s", msg.obj.toString()).replace(" ", "0"));
					break;

				case 3:
					Music_Manager.play_level_change();
					// Request code 1 is shared with GameOver, so both return to the same branch of
					// onActivityResult.
					intent = new Intent(TimedActivity.this, LevelUp.class);
					intent.putExtra("score", score);
					intent.putExtra("level", level);
					startActivityForResult(intent, 1);
					break;

				case 4:
					// obj must be an Integer here, since it is cast rather than parsed.
					level = (Integer) msg.obj;
					level_txt.setText("Level: "+String.format("%2s", msg.obj.toString()).replace(" ", "0"));
					break;
					
				case 5:
					intent = new Intent(TimedActivity.this, Quit_Confirm.class);
					startActivityForResult(intent, 2);
					break;
				case 6:
					
					Music_Manager.play_gameover();
					Music_Manager.game_stop();
					Music_Manager.game_Overstop();
					intent = new Intent(TimedActivity.this, GameOver.class);
					intent.putExtra("score", score);
					intent.putExtra("level", level);
					startActivityForResult(intent, 1);
					break;
				// Hides the splash as soon as the game signals it, and opens the help screen only
				// when Help was true.
				case 10:
					splash.setVisibility(View.GONE);
					if(showHelp)
					startActivity(new Intent(TimedActivity.this,PlayTimeHelpScreen.class));
					break;

				default:
					break;
				} 

				return false; 
			}
		});
	}

	@Override
	public void onBackPressed() {
		System.out.println(" onBack Called");

		// With the flag set, the press only restarts the timer; otherwise the timer is paused
		// before Quit_Confirm opens, so the clock stops while the dialog shows.
		if (isAddClick) {
			System.out.println("ad click true,resume time");
			isAddClick = false;
			gameComponent.resume_time();
		} else {
			gameComponent.pause_time();
			intent = new Intent(TimedActivity.this, Quit_Confirm.class);
			startActivityForResult(intent, 2);

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 1) {

			// RESULT_OK is -1, so either -1 or 1 reloads the board; RESULT_CANCELED, 0, ends the
			// game screen.
			if (resultCode == RESULT_OK || resultCode == 1) {
				System.out.println("Result is ok");
				gameComponent.reload();
			} else if (resultCode == RESULT_CANCELED) {
				finish();
			}
		}

		if (requestCode == 2) {
			// From Quit_Confirm: OK leaves the game, and cancel resumes the paused timer.
			if (resultCode == RESULT_OK) {
				System.out.println("Result is ok");
				finish();
			} else if (resultCode == RESULT_CANCELED) {
				System.out.println("Start time signal from popup screen");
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
			intent = new Intent(TimedActivity.this, Quit_Confirm.class);
			startActivityForResult(intent, 2);
			break;
			
		default:
			break;
		}
		Music_Manager.play_button();
	}

	@Override
	protected void onPause() {
		Music_Manager.game_stop();
		System.out.println("onPause Called");
		// Any pause, not only one caused by an ad, sets the flag that makes the next resume
		// restart the timer.
		isAddClick = true;
		gameComponent.pause_time();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		System.gc();
		// The banner exists only if onResume created it, which happens only when the full version
		// is not owned.
		if(adView != null)
			adView.destroy();
		super.onDestroy();
	}
}
