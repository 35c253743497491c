/*
 * Collects the eighteen views of the dialog_settings_crop layout under a ConstraintLayout root.
 * These are a guideline, four TextInputLayout fields and four TextInputEditText fields for the
 * bottom, left, right and top sides, and nine text views. Construction always goes through bind:
 * the inflate overloads inflate the layout, optionally attach it, and hand the root to bind. bind
 * checks the eighteen ids one after another in a fixed order. It builds the binding only if every
 * view is present; otherwise it throws a NullPointerException carrying the resource name of the
 * first absent id. All fields are final and non-null once the object exists.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class DialogSettingsCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that other views in the layout can be constrained to.
   * It is bound by its own id like any visible view, so its absence also fails bind.
   */
  @NonNull
  public final Guideline guidelineDialogSettingsCrop;

  /**
   * Each side has a TextInputLayout field (ti) and a TextInputEditText field (tiet). Both are
   * looked up independently from the root, so the binding does not depend on how they are nested
   * in the layout.
   */
  @NonNull
  public final TextInputLayout tiDialogSettingsCropBottom;

  @NonNull
  public final TextInputLayout tiDialogSettingsCropLeft;

  @NonNull
  public final TextInputLayout tiDialogSettingsCropRight;

  @NonNull
  public final TextInputLayout tiDialogSettingsCropTop;

  @NonNull
  public final TextInputEditText tietDialogSettingsCropBottom;

  @NonNull
  public final TextInputEditText tietDialogSettingsCropLeft;

  @NonNull
  public final TextInputEditText tietDialogSettingsCropRight;

  @NonNull
  public final TextInputEditText tietDialogSettingsCropTop;

  @NonNull
  public final TextView tvDialogSettingsCropBottom;

  /**
   * Bound as a plain TextView like the other labels; nothing in this class sets its text or
   * visibility.
   */
  @NonNull
  public final TextView tvDialogSettingsCropErrorMessage;

  @NonNull
  public final TextView tvDialogSettingsCropLeft;

  @NonNull
  public final TextView tvDialogSettingsCropRight;

  @NonNull
  public final TextView tvDialogSettingsCropTop;

  /**
   * The four fields sharing the Top prefix followed by another side name each have a separate id
   * and are looked up on their own, not derived from tvDialogSettingsCropTop.
   */
  @NonNull
  public final TextView tvDialogSettingsCropTopBottom;

  @NonNull
  public final TextView tvDialogSettingsCropTopLeft;

  @NonNull
  public final TextView tvDialogSettingsCropTopPixels;

  @NonNull
  public final TextView tvDialogSettingsCropTopRight;

  /**
   * The parameters follow the field order. Several share a type (four TextInputLayout, four
   * TextInputEditText, nine TextView), so swapping two same-typed arguments would still compile
   * but wire the wrong view. The call in bind must keep exactly this order.
   */
  private DialogSettingsCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineDialogSettingsCrop,
      @NonNull TextInputLayout tiDialogSettingsCropBottom,
      @NonNull TextInputLayout tiDialogSettingsCropLeft,
      @NonNull TextInputLayout tiDialogSettingsCropRight,
      @NonNull TextInputLayout tiDialogSettingsCropTop,
      @NonNull TextInputEditText tietDialogSettingsCropBottom,
      @NonNull TextInputEditText tietDialogSettingsCropLeft,
      @NonNull TextInputEditText tietDialogSettingsCropRight,
      @NonNull TextInputEditText tietDialogSettingsCropTop,
      @NonNull TextView tvDialogSettingsCropBottom,
      @NonNull TextView tvDialogSettingsCropErrorMessage,
      @NonNull TextView tvDialogSettingsCropLeft, @NonNull TextView tvDialogSettingsCropRight,
      @NonNull TextView tvDialogSettingsCropTop, @NonNull TextView tvDialogSettingsCropTopBottom,
      @NonNull TextView tvDialogSettingsCropTopLeft,
      @NonNull TextView tvDialogSettingsCropTopPixels,
      @NonNull TextView tvDialogSettingsCropTopRight) {
    this.rootView = rootView;
    this.guidelineDialogSettingsCrop = guidelineDialogSettingsCrop;
    this.tiDialogSettingsCropBottom = tiDialogSettingsCropBottom;
    this.tiDialogSettingsCropLeft = tiDialogSettingsCropLeft;
    this.tiDialogSettingsCropRight = tiDialogSettingsCropRight;
    this.tiDialogSettingsCropTop = tiDialogSettingsCropTop;
    this.tietDialogSettingsCropBottom = tietDialogSettingsCropBottom;
    this.tietDialogSettingsCropLeft = tietDialogSettingsCropLeft;
    this.tietDialogSettingsCropRight = tietDialogSettingsCropRight;
    this.tietDialogSettingsCropTop = tietDialogSettingsCropTop;
    this.tvDialogSettingsCropBottom = tvDialogSettingsCropBottom;
    this.tvDialogSettingsCropErrorMessage = tvDialogSettingsCropErrorMessage;
    this.tvDialogSettingsCropLeft = tvDialogSettingsCropLeft;
    this.tvDialogSettingsCropRight = tvDialogSettingsCropRight;
    this.tvDialogSettingsCropTop = tvDialogSettingsCropTop;
    this.tvDialogSettingsCropTopBottom = tvDialogSettingsCropTopBottom;
    this.tvDialogSettingsCropTopLeft = tvDialogSettingsCropTopLeft;
    this.tvDialogSettingsCropTopPixels = tvDialogSettingsCropTopPixels;
    this.tvDialogSettingsCropTopRight = tvDialogSettingsCropTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here. Attachment is left to the
    // explicit addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_settings_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsCropBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // Eighteen lookups run in sequence, and the first null breaks out with id still set to that
    // lookup. For example, if only tv_dialog_settings_crop_top_right were missing, the seventeen
    // earlier lookups would succeed and the exception would name that id.
    missingId: {
      // The guideline is resolved first, so a layout that lacks it is reported as missing the
      // guideline even if other views are also absent.
      id = R.id.guideline_dialog_settings_crop;
      Guideline guidelineDialogSettingsCrop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDialogSettingsCrop == null) {
        break missingId;
      }

      // The four TextInputLayout lookups run before the matching TextInputEditText lookups. If a
      // whole input block is removed from the layout, the error therefore names the ti id rather
      // than the tiet id.
      id = R.id.ti_dialog_settings_crop_bottom;
      TextInputLayout tiDialogSettingsCropBottom = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropBottom == null) {
        break missingId;
      }

      id = R.id.ti_dialog_settings_crop_left;
      TextInputLayout tiDialogSettingsCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropLeft == null) {
        break missingId;
      }

      id = R.id.ti_dialog_settings_crop_right;
      TextInputLayout tiDialogSettingsCropRight = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropRight == null) {
        break missingId;
      }

      id = R.id.ti_dialog_settings_crop_top;
      TextInputLayout tiDialogSettingsCropTop = ViewBindings.findChildViewById(rootView, id);
      if (tiDialogSettingsCropTop == null) {
        break missingId;
      }

      // Each tiet id is resolved from the root, not from the ti view found above, so any
      // descendant of the root with this id is accepted.
      id = R.id.tiet_dialog_settings_crop_bottom;
      TextInputEditText tietDialogSettingsCropBottom = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropBottom == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_crop_left;
      TextInputEditText tietDialogSettingsCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropLeft == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_crop_right;
      TextInputEditText tietDialogSettingsCropRight = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropRight == null) {
        break missingId;
      }

      id = R.id.tiet_dialog_settings_crop_top;
      TextInputEditText tietDialogSettingsCropTop = ViewBindings.findChildViewById(rootView, id);
      if (tietDialogSettingsCropTop == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_bottom;
      TextView tvDialogSettingsCropBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropBottom == null) {
        break missingId;
      }

      // The error-message view is required like every other view; without it, bind throws even
      // though the crop inputs are all present.
      id = R.id.tv_dialog_settings_crop_error_message;
      TextView tvDialogSettingsCropErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_left;
      TextView tvDialogSettingsCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_right;
      TextView tvDialogSettingsCropRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropRight == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top;
      TextView tvDialogSettingsCropTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTop == null) {
        break missingId;
      }

      // These four Top-prefixed labels are resolved last.
      id = R.id.tv_dialog_settings_crop_top_bottom;
      TextView tvDialogSettingsCropTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopBottom == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top_left;
      TextView tvDialogSettingsCropTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top_pixels;
      TextView tvDialogSettingsCropTopPixels = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopPixels == null) {
        break missingId;
      }

      id = R.id.tv_dialog_settings_crop_top_right;
      TextView tvDialogSettingsCropTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSettingsCropTopRight == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's parameter order. The cast requires the
      // layout's root to be a ConstraintLayout; otherwise a ClassCastException is thrown here
      // instead of the missing-view error.
      return new DialogSettingsCropBinding((ConstraintLayout) rootView, guidelineDialogSettingsCrop,
          tiDialogSettingsCropBottom, tiDialogSettingsCropLeft, tiDialogSettingsCropRight,
          tiDialogSettingsCropTop, tietDialogSettingsCropBottom, tietDialogSettingsCropLeft,
          tietDialogSettingsCropRight, tietDialogSettingsCropTop, tvDialogSettingsCropBottom,
          tvDialogSettingsCropErrorMessage, tvDialogSettingsCropLeft, tvDialogSettingsCropRight,
          tvDialogSettingsCropTop, tvDialogSettingsCropTopBottom, tvDialogSettingsCropTopLeft,
          tvDialogSettingsCropTopPixels, tvDialogSettingsCropTopRight);
    }
    // The id holds the lookup that failed, so the message carries its package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
