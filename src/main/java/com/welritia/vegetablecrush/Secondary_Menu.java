/*
 * Shows the menu for the chosen game mode: a mode logo, New Game, Continue and Close. The target
 * game activity is picked once in onCreate from PreferenceManager.getGameMode. Both play buttons
 * start it with a Help extra and close this menu: true for a new game after the stored score is
 * reset, false for continue. Continue is faded and disabled when the stored level is 0. An
 * interstitial helper can also load an ad and show it once loaded.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Secondary_Menu extends Activity implements OnClickListener{
	
	ImageButton close_Btn;
	Button Newgame_Btn, Continue_Btn;
	PowerManager pm;
	Home main;
	
	Boolean Mute = false;
	
	String MY_AD_UNIT_ID = "YOUR_PUBLISHER_ID";
	
	Intent myIntent;
	Intent intent=null;
	Typeface tf;
	
	ImageView iView;
	
    FrameLayout ParentContainer;
    
    private InterstitialAd interstitial;
    
    String adId= "YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.secondary_menu);
		
		main = new Home();
		
		Newgame_Btn = (Button) findViewById(R.id.newgame_Btn);
		Continue_Btn = (Button) findViewById(R.id.continue_Btn);
		close_Btn = (ImageButton) findViewById(R.id.close);

		tf = Typeface.createFromAsset(getAssets(), "font/button_txt.TTF");
		Newgame_Btn.setTypeface(tf);
		Continue_Btn.setTypeface(tf);

		// Must run before any click, since both play buttons start myIntent.
		setIntent();

		Newgame_Btn.setOnClickListener(this);
		Continue_Btn.setOnClickListener(this);
		close_Btn.setOnClickListener(this); 
		
		iView = (ImageView) findViewById(R.id.game_Logo);
		
		// Level 0 leaves nothing to continue; setPressed plus an alpha of 80 out of 255 makes the
		// disabled button look faded.
		if(PreferenceManager.getLevel() == 0)
    	  {
			Continue_Btn.setEnabled(false);
			Continue_Btn.setPressed(true);
			Continue_Btn.getBackground().setAlpha(80);
    	  }
		
		// Any other mode value keeps the logo set in the layout.
		if(PreferenceManager.getGameMode() == 2)
			iView.setImageResource(R.drawable.challenge_logo); 
		else if(PreferenceManager.getGameMode() == 1)
			iView.setImageResource(R.drawable.classic_logo);
		else if(PreferenceManager.getGameMode() == 4)
			iView.setImageResource(R.drawable.timed_logo);
		
		Music_Manager.startMediaPlayer();
		 
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Report the activity start to analytics
		EasyTracker.getInstance(this).activityStart(this);
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stop the analytics tracking
		EasyTracker.getInstance(this).activityStop(this);
		
	}
	
	/**
	 * Modes 1, 2 and 4 map to ClassicActivity, ChallengeActivity and TimedActivity; any other
	 * value leaves myIntent null, so the play buttons rely on one of these three modes being
	 * stored.
	 */
	private void setIntent() {

		switch (PreferenceManager.getGameMode()) {

		case 1:
			myIntent = new Intent(Secondary_Menu.this, ClassicActivity.class);
			break;

		case 2:
			myIntent = new Intent(Secondary_Menu.this, ChallengeActivity.class);
			break;

		case 4:
			myIntent = new Intent(Secondary_Menu.this, TimedActivity.class);
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {

		// The click sound plays before the switch, for every button.
		Music_Manager.play_button();
		switch (v.getId()) {

		
		case R.id.newgame_Btn:	
				
			main.Google_Analytics("Button", "Click", "SecondaryMenu NewGame Click");
			// Resets the stored score to zero before a fresh start; TimedActivity reads it back on
			// resume.
			PreferenceManager.putScore(0L, 0);
			// Blocks further taps on New Game while this menu is finishing.
			Newgame_Btn.setEnabled(false);
				// TimedActivity reads Help to decide whether to open its help screen after the
				// splash.
				myIntent.putExtra("Help", true);
				startActivity(myIntent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				finish();
				System.gc();
		    break; 
			
		case R.id.continue_Btn:
			
				main.Google_Analytics("Button", "Click", "SecondaryMenu Continue Click");
				myIntent.putExtra("Help", false);
				startActivity(myIntent);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
				finish();
				System.gc();
		    break;
			
		case R.id.close:
			
			main.Google_Analytics("Button", "Click", "SecondaryMenu Close Click");
			finish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
			break;
		
		default:
			break;
		}
		
	}
     
	@Override
	protected void onPause() {
		super.onPause();
		
		Music_Manager.stopMediaPlayer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		intent=null;
	}

	// Shows an interstitial roughly one time in three
	void loadAdvertisement(){
		// nextInt(3) yields 0, 1 or 2 with equal odds, and only a 1 leads to initAdMob.
		Random r=new Random();
		int a = r.nextInt(3);
		if(a==1) 
		{
			initAdMob();
		}
	}

	

	/**
	 * Creates a new interstitial on each call, replacing any earlier one in the field.
	 */
	void initAdMob() {

		// Create an interstitial and load an ad request
		interstitial = new InterstitialAd (this);
		interstitial.setAdUnitId(adId);
		interstitial.loadAd(new AdRequest.Builder().build()); 

		// Show the interstitial as soon as it has loaded
		interstitial.setAdListener(new ToastAdListener(this) {
			@Override
			public void onAdLoaded() {

				super.onAdLoaded();
				// show is only called once the interstitial reports that it is loaded.
				if (interstitial.isLoaded()) {
					interstitial.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

				super.onAdFailedToLoad(errorCode);
			}


		});
	}
	
}
