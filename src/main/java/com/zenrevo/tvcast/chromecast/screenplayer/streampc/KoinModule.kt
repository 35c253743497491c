package com.zenrevo.tvcast.chromecast.screenplayer.streampc

import org.koin.core.module.Module
import org.koin.dsl.module

/** The app resolves nothing through Koin yet, so the module declares nothing. */
fun getBaseKoinModule(): Module = module { }
