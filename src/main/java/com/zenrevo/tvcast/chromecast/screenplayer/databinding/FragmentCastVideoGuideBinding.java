/*
 * Binds fragment_cast_video_guide through view binding. inflate creates the page's view tree, and
 * bind looks up the image view and then the text view, storing both with the root LinearLayout in
 * a holder whose fields never change. If a view is absent, bind throws a NullPointerException
 * naming the first missing id, so a returned binding always has both fields set.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the image and text of one browser guide page (fragment_cast_video_guide).
 */
public final class FragmentCastVideoGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private FragmentCastVideoGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the page root is inflated without a container, and
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind() receives the page's own root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_cast_video_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastVideoGuideBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A break exits this labeled block with id on the failed lookup. For example, if the image is
    // present but tvText is not, id becomes R.id.tvText and the message names tvText.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast assumes the root of
      // fragment_cast_video_guide is a LinearLayout.
      return new FragmentCastVideoGuideBinding((LinearLayout) rootView, ivImage, tvText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
