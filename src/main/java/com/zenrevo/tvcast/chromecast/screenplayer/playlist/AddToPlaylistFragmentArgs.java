package com.zenrevo.tvcast.chromecast.screenplayer.playlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the add-to-playlist screen: the playlist to fill and the media type to list
 * (1 video, 2 audio).
 */
public class AddToPlaylistFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddToPlaylistFragmentArgs() {
  }

  /**
   * playlistId and type are required; a bundle without either throws IllegalArgumentException.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static AddToPlaylistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddToPlaylistFragmentArgs __result = new AddToPlaylistFragmentArgs();
    // Set before reading, so anything unparcelled from the bundle uses this app's class loader.
    bundle.setClassLoader(AddToPlaylistFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("playlistId")) {
      throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
    }
    // Only the key's presence is checked. getLong returns 0 if the key holds a value of another
    // type.
    __result.arguments.put("playlistId", bundle.getLong("playlistId"));
    if (!bundle.containsKey("type")) {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    // Same rule as playlistId: a value of another type is read as 0.
    __result.arguments.put("type", bundle.getInt("type"));
    return __result;
  }

  public long getPlaylistId() {
    // Unboxes the Long stored by fromBundle. Every instance comes from fromBundle, so both keys
    // are always present.
    return (long) arguments.get("playlistId");
  }

  public int getType() {
    return (int) arguments.get("type");
  }
}
