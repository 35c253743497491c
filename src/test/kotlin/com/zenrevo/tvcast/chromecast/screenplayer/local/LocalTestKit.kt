package com.zenrevo.tvcast.chromecast.screenplayer.local

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenrevo.tvcast.chromecast.screenplayer.R
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia
import com.zenrevo.tvcast.chromecast.screenplayer.shell.clickPopupItem
import com.zenrevo.tvcast.chromecast.screenplayer.shell.idle
import io.realm.Realm

/** Taps the row's menu icon and picks [option] (Add to playlist, Cast, Play). */
fun RecyclerView.chooseOption(position: Int, option: String) {
    findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_menu).performClick()
    idle()
    clickPopupItem(option)
}

fun recentMedia(): List<RecentMedia> = Realm.getDefaultInstance().where(RecentMedia::class.java).findAll().toList()
