/*
 * Binds the item_cast_image layout, whose root is a CardView, to its two image views. The inflate
 * methods create the layout and call bind, which finds ivCheck and then ivImage and throws naming
 * the first one missing.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class ItemCastImageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivCheck;
    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * Private so that instances only come from bind, after both images are found.
     */
    private ItemCastImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivCheck,
                                 @NonNull AppCompatImageView ivImage) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCastImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCastImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result; parent only lends layout params,
        // and must be non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.item_cast_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCastImageBinding bind(@NonNull View rootView) {
        // id is set before each lookup so a failure reports the right view: if ivCheck exists but
        // ivImage does not, the message names ivImage.
        int id = R.id.ivCheck;
        AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.ivCheck);
        if (ivCheck != null) {
            id = R.id.ivImage;
            AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.ivImage);
            if (ivImage != null) {
                // Throws ClassCastException if the root is not a CardView.
                return new ItemCastImageBinding((CardView) rootView, ivCheck, ivImage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message is the fixed prefix plus the full resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
