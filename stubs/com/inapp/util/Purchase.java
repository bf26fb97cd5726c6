// Stand-in for the billing helper's purchase record: only the item id.
package com.inapp.util;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
