/*
 * Binds the item_queue layout, a ConstraintLayout root holding two images, a LinearLayout and two
 * texts, to typed fields. Both inflate methods inflate the layout and hand its root to bind, which
 * can also be given a root inflated elsewhere. bind checks the five children in a fixed order,
 * stops at the first one missing and throws naming it, so any returned instance has every field
 * non-null.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class ItemQueueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHandle;
    @NonNull
    public final ImageView ivThumbnail;
    @NonNull
    public final LinearLayout lnTextDetail;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; instances are created only by bind once all five children have been found.
     */
    private ItemQueueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHandle,
            @NonNull ImageView ivThumbnail, @NonNull LinearLayout lnTextDetail, @NonNull TextView tvDuration,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivHandle = ivHandle;
        this.ivThumbnail = ivThumbnail;
        this.lnTextDetail = lnTextDetail;
        this.tvDuration = tvDuration;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is detached and receives no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the call return the layout root; parent, if given, only
        // supplies layout params. The manual addView needs a non-null parent when attachToParent
        // is true, else it throws NullPointerException.
        View root = inflater.inflate(R.layout.item_queue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQueueBinding bind(@NonNull View rootView) {
        // id is set to each ID before it is looked up, so after a failed check it holds the
        // missing view's ID. For example, if iv_handle, iv_thumbnail and ln_text_detail are found
        // but tv_duration is not, id is R.id.tv_duration and tv_title is never looked up.
        int id = R.id.iv_handle;
        ImageView ivHandle = ViewBindings.findChildViewById(rootView, R.id.iv_handle);
        if (ivHandle != null) {
            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, R.id.iv_thumbnail);
            if (ivThumbnail != null) {
                id = R.id.ln_text_detail;
                // ln_text_detail is looked up as a LinearLayout, so the layout must use that type
                // (or a subclass) for this ID.
                LinearLayout lnTextDetail = ViewBindings.findChildViewById(rootView, R.id.ln_text_detail);
                if (lnTextDetail != null) {
                    id = R.id.tv_duration;
                    TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
                    if (tvDuration != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return new ItemQueueBinding((ConstraintLayout) rootView, ivHandle, ivThumbnail, lnTextDetail,
                                    tvDuration, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full resource name, which ends up in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
