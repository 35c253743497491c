/*
 * Declares the data binding for activity_pc_guide, with one public final field for each view that
 * has an id, each assigned once in the constructor. The static inflate and bind methods hand the
 * layout id and the default binding component to the library's ViewDataBinding helpers, which
 * create the concrete subclass. Screens read the fields directly instead of looking views up by
 * id.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Data binding for activity_pc_guide; its concrete class is ActivityPcGuideBindingImpl.
 */
public abstract class ActivityPcGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNextFirst;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view arguments are stored exactly as given, so a subclass must pass them in the order of
   * the parameters. _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityPcGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnNextFirst, DotsIndicator dotsIndicator, ImageView imgLeft,
      ImageView imgRight, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNextFirst = btnNextFirst;
    this.dotsIndicator = dotsIndicator;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityPcGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityPcGuideBinding>inflateInternal(inflater, R.layout.activity_pc_guide, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPcGuideBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_pc_guide.
    return (ActivityPcGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pc_guide);
  }
}
