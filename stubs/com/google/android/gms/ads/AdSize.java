// Stand-in for the ad SDK's banner size: only the one size the game asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
