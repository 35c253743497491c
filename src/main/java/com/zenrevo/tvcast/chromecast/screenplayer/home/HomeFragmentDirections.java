package com.zenrevo.tvcast.chromecast.screenplayer.home;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.NavGraphDirections;
import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Navigation directions from the home screen.
 */
public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Opens the web video browser with its query left at the default.
   */
  @NonNull
  public static NavDirections actionNavHomeToNavCastWebVideo() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_cast_web_video);
  }

  @NonNull
  public static NavDirections actionNavHome() {
    // Delegates to the graph's global action, so callers reach it the same way as this screen's
    // own actions.
    return NavGraphDirections.actionNavHome();
  }
}
