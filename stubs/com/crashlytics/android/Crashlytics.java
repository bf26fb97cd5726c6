// Stand-in for the crash-reporting kit: there is no report server here, so it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
    public Crashlytics() {
    }
}
