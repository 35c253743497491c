/*
 * Gives typed access to the views of the fragment_web_bookmark layout: an empty-state text, a list
 * and a toolbar under a ConstraintLayout root. Both inflate methods end in bind, and a root that
 * is already inflated can be passed to bind directly. bind looks up each child by ID in a fixed
 * order and builds the object only when all three are found, so every public field is non-null
 * once an instance exists.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class FragmentWebBookmarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ivEmpty;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private FragmentWebBookmarkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivEmpty,
            @NonNull RecyclerView rvList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWebBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the call returns the layout's own root and parent
        // only supplies layout params. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_web_bookmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebBookmarkBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so a failed lookup falls through with that
        // view's ID. For example, if ivEmpty is found but rvList is not, the message names rvList.
        int id = R.id.ivEmpty;
        TextView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
            if (rvList != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return new FragmentWebBookmarkBinding((ConstraintLayout) rootView, ivEmpty, rvList, toolbar);
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
