/*
 * Resolves data-bound layouts to their binding classes: getDataBinder builds the binding for a
 * layout id, and getLayoutId turns the tag on an inflated root back into that id, so a binding can
 * be made from a view alone. Five layouts are known here, and anything else yields null or 0.
 */
package com.zenrevo.tvcast.chromecast.screenplayer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityCastTvGuideBindingImpl;
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityIntroBindingImpl;
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityPcGuideBindingImpl;
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityTvGuideBindingImpl;
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.FragmentImageBindingImpl;

/**
 * Maps each data-bound layout of the app, by id or by its root tag, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each check compares the resource id and the first match wins. The ids are distinct, so at
    // most one can match, and an unknown id falls through to null.
    if (layoutId == R.layout.activity_cast_tv_guide) return new ActivityCastTvGuideBindingImpl(component, view);
    if (layoutId == R.layout.activity_tv_guide) return new ActivityTvGuideBindingImpl(component, view);
    if (layoutId == R.layout.activity_pc_guide) return new ActivityPcGuideBindingImpl(component, view);
    if (layoutId == R.layout.activity_intro) return new ActivityIntroBindingImpl(component, view);
    if (layoutId == R.layout.fragment_image) return new FragmentImageBindingImpl(component, view);
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only <merge>-rooted layouts come here, and the app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so a null tag is answered with 0
    // first, the same as an unknown tag.
    if (tag == null) return 0;
    switch (tag) {
      // Tags have the form layout/<name>_0, so "layout/activity_intro_0" maps to
      // R.layout.activity_intro.
      case "layout/activity_cast_tv_guide_0": return R.layout.activity_cast_tv_guide;
      case "layout/activity_tv_guide_0": return R.layout.activity_tv_guide;
      case "layout/activity_pc_guide_0": return R.layout.activity_pc_guide;
      case "layout/activity_intro_0": return R.layout.activity_intro;
      case "layout/fragment_image_0": return R.layout.fragment_image;
      default: return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // The layouts declare no variables, so there are no BR ids to name.
    return null;
  }
}
