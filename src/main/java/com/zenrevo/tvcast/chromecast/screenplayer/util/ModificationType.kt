package com.zenrevo.tvcast.chromecast.screenplayer.util

/**
 * The change a MediaStore consent request is for; the screen maps each to its request code.
 */
enum class ModificationType { DELETE, UPDATE, FAVORITE, TRASH }
