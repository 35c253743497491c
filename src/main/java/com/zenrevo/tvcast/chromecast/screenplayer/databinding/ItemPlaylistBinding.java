/*
 * Binds the item_playlist layout, a ConstraintLayout root with two images and two texts, to typed
 * fields. The inflate methods inflate the layout and pass it to bind, and bind can also be called
 * on an existing root. bind looks up ivHolder, ivMore, tvInfo and tvTitle in that order and
 * returns an instance only when all four are found; at the first missing one it throws with that
 * view's resource name.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class ItemPlaylistBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivHolder;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, passing views it has already found.
     */
    private ItemPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHolder,
            @NonNull AppCompatImageView ivMore, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivHolder = ivHolder;
        this.ivMore = ivMore;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the layout root; parent only
        // contributes layout params. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull View rootView) {
        // id is advanced before each lookup so it always names the view being checked. For
        // example, if ivHolder is found but ivMore is not, the loop of checks stops there and the
        // message names ivMore.
        int id = R.id.ivHolder;
        AppCompatImageView ivHolder = ViewBindings.findChildViewById(rootView, R.id.ivHolder);
        if (ivHolder != null) {
            id = R.id.ivMore;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.ivMore);
            if (ivMore != null) {
                id = R.id.tvInfo;
                TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
                if (tvInfo != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                    if (tvTitle != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new ItemPlaylistBinding((ConstraintLayout) rootView, ivHolder, ivMore, tvInfo, tvTitle);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message pairs a fixed prefix with the full resource name of the missing
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
