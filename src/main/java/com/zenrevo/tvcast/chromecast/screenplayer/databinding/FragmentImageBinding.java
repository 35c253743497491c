/*
 * Declares the typed view fields of the data-bound fragment_image layout and the static entry
 * points that create an instance for it. Every inflate path runs through
 * ViewDataBinding.inflateInternal, and every bind path runs through ViewDataBinding.bind, with
 * R.layout.fragment_image passed as the layout key. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, and the concrete object returned
 * is built by the data binding library from that layout id.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frBanner;

  @NonNull
  public final RecyclerView rvImages;

  /**
   * Only subclasses call this; _localFieldCount is forwarded to ViewDataBinding and tells it how
   * many observable local fields to track.
   */
  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frBanner, RecyclerView rvImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frBanner = frBanner;
    this.rvImages = rvImages;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and ends in the overload below, which always inflates
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attach false, so the result's root has no layout params until
    // the caller adds it somewhere.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }

  public static FragmentImageBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_image view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind is keyed on the layout id, and the cast narrows its general binding
    // result to this type.
    return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
  }
}
