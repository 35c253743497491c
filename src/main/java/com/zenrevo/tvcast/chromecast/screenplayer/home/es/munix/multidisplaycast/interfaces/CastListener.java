package com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces;

/**
 * Callbacks for cast connection state; implementers get one call per transition, with failure and
 * user disconnect both reported as isDisconnected.
 */
public interface CastListener {

    /**
     * Is called when the connection is done successfully
     */
    void isConnected();

    /**
     * Is call when the connection fail or when the user do disconnect
     */
    void isDisconnected();
}
