/*
 * Locates the three guide buttons of the activity_guide layout and keeps them as typed fields.
 * inflate creates the tree and calls bind. bind runs inside a labeled block, so any missing button
 * breaks out to one shared throw that names it; otherwise it returns a binding rooted at the
 * LinearLayout.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Holds the views of the activity_guide layout: one button per guide.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCastTv;

  @NonNull
  public final Button btnPc;

  @NonNull
  public final Button btnTv;

  private ActivityGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnCastTv,
      @NonNull Button btnPc, @NonNull Button btnTv) {
    this.rootView = rootView;
    this.btnCastTv = btnCastTv;
    this.btnPc = btnPc;
    this.btnTv = btnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating with false. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the throw names the button that failed; with only btnPc
    // absent, it names btnPc.
    int id;
    missingId: {
      id = R.id.btnCastTv;
      Button btnCastTv = ViewBindings.findChildViewById(rootView, id);
      if (btnCastTv == null) {
        break missingId;
      }

      id = R.id.btnPc;
      Button btnPc = ViewBindings.findChildViewById(rootView, id);
      if (btnPc == null) {
        break missingId;
      }

      id = R.id.btnTv;
      Button btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityGuideBinding((LinearLayout) rootView, btnCastTv, btnPc, btnTv);
    }
    // Reached only through break, and turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
