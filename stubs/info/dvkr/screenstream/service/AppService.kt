// Stands in for info.dvkr.screenstream.service.AppService (ScreenStream's screen-capture streaming
// service): it takes the actions it is sent; it captures nothing.
package info.dvkr.screenstream.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AppService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    override fun onBind(intent: Intent?): IBinder? = null
}
