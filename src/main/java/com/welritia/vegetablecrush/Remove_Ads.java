/*
 * Shows the remove-ads purchase screen: a banner ad, a buy button, a restore button and a close
 * button. On creation it starts the IabHelper setup in the background. When setup succeeds it
 * queries the inventory, and the inventory listener sets ispurchased from whether the SKU is
 * owned. The buy and restore buttons branch on that flag, so their outcome depends on whether the
 * query has already returned. A completed purchase or a restore marks the game as full through
 * PreferenceManager and closes the screen; the purchase result reaches the helper through
 * onActivityResult, and onDestroy disposes the helper.
 */
package com.welritia.vegetablecrush;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.welritia.libgdxstuffs.C;
import com.welritia.libgdxstuffs.Music_Manager;
import com.welritia.libgdxstuffs.PreferenceManager;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inapp.util.IabHelper;
import com.inapp.util.IabResult;
import com.inapp.util.Inventory;
import com.inapp.util.Purchase;

public class Remove_Ads extends Activity implements OnClickListener {
	private Button restoreButton, RemAddButton;
	private ImageButton ContinueButton;
	Typeface tf;
	Home main;

	/**
	 * Stays false until the inventory query reports the SKU as owned; a failed setup or query
	 * leaves it false.
	 */
	boolean ispurchased = false;
	RelativeLayout add_bar;
	
