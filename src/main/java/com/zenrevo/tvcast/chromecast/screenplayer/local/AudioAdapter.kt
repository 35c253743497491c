package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.view.View
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemAudioBinding
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media

/**
 * Rows of the local audio list: the same cells as [MediaAdapter], showing the audio icon and the
 * duration instead of a thumbnail.
 */
class AudioAdapter(
    onClick: (Media, ArrayList<Media>) -> Unit,
    onOptionClick: (View, Media) -> Unit
) : MediaAdapter(onClick, onOptionClick) {

    /**
     * This replaces the parent's show, so the duration is never hidden and no image is loaded into
     * the cell.
     */
    override fun show(binding: ItemAudioBinding, item: Media) {
        binding.tvDuration.text = item.duration
    }
}
