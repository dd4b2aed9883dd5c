// Stand-in: purchases stay unpaid.
package com.limerse.iap;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class IapConnector {
    // Only a test sets this, to make purchases succeed.
    public static boolean testPurchasesPay;

    private final List<PurchaseServiceListener> listeners = new ArrayList<>();

    public IapConnector(Context context, List<String> nonConsumables, List<String> consumables,
            List<String> subscriptions, String key, boolean debug) {
    }

    public void addPurchaseListener(PurchaseServiceListener listener) {
        listeners.add(listener);
    }

    /**
     * Shows no billing flow; listeners hear of a purchase only when testPurchasesPay is set.
     */
    public void purchase(Activity activity, String sku) {
        if (testPurchasesPay) {
            for (PurchaseServiceListener l : listeners) {
                l.onProductPurchased(new DataWrappers.PurchaseInfo(sku));
            }
        }
    }
}
