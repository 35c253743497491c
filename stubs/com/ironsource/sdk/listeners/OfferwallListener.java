// Stands in for the offerwall listener type of ironSource's SDK controller.
package com.ironsource.sdk.listeners;

public interface OfferwallListener {
    void onOfferwallInitFail(String message);

    void onGetOWCreditsFailed(String message);
}
