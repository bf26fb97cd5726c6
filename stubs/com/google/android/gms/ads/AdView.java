// Stand-in for the ad SDK's banner view: there is no ad server here, so it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /** Loads nothing and calls no listener. */
    public void loadAd(AdRequest request) {
    }

    /** Has no ad to release. */
    public void destroy() {
    }
}
