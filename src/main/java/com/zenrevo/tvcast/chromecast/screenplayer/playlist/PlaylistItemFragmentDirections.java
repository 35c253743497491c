/*
 * Builds the two navigation targets reachable from a playlist's items. One is the add-to-playlist
 * screen, given a playlist id and a media type. The other is the add-to-playlist bottom sheet,
 * given one RecentMedia. Each target keeps its values in a map and copies them into a fresh Bundle
 * in getArguments, under the keys the receiving screen reads. Each also returns its graph action
 * id.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.playlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.R;
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions from the items of one playlist.
 */
public class PlaylistItemFragmentDirections {
  private PlaylistItemFragmentDirections() {
  }

  @NonNull
  public static ToAddToPlaylistFragment toAddToPlaylistFragment(long playlistId, int type) {
    return new ToAddToPlaylistFragment(playlistId, type);
  }

  @NonNull
  public static ActionPlaylistItemFragmentToBottomSheet actionPlaylistItemFragmentToBottomSheet(
      @NonNull RecentMedia itemToAdd) {
    return new ActionPlaylistItemFragmentToBottomSheet(itemToAdd);
  }

  public static class ToAddToPlaylistFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAddToPlaylistFragment(long playlistId, int type) {
      // "playlistId" and "type" are the two keys AddToPlaylistFragmentArgs.fromBundle requires; it
      // throws if either is missing.
      this.arguments.put("playlistId", playlistId);
      this.arguments.put("type", type);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putLong("playlistId", getPlaylistId());
      // type goes in as an int, for example 1 for video or 2 for audio, as
      // AddToPlaylistFragmentArgs lists.
      __result.putInt("type", getType());
      return __result;
    }

    public long getPlaylistId() {
      return (long) arguments.get("playlistId");
    }

    public int getType() {
      return (int) arguments.get("type");
    }

    @Override
    public int getActionId() {
      return R.id.toAddToPlaylistFragment;
    }
  }

  public static class ActionPlaylistItemFragmentToBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPlaylistItemFragmentToBottomSheet(@NonNull RecentMedia itemToAdd) {
      // The annotation does not stop a Java caller from passing null, so null is rejected here
      // rather than failing later in the sheet's cast.
      if (itemToAdd == null) {
        throw new IllegalArgumentException("Argument \"item_to_add\" is marked as non-null but was passed a null value.");
      }
      // Kept under "item_to_add", the same key that AddPlaylistBottomSheet reads and
      // ImagePickerFragment writes.
      this.arguments.put("item_to_add", itemToAdd);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // RecentMedia is Serializable, not Parcelable.
      __result.putSerializable("item_to_add", (Serializable) getItemToAdd());
      return __result;
    }

    @NonNull
    public RecentMedia getItemToAdd() {
      return (RecentMedia) arguments.get("item_to_add");
    }

    @Override
    public int getActionId() {
      return R.id.action_playlistItemFragment_to_bottomSheet;
    }
  }
}
