// Stand-in for the billing helper's inventory: the items owned when it was queried.
package com.inapp.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
    private final Set<String> ownedSkus;

    Inventory(Set<String> ownedSkus) {
        this.ownedSkus = new HashSet<String>(ownedSkus);
    }

    public boolean hasPurchase(String sku) {
        return ownedSkus.contains(sku);
    }
}
