// Stand-in for ConnectSDK's ConnectableDeviceListener (com.connectsdk.device), which here also
// carries the TV's media events; only the members CastManager implements.
package com.connectsdk.device;

import java.io.IOException;

/**
 * Every call comes on the main thread.
 */
public interface ConnectableDeviceListener {
    void onDeviceReady(ConnectableDevice device);

    void onDeviceDisconnected(ConnectableDevice device);

    /** The media sent last was fetched and plays from the start. */
    void onMediaLoaded(ConnectableDevice device);

    /** The media sent last could not be fetched; the TV is idle. */
    void onMediaError(ConnectableDevice device, IOException error);

    void onPlayStateChanged(ConnectableDevice device);

    void onSeek(ConnectableDevice device);
}
