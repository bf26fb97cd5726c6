// Stand-in for the analytics SDK's tracker: there is no analytics server here, so hits go nowhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();

    private EasyTracker() {
    }

    /** Returns the one shared tracker; the context is neither used nor kept. */
    public static EasyTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }

    public void set(String key, String value) {
    }

    /** There is no server to send the hit to. */
    public void send(Map<String, String> hit) {
    }
}
