/*
 * Binds the input_code_dialog layout, a FrameLayout root holding a single EditText, to typed
 * fields. The inflate methods inflate the layout and hand the root to bind, which looks up the
 * EditText and throws if it is absent.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class InputCodeDialogBinding implements ViewBinding {
    @NonNull
    public final EditText input;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Private, so the only route to an instance is bind, which has already checked the EditText.
     */
    private InputCodeDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText input) {
        this.rootView = rootView;
        this.input = input;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InputCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputCodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is returned unattached, and parent, when given, only provides layout params. A
        // null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.input_code_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputCodeDialogBinding bind(@NonNull View rootView) {
        // Only one child is needed, so the missing ID in the error is always R.id.input and no id
        // variable is kept.
        EditText input = ViewBindings.findChildViewById(rootView, R.id.input);
        if (input != null) {
            // Throws ClassCastException if the root is not a FrameLayout.
            return new InputCodeDialogBinding((FrameLayout) rootView, input);
        }
        String missingId = rootView.getResources().getResourceName(R.id.input);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
