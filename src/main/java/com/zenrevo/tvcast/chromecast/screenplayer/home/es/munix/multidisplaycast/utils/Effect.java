/*
 * Two static helpers fade a view in or out while switching its visibility. Each returns at once if
 * the view is already in the target state, so repeated calls don't restart the animation.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Utility class for animation view
 */
public class Effect {

    public static void appear(View view, int duration) {
        if (view.getVisibility() != View.VISIBLE) {
            // The alpha starts at 0, so the view becomes visible fully transparent and then fades
            // in.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            objectAnimator.setDuration(duration);
            objectAnimator.start();
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void disappear(View view, int duration) {
        if (view.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out);
            // The given duration overrides the one declared in the platform fade_out resource.
            animation.setDuration(duration);
            view.startAnimation(animation);
            view.setVisibility(View.GONE);
        }
    }

}
