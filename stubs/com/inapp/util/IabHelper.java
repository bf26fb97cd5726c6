// Stand-in for the in-app billing helper: there is no store here, so setup and queries succeed,
// nothing is owned, and every purchase comes back unpaid.
package com.inapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
    private static final int RESULT_OK = 0;
    private static final int RESULT_NOT_PAID = 1;

    private static final Set<String> ownedSkus = new HashSet<String>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    /** The context and key are not used or kept. */
    public IabHelper(Context context, String base64PublicKey) {
    }

    /** Only for tests: later inventory queries report this sku as owned. */
    public static void markOwned(String sku) {
        synchronized (ownedSkus) {
            ownedSkus.add(sku);
        }
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        Inventory inventory;
        synchronized (ownedSkus) {
            inventory = new Inventory(ownedSkus);
        }
        listener.onQueryInventoryFinished(new IabResult(RESULT_OK, "Inventory refresh successful."), inventory);
    }

    /** There is no store to pay, so the purchase always fails with no Purchase. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) {
        listener.onIabPurchaseFinished(new IabResult(RESULT_NOT_PAID, "Purchase not made: no store available."), null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
