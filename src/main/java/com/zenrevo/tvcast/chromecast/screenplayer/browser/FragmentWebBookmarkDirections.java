/*
 * Builds the action from the bookmarks screen to the browser and carries the page to load as the
 * string argument "query". The static factory checks nothing itself. The nested class's
 * constructor rejects null and stores the value in a map, and getArguments copies it into a Bundle
 * under the same key.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

import java.util.HashMap;

/**
 * Navigation directions from the web bookmarks: opening a page in the browser.
 */
public class FragmentWebBookmarkDirections {
  private FragmentWebBookmarkDirections() {
  }

  /**
   * query is the page the browser loads; a null value throws IllegalArgumentException.
   */
  @NonNull
  public static ActionNavBookmarksToNavCastWebVideo actionNavBookmarksToNavCastWebVideo(@NonNull String query) {
    return new ActionNavBookmarksToNavCastWebVideo(query);
  }

  public static class ActionNavBookmarksToNavCastWebVideo implements NavDirections {
    /**
     * Raw map keyed by argument name. Only "query" is ever put, and only in the private
     * constructor, so every instance holds it once built.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavBookmarksToNavCastWebVideo(@NonNull String query) {
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("query", query);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each call copies the stored query into a new Bundle, so callers never share one; for query
      // "cats" the bundle holds query = "cats".
      if (arguments.containsKey("query")) {
        String query = (String) arguments.get("query");
        __result.putString("query", query);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQuery() {
      return (String) arguments.get("query");
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_bookmarks_to_nav_cast_web_video;
    }
  }
}
