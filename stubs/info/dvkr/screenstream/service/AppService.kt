// Stands in for info.dvkr.screenstream.service.AppService (ScreenStream's screen-capture streaming
// service): it takes the actions it is sent and keeps the stream's state; it captures nothing.
package info.dvkr.screenstream.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zenrevo.tvcast.chromecast.screenplayer.service.helper.IntentAction

class AppService : Service() {
    var isStreaming = false
        private set

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (IntentAction.fromIntent(intent) == IntentAction.StartStream) isStreaming = true
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
