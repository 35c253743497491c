/*
 * Gives typed access to the views of the fragment_web_history layout: an empty-state text, a list
 * and a toolbar inside a ConstraintLayout root. The two inflate methods inflate the layout and
 * pass it to bind, and bind can also take a root inflated elsewhere. bind checks the three
 * children one after another and stops at the first missing one by throwing, so any instance it
 * returns has all fields set.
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

public final class FragmentWebHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ivEmpty;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Reached only from bind, after all three lookups have succeeded.
     */
    private FragmentWebHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivEmpty,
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
    public static FragmentWebHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take the parent's layout params
        // without being added. Adding is then done by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_web_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebHistoryBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, so when a check fails the throw below reports
        // exactly the view that was missing, e.g. toolbar when ivEmpty and rvList exist but
        // toolbar does not.
        int id = R.id.ivEmpty;
        TextView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rvList);
            if (rvList != null) {
                id = R.id.toolbar;
                Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                if (toolbar != null) {
                    // Throws ClassCastException if the root view is not a ConstraintLayout.
                    return new FragmentWebHistoryBinding((ConstraintLayout) rootView, ivEmpty, rvList, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the full resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
