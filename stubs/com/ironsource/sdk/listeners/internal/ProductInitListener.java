// Stands in for com.ironsource.sdk.listeners.internal.ProductInitListener (ironSource SDK).
package com.ironsource.sdk.listeners.internal;

import com.ironsource.sdk.data.enums.AdProductType;

public interface ProductInitListener {
    void onAdProductInitFailed(AdProductType productType, String productId, String message);
}
