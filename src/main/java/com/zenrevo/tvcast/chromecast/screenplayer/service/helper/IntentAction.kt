package com.zenrevo.tvcast.chromecast.screenplayer.service.helper

import android.content.Context
import android.content.Intent
import info.dvkr.screenstream.service.AppService

/** A request to the screen-stream service, carried as the action of an intent. */
sealed class IntentAction(val action: String) {
    /**
     * The action string that sendToAppService sends and fromIntent matches comes from this one
     * place.
     */
    object StartStream : IntentAction("com.zenrevo.tvcast.chromecast.screenplayer.action.START_STREAM")

    fun sendToAppService(context: Context) {
        context.startService(Intent(context, AppService::class.java).setAction(action))
    }

    companion object {
        /**
         * A null intent, a missing action or any other action yields null.
         */
        fun fromIntent(intent: Intent?): IntentAction? =
            if (intent?.action == StartStream.action) StartStream else null
    }
}
