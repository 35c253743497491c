/*
 * A view model tied to the Application that holds no state or methods.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.queue

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CastManagerViewModel(application: Application) : AndroidViewModel(application) {

}
