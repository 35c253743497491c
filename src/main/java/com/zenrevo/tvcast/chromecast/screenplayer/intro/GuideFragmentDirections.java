/*
 * Exposes the graph-wide action to the home destination from the guide screen by delegating to
 * NavGraphDirections; no arguments are passed.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.intro;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.NavGraphDirections;

public class GuideFragmentDirections {
  private GuideFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavHome() {
    return NavGraphDirections.actionNavHome();
  }
}
