/*
 * Binds one media row layout with eight required children: four AppCompatImageViews, the TextViews
 * ivOnline, tvInfo and tvTitle, and a plain View named selected. inflate hands the tree to bind,
 * which checks the children in field order and builds the binding only after all eight are found,
 * so callers can use every field without null checks.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of R.layout.item_recent_media, the media row shared by the recent, playlist and
 * add-to-playlist lists.
 */
public final class ItemRecentMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDrag;

  @NonNull
  public final AppCompatImageView ivHolder;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Typed as TextView; the layout view with id ivOnline must be a TextView or a subclass, or the
   * typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivOnline;

  @NonNull
  public final AppCompatImageView ivPlayVideo;

  /**
   * Typed only as View, so callers can reach just View-level state, such as visibility or
   * background, without a cast.
   */
  @NonNull
  public final View selected;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemRecentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDrag, @NonNull AppCompatImageView ivHolder,
      @NonNull AppCompatImageView ivMore, @NonNull TextView ivOnline,
      @NonNull AppCompatImageView ivPlayVideo, @NonNull View selected, @NonNull TextView tvInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.ivHolder = ivHolder;
    this.ivMore = ivMore;
    this.ivOnline = ivOnline;
    this.ivPlayVideo = ivPlayVideo;
    this.selected = selected;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the row root, which bind casts;
    // when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_recent_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentMediaBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Checked in the order ivDrag, ivHolder, ivMore, ivOnline, ivPlayVideo, selected, tvInfo,
    // tvTitle; a layout lacking only tvTitle passes seven checks and then reports a name ending in
    // :id/tvTitle, while one lacking both ivDrag and tvInfo reports only ivDrag.
    missingId: {
      id = R.id.ivDrag;
      AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivHolder;
      AppCompatImageView ivHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivHolder == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivOnline;
      TextView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      AppCompatImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.selected;
      View selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the eight children are passed in the same order the
      // constructor declares them.
      return new ItemRecentMediaBinding((ConstraintLayout) rootView, ivDrag, ivHolder, ivMore,
          ivOnline, ivPlayVideo, selected, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
