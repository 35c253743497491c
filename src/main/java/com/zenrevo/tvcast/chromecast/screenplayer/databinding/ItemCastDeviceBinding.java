/*
 * Binds the item_cast_device layout, a RelativeLayout root with two images and two texts, to typed
 * fields. Both inflate methods inflate the layout and pass it to bind, and bind can also take an
 * existing root. bind checks the four children in order and throws at the first one it cannot
 * find, so a returned instance always has all fields non-null.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class ItemCastDeviceBinding implements ViewBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ImageView ivTvIcon;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvDeviceType;
    @NonNull
    public final TextView tvFriendlyName;

    /**
     * Private; instances come only from bind once every child has been found.
     */
    private ItemCastDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivTvIcon, @NonNull TextView tvDeviceType, @NonNull TextView tvFriendlyName) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivTvIcon = ivTvIcon;
        this.tvDeviceType = tvDeviceType;
        this.tvFriendlyName = tvFriendlyName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCastDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCastDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params, since attachToRoot is false; the layout
        // root is then added by hand when attachToParent is true, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_cast_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCastDeviceBinding bind(@NonNull View rootView) {
        // id tracks the ID about to be looked up. If ivArrow, iv_tv_icon and tv_device_type are
        // found but tv_friendly_name is not, id ends as R.id.tv_friendly_name and the exception
        // names it.
        int id = R.id.ivArrow;
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.ivArrow);
        if (ivArrow != null) {
            id = R.id.iv_tv_icon;
            ImageView ivTvIcon = ViewBindings.findChildViewById(rootView, R.id.iv_tv_icon);
            if (ivTvIcon != null) {
                id = R.id.tv_device_type;
                TextView tvDeviceType = ViewBindings.findChildViewById(rootView, R.id.tv_device_type);
                if (tvDeviceType != null) {
                    id = R.id.tv_friendly_name;
                    TextView tvFriendlyName = ViewBindings.findChildViewById(rootView, R.id.tv_friendly_name);
                    if (tvFriendlyName != null) {
                        // Throws ClassCastException if the root is not a RelativeLayout.
                        return new ItemCastDeviceBinding((RelativeLayout) rootView, ivArrow, ivTvIcon, tvDeviceType,
                                tvFriendlyName);
                    }
                }
            }
        }
        // getResourceName converts the failed ID to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
