// Stand-in for the billing library's data types.
package com.limerse.iap;

public class DataWrappers {
    public static class PurchaseInfo {
        private final String sku;

        public PurchaseInfo(String sku) {
            this.sku = sku;
        }

        public String getSku() {
            return sku;
        }
    }
}
