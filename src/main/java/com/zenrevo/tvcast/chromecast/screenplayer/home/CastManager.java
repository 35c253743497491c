package com.zenrevo.tvcast.chromecast.screenplayer.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.zenrevo.tvcast.chromecast.screenplayer.R;
import com.zenrevo.tvcast.chromecast.screenplayer.databinding.ItemCastDeviceBinding;
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsActivity;
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsImageActivity;
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.CastControlsOnlineActivity;
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.CastListener;
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.interfaces.PlayStatusListener;
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.model.MediaObject;
import com.zenrevo.tvcast.chromecast.screenplayer.home.es.munix.multidisplaycast.services.AntiLeakActivityService;
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media;
import com.zenrevo.tvcast.chromecast.screenplayer.server.FileChooser;
import com.zenrevo.tvcast.chromecast.screenplayer.server.VideoWebServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Finds the TV, keeps the cast session, serves local files to the TV through VideoWebServer and
 * tells the control screens what the TV plays. Everything runs on the main thread.
 */
public class CastManager {
    /**
     * Null until register() runs, so getInstance() returns null before that.
     */
    private static CastManager instance;

    private final Context context;
    /**
     * All posts, including positionTick, run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<Boolean> castMenuListener = new MutableLiveData<>(false);
    /**
     * Keyed by name, so registering again under the same key replaces the earlier listener.
     */
    private final Map<String, PlayStatusListener> playStatusListeners = new HashMap<>();
    private final Map<String, CastListener> castListeners = new HashMap<>();
    private DiscoveryManager discoveryManager;
    private ConnectableDevice connectableDevice;
    private VideoWebServer videoWebServer;
    private MediaObject mediaObject;
    private List<Media> mediaList = new ArrayList<>();
    private Media currentMedia;
    private int randomPort;
    private int castEvent;

    /**
     * Sends the TV's position to the play status listeners every second while media is loaded.
     */
    private final Runnable positionTick = new Runnable() {
        @Override
        public void run() {
            for (PlayStatusListener listener : playStatusListeners.values()) {
                listener.onPositionChanged(connectableDevice.getPosition());
            }
            // It reposts itself until onMediaLoaded or onDeviceDisconnected removes it.
            handler.postDelayed(this, 1000);
        }
    };

