/*
 * Wraps the fragment_intro_two layout, exposing only its ConstraintLayout root and binding no
 * child views. inflate always ends in bind, which null-checks and casts that root.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public final class FragmentIntroTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only path that creates an instance.
   */
  private FragmentIntroTwoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and adding it to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent set to true with a null parent
    // throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_intro_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroTwoBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, because @NonNull is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is anything but a ConstraintLayout.
    return new FragmentIntroTwoBinding((ConstraintLayout) rootView);
  }
}
