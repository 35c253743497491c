package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces;

/**
 * Callbacks for what the connected device plays, on the main thread. Positions and durations are
 * in milliseconds.
 */
public interface PlayStatusListener {

    /**
     * playStatus is the device's play state: ConnectableDevice.IDLE, PLAYING or PAUSED.
     */
    void onPlayStatusChanged(int playStatus);

    /**
     * Is called when new media starts, and when a listener is set while media plays; 0 when not
     * known.
     */
    void onTotalDurationObtained(long totalDuration);

    /**
     * Sent every second while media is loaded, and after each seek.
     */
    void onPositionChanged(long currentPosition);

    /**
     * Follows the onPositionChanged of the finished seek.
     */
    void onSuccessSeek();
}
