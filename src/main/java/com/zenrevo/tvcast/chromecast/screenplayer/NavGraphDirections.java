/*
 * Builds the graph's global home action, which takes no arguments. The class only holds static
 * factories, so its constructor is private.
 */
package com.zenrevo.tvcast.chromecast.screenplayer;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global actions of the navigation graph nav_graph.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionNavHome() {
    return new ActionOnlyNavDirections(R.id.action_nav_home);
  }
}
