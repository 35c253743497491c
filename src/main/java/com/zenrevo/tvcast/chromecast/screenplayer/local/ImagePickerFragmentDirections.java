/*
 * Exposes the graph-wide home action from the image picker by delegating to NavGraphDirections;
 * this screen passes no arguments.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.local;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.NavGraphDirections;

public class ImagePickerFragmentDirections {
  private ImagePickerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavHome() {
    return NavGraphDirections.actionNavHome();
  }
}
