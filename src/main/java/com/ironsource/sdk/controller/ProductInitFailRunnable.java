/*
 * Delivers an ad product's initialization failure to the matching listener on the controller,
 * packaged as a Runnable so the caller chooses the thread. The product type picks the callback:
 * rewarded video, interstitial and banner go to a per-type init listener, while the offerwall
 * types go to the controller's offerwall listener.
 */
package com.ironsource.sdk.controller;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.sdk.data.ProductInfo;
import com.ironsource.sdk.data.enums.AdProductType;
import com.ironsource.sdk.listeners.internal.ProductInitListener;

final class ProductInitFailRunnable implements Runnable {
    private SdkController controller;
    private String message;
    private AdProductType productType;
    private ProductInfo productInfo;
    
    ProductInitFailRunnable(SdkController controller, AdProductType productType, ProductInfo productInfo, String message) {
        this.controller = controller;
        this.productType = productType;
        this.productInfo = productInfo;
        this.message = message;
    }
    
    @Override
    public final void run() {
        if (AdProductType.RewardedVideo == productType || AdProductType.Interstitial == productType || AdProductType.Banner == productType) {
            // A null product info or an empty id drops the failure silently, before anything is
            // logged.
            if (productInfo != null && !TextUtils.isEmpty(productInfo.id)) {
                ProductInitListener listener = controller.getProductInitListener(productType);
                
                Log.d(controller.logTag, "onAdProductInitFailed (message:" + message + ")(" + productType + ")");
                // If no listener is registered for this type, the failure is only logged.
                if (listener != null) {
                    listener.onAdProductInitFailed(productType, productInfo.id, message);
                }
            }
        } else if (AdProductType.OfferWall == productType) {
            // The offerwall branches ignore productInfo, and any other product type falls through
            // without a callback.
            controller.offerwallListener.onOfferwallInitFail(message);
        } else if (AdProductType.OfferWallCredits == productType) {
            controller.offerwallListener.onGetOWCreditsFailed(message);
        }
    }
}
