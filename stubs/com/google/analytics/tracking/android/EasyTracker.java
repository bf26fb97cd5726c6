// Stand-in for the analytics SDK's tracker: there is no analytics server here, so hits go nowhere.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EasyTracker {
    private static final EasyTracker INSTANCE = new EasyTracker();

    private final Map<String, String> fields = new HashMap<String, String>();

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

    public synchronized void set(String key, String value) {
        fields.put(key, value);
    }

    /** Merges the hit with the fields set so far and drops the result. */
    public synchronized void send(Map<String, String> hit) {
        Map<String, String> merged = new HashMap<String, String>(fields);
        merged.putAll(hit);
    }
}
