/*
 * Binds the dialog_no_resource_found layout: a LinearLayoutCompat root with two text views,
 * tvNoRes and tvOk. inflate hands the root to bind. bind resolves both ids in order and either
 * constructs the immutable binding or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class DialogNoResourceFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvNoRes;

  @NonNull
  public final TextView tvOk;

  private DialogNoResourceFoundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvNoRes, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvNoRes = tvNoRes;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument form is the same as calling this with a null parent and no attachment, so the
   * root then gets no layout parameters from any parent.
   */
  @NonNull
  public static DialogNoResourceFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_resource_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoResourceFoundBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // With only two lookups, the message names tvNoRes whenever tvNoRes is absent, whether or not
    // tvOk is present.
    missingId: {
      id = R.id.tvNoRes;
      TextView tvNoRes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRes == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogNoResourceFoundBinding((LinearLayoutCompat) rootView, tvNoRes, tvOk);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message. This runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
