// Stand-in for the older SKU query: the code fills the builder's obfuscated fields (a = type, b = ids).
package com.android.billingclient.api;

import java.util.List;

public final class SkuDetailsParams {
    final List<String> skus;

    SkuDetailsParams(List<String> skus) {
        this.skus = skus;
    }

    public static final class Builder {
        public String a;
        public List<String> b;

        public SkuDetailsParams build() {
            return new SkuDetailsParams(b);
        }
    }
}
