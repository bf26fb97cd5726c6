// Stand-in for the analytics SDK's field names: only the one the game sets.
package com.google.analytics.tracking.android;

public final class Fields {
    public static final String SCREEN_NAME = "screen_name";

    private Fields() {
    }
}
