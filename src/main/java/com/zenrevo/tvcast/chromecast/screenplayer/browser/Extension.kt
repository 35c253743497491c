/*
 * Gathers small top-level helpers used across the app: view visibility, keyboard control, toasts,
 * activity launching, formatting, permission checks and opening files in another app. The Media
 * and RecentMedia converters copy the same fields both ways, storing the Uri as a string and
 * parsing it back. Saving recent media records the event type on the CastManager singleton, stamps
 * lastModified and writes the object into the default Realm.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import com.zenrevo.tvcast.chromecast.screenplayer.recent.RecentMedia

import io.realm.Realm

import java.net.URI
import java.text.DecimalFormat
import java.text.SimpleDateFormat

fun log(msg: String) {
}

/**
 * Matches the whole string against the platform web URL pattern, so text with extra words around a
 * link gives false.
 */
fun String.isUrl() = Patterns.WEB_URL.matcher(this).matches()

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun String.getParent(): String {
    val uri = URI(this)
    val parent = if (uri.path != null && uri.path.endsWith("/")) uri.resolve("..") else uri.resolve(".");
    return parent.toString()
}

fun Context.hideSoftKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}


fun Context.showSoftKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Context.toast(msg: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, length).show();
}

fun Context.replaceActivity(activity: Class<out Activity?>?) {
    val intent = Intent(this, activity)
    // Together these flags start the activity in a freshly cleared task, leaving nothing under it
    // on the back stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
}

fun Context.addActivity(activity: Class<out Activity?>?) {
    val intent = Intent(this, activity)
    startActivity(intent)
}

//Support function
fun logCurrentTime() {
    log("Time: ${SimpleDateFormat("hh:mm:ss:SS").format(System.currentTimeMillis())}");
}

fun runDelay(runnable: Runnable, time: Long = 1000) {
    // Posting to the main looper runs the runnable on the UI thread after the delay, even when
    // called from a background thread.
    Handler(Looper.getMainLooper()).postDelayed(runnable, time);
}

fun getCurrentTime(): String {
    return SimpleDateFormat("yyyy-dd-MM-hh-mm-ss").format(System.currentTimeMillis());
}

fun Long.parseTime(sdf: SimpleDateFormat): String {
    return sdf.format(this);
}

fun Long.convertSize(): String {
    val size = this / 1024.0
    val format = DecimalFormat("0.00")
    return if (size > 1) "${format.format(size)} MB" else "${format.format(this)} KB"
}

fun Long.convertTime(pattern: String) = SimpleDateFormat(pattern).format(this)
fun Int.convertTime(pattern: String) = SimpleDateFormat(pattern).format(this)

fun Context.hasPermission(permission: String): Boolean {
    val res = ActivityCompat.checkSelfPermission(this, permission)
    return res == PackageManager.PERMISSION_GRANTED
}

/**
 * Stops at the first denied permission; an empty array yields true.
 */
fun Context.hasPermissions(permissions: Array<String>): Boolean {
    for (permission in permissions) {
        val res = ActivityCompat.checkSelfPermission(this, permission)
        if (res == PackageManager.PERMISSION_DENIED) {
            return false
        }
    }
    return true
}

fun RecentMedia.toMedia(): Media {
    return Media(id, Uri.parse(uri), path,
            title, size, mimeType, width, height, date, duration = duration)
}

fun Media.toRecentMedia(type: Int): RecentMedia {
    return RecentMedia(type = type, title = name, mimeType = mimeType, id = id,
        uri = uri.toString(), path = path, size = size, width = width, height = height,
        date = date, duration = duration)
}

fun Media.saveToRecentMedia(type: Int) {
    CastManager.getInstance().castEvent = type
    // Tags the row with the "recent" table before handing it to the Realm save below.
    RecentMedia(type = type, title = name, mimeType = mimeType, id = id,
        uri = uri.toString(), path = path, size = size, width = width, height = height,
        date = date, duration = duration, table = "recent").saveToRecentMedia()
}

fun RecentMedia.saveToRecentMedia() {
    // A saved (or saved again) item goes to the top of Recent.
    lastModified = System.currentTimeMillis()
    // Runs the write synchronously inside one transaction on the calling thread's default Realm.
    Realm.getDefaultInstance().executeTransaction {
        it.insertOrUpdate(this)
    }
}

fun Context.playFile(uri: Uri) {
    try {
        // May be null when the resolver cannot tell the type; the intent is then sent with the Uri
        // alone.
        val mime = contentResolver.getType(uri)

        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setDataAndType(uri, mime)
        // Lets the receiving app read a content Uri it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent);
    } catch (e: java.lang.Exception) {
        toast("You don't have any app to handle this file", Toast.LENGTH_LONG)
    }
}
