package com.zenrevo.tvcast.chromecast.screenplayer.home

import com.zenrevo.tvcast.chromecast.screenplayer.model.Media

/**
 * Home's row of suggested videos: the same thumbnail cells as the photos (Glide shows a video's
 * first frame).
 */
class SuggestVideoAdapter(onClick: (Media, List<Media>) -> Unit) : SuggestImageAdapter(onClick)
