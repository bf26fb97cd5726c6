/*
 * Shows the final score after a game ends and returns the player's choice to the launching
 * activity through setResult: RESULT_OK for try again, RESULT_CANCELED for home. Level and score
 * come from the launching intent. The interstitial held by PreferenceManager is shown when not in
 * the full version, and music plays while the screen is in front. A share button opens a share
 * dialog with a link and a quote and leaves the screen open.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class GameOver extends Activity implements OnClickListener{
	
	Button tryAgain,home,fButton;
	TextView score;
	long gameScore;
	Home main;
	Intent[] myIntent = new Intent[6];
	int level;
	Typeface tf;
	FrameLayout parentContainer;
	AdView _adView;
	private InterstitialAd interstitial;
	String APP_ID = "YOUR_FACEBOOK_APP_ID";
	
	String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	String adId= "YOUR_INTERSTITIAL_AD_UNIT_ID";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameoverscreen);
		main=new Home();
		
		//Initialization
		tryAgain=(Button)findViewById(R.id.tryagain_Button);
		fButton=(Button)findViewById(R.id.fb);
		
		//Getting Level & Score from the launching intent
		level=getIntent().getExtras().getInt("level");
		// Both extras are read from getExtras(), which returns null with no extras; a missing key
		// reads as 0.
		gameScore=getIntent().getExtras().getLong("score");
		score=(TextView)findViewById(R.id.gameOverScoreText);
		// The number is appended to the text already in the layout, so that label stays ahead of
		// it.
		score.setText(""+score.getText()+gameScore);
		home=(Button)findViewById(R.id.home);
		
		parentContainer=(FrameLayout)findViewById(R.id.GameOverParentContainer);
	
		//Set Typeface for Text Values on Button
		tf = Typeface.createFromAsset(getAssets(),"font/button_txt.TTF");
		tryAgain.setTypeface(tf);
		home.setTypeface(tf);
		
		//Set Typeface for Text Values on TextView 
		tf = Typeface.createFromAsset(getAssets(),"font/Days.otf");
		score.setTypeface(tf);
		
		tryAgain.setOnClickListener(this);
		home.setOnClickListener(this);
		fButton.setOnClickListener(this);
		// The shared interstitial is shown only if it has already loaded; no load is started here.
		if(!PreferenceManager.isFull()&&PreferenceManager.interstitial.isLoaded())
		{
			PreferenceManager.interstitial.show();
		}
		// Stopped again in onPause.
		Music_Manager.startMediaPlayer();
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
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}
	
	@Override
	public void onClick(View v) {
		Music_Manager.play_button();
		switch(v.getId())
		{
		case R.id.tryagain_Button:
			main.Google_Analytics("Button", "Click", "GameOver TryAgain Click");
			Intent returnIntent=new Intent();
			// The caller's onActivityResult treats RESULT_OK as play again and reloads the game.
			setResult(RESULT_OK,returnIntent);
			finish();
			System.gc();
			break;
			
		case R.id.home:
			main.Google_Analytics("Button", "Click", "GameOver Home Click");
			Intent returnIntent1=new Intent();
			// The caller treats RESULT_CANCELED as home and finishes as well.
			setResult(RESULT_CANCELED,returnIntent1);
			finish();
			System.gc();
			break;
			
		case R.id.fb:
			ShareLinkContent shareContent = new ShareLinkContent.Builder()
			.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.example.vegetablecrush"))
			.setQuote("Enjoying world's one of the greatest game Vegetable Crush with amazing multiple modes, outstanding powers and wonderful animations.")
			.build();
			ShareDialog shareDialog = new ShareDialog(this);
			// AUTOMATIC lets the share library choose how to show the dialog; no result is set and
			// this screen stays open.
			shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
			break;
		}
	}
	
	void loadAdvertisement() {
		Random r=new Random();
		// nextInt(4) gives 0 to 3 and only 2 skips the ad, so about three calls in four load one.
		int assign = r.nextInt(4);

		if (assign != 2)
		{
			initAdMob();
		}
	}
	
	void initAdMob() 
	{
		// Builds its own interstitial in this activity's field, apart from
		// PreferenceManager.interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(adId);
		AdRequest adRequest=new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		
		// The listener shows the ad as soon as it loads; the failure override only passes the
		// error code on.
		interstitial.setAdListener(new ToastAdListener(this){
			@Override
		   public void onAdLoaded() 
			{
		      super.onAdLoaded();
		      if(interstitial.isLoaded())
		      {
		    	  interstitial.show();
		      }
		   }
		   @Override
		   public void onAdFailedToLoad(int errorCode)
		   {
			     super.onAdFailedToLoad(errorCode);
		   }
		});
	}
}
