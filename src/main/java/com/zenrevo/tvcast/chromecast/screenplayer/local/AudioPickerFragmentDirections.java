/*
 * Builds the navigation requests available from the local audio picker: one opens the
 * add-to-playlist bottom sheet carrying the chosen RecentMedia, the other is the shared home
 * action from NavGraphDirections. The bottom-sheet action keeps its one argument in a map under
 * "item_to_add", rejects null both when created and when replaced, and turns it into a Bundle only
 * when getArguments is called. Equality and hashing cover the item and the action id.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.local;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.NavGraphDirections;
import com.zenrevo.tvcast.chromecast.screenplayer.R;
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia;

import java.io.Serializable;
import java.util.HashMap;

public class AudioPickerFragmentDirections {
  private AudioPickerFragmentDirections() {
  }

  @NonNull
  public static ActionNavLocalAudioToAddPlaylistBottomSheet actionNavLocalAudioToAddPlaylistBottomSheet(
      @NonNull RecentMedia itemToAdd) {
    return new ActionNavLocalAudioToAddPlaylistBottomSheet(itemToAdd);
  }

  @NonNull
  public static NavDirections actionNavHome() {
    return NavGraphDirections.actionNavHome();
  }

  public static class ActionNavLocalAudioToAddPlaylistBottomSheet implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor always stores "item_to_add", and the
     * setter only replaces it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavLocalAudioToAddPlaylistBottomSheet(@NonNull RecentMedia itemToAdd) {
      // The annotation does not stop a null at runtime, so this check throws before a bad value
      // can reach the bundle.
      if (itemToAdd == null) {
        throw new IllegalArgumentException("Argument \"item_to_add\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item_to_add", itemToAdd);
    }

    @NonNull
    public ActionNavLocalAudioToAddPlaylistBottomSheet setItemToAdd(@NonNull RecentMedia itemToAdd) {
      if (itemToAdd == null) {
        throw new IllegalArgumentException("Argument \"item_to_add\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("item_to_add", itemToAdd);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // After construction the key is always present; if it were absent, an empty Bundle would be
      // returned.
      if (arguments.containsKey("item_to_add")) {
        RecentMedia itemToAdd = (RecentMedia) arguments.get("item_to_add");
        // The branch is chosen by the declared class RecentMedia, not the runtime object: if that
        // class is Parcelable the value goes in with putParcelable, otherwise with
        // putSerializable; a null also takes the parcelable path.
        if (Parcelable.class.isAssignableFrom(RecentMedia.class) || itemToAdd == null) {
          __result.putParcelable("item_to_add", (Parcelable) Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(RecentMedia.class)) {
          __result.putSerializable("item_to_add", (Serializable) Serializable.class.cast(itemToAdd));
        } else {
          // Reached only if RecentMedia implements neither interface, and then it fails when
          // navigation asks for arguments, not when the action is built.
          throw new UnsupportedOperationException(RecentMedia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RecentMedia getItemToAdd() {
      return (RecentMedia) arguments.get("item_to_add");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavLocalAudioToAddPlaylistBottomSheet that = (ActionNavLocalAudioToAddPlaylistBottomSheet) object;
      // An action holding the key and one lacking it are unequal, even if both lookups would
      // return null.
      if (arguments.containsKey("item_to_add") != that.arguments.containsKey("item_to_add")) {
        return false;
      }
      // Items are compared with RecentMedia.equals, so two actions are equal only as far as that
      // method says their items are.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: an item hashing to 7 and action id 100 give (31*1+7)*31+100 = 1278.
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavLocalAudioToAddPlaylistBottomSheet(actionId=" + getActionId() + "){"
          + "itemToAdd=" + getItemToAdd()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action leading to the add-playlist bottom sheet; NavController
      // uses it to find the destination.
      return R.id.action_nav_local_audio_to_addPlaylistBottomSheet;
    }
  }
}
