/*
 * Finds and holds the three views of the online cast-controls layout. inflate creates the view
 * tree and passes its root to bind. bind looks up ivImage, ivStop and toolbar in that order and
 * stops at the first one missing with a NullPointerException that names it. On success the root is
 * cast to LinearLayout.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of R.layout.activity_cast_controls_online; all three children are required.
 */
public final class ActivityCastControlsOnlineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final ImageView ivStop;
    @NonNull
    public final Toolbar toolbar;

    private ActivityCastControlsOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivStop, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivStop = ivStop;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCastControlsOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form: the view is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastControlsOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to inflate and attaching is done by hand below, so parent only supplies
        // layout params. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_cast_controls_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastControlsOnlineBinding bind(@NonNull View rootView) {
        // Each step sets id before it searches, so if ivStop is missing the exception names
        // R.id.ivStop rather than an earlier view.
        int id = R.id.ivImage;
        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage != null) {
            id = R.id.ivStop;
            ImageView ivStop = ViewBindings.findChildViewById(rootView, R.id.ivStop);
            if (ivStop != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The layout's root must be a LinearLayout for this cast to succeed.
                    return new ActivityCastControlsOnlineBinding((LinearLayout) rootView, ivImage, ivStop, toolbar);
                }
            }
        }
        // Only reached after a null lookup. The resource name gives a readable id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
