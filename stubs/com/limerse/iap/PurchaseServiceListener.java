// Stand-in.
package com.limerse.iap;

import java.util.Map;

public interface PurchaseServiceListener {
    void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo);

    void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo);

    void onPricesUpdated(Map iapKeyPrices);
}
