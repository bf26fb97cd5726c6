// Stand-in for Facebook's share dialog: sharing needs Facebook's app and sign-in, so it shows nothing.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Activity activity) {
    }

    /** Does nothing. */
    public void show(ShareLinkContent content, Mode mode) {
    }
}
