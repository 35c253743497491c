/*
 * Gives typed access to the home screen's views: a mirroring card, a search row, two cast entry
 * rows, a native frame, a hint, and two suggestion sections that each pair a RelativeLayout with a
 * RecyclerView. inflate always ends in bind, which resolves thirteen child ids in a fixed order
 * and throws on the first missing one. The constructor is private, so every instance holds all
 * thirteen views. The root is a ScrollView, and getRoot returns it typed that way.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvMirroring;

  /**
   * Declared as TextView rather than an edit field, so code must treat it as display text, not
   * editable input.
   */
  @NonNull
  public final TextView edtSearch;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final ImageView ivDrawable;

  @NonNull
  public final ImageView ivQuestionMark;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout lnCastLocal;

  @NonNull
  public final LinearLayout lnCastWebVideo;

  @NonNull
  public final LinearLayoutCompat lnHint;

  @NonNull
  public final RecyclerView rcvSuggestImage;

  @NonNull
  public final RecyclerView rcvSuggestVideo;

  @NonNull
  public final RelativeLayout rlImageSuggestion;

  @NonNull
  public final RelativeLayout rlVideoSuggestion;

  /**
   * Only bind calls this, so each argument has already been found non-null.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull CardView cvMirroring,
      @NonNull TextView edtSearch, @NonNull FrameLayout frNative, @NonNull ImageView ivDrawable,
      @NonNull ImageView ivQuestionMark, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout lnCastLocal, @NonNull LinearLayout lnCastWebVideo,
      @NonNull LinearLayoutCompat lnHint, @NonNull RecyclerView rcvSuggestImage,
      @NonNull RecyclerView rcvSuggestVideo, @NonNull RelativeLayout rlImageSuggestion,
      @NonNull RelativeLayout rlVideoSuggestion) {
    this.rootView = rootView;
    this.cvMirroring = cvMirroring;
    this.edtSearch = edtSearch;
    this.frNative = frNative;
    this.ivDrawable = ivDrawable;
    this.ivQuestionMark = ivQuestionMark;
    this.ivSearch = ivSearch;
    this.lnCastLocal = lnCastLocal;
    this.lnCastWebVideo = lnCastWebVideo;
    this.lnHint = lnHint;
    this.rcvSuggestImage = rcvSuggestImage;
    this.rcvSuggestVideo = rcvSuggestVideo;
    this.rlImageSuggestion = rlImageSuggestion;
    this.rlVideoSuggestion = rlVideoSuggestion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is left to attachToParent. Passing
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the view that was not
    // found, so the constructor is never reached.
    missingId: {
      // Resource ids mix snake_case and camelCase entry names, so field names cannot be used to
      // guess the id to look up.
      id = R.id.cv_mirroring;
      CardView cvMirroring = ViewBindings.findChildViewById(rootView, id);
      if (cvMirroring == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      TextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frNative;
      FrameLayout frNative = ViewBindings.findChildViewById(rootView, id);
      if (frNative == null) {
        break missingId;
      }

      id = R.id.ivDrawable;
      ImageView ivDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawable == null) {
        break missingId;
      }

      id = R.id.ivQuestionMark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ln_cast_local;
      LinearLayout lnCastLocal = ViewBindings.findChildViewById(rootView, id);
      if (lnCastLocal == null) {
        break missingId;
      }

      id = R.id.ln_cast_web_video;
      LinearLayout lnCastWebVideo = ViewBindings.findChildViewById(rootView, id);
      if (lnCastWebVideo == null) {
        break missingId;
      }

      // Uses the same ln_hint entry name as the cast image screen, and ids with the same name
      // resolve to the same resource constant.
      id = R.id.ln_hint;
      LinearLayoutCompat lnHint = ViewBindings.findChildViewById(rootView, id);
      if (lnHint == null) {
        break missingId;
      }

      id = R.id.rcv_suggest_image;
      RecyclerView rcvSuggestImage = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggestImage == null) {
        break missingId;
      }

      id = R.id.rcv_suggest_video;
      RecyclerView rcvSuggestVideo = ViewBindings.findChildViewById(rootView, id);
      if (rcvSuggestVideo == null) {
        break missingId;
      }

      // The two suggestion containers are checked after their RecyclerViews, so a layout missing
      // both a list and its container reports the list.
      id = R.id.rl_image_suggestion;
      RelativeLayout rlImageSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSuggestion == null) {
        break missingId;
      }

      id = R.id.rl_video_suggestion;
      RelativeLayout rlVideoSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoSuggestion == null) {
        break missingId;
      }

      // Casts the root to ScrollView, so a different root element throws ClassCastException here.
      return new FragmentHomeBinding((ScrollView) rootView, cvMirroring, edtSearch, frNative,
          ivDrawable, ivQuestionMark, ivSearch, lnCastLocal, lnCastWebVideo, lnHint,
          rcvSuggestImage, rcvSuggestVideo, rlImageSuggestion, rlVideoSuggestion);
    }
    // Converts the recorded int id into its resource name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
