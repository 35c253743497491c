/*
 * Wraps the dialog_edit_bookmark layout, whose root is a LinearLayoutCompat, with typed fields for
 * two EditText inputs and three text views. The single-argument inflate delegates to the
 * three-argument one. That method inflates the layout, optionally attaches the root, and passes it
 * to bind. bind resolves each id in a fixed order and either returns a fully populated binding or
 * throws. The constructor is private and is called only after every lookup succeeds, so no field
 * is ever null.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class DialogEditBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtUrl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoRes;

  @NonNull
  public final TextView tvOk;

  private DialogEditBookmarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText edtName, @NonNull EditText edtUrl, @NonNull TextView tvCancel,
      @NonNull TextView tvNoRes, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.edtUrl = edtUrl;
    this.tvCancel = tvCancel;
    this.tvNoRes = tvNoRes;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment off lets the inflater build layout parameters
    // for that parent without adding the view. The addView below is therefore the only place the
    // root is attached, and it runs at most once.
    View root = inflater.inflate(R.layout.dialog_edit_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBookmarkBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null skips the rest. If both edtUrl and tvOk were
    // absent, only edtUrl would be named in the exception.
    missingId: {
      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtUrl;
      EditText edtUrl = ViewBindings.findChildViewById(rootView, id);
      if (edtUrl == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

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

      // The cast requires the inflated root to be a LinearLayoutCompat. A different root type
      // fails here with a ClassCastException, not with the missing-view message.
      return new DialogEditBookmarkBinding((LinearLayoutCompat) rootView, edtName, edtUrl,
          tvCancel, tvNoRes, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
