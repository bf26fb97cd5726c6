// Stand-in for the store's billing service interface: only used as a field type, never bound here.
package com.android.vending.billing;

public interface IInAppBillingService {
}
