/*
 * Static factories for the three argument-free actions that leave the web video browser: to
 * bookmarks, to history and to the video list. Each call returns a new ActionOnlyNavDirections
 * that wraps only the action id, so its arguments bundle is empty.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenrevo.tvcast.chromecast.screenplayer.R;

/**
 * Navigation directions from the web video browser; none of its actions carries arguments.
 */
public class FragmentCastWebVideoDirections {
  private FragmentCastWebVideoDirections() {
  }

  @NonNull
  public static NavDirections actionNavCastWebVideoToNavBookmarks() {
    return new ActionOnlyNavDirections(R.id.action_nav_cast_web_video_to_nav_bookmarks);
  }

  @NonNull
  public static NavDirections actionNavCastWebVideoToNavHistory() {
    return new ActionOnlyNavDirections(R.id.action_nav_cast_web_video_to_nav_history);
  }

  @NonNull
  public static NavDirections actionNavCastWebVideoToFragmentVideoList() {
    return new ActionOnlyNavDirections(R.id.action_nav_cast_web_video_to_fragmentVideoList);
  }
}
