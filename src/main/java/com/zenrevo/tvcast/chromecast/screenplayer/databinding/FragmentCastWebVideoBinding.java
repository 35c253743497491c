/*
 * Gives typed access to the views of the fragment_cast_web_video layout: a WebView, its toolbar
 * and search field, a bottom bar of image buttons, a SeekBar and an included home section. inflate
 * always ends in bind, which looks up each child in a fixed order and throws on the first one
 * missing. The included section is wrapped in its own LayoutWebHomeBinding, so its children are
 * checked by that class's bind during this one. A constructed instance therefore holds every
 * listed view, and getRoot returns the top ConstraintLayout.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class FragmentCastWebVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  /**
   * Holds a nested binding rather than a plain view, so the included section's children are
   * reached as home.<field>.
   */
  @NonNull
  public final LayoutWebHomeBinding home;

  @NonNull
  public final AppCompatImageView ivBackward;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivVideoList;

  @NonNull
  public final LinearLayoutCompat lnBottom;

  @NonNull
  public final SeekBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so only bind can build an instance, after all twelve views and the nested binding
   * have been resolved.
   */
  private FragmentCastWebVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull LayoutWebHomeBinding home,
      @NonNull AppCompatImageView ivBackward, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivForward, @NonNull AppCompatImageView ivHome,
      @NonNull AppCompatImageView ivRefresh, @NonNull AppCompatImageView ivVideoList,
      @NonNull LinearLayoutCompat lnBottom, @NonNull SeekBar pbLoading, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.home = home;
    this.ivBackward = ivBackward;
    this.ivClear = ivClear;
    this.ivForward = ivForward;
    this.ivHome = ivHome;
    this.ivRefresh = ivRefresh;
    this.ivVideoList = ivVideoList;
    this.lnBottom = lnBottom;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastWebVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastWebVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is decided by attachToParent.
    // Passing true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cast_web_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastWebVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id naming the missing view, skipping the
    // constructor and ending in the throw below.
    missingId: {
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.home;
      // Read as a plain View because it is only the root of an included layout, and its typed
      // children come from the nested bind below.
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      // LayoutWebHomeBinding.bind runs before the remaining lookups, so a child missing inside the
      // included layout fails there first, and the later views here are never checked.
      LayoutWebHomeBinding homeBinding = LayoutWebHomeBinding.bind(home);

      id = R.id.ivBackward;
      AppCompatImageView ivBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivBackward == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivForward;
      AppCompatImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ivVideoList;
      AppCompatImageView ivVideoList = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoList == null) {
        break missingId;
      }

      id = R.id.lnBottom;
      LinearLayoutCompat lnBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnBottom == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // Typed as SeekBar, so code treating it as a progress indicator must use SeekBar methods.
      SeekBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new FragmentCastWebVideoBinding((ConstraintLayout) rootView, edtSearch, homeBinding,
          ivBackward, ivClear, ivForward, ivHome, ivRefresh, ivVideoList, lnBottom, pbLoading,
          toolbar, webView);
    }
    // getResourceName converts the stored int id into its readable resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
