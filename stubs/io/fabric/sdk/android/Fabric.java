// Stand-in for the crash-reporting kit loader: there is no report server here, so it starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public final class Fabric {
    private Fabric() {
    }

    /** Does nothing; the context and kits are not kept. */
    public static void with(Context context, Crashlytics... kits) {
    }
}
