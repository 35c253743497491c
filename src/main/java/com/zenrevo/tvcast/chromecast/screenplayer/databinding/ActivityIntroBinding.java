/*
 * Declares the data binding for activity_intro, with one public final field for each view that has
 * an id, each set once by the constructor. The inflate and bind methods pass the layout id and the
 * default binding component to the library's ViewDataBinding helpers, which build the concrete
 * subclass. Callers then read the fields directly instead of looking views up by id.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Data binding for activity_intro; its concrete class is ActivityIntroBindingImpl.
 */
public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNextFirst;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view arguments are stored exactly as given, so a subclass must pass them in the order of
   * the parameters. _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNextFirst, DotsIndicator dotsIndicator, TextView txtSubTitle, TextView txtTitle,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextFirst = btnNextFirst;
    this.dotsIndicator = dotsIndicator;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
    this.viewPager = viewPager;
  }

  /**
   * Inflates with no parent and without attaching. The caller adds getRoot() to its container
   * afterwards.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from activity_intro.
    return (ActivityIntroBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_intro);
  }
}
