/*
 * Binds the dialog_settings_resize layout, whose root is an android.widget.LinearLayout, to four
 * typed fields: a TextInputLayout, a TextInputEditText and two text views. Callers get an instance
 * from either inflate overload or from bind on an existing view. Both inflate overloads pass the
 * root to bind, which resolves the four ids in order. bind returns a binding only when all of them
 * are found; otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class DialogSettingsResizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextInputLayout and the TextInputEditText are bound as two separate fields with separate
   * ids, rather than one being reached through the other.
   */
  @NonNull
  public final TextInputLayout tiDialogSettingsResize;

  @NonNull
  public final TextInputEditText tietDialogSettingsResize;

  @NonNull
  public final TextView tvDialogSettingsResizeContent;

  @NonNull
  public final TextView tvDialogSettingsResizeResult;

  private DialogSettingsResizeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout tiDialogSettingsResize,
      @NonNull TextInputEditText tietDialogSettingsResize,
      @NonNull TextView tvDialogSettingsResizeContent,
      @NonNull TextView tvDialogSettingsResizeResult) {
    // The root is kept private and exposed only through getRoot. The view fields are public and
    // final, so callers can use them but never replace them.
    this.rootView = rootView;
    this.tiDialogSettingsResize = tiDialogSettingsResize;
    this.tietDialogSettingsResize = tietDialogSettingsResize;
    this.tvDialogSettingsResizeContent = tvDialogSettingsResizeContent;
    this.tvDialogSettingsResizeResult = tvDialogSettingsResizeResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsResizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment and then calling addView means the root is added to the parent
    // at most once. It is added only when attachToParent is true, which also requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_settings_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsResizeBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Lookups go from the TextInputLayout through the two text views. If, say, both
    // tv_dialog_settings_resize_content and tv_dialog_settings_resize_result are missing, the
    // exception names only the content view, because the block is left at the first null.
    missingId: {
      id = R.id.ti_dialog_settings_resize;
      TextInputLayout tiDialogSettingsResize = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsResize == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_resize;
      TextInputEditText tietDialogSettingsResize = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsResize == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_resize_content;
      TextView tvDialogSettingsResizeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsResizeContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_resize_result;
      TextView tvDialogSettingsResizeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsResizeResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be an android.widget.LinearLayout. Any other root
      // type raises a ClassCastException here after all four lookups have succeeded.
      return new DialogSettingsResizeBinding((LinearLayout) rootView, tiDialogSettingsResize,
          tietDialogSettingsResize, tvDialogSettingsResizeContent, tvDialogSettingsResizeResult);
    }
    // This is reached only through a break, so id always holds the id of a lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
