/*
 * Gives typed access to the views of the fragment_cast_web_image layout, so callers skip repeated
 * findViewById lookups. Both inflate overloads inflate the layout and hand the root to bind, and
 * callers holding an already inflated view can call bind directly. bind checks every required
 * child by id before building the object, so an instance only exists once all six views have been
 * found. getRoot returns the ConstraintLayout at the top of the layout, which the caller places in
 * its own hierarchy.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class FragmentCastWebImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final FrameLayout frLoading;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final LinearLayoutCompat lnHint;

  @NonNull
  public final RecyclerView rvPages;

  /**
   * Private, so bind is the only way to get an instance, and only after each argument has been
   * found non-null.
   */
  private FragmentCastWebImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull FrameLayout frBanner,
      @NonNull FrameLayout frLoading, @NonNull AppCompatImageView ivClear,
      @NonNull LinearLayoutCompat lnHint, @NonNull RecyclerView rvPages) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.frBanner = frBanner;
    this.frLoading = frLoading;
    this.ivClear = ivClear;
    this.lnHint = lnHint;
    this.rvPages = rvPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastWebImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastWebImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can supply layout params for the root,
    // while the actual attach is left to the check below. When attachToParent is true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cast_web_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastWebImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding that
    // view's id, which skips the constructor and falls through to the throw.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frBanner;
      FrameLayout frBanner = ViewBindings.findChildViewById(rootView, id);
      if (frBanner == null) {
        break missingId;
      }

      id = R.id.frLoading;
      FrameLayout frLoading = ViewBindings.findChildViewById(rootView, id);
      if (frLoading == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ln_hint;
      LinearLayoutCompat lnHint = ViewBindings.findChildViewById(rootView, id);
      if (lnHint == null) {
        break missingId;
      }

      id = R.id.rvPages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new FragmentCastWebImageBinding((ConstraintLayout) rootView, edtSearch, frBanner,
          frLoading, ivClear, lnHint, rvPages);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing ivClear is
    // reported by its entry name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
