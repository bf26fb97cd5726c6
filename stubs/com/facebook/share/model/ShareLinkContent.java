// Stand-in for Facebook's link share content: nothing can be shared here, so it keeps nothing.
package com.facebook.share.model;

import android.net.Uri;

public final class ShareLinkContent {
    private ShareLinkContent() {
    }

    public static final class Builder {
        public Builder setContentUrl(Uri contentUrl) {
            return this;
        }

        public Builder setQuote(String quote) {
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent();
        }
    }
}
