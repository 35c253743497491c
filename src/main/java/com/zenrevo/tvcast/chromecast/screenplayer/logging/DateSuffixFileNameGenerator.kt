package com.zenrevo.tvcast.chromecast.screenplayer.logging

import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Names log files "<prefix>-<yyyy-MM-dd>.log", so each day's lines go to a file of their own. */
class DateSuffixFileNameGenerator(private val prefix: String) : FileNameGenerator {
    /**
     * True, so the name is generated again for each log and a new date starts a new file.
     */
    override fun isFileNameChangeable() = true

    /**
     * A new formatter per call. Locale.US keeps the digits ASCII in any device locale, and the
     * date follows the device time zone.
     */
    override fun generateFileName(logLevel: Int, timestamp: Long): String =
        "$prefix-${SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timestamp))}.log"
}
