/*
 * Sets up process-wide services once at app start: it registers the cast manager with the
 * application context, configures the default Realm, sends XLog output to both logcat and files,
 * starts Koin with the base module, and installs one activity lifecycle listener. Everything runs
 * in onCreate before any activity is created.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.app.Application
import android.text.format.DateUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.zenrevo.tvcast.chromecast.screenplayer.logging.DateSuffixFileNameGenerator
import com.zenrevo.tvcast.chromecast.screenplayer.streampc.getBaseKoinModule
import io.realm.Realm
import io.realm.RealmConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class CastApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        CastManager.register(applicationContext)
        // Realm.init must come before setting the default configuration or opening any Realm.
        // compactOnLaunch shrinks the file when it is first opened, and allowing UI-thread writes
        // lets callers write without switching threads.
        Realm.init(this)
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .compactOnLaunch()
                .allowWritesOnUiThread(true)
                .build()
        )

        // Log lines go to logcat and to files under the cache directory. The generator gets this
        // instance's hash code, and files untouched for a day are removed.
        XLog.init(
            LogConfiguration.Builder()
                .tag("SSApp")
                .build(),
            AndroidPrinter(),
            FilePrinter.Builder(cacheDir.absolutePath)
                .fileNameGenerator(DateSuffixFileNameGenerator(hashCode().toString()))
                .cleanStrategy(FileLastModifiedCleanStrategy(DateUtils.DAY_IN_MILLIS))
                .flattener(ClassicFlattener())
                .build()
        )

        // Koin gets the application context so that definitions in the base module can resolve
        // Context through androidContext().
        startKoin {
            androidContext(this@CastApplication)
            modules(getBaseKoinModule())
        }
        // ActivityLifecycleListener is passed as one shared instance, so a single listener sees
        // every activity in the process.
        registerActivityLifecycleCallbacks(ActivityLifecycleListener)
    }
}
