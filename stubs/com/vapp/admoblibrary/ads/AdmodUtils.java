// Stands in for com.vapp.admoblibrary.ads.AdmodUtils (the vendor ad library): no ad loads or shows,
// ad frames stay empty and interstitial callbacks run at once.
package com.vapp.admoblibrary.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

public class AdmodUtils {
    private static AdmodUtils instance;

    public static synchronized AdmodUtils getInstance() {
        if (instance == null) instance = new AdmodUtils();
        return instance;
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void loadAdBanner(Activity activity, String adUnitId, ViewGroup container) {
        container.removeAllViews();
    }

    public void loadAdNative(Activity activity, String adUnitId, ViewGroup container) {
        container.removeAllViews();
    }

    /** onAdClosed runs when the interstitial is gone; with no ad, that is now. */
    public void loadAndShowAdInterstitial(Activity activity, String adUnitId, Runnable onAdClosed) {
        onAdClosed.run();
    }
}
