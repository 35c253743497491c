/*
 * Finds and holds the seven views of the cast image-controls layout so that callers use typed
 * fields instead of lookups. inflate builds the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and either returns a binding with every field set or throws
 * NullPointerException that names the first id it could not find. The root must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of R.layout.activity_cast_controls_image; all seven children are required.
 */
public final class ActivityCastControlsImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivPrev;
    @NonNull
    public final ImageView ivStop;
    @NonNull
    public final RecyclerView rvQueue;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 vpImage;

    private ActivityCastControlsImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNext,
            @NonNull ImageView ivPlay, @NonNull ImageView ivPrev, @NonNull ImageView ivStop,
            @NonNull RecyclerView rvQueue, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpImage) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivPlay = ivPlay;
        this.ivPrev = ivPrev;
        this.ivStop = ivStop;
        this.rvQueue = rvQueue;
        this.toolbar = toolbar;
        this.vpImage = vpImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCastControlsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the parent only supplies layout params, and the view is added
        // by hand when asked. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cast_controls_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCastControlsImageBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so a failed lookup reports exactly that one. If
        // ivPrev is absent, for example, id is R.id.ivPrev when the throw below runs.
        int id = R.id.ivNext;
        ImageView ivNext = ViewBindings.findChildViewById(rootView, R.id.ivNext);
        if (ivNext != null) {
            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, R.id.ivPlay);
            if (ivPlay != null) {
                id = R.id.ivPrev;
                ImageView ivPrev = ViewBindings.findChildViewById(rootView, R.id.ivPrev);
                if (ivPrev != null) {
                    id = R.id.ivStop;
                    ImageView ivStop = ViewBindings.findChildViewById(rootView, R.id.ivStop);
                    if (ivStop != null) {
                        id = R.id.rvQueue;
                        RecyclerView rvQueue = ViewBindings.findChildViewById(rootView, R.id.rvQueue);
                        if (rvQueue != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar != null) {
                                id = R.id.vpImage;
                                ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, R.id.vpImage);
                                if (vpImage != null) {
                                    // The layout's root must be a LinearLayout for this cast to
                                    // succeed.
                                    return new ActivityCastControlsImageBinding((LinearLayout) rootView, ivNext,
                                            ivPlay, ivPrev, ivStop, rvQueue, toolbar, vpImage);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into its full
        // "package:id/name" form for the message, such as one ending in id/rvQueue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
