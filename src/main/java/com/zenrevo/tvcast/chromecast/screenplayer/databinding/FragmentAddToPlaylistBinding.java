/*
 * Binds fragment_add_to_playlist through view binding. inflate creates the view tree, and bind
 * looks up the list, the toolbar and the add text view in that order, then stores them with the
 * ConstraintLayout root in a holder whose fields never change. If any child is absent, no holder
 * is built and a NullPointerException names the first missing id.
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

/**
 * Holds the views of R.layout.fragment_add_to_playlist: the device media to pick from and the add
 * button.
 */
public final class FragmentAddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  private FragmentAddToPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull Toolbar toolbar, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind() received, which a fragment can return as its view.
    return rootView;
  }

  @NonNull
  public static FragmentAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is added afterwards, so bind()
    // works on the fragment's own root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddToPlaylistBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Lookups run in the order rvList, toolbar, tvAdd, and a break exits with id on the one that
    // failed. For example, if the toolbar is missing, rvList is found, id becomes R.id.toolbar,
    // its lookup returns null, and the message names toolbar.
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Reached only when all three children are found. The cast assumes the root of
      // fragment_add_to_playlist is a ConstraintLayout.
      return new FragmentAddToPlaylistBinding((ConstraintLayout) rootView, rvList, toolbar, tvAdd);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