    private final ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // The device is kept only once it is ready, so isConnected() stays false while a
            // connection is still being made.
            connectableDevice = device;
            castMenuListener.setValue(true);
            // Runs while the session is on, so that removing the task ends it (onDestroy).
            context.startService(new Intent(context, AntiLeakActivityService.class));
            for (CastListener listener : castListeners.values()) {
                listener.isConnected();
            }
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            connectableDevice = null;
            handler.removeCallbacks(positionTick);
            // The server's file is served only for this session, so it stops along with it.
            stopServer();
            castMenuListener.setValue(false);
            context.stopService(new Intent(context, AntiLeakActivityService.class));
            for (CastListener listener : castListeners.values()) {
                listener.isDisconnected();
            }
        }

        @Override
        public void onMediaLoaded(ConnectableDevice device) {
            for (PlayStatusListener listener : playStatusListeners.values()) {
                listener.onTotalDurationObtained(device.getDuration());
                listener.onPlayStatusChanged(device.getPlayState());
            }
            // Removed first so that a second load does not start a second loop ticking twice a
            // second.
            handler.removeCallbacks(positionTick);
            handler.postDelayed(positionTick, 1000);
        }

        @Override
        public void onMediaError(ConnectableDevice device, IOException error) {
            Toast.makeText(context, R.string.cast_media_error, Toast.LENGTH_SHORT).show();
            // The error also goes out as a play state, so the screens leave their loading state.
            onPlayStateChanged(device);
        }

        @Override
        public void onPlayStateChanged(ConnectableDevice device) {
            for (PlayStatusListener listener : playStatusListeners.values()) {
                listener.onPlayStatusChanged(device.getPlayState());
            }
        }

        @Override
        public void onSeek(ConnectableDevice device) {
            for (PlayStatusListener listener : playStatusListeners.values()) {
                listener.onPositionChanged(device.getPosition());
                listener.onSuccessSeek();
            }
        }
    };

    private CastManager(Context context) {
        this.context = context;
    }

    public static void register(Context context) {
        // Any earlier instance is replaced, along with its listeners and queue. The context is
        // kept past any single screen.
        instance = new CastManager(context);
    }

    public static CastManager getInstance() {
        return instance;
    }

    public void setDiscoveryManager() {
        // Built once; start() runs on every call.
        if (discoveryManager == null) {
            discoveryManager = new DiscoveryManager();
        }
        discoveryManager.start();
    }

    public void registerForActivity(Activity activity, Menu menu, int menuItemId) {
        // activity must be a LifecycleOwner, such as an AppCompatActivity, or this cast fails.
        registerMenuItem((LifecycleOwner) activity, menu.findItem(menuItemId));
    }

    public void registerForFragment(Fragment fragment, Menu menu, int menuItemId) {
        // The view's owner ends the observer with the fragment's view, so this must be called
        // after the view exists.
        registerMenuItem(fragment.getViewLifecycleOwner(), menu.findItem(menuItemId));
    }

    /**
     * The item opens the device picker, and its icon shows whether a device is connected.
     */
    private void registerMenuItem(LifecycleOwner owner, MenuItem item) {
        item.setOnMenuItemClickListener(clicked -> {
            onCastMenuClick();
            return true;
        });
        // LiveData delivers its current value on observe, so the icon is right from the start.
        castMenuListener.observe(owner, connected ->
                item.setIcon(connected ? R.drawable.ic_cast_web_on2 : R.drawable.ic_cast_web2));
    }

    /**
     * On the activity in front: lists the devices found, and picking one connects to it; with a
     * device connected it offers Disconnect instead.
     */
    public void onCastMenuClick() {
        // The dialogs need an activity window, not the kept context.
        Activity activity = ActivityLifecycleListener.INSTANCE.getActivity();
        if (isConnected()) {
            new AlertDialog.Builder(activity)
                    .setTitle(connectableDevice.getFriendlyName())
                    .setPositiveButton(R.string.cast_disconnect, (dialog, which) -> disconnect())
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            return;
        }
        setDiscoveryManager();
        // A snapshot of the devices: ones found later appear only the next time the picker opens,
        // and the row indices keep matching the list.
        List<ConnectableDevice> devices = new ArrayList<>(discoveryManager.getAllDevices());
        // Resource 0 because getView inflates its own rows.
        ArrayAdapter<ConnectableDevice> adapter = new ArrayAdapter<ConnectableDevice>(activity, 0, devices) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ItemCastDeviceBinding row = ItemCastDeviceBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                row.tvFriendlyName.setText(devices.get(position).getFriendlyName());
                row.tvDeviceType.setText(devices.get(position).getConnectedServiceNames());
                return row.getRoot();
            }
        };
        new AlertDialog.Builder(activity)
                .setTitle(R.string.cast_pick_device)
                .setAdapter(adapter, (dialog, which) -> {
                    // The listener is set before connect() so that onDeviceReady reaches this
                    // manager.
                    devices.get(which).setListener(deviceListener);
                    devices.get(which).connect();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public LiveData<Boolean> getCastMenuListener() {
        return castMenuListener;
    }

    public int getCastEvent() {
        return castEvent;
    }

    public void setCastEvent(int castEvent) {
        this.castEvent = castEvent;
    }

    /**
     * Serves the video or audio file to the TV and opens the control screen (unless it is in front
     * already); without a connected device the picker opens instead. A media that is not in the
     * queue becomes a queue of its own.
     */
    public void playLocalMedia(Context context, int position, Media media) {
        if (!isConnected()) {
            onCastMenuClick();
            return;
        }
        // Membership goes by Media.equals. Media from outside the queue replaces the whole queue.
        if (!mediaList.contains(media)) {
            setMediaList(Collections.singletonList(media));
        }
        currentMedia = media;
        castLocal(context, media, durationMs(media.getDuration()));
        if (!inFront(CastControlsActivity.class)) {
            context.startActivity(new Intent(context, CastControlsActivity.class));
        }
    }

    /**
     * Serves the image at index to the TV. The image screen opens with the list unless it is the
     * screen in front (it calls this on every page change); without a connected device the picker
     * opens instead.
     */
    public void playLocalImage(Context context, List<Media> list, int index) {
        if (!isConnected()) {
            onCastMenuClick();
            return;
        }
        // Images have no duration, so 0 is sent.
        castLocal(context, list.get(index), 0);
        if (!inFront(CastControlsImageActivity.class)) {
            // The list is copied because putParcelableArrayListExtra takes an ArrayList.
            context.startActivity(new Intent(context, CastControlsImageActivity.class)
                    .putExtra("position", index)
                    .putParcelableArrayListExtra("list", new ArrayList<>(list)));
        }
    }

    /**
     * Sends url to the TV as it is and opens the online control screen; without a connected device
     * the picker opens instead.
     */
    public void playWebMedia(Context context, String url, String mimeType, String title, String subtitle, String imageUrl) {
        if (!isConnected()) {
            onCastMenuClick();
            return;
        }
        mediaObject = new MediaObject(url, title, imageUrl);
        // Duration 0: it is not known for a web URL.
        connectableDevice.playMedia(url, mimeType, title, 0);
        context.startActivity(new Intent(context, CastControlsOnlineActivity.class));
    }

    /**
     * Serves media's file from a new server on a new random port and sends its URL to the TV.
     */
    private void castLocal(Context context, Media media, long duration) {
        // The previous server stops first, so only one file is served at a time.
        stopServer();
        // nextInt(9999) gives 0 to 9998, so the port falls in 1025 to 11023, above the ports below
        // 1024.
        randomPort = 1025 + new Random().nextInt(9999);
        // Media without a file path gets one from FileChooser, using its uri.
        String path = media.getPath() != null ? media.getPath() : FileChooser.getPathFromInputStreamUri(context, media.getUri());
        videoWebServer = new VideoWebServer(path, media.getMimeType(), randomPort, context);
        try {
            videoWebServer.start();
        } catch (IOException e) {
            // The TV then cannot fetch the URL and reports the error.
            e.printStackTrace();
        }
        String url = getLocalIpAddress(randomPort);
        mediaObject = new MediaObject(url, media.getName(), media.getUri().toString());
        connectableDevice.playMedia(url, media.getMimeType(), media.getName(), duration);
    }

    /**
     * A duration written "mm:ss" or "h:mm:ss" (as the media lists write it) in ms; 0 when unknown.
     */
    private static long durationMs(String duration) {
        if (duration == null) return 0;
        long seconds = 0;
        try {
            // For example "1:02:05" gives ((1 × 60) + 2) × 60 + 5 = 3725 s, which is 3725000 ms.
            // "03:20" gives 200000 ms.
            for (String part : duration.split(":")) {
                seconds = seconds * 60 + Long.parseLong(part);
            }
        } catch (NumberFormatException e) {
            // Any part that is not a whole number makes the duration unknown.
            return 0;
        }
        return seconds * 1000;
    }

    private boolean inFront(Class<? extends Activity> screen) {
        return screen.isInstance(ActivityLifecycleListener.INSTANCE.getActivity());
    }

    private void stopServer() {
        if (videoWebServer != null && videoWebServer.wasStarted()) {
            videoWebServer.stop();
        }
    }

    /**
     * The queue is kept as a copy, which QueueBottomSheet reorders in place.
     */
    public void setMediaList(List<Media> mediaList) {
        this.mediaList = new ArrayList<>(mediaList);
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    /**
     * Where the playing media stands in the queue now, after any reordering.
     */
    public int getCurrentMediaPositionInQueue() {
        // -1 when currentMedia is null or no longer in the queue.
        return mediaList.indexOf(currentMedia);
    }

    /**
     * Plays the item after the current one; at the end of the queue nothing happens.
     */
    public void playNextMedia(Context context) {
        // When the current media is not in the queue, -1 + 1 makes this play the first item.
        int next = getCurrentMediaPositionInQueue() + 1;
        if (next < mediaList.size()) {
            playLocalMedia(context, next, mediaList.get(next));
        }
    }

    public VideoWebServer getVideoWebServer() {
        return videoWebServer;
    }

    public void setVideoWebServer(VideoWebServer videoWebServer) {
        this.videoWebServer = videoWebServer;
    }

    public int getRandomPort() {
        return randomPort;
    }

    public void setRandomPort(int randomPort) {
        this.randomPort = randomPort;
    }

    /**
     * "http://<ip>:<port>" with the phone's Wi-Fi address.
     */
    public String getLocalIpAddress(int port) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return "http://" + Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress()) + ":" + port;
    }

    public boolean isConnected() {
        return connectableDevice != null && connectableDevice.isConnected();
    }

    public ConnectableDevice getConnectableDevice() {
        return connectableDevice;
    }

    /**
     * Ends the session; the server stops and the cast listeners hear isDisconnected.
     */
    public void disconnect() {
        if (connectableDevice != null) {
            // The rest of the cleanup (server, service, listeners) runs in onDeviceDisconnected
            // once the device reports it.
            connectableDevice.disconnect();
        }
    }

    public void stop() {
        // Needs a connected device; connectableDevice is null otherwise.
        connectableDevice.stop();
    }

    public void togglePause() {
        // Any state other than PLAYING, including IDLE and PAUSED, leads to play().
        if (connectableDevice.getPlayState() == ConnectableDevice.PLAYING) {
            connectableDevice.pause();
        } else {
            connectableDevice.play();
        }
    }

    public MediaObject getMediaObject() {
        return mediaObject;
    }

    /**
     * A listener set while media plays hears its duration and play state at once.
     */
    public void setPlayStatusListener(String key, PlayStatusListener listener) {
        playStatusListeners.put(key, listener);
        // A non-null media URL means media has been sent, so duration and state mean something.
        if (isConnected() && connectableDevice.getMediaUrl() != null) {
            listener.onTotalDurationObtained(connectableDevice.getDuration());
            listener.onPlayStatusChanged(connectableDevice.getPlayState());
        }
    }

    public void unsetPlayStatusListener(String key) {
        playStatusListeners.remove(key);
    }

    public void setCastListener(String key, CastListener listener) {
        castListeners.put(key, listener);
    }

    public void unsetCastListener(String key) {
        castListeners.remove(key);
    }

    /**
     * Releases discovery, the session and the server.
     */
    public void onDestroy() {
        disconnect();
        // Stopped here as well, since the cleanup in disconnect waits on the device's callback.
        stopServer();
        if (discoveryManager != null) {
            discoveryManager.stop();
            // Cleared so that setDiscoveryManager() builds a new one.
            discoveryManager = null;
        }
    }
}
