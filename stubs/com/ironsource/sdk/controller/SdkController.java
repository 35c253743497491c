// Stands in for com.ironsource.sdk.controller.SdkController (ironSource SDK): the listeners
// ProductInitFailRunnable reports to.
package com.ironsource.sdk.controller;

import com.ironsource.sdk.data.enums.AdProductType;
import com.ironsource.sdk.listeners.OfferwallListener;
import com.ironsource.sdk.listeners.internal.ProductInitListener;

import java.util.EnumMap;
import java.util.Map;

public class SdkController {
    String logTag = "SdkController";
    OfferwallListener offerwallListener;
    final Map<AdProductType, ProductInitListener> productInitListeners = new EnumMap<>(AdProductType.class);

    ProductInitListener getProductInitListener(AdProductType productType) {
        return productInitListeners.get(productType);
    }
}
