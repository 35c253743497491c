// Stand-in for ConnectSDK's ConnectableDevice (com.connectsdk.device) and the TV behind it: the one
// TV found on this machine. Like a real receiver it fetches each media URL it is sent over HTTP (a
// URL it can't fetch is an error to the caller); its play state, position and volume follow the
// commands it gets. getMediaUrl, getTitle, getContent and getVolume are the TV's screen as a viewer
// would see it: what it plays under which title, the bytes it got and how loud it is.
package com.connectsdk.device;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ConnectableDevice {
    public static final int IDLE = 0;
    public static final int PLAYING = 1;
    public static final int PAUSED = 2;

    private final String friendlyName;
    private final String serviceName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ConnectableDeviceListener listener;
    private boolean connected;
    // Counts the media sent; a fetch that finishes after a newer one was sent is dropped.
    private int requests;
    private String mediaUrl;
    private String title;
    private byte[] content;
    private int playState = IDLE;
    private long duration;
    private long position;
    // While playing, the position runs on from the time it was last set.
    private long positionSetAt;
    private int volume = 50;

    public ConnectableDevice(String friendlyName, String serviceName) {
        this.friendlyName = friendlyName;
        this.serviceName = serviceName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getConnectedServiceNames() {
        return serviceName;
    }

    /**
     * Holds one listener. ConnectSDK's device takes several through addListener.
     */
    public void setListener(ConnectableDeviceListener listener) {
        this.listener = listener;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
        // Reports ready at once on the caller's thread. ConnectSDK's device reports ready only
        // after its services connect.
        listener.onDeviceReady(this);
    }

    public void disconnect() {
        connected = false;
        requests++;
        clear();
        listener.onDeviceDisconnected(this);
    }

    /**
     * Fetches url on its own thread; once all of it has arrived the TV plays it from the start.
     * duration is in ms, 0 when the sender does not know it (the position then has no end).
     * mimeType and title are what a receiver is told with the URL; this one shows the title.
     */
    public void playMedia(String url, String mimeType, String title, long duration) {
        // ConnectSDK's ConnectableDevice has no playMedia. It plays media through its MediaPlayer
        // capability.
        int request = ++requests;
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                handler.post(() -> {
                    if (request != requests) return;
                    this.mediaUrl = url;
                    this.title = title;
                    this.content = out.toByteArray();
                    this.duration = duration;
                    setPosition(0);
                    playState = PLAYING;
                    listener.onMediaLoaded(this);
                });
            } catch (IOException e) {
                handler.post(() -> {
                    if (request != requests) return;
                    clear();
                    listener.onMediaError(this, e);
                });
            }
        }).start();
    }

    public void play() {
        if (playState == PAUSED) {
            setPosition(position);
            playState = PLAYING;
            listener.onPlayStateChanged(this);
        }
    }

    public void pause() {
        if (playState == PLAYING) {
            setPosition(getPosition());
            playState = PAUSED;
            listener.onPlayStateChanged(this);
        }
    }

    public void stop() {
        clear();
        listener.onPlayStateChanged(this);
    }

    /** Moves to position ms, kept within the media. */
    public void seek(long position) {
        setPosition(position);
        listener.onSeek(this);
    }

    public void volumeUp() {
        volume = Math.min(100, volume + 10);
    }

    public void volumeDown() {
        volume = Math.max(0, volume - 10);
    }

    public int getVolume() {
        return volume;
    }

    public int getPlayState() {
        return playState;
    }

    public long getDuration() {
        return duration;
    }

    public long getPosition() {
        long elapsed = playState == PLAYING ? SystemClock.elapsedRealtime() - positionSetAt : 0;
        return within(position + elapsed);
    }

    /** The URL of the media on screen, null when idle. */
    public String getMediaUrl() {
        return mediaUrl;
    }

    /** The title shown with the media, null when idle. */
    public String getTitle() {
        return title;
    }

    /** The bytes fetched from getMediaUrl(). */
    public byte[] getContent() {
        return content;
    }

    private void setPosition(long position) {
        this.position = within(position);
        positionSetAt = SystemClock.elapsedRealtime();
    }

    private long within(long position) {
        return Math.max(0, duration > 0 ? Math.min(position, duration) : position);
    }

    private void clear() {
        mediaUrl = null;
        title = null;
        content = null;
        duration = 0;
        position = 0;
        playState = IDLE;
    }
}
