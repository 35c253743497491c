/*
 * Launches whichever activity the manifest marks as MAIN/LAUNCHER, lets it settle on the main
 * looper, and draws its window into a bitmap saved as a PNG. NATIVE graphics mode makes the
 * drawing produce real pixels, and the size qualifier fixes the window size.
 */
package com.zenrevo.tvcast.chromecast.screenplayer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity under its Application
 * class, then saves a PNG of what shows to target/start.png. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp : AppTest() {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() fails the test unless exactly one activity answers the launcher intent.
        val info = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(info.name) as Class<android.app.Activity>
        // setup() moves the activity through create, start, resume and visible, as a real launch
        // does.
        val activity = Robolectric.buildActivity(activityClass, launch.setClassName(context, info.name)).setup().get()
        // Runs the tasks posted to the main looper, so layout and posted work are done before
        // drawing.
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so this needs a window that has been laid
        // out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, which is the module root under
        // Maven.
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Started ${info.name} under ${context.javaClass.name}; screen saved to ${file.absolutePath}")
    }
}
