/*
 * Wraps the five views of the browser start page. Both inflate overloads pass the inflated root to
 * bind. bind looks the views up one id at a time and builds the binding only when all of them are
 * found. The first missing id stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of the browser start page (layout_web_home), which fragment_cast_web_video
 * includes with the id "home".
 */
public final class LayoutWebHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivCloseHowToUse;

  @NonNull
  public final FrameLayout ivHowToUse;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Private, so a binding exists only once bind has found every view; the public fields are
   * therefore never null.
   */
  private LayoutWebHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView ivCloseHowToUse,
      @NonNull FrameLayout ivHowToUse, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvPages, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.ivCloseHowToUse = ivCloseHowToUse;
    this.ivHowToUse = ivHowToUse;
    this.rvHistory = rvHistory;
    this.rvPages = rvPages;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; the root is
    // added only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_web_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebHomeBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one,
      // ivCloseHowToUse before the others, is named.
      id = R.id.ivCloseHowToUse;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself.
      TextView ivCloseHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseHowToUse == null) {
        break missingId;
      }

      id = R.id.ivHowToUse;
      FrameLayout ivHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (ivHowToUse == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // rvHistory and rvPages share a type but have separate ids, so swapping these ids would bind
      // each list to the other's view without any error.
      id = R.id.rvPages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWebHomeBinding((LinearLayout) rootView, ivCloseHowToUse, ivHowToUse,
          rvHistory, rvPages, tvViewMore);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
