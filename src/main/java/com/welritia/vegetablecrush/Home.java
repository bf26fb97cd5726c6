/*
 * Runs the game's main menu: onCreate records the screen size in C.w and C.h, inflates the home
 * layout, keeps the screen on, wires the menu buttons and hides the splash image after 2000 ms.
 * Each launch also bumps two counters in PreferenceManager: one opens RateApp when it reaches 6
 * and is then reset, and the other counts toward ads. onResume syncs the remove-ads button and the
 * sound state from stored preferences. Menu clicks go through onClick, which picks an intent in
 * the shared myIntent field and starts it. Back shows the interstitial held in PreferenceManager
 * when one is loaded, then finishes.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welritia.libgdxstuffs.C;
import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import io.fabric.sdk.android.Fabric;

import java.util.Random;

public class Home extends Activity implements  OnClickListener {

	Button removeads;
	Button help;
	Button timed;
	Button endless;
	Button classic;
	Button Challenge;
	Button sound;

	LinearLayout Crushegg_layout;
	LinearLayout Bubble_Crush;
	
	ImageView default_screen;

	AdView adView;
	Music_Manager MUSIC;
	Typeface tf;
	/**
	 * Shared by onCreate and onClick; onResume sets it back to null so that a click that picks no
	 * target, such as the sound toggle, cannot relaunch the previous screen.
	 */
	Intent myIntent = null;

	/**
	 * Mirrors the stored mute flag and is refreshed on every onResume.
	 */
	Boolean Mute = false;

	FrameLayout parentContainer;

	/**
	 * Delay in milliseconds before the splash image is hidden.
	 */
	private final int SPLASH_DISPLAY_LENGHT = 2000;
	
	private InterstitialAd interstitial;

	String adId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fabric.with(this, new Crashlytics());
	 	
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Screen size in pixels is published through the static C fields for other code to read.
		C.w = displaymetrics.widthPixels;
		C.h = displaymetrics.heightPixels;

		setContentView(R.layout.homescreen);
 
		MUSIC = new Music_Manager(getApplicationContext());

		/*for playing the game without getting the screen sleep*/

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		/*
		 * hide the splash image after a short delay
		 */

		new Handler().postDelayed(new Runnable() {

			public void run() {

				default_screen.setVisibility(View.GONE);

			}
		}, this.SPLASH_DISPLAY_LENGHT);		
		// default_screen is assigned here, after the delayed hide was posted; this still works
		// because the runnable runs on the main thread 2000 ms later, once onCreate has returned.
		findViewsByID();
		
		
		// The counter is incremented before the check, so the rating screen opens on the call that
		// brings it to exactly 6, and setCounter then resets it.
		PreferenceManager.incCounter();
		if(PreferenceManager.getCounter()==6)
		{
			myIntent = new Intent(Home.this,RateApp.class);
			startActivity(myIntent);
			PreferenceManager.setCounter();
		}

		// Read-increment-write of the stored ad count; the printed value is the count after this
		// launch.
		PreferenceManager.putad(PreferenceManager.getad() + 1);
		int adcnt = PreferenceManager.getad();
		System.out.println("adcount:" + adcnt);

	}
	
	
	@Override
	protected void onStart()
	{
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	
	/**
	 * Tags the event with this class name as the screen, then sends a category/action/label event
	 * with no numeric value; LevelUp also calls it.
	 */
	public void Google_Analytics(String category,String action,String label)
	{
		EasyTracker t = EasyTracker.getInstance(this);
		t.set(Fields.SCREEN_NAME,
		      Home.class.getName());
		t.send(MapBuilder
		    .createEvent(category,     
		                 action,  
		                 label, 
		                 null)
		    .build()
		);
	}

	@Override
	protected void onResume() {

		super.onResume();
		myIntent = null;

		// Once ads have been removed, the button is hidden so it cannot be bought again.
		if (PreferenceManager.getRemove()) {

			removeads.setVisibility(View.GONE);

		} else {

			removeads.setVisibility(View.VISIBLE);
		}

		Music_Manager.startMediaPlayer();


		// Sound effects restart only when not muted; the background player is started above either
		// way.
		if (PreferenceManager.getMute() == false) {

			System.out.println("Not Mute");
			Mute = false;
			sound.setBackgroundResource(R.drawable.sound_selector_on);
			Music_Manager.sound_Task();

		} else {

			System.out.println("Mute");
			Mute = true;
			sound.setBackgroundResource(R.drawable.sound_selector_off);

		}

	}

	@Override
	protected void onPause() {

		super.onPause();
		Music_Manager.stopMediaPlayer();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Stops and releases the shared player, so the game's music needs a new Music_Manager
		// before it can play again.
		Music_Manager.stopMediaPlayer();
		Music_Manager.release();
		System.gc();

	}

	private void findViewsByID() {

		sound = (Button) findViewById(R.id.soundButton);
		help = (Button) findViewById(R.id.helpButton);
		classic = (Button) findViewById(R.id.classicButton);
		Challenge = (Button) findViewById(R.id.Challenge);
		timed = (Button) findViewById(R.id.timedButton);
		removeads = (Button) findViewById(R.id.removeadsButton);
		default_screen = (ImageView) findViewById(R.id.defaultscreen);

		sound.setOnClickListener(this);
		help.setOnClickListener(this);
		classic.setOnClickListener(this);
		Challenge.setOnClickListener(this);
		timed.setOnClickListener(this);
		removeads.setOnClickListener(this);

		// One typeface object is shared by the four text buttons; sound and help keep their
		// default look.
		tf = Typeface.createFromAsset(getAssets(), "font/button_txt.TTF");
		/*
		 * Set the font of the menu buttons
		 */
		
		classic.setTypeface(tf);
		Challenge.setTypeface(tf);
		timed.setTypeface(tf);
		removeads.setTypeface(tf);

	}

	@Override
	public void onClick(View v) {
		
		// The click sound plays before dispatch, for every button including the mute toggle.
		Music_Manager.play_button();
		
		switch (v.getId()) {

		case R.id.soundButton:
			Google_Analytics("Button","Click","Home Sound Click");
			// Flips the stored mute flag and swaps the button drawable to match; this branch sets
			// no intent, so nothing is started.
			if (PreferenceManager.getMute() == false) {

				PreferenceManager.setMute(true);
				sound.setBackgroundResource(R.drawable.sound_selector_off);
				Music_Manager.Mute_Task();

			} else {

				
				PreferenceManager.setMute(false);
				Music_Manager.sound_Task();
				sound.setBackgroundResource(R.drawable.sound_selector_on);
			}
			break;
		case R.id.helpButton:
			Google_Analytics("Button","Click","Home Help Click");
			myIntent = new Intent(Home.this, Help.class);

			break;
		case R.id.classicButton:
			Google_Analytics("Button","Click","Home Classic Click");
			// Classic, Challenge and Timed all open the same Secondary_Menu, so the stored mode
			// (1, 2 or 4) is what tells them apart.
			PreferenceManager.setGameMode(1);
			myIntent = new Intent(Home.this, Secondary_Menu.class);
			PreferenceManager.incClassic();
			break;

		case R.id.Challenge:
			Google_Analytics("Button","Click","Home Challenge Click");
			PreferenceManager.setGameMode(2);
			myIntent = new Intent(Home.this, Secondary_Menu.class); 

			break;
		case R.id.timedButton:
			Google_Analytics("Button","Click","Home Timed Click");
			PreferenceManager.setGameMode(4);
			myIntent = new Intent(Home.this, Secondary_Menu.class); 
			break;

		case R.id.removeadsButton: 
			Google_Analytics("Button","Click","Home RemoveAd Click");
			myIntent = new Intent(Home.this, Remove_Ads.class); 
	
			break;

		}
		if (myIntent != null) {

			startActivity(myIntent);
		}
		// The slide transition is applied on every click, even when no activity was started.
		Home.this.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_left);

	}

	
	/**
	 * Opens the given URL in whatever app handles ACTION_VIEW for it.
	 */
	private void StartConnection(String urlString)
	{
		Uri uriUrl = Uri.parse(urlString);
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
		startActivity(launchBrowser);	
	}

	void loadAdvertisement() {

		// nextInt(4) yields 0 to 3, and only 2 skips loading, so an ad is requested with 3 chances
		// in 4.
		int m = new Random().nextInt(4);

		if (m != 2) {
			initAdMob();
		}
	}
	
	 /**
	  * Builds a new interstitial from the resource ad unit ID and starts loading it; the listener
	  * reloads after a failure or after the ad is closed, so another ad is already loading for the
	  * next show.
	  */
	 void initAdMob() {	 
			interstitial = new InterstitialAd(Home.this);
			interstitial.setAdUnitId(getResources().getString(R.string.full_ad_id));
			AdRequest adRequest = new AdRequest.Builder().build(); 
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new ToastAdListener(Home.this) {
				
				@Override
				public void onAdLoaded() {
					 
					super.onAdLoaded();
				}
	
				@Override
				public void onAdFailedToLoad(int error) {
				 
					super.onAdFailedToLoad(error); 
					interstitial.loadAd(new AdRequest.Builder().build());
				}
	
				@Override
				public void onAdClosed() {
					super.onAdClosed(); 
					interstitial.loadAd(new AdRequest.Builder().build());
				}
	
			});
		}

	
	@Override
	public void onBackPressed() {
		
		// Uses the interstitial stored in PreferenceManager, not this activity's field; finish
		// runs whether or not an ad was shown.
		if (!PreferenceManager.isFull()) {
			
			if (PreferenceManager.interstitial.isLoaded()) {
				 
				PreferenceManager.interstitial.show();

			}

		}
		
		
		finish();
		
	}

	
	
}
