/*
 * Runs as a started service that refuses binding, so the system can report the app's task being
 * swiped away; it then tears down the shared CastManager and stops itself.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zenrevo.tvcast.chromecast.screenplayer.home.CastManager;

/**
 * Releases the cast manager when the app's task is removed.
 */
public class AntiLeakActivityService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        CastManager.getInstance().onDestroy();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
