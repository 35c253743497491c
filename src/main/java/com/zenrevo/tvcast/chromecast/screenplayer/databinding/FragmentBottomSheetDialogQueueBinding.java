/*
 * Binds fragment_bottom_sheet_dialog_queue through view binding. inflate creates the sheet's view
 * tree and passes its root to bind, which looks up ivEmpty and then rcvQueue. It stores both with
 * the FrameLayout root in a holder whose fields never change. If either view is absent, bind
 * throws a NullPointerException naming the first missing id instead of returning a partly filled
 * binding.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of R.layout.fragment_bottom_sheet_dialog_queue: the queue list and the text
 * shown instead when the queue is empty.
 */
public final class FragmentBottomSheetDialogQueueBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView ivEmpty;
    @NonNull
    public final RecyclerView rcvQueue;

    private FragmentBottomSheetDialogQueueBinding(@NonNull FrameLayout rootView, @NonNull TextView ivEmpty,
            @NonNull RecyclerView rcvQueue) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.rcvQueue = rcvQueue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind() received.
        return this.rootView;
    }

    @NonNull
    public static FragmentBottomSheetDialogQueueBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetDialogQueueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching afterwards keeps bind() on the sheet's
        // own root.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog_queue, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetDialogQueueBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a nested check fails it names the view that was
        // not found. For example, if ivEmpty exists but rcvQueue does not, id has moved to
        // R.id.rcvQueue and the message names rcvQueue.
        int id = R.id.ivEmpty;
        TextView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
            id = R.id.rcvQueue;
            RecyclerView rcvQueue = ViewBindings.findChildViewById(rootView, R.id.rcvQueue);
            if (rcvQueue != null) {
                // Reached only when both views are found. The cast assumes the root of this layout
                // is a FrameLayout.
                return new FragmentBottomSheetDialogQueueBinding((FrameLayout) rootView, ivEmpty, rcvQueue);
            }
        }
        // Falls through to here from either failed check. getResourceName turns the id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
