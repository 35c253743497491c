/*
 * Binds dialog_cast_web_guide through view binding. inflate builds the view tree, then bind looks
 * up five required children in a fixed order: three text views, a TabLayout and a ViewPager2. It
 * wraps them with the root LinearLayout in a holder whose fields never change. Lookup stops at the
 * first view that is absent and throws a NullPointerException naming that id, so callers either
 * get every field set or no binding at all.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of the browser guide dialog (dialog_cast_web_guide).
 */
public final class DialogCastWebGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivNext;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vpImage;

  private DialogCastWebGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBack,
      @NonNull TextView ivClose, @NonNull TextView ivNext, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.tabLayout = tabLayout;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCastWebGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the dialog content is inflated without a container,
    // and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCastWebGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent's layout params
    // while bind() still gets the dialog's own root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_cast_web_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCastWebGuideBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block and skips the return. For example, if the layout has no
    // tabLayout, the three text views are found, id is set to R.id.tabLayout, its lookup returns
    // null, and the exception names tabLayout. The earlier a view is in this order, the earlier it
    // is reported.
    missingId: {
      id = R.id.ivBack;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNext;
      TextView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpImage;
      // vpImage is the last lookup, so it is reported only when all four earlier views exist.
      ViewPager2 vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new DialogCastWebGuideBinding((LinearLayout) rootView, ivBack, ivClose, ivNext,
          tabLayout, vpImage);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
