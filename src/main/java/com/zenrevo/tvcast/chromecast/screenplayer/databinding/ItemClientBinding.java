/*
 * Binds the item_client layout, a LinearLayoutCompat root with an address text and a status text,
 * to typed fields. inflate creates the layout with or without a parent and passes it to bind. bind
 * looks up the address text first and the status text second, and returns an instance only when
 * both are present; otherwise it throws with the name of the first missing one.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class ItemClientBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView tvClientItemAddress;
    @NonNull
    public final AppCompatTextView tvClientItemStatus;
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Private; bind calls it only after both text views are found.
     */
    private ItemClientBinding(@NonNull LinearLayoutCompat rootView,
                              @NonNull AppCompatTextView tvClientItemAddress, @NonNull AppCompatTextView tvClientItemStatus) {
        this.rootView = rootView;
        this.tvClientItemAddress = tvClientItemAddress;
        this.tvClientItemStatus = tvClientItemStatus;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemClientBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is returned detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The returned view is the layout root because attachToRoot is false; parent, when
        // present, supplies layout params. With attachToParent true and a null parent, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClientBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up. If the address view is found but the status
        // view is not, id has moved on to R.id.tv_client_item_status and that is the name
        // reported.
        int id = R.id.tv_client_item_address;
        AppCompatTextView tvClientItemAddress = ViewBindings.findChildViewById(rootView,
                R.id.tv_client_item_address);
        if (tvClientItemAddress != null) {
            id = R.id.tv_client_item_status;
            AppCompatTextView tvClientItemStatus = ViewBindings.findChildViewById(rootView,
                    R.id.tv_client_item_status);
            if (tvClientItemStatus != null) {
                // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
                return new ItemClientBinding((LinearLayoutCompat) rootView, tvClientItemAddress,
                        tvClientItemStatus);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failing ID is turned into its full resource name for the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
