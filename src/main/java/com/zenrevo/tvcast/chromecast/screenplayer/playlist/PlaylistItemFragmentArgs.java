package com.zenrevo.tvcast.chromecast.screenplayer.playlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the playlist items screen: the id of the playlist it shows.
 */
public class PlaylistItemFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PlaylistItemFragmentArgs() {
  }

  /**
   * playlistId is required; a bundle without it throws IllegalArgumentException.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static PlaylistItemFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlaylistItemFragmentArgs __result = new PlaylistItemFragmentArgs();
    // Set before reading, so anything unparcelled from the bundle uses this app's class loader.
    bundle.setClassLoader(PlaylistItemFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("playlistId")) {
      throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
    }
    // Only presence is checked. A value of another type is read as 0.
    __result.arguments.put("playlistId", bundle.getLong("playlistId"));
    return __result;
  }

  public long getPlaylistId() {
    // Never missing, because fromBundle is the only way to build an instance.
    return (long) arguments.get("playlistId");
  }
}
