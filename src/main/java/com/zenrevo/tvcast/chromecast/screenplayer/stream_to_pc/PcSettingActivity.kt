/*
 * Settings screen for streaming to a PC: it sets the toolbar title and back navigation, then
 * passes any StartStream action carried by its intent to the app service. Routing runs both when
 * the activity is created and when it receives a later intent.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.stream_to_pc

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.screen.mirroring.phone.streampc.ui.viewBinding
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ActivityPcSettingBinding
import com.zenrevo.tvcast.chromecast.screenplayer.service.helper.IntentAction
import info.dvkr.screenstream.data.settings.SettingsReadOnly

class PcSettingActivity : AppCompatActivity(R.layout.activity_pc_setting) {

    /**
     * The binding is built from the view with id container, which comes from the layout given to
     * the constructor, so it is read only after super.onCreate.
     */
    private val binding by viewBinding { activity: PcSettingActivity ->
        ActivityPcSettingBinding.bind(activity.findViewById(R.id.container))
    }

    private val settingsListener = object : SettingsReadOnly.OnSettingsChangeListener {
        override fun onSettingsChanged(key: String) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.appbar.toolbar.setTitle(getString(R.string.settings))
        // The toolbar's navigation icon behaves like the system back button.
        binding.appbar.toolbar.setNavigationOnClickListener { onBackPressed() }
        routeIntentAction(intent)

    }


    /**
     * A reused instance gets its next intent here, and it is routed directly, not through
     * getIntent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        routeIntentAction(intent)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * A null result from fromIntent ends routing; StartStream is forwarded and every other action
     * is ignored.
     */
    private fun routeIntentAction(intent: Intent?) {
        when (IntentAction.fromIntent(intent)) {
            null -> return
            IntentAction.StartStream -> IntentAction.StartStream.sendToAppService(this)
            else -> Unit
        }
    }
}
