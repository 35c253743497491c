/*
 * Builds the NavDirections that open one playlist's items. The factory wraps the playlist id,
 * getArguments puts it in a new Bundle under "playlistId", and getActionId names the graph action
 * the NavController follows.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.playlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

import java.util.HashMap;

/**
 * Navigation directions from the playlist screen.
 */
public class PlaylistFragmentDirections {
  private PlaylistFragmentDirections() {
  }

  @NonNull
  public static ToPlaylistItemFragment toPlaylistItemFragment(long playlistId) {
    return new ToPlaylistItemFragment(playlistId);
  }

  public static class ToPlaylistItemFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToPlaylistItemFragment(long playlistId) {
      // Stored boxed in the map and unboxed by getPlaylistId. The key must match the one
      // PlaylistItemFragmentArgs.fromBundle reads.
      this.arguments.put("playlistId", playlistId);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putLong("playlistId", getPlaylistId());
      return __result;
    }

    public long getPlaylistId() {
      return (long) arguments.get("playlistId");
    }

    @Override
    public int getActionId() {
      return R.id.toPlaylistItemFragment;
    }
  }
}
