/*
 * Gives Remove_Ads, Secondary_Menu and TimedActivity one listener they can attach as is; all five
 * callbacks return without effect, and Secondary_Menu overrides onAdLoaded to show its
 * interstitial.
 */
package com.welritia.vegetablecrush;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * AdListener whose callbacks do nothing; subclasses override what they need.
 */
public class ToastAdListener extends AdListener {
  private Context mContext;

  public ToastAdListener(Context context) {
    mContext = context;
  }
  @Override
  public void onAdLoaded() {
   
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
    switch(errorCode) {
      default:
        break;
    } 
  }

  @Override
  public void onAdOpened() {
    
  }

  @Override
  public void onAdClosed() {
    
  }

  @Override
  public void onAdLeftApplication() {
    
  }
}
