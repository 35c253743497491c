/*
 * Binds the item_date layout, whose root is itself the single TextView. bind does no child
 * lookups: it casts the root and uses it for both the root and tvDate, so the two fields refer to
 * the same view.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

import java.util.Objects;

public final class ItemDateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvDate;

    private ItemDateBinding(@NonNull TextView rootView, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false returns the TextView itself; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDateBinding bind(@NonNull View rootView) {
        // This is the only check here: a null root throws NullPointerException with the message
        // "rootView" instead of failing at the cast.
        Objects.requireNonNull(rootView, "rootView");
        TextView tvDate = (TextView) rootView;
        // Both fields are the same TextView, so text set on tvDate is the root's text.
        return new ItemDateBinding(tvDate, tvDate);
    }
}
