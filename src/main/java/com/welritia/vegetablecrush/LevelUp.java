/*
 * Shows the end-of-level result screen for the level and score passed in the starting intent, and
 * records them with PreferenceManager.putScore. While the screen exists, a full wake lock taken in
 * onCreate keeps the display on, and onDestroy releases it. On create it shows the shared
 * interstitial from PreferenceManager if one is loaded and the app is not the full version. Home
 * returns RESULT_CANCELED and Next returns RESULT_OK to the caller; both finish. The Facebook
 * button opens a share dialog instead.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class LevelUp extends Activity implements  OnClickListener  {
	 Button nextLevelButton ;
	TextView scoreText;  
	Button fButton;
	Button HomeButton;
	int level;
	long score = 0;
	PowerManager pm;
	Typeface tf;
	Home main;


	public static final java.lang.String[] FB_PERMISSIONS =  {"email", "publish_stream", "read_friendlists"};
	
	LinearLayout AddContainer;
	FrameLayout Container;
	private InterstitialAd interstitial;
	 
	WakeLock wl;
	Intent[] myIntent = new Intent[6];
	String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	String APP_ID = "YOUR_FACEBOOK_APP_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		 
		// The starting intent must carry extras, or getExtras returns null and this line throws;
		// "level" is read as an int and "score" as a long, and each defaults to 0 if its key is
		// absent.
		level = getIntent().getExtras().getInt("level");
		score = getIntent().getExtras().getLong("score");

		 
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A full wake lock keeps the screen on while this result screen is shown; onDestroy releases
		// it.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "good");
		wl.acquire();
		 
		  // changeLayout needs level and score, so they must be read first.
		  changeLayout();  
		 
		main = new Home();
		 
		PreferenceManager.putScore(score, level);
 		// Shown only when the app is not the full version and the shared ad has finished loading;
 		// otherwise nothing is shown.
 		if (!PreferenceManager.isFull()) {
		
			if (PreferenceManager.interstitial.isLoaded()) {
				PreferenceManager.interstitial.show();

			}

		}
		
		Music_Manager.startMediaPlayer();
		
		 
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}

	@Override
	protected void onDestroy() {
		wl.release();
		super.onDestroy();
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
	  
	@Override
	public void onClick(View v) {

		Music_Manager.play_button();
		
		switch(v.getId())
		{
			
		case R.id.facebookButton:	 
				
				// A link share with a fixed store URL and quote; AUTOMATIC lets ShareDialog pick
				// the best available way to share.
				ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.example.vegetablecrush"))
                .setQuote("Enjoying world's one of the greatest game Vegetable Crush with amazing multiple modes, outstanding powers and wonderful animations.").build();     
		
ShareDialog dialog = new ShareDialog(LevelUp.this);
	dialog.show(content, ShareDialog.Mode.AUTOMATIC);
		
		                        break;
		                        
		// RESULT_CANCELED tells the calling screen that the player chose Home rather than the next
		// level.
		case R.id.home:
			main.Google_Analytics("Button","Click","LevelUp Home Click");
			Intent returnIntent1 = new Intent();   
	            setResult(RESULT_CANCELED,returnIntent1);
	            finish();

				
			System.gc();
			break;
			
		// RESULT_OK tells the calling screen to go on to the next level.
		case R.id.nexelevelNextButton : 
			main.Google_Analytics("Button","Click","LevelUp Next Click");
				Intent returnIntent = new Intent();   
	            setResult(RESULT_OK,returnIntent);
	            finish();

				
			System.gc();
			break;
			
			default:
				break;
		}
		
		
		
	}
  
	  
	
	public void changeLayout() {
		
					
			setContentView(R.layout.nextlevelscreen);
		     
			fButton = (Button)findViewById(R.id.facebookButton);  
			nextLevelButton = (Button)findViewById(R.id.nexelevelNextButton);
			HomeButton = (Button)findViewById(R.id.home);
			
			fButton.setOnClickListener(this);
			nextLevelButton.setOnClickListener(this);
			HomeButton.setOnClickListener(this);
			

			scoreText = (TextView) findViewById(R.id.nextLevelScoreText);
			
		        PreferenceManager.putScore(score, level);
		 
			// Appends the score to the label text from the layout, so a label of "Score: " with
			// score 1200 reads "Score: 1200".
			scoreText.setText(""+ scoreText.getText() + score);

			// The score text uses one font and the buttons another; the share button keeps its
			// default.
			tf = Typeface.createFromAsset(getAssets(), "font/Days.otf");
			scoreText.setTypeface(tf);

			tf = Typeface.createFromAsset(getAssets(), "font/button_txt.TTF");
			HomeButton.setTypeface(tf);
			nextLevelButton.setTypeface(tf);

		
		
	}

    
 	
	void loadAdvertisement() {
		// Values 0, 1 and 3 load an ad and 2 skips it, so three calls in four load one.
		int m = new Random().nextInt(4);

		if (m != 2) {
			initAdMob();
		}
	}

	 
	String adId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	 /**
	  * Unlike Home, this interstitial is shown as soon as it loads, and a failed load is not
	  * retried.
	  */
	 void initAdMob() {	 
			interstitial = new InterstitialAd(LevelUp.this);
			interstitial.setAdUnitId(adId);
			AdRequest adRequest = new AdRequest.Builder().build(); 
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new ToastAdListener(LevelUp.this) {
				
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