	IInAppBillingService mService;
	/**
	 * Product id passed to the purchase flow and checked against both the inventory and the
	 * completed purchase.
	 */
	static final String SKU_BLOCKCRUSH = "vegetablecrushremoveads";
	TextView cancel;
	TextView restore;
	TextView remove_adds;
	Typeface font;
	
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;
	static final int TANK_MAX = 4;
	IabHelper mHelper;
	static final String TAG = "InApp";
	int mTank;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.purchasescreen);
		// Home is created with new rather than obtained from the system; in this class it serves
		// only for its Google_Analytics calls.
		main = new Home();
		
		// Look up the AdView as a resource and load a request.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		
		// ToastAdListener callbacks do nothing, so banner load failures pass without any visible
		// effect.
		adView.setAdListener(new ToastAdListener(this));
		adView.loadAd(new AdRequest.Builder().build());
		
		restoreButton = (Button) findViewById(R.id.restoreinappButton);
		RemAddButton = (Button) findViewById(R.id.removeAddsButton);
		ContinueButton = (ImageButton) findViewById(R.id.continueButtonpurchase);
		// Loaded from assets on each creation and applied only to the two text buttons; the
		// continue button is an image.
		tf = Typeface.createFromAsset(getAssets(), "font/button_txt.TTF");
		restoreButton.setTypeface(tf);
		RemAddButton.setTypeface(tf);
		
		restoreButton.setOnClickListener(this);
		RemAddButton.setOnClickListener(this);
		ContinueButton.setOnClickListener(this);
		
		// Setup runs in the background, so the buttons can be tapped before ispurchased is known.
		initInApp();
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

	@Override
	protected void onPause() {
		super.onPause();
		Music_Manager.stopMediaPlayer();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// With ispurchased false, which includes the time before the inventory query returns, a
		// tap starts the Play purchase flow, whose result comes back through onActivityResult to
		// mPurchaseFinishedListener; mHelper is null only after onDestroy.
		case R.id.removeAddsButton:
			main.Google_Analytics("Button", "Click", "RemoveAd RemoveAd Click");
			if(!ispurchased)
			{
				System.out.println("Inside Purchase Click on reove ads");
				if (mHelper != null) 
				mHelper.launchPurchaseFlow(this,SKU_BLOCKCRUSH,RC_REQUEST,mPurchaseFinishedListener);
			}
			else{
				Toast.makeText(getApplicationContext(),"You Have already Purchased, So Restore Your Purchase.",Toast.LENGTH_SHORT).show();
			}
			break;
		// Restoring requires the inventory query to have found the SKU; it then sets the full flag
		// through saveData and the remove flag, and closes. Otherwise the remove flag is cleared
		// and the screen stays open.
		case R.id.restoreinappButton:
			System.out.println("restore clicked");
			main.Google_Analytics("Button", "Click", "RemoveAd Restore Click");
			if(ispurchased)
			{
				System.out.println("True 6.");
				Toast.makeText(getApplicationContext(),"Restore Successfully.",Toast.LENGTH_SHORT).show();
				saveData();
				PreferenceManager.setRemove(true);
				finish();
				
			}
			else{
				PreferenceManager.setRemove(false);
				System.out.println("False 6.");
				Toast.makeText(getApplicationContext(),"There is no product for restore.",Toast.LENGTH_SHORT).show();
				
			}
			break;
		case R.id.continueButtonpurchase:
			main.Google_Analytics("Button", "Click", "RemoveAd Close Click");
			finish();
			break;
		}
		
		// Runs after the switch for every click, including those that called finish, since finish
		// only schedules the close.
		Music_Manager.play_button();
	}

	/**
	 * Creates the helper with the app's public key and chains two background steps: setup, then on
	 * success the inventory query handled by mGotInventoryListener. A setup failure shows a dialog
	 * and skips the query.
	 */
	private void initInApp() {
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		
		// Create the helper, passing it our context and the public key to verify signatures with
		Log.d(TAG, "Creating IAB helper.");
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		
		// Enable debug logging (for a production application, you should set this to false).

		mHelper.enableDebugLogging(true);
		
		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		Log.d(TAG, "Starting setup.");
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
		   public void onIabSetupFinished(IabResult result) {
		       Log.d(TAG, "Setup finished.");
		
		       if (!result.isSuccess()) {
		           complain("Problem setting up in-app billing: " + result);
		           return;
		       }

		       // IAB is fully set up. Now, let's get an inventory of stuff we own.
		       Log.d(TAG, "Setup successful. Querying inventory.");
		       mHelper.queryInventoryAsync(mGotInventoryListener);
		   }
		});


	}
	
	/**
	 * A failed query only shows a dialog and leaves all flags as they were. Owning the SKU only
	 * sets ispurchased and writes no preference; the full flag is left to the restore button. Not
	 * owning it calls PreferenceManager.disableFull as well as clearing ispurchased.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,Inventory inventory) {
	       Log.d(TAG, "Query inventory finished.");
	
	       // Is it a failure?
	       if (result.isFailure()) {
	           complain("Failed to query inventory: " + result);
	           return;
	       }
	
	       Log.d(TAG, "Query inventory was successful.");
	
	       // Has the remove-ads item been purchased?
	       if (inventory.hasPurchase(SKU_BLOCKCRUSH)){
	           Log.d(TAG, "We have gas. Consuming it.");
	           ispurchased = true;
	       } else{
	       	PreferenceManager.disableFull();
	    	   ispurchased = false;
	    	
	       	// (do not mark game as purchased)
	           Log.d(TAG, "Initial inventory query finished; enabling main UI.");
	       }
	   }
	};
	
	/**
	 * On failure, including a user cancel, a dialog appears and the remove flag is cleared. On
	 * success the SKU must equal SKU_BLOCKCRUSH; any other SKU is ignored. A match sets the remove
	 * and full flags, then C.bottom 10 and C.RAWS 8, the same board values TimedActivity applies
	 * on resume when the full flag is set; finish only requests closing, so those assignments
	 * still run.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase)  {
	       Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

	       if (result.isFailure()) {
	           complain("You have cancel this purchase!");
	           PreferenceManager.setRemove(false);
	           return;
	       }
	       else if (purchase.getSku().equals(SKU_BLOCKCRUSH)) {
	       	Log.d(TAG, "Purchase is notshowing add");
	           Log.d(TAG, "Purchase successful.");
	           Toast.makeText(getApplicationContext(),"purchase completed",Toast.LENGTH_SHORT).show();
	           PreferenceManager.setRemove(true);
	           saveData();
	           finish();
	           C.bottom = 10;
				C.RAWS = 8;
				
	           finish();
	           
	       }
	   }
	};
	
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {
	       if (result.isSuccess()) {
	           Log.d(TAG, "conzuption finished");
	       }
	       else {
	           Log.d(TAG, "error on conzuption finished.");
	       }
	   }
	};
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
	   // The helper claims only the result of the purchase request it launched and passes it to
	   // mPurchaseFinishedListener; any other request falls through to the superclass.
	   if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {                
	       super.onActivityResult(requestCode, resultCode, data);
	   }
	   else {
	       Log.d(TAG, "onActivityResult handled by IABUtil.");
	   }
	 }

	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	public void onDestroy() {
	   super.onDestroy();

	   Log.d(TAG, "Destroying helper.");
	   // Disposing unbinds the helper from the billing service; nulling the field makes the buy
	   // button skip the purchase flow afterwards.
	   if (mHelper != null) mHelper.dispose();
	   mHelper = null;
	}
	
	/**
	 * Writes the message to the error log and shows it in a dialog; setup, query and purchase
	 * failures all report through here.
	 */
	void complain(String message) {
       Log.e(TAG, "**** TrivialDrive Error: " + message);
       alert("" + message);
	}

	void alert(String message) {
	    AlertDialog.Builder bld = new AlertDialog.Builder(this);
	    bld.setMessage(message);
	    // A null listener lets OK simply close the dialog.
	    bld.setNeutralButton("OK", null);
	    Log.d(TAG, "Showing alert dialog: " + message);
	    bld.create().show();
	}
	
	 /**
	  * Sets only the full flag; callers set the remove flag separately.
	  */
	 void saveData() {
		PreferenceManager.setFull();
		
	}
	
}
