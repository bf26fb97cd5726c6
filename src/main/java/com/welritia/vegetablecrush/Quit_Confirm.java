/*
 * Asks the player to confirm quitting and returns RESULT_OK for yes or RESULT_CANCELED for no to
 * the calling activity. onCreate applies the two fonts, starts the background music and, unless
 * the app is the full version, may load its own interstitial, which shows itself as soon as it
 * loads. Pressing yes also shows the interstitial held in PreferenceManager before finishing.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Quit_Confirm extends Activity implements OnClickListener {

	Button yesBtn, noBtn;
	TextView line;
	Typeface tf;
	private InterstitialAd interstitial;
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quitconfirm);
		line = (TextView) findViewById(R.id.textView1);
		yesBtn = (Button) findViewById(R.id.yes_btn);
		noBtn = (Button) findViewById(R.id.no_btn);

		tf = Typeface.createFromAsset(getAssets(), "font/Days.otf");
		line.setTypeface(tf);

		tf = Typeface.createFromAsset(getAssets(), "font/button_txt.TTF");
		yesBtn.setTypeface(tf);
		noBtn.setTypeface(tf);

		yesBtn.setOnClickListener(this);
		noBtn.setOnClickListener(this);

		Music_Manager.startMediaPlayer();
		 
		// The full version never loads or shows ads from this screen.
		if(!PreferenceManager.isFull())
			loadAdvertisement();

	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}

	@Override
	public void onClick(View v) {

		Music_Manager.play_button();

		switch (v.getId()) {
		case R.id.yes_btn:

			// The shared ad is shown before finish, so it appears as the confirmation screen
			// closes.
			showAds();
			Intent returnIntent = new Intent();
			setResult(RESULT_OK, returnIntent);
			finish();
			System.gc();

			break;
		case R.id.no_btn:

			Intent returnIntent1 = new Intent();
			setResult(RESULT_CANCELED, returnIntent1);
			finish();
			System.gc();

			break;
		}

	}

	/**
	 * Both checks must pass: not the full version and the shared interstitial already loaded;
	 * otherwise nothing is shown.
	 */
	private void showAds() {

		if (!PreferenceManager.isFull()) {
			
			if (PreferenceManager.interstitial.isLoaded()) {
				 
				PreferenceManager.interstitial.show();

			}

		}
	}

	
	void loadAdvertisement() { 
		// An ad is requested unless the random value in 0 to 3 is 2, a chance of 3 in 4.
		int m = new Random().nextInt(4);
		if (m != 2)
		{ 
			
			initAdMob();
		}
			
}
	String adId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	 /**
	  * Shows the ad as soon as it loads; a failed load is passed on to ToastAdListener and not
	  * retried.
	  */
	 void initAdMob() {	 
			interstitial = new InterstitialAd(Quit_Confirm.this);
			interstitial.setAdUnitId(adId);
			AdRequest adRequest = new AdRequest.Builder().build(); 
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new ToastAdListener(Quit_Confirm.this) {
				
				@Override
				public void onAdLoaded() {
					 
					super.onAdLoaded();
					 
					if (interstitial.isLoaded()) {
					 		interstitial.show();
					}
				
				}
	
				@Override
				public void onAdFailedToLoad(int error) {
					super.onAdFailedToLoad(error);
				}
	
			});
		}
	
	
}
