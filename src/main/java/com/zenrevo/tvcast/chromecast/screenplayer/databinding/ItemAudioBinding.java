/*
 * Binds the item_audio layout, a RelativeLayout root holding a card, two images and a duration
 * text, to typed fields. inflate either creates the layout with no parent or inflates it against a
 * parent, optionally adding it, and then calls bind. bind looks up the four children in a fixed
 * order and builds the object only when every one is found; otherwise it throws naming the first
 * missing view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class ItemAudioBinding implements ViewBinding {
    @NonNull
    public final CardView cvAudio;
    @NonNull
    public final ImageView ivAudio;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView tvDuration;

    /**
     * Private; bind is the only caller, and it passes only views it has already found.
     */
    private ItemAudioBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvAudio, @NonNull ImageView ivAudio,
                             @NonNull ImageView ivMenu, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.cvAudio = cvAudio;
        this.ivAudio = ivAudio;
        this.ivMenu = ivMenu;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself; the optional
        // addView afterwards requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudioBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failure it holds the ID of the view that
        // was not found. For example, if cvAudio and iv_audio exist but iv_menu does not, the
        // message names iv_menu and tv_duration is never looked up.
        int id = R.id.cvAudio;
        CardView cvAudio = ViewBindings.findChildViewById(rootView, R.id.cvAudio);
        if (cvAudio != null) {
            id = R.id.iv_audio;
            ImageView ivAudio = ViewBindings.findChildViewById(rootView, R.id.iv_audio);
            if (ivAudio != null) {
                id = R.id.iv_menu;
                ImageView ivMenu = ViewBindings.findChildViewById(rootView, R.id.iv_menu);
                if (ivMenu != null) {
                    id = R.id.tv_duration;
                    TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
                    if (tvDuration != null) {
                        // Throws ClassCastException if the layout's root is not a RelativeLayout.
                        return new ItemAudioBinding((RelativeLayout) rootView, cvAudio, ivAudio, ivMenu, tvDuration);
                    }
                }
            }
        }
        // The exception message carries the full resource name, not the bare integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
