/*
 * Binds activity_pc_setting through view binding. inflate builds the view tree, then bind looks up
 * each required child by id and wraps the views in a holder whose fields never change. The
 * included app bar is bound with LayoutAppbarBinding.bind, and container is the root itself cast
 * to LinearLayout, so both fields refer to views in the same tree. A missing child ends in a
 * NullPointerException that names its id.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of the activity_pc_setting layout; appbar is the binding of its included app bar.
 */
public final class ActivityPcSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final LinearLayout container;

  private ActivityPcSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAppbarBinding appbar, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind() receives the layout's own root. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pc_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPcSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and reaches the error path, where id still
    // holds the lookup that failed.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding class, which does its own lookups.
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      // container is the same object as rootView. The cast assumes the root of activity_pc_setting
      // is a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityPcSettingBinding((LinearLayout) rootView, binding_appbar, container);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
