/*
 * Binds one pager page layout whose FrameLayout root holds a single required ImageView. bind looks
 * up R.id.ivImage directly, without a running id variable, because only that one view can be
 * missing; when it is absent, bind throws a NullPointerException carrying its resource name.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Binding for R.layout.item_viewpager2, one pager page whose only required child is ivImage.
 */
public final class ItemViewpager2Binding implements ViewBinding {
    /**
     * Set once in the constructor and never null after bind returns.
     */
    @NonNull
    public final ImageView ivImage;
    @NonNull
    private final FrameLayout rootView;

    private ItemViewpager2Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemViewpager2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the page gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewpager2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching afterwards keeps bind() on the page's
        // own root.
        View root = inflater.inflate(R.layout.item_viewpager2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewpager2Binding bind(@NonNull View rootView) {
        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
        if (ivImage != null) {
            // The cast requires the page root to be a FrameLayout.
            return new ItemViewpager2Binding((FrameLayout) rootView, ivImage);
        }
        // Resolved from the fixed R.id.ivImage because it is the only id that can fail.
        String missingId = rootView.getResources().getResourceName(R.id.ivImage);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
