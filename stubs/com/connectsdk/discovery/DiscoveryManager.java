// Stand-in for ConnectSDK's DiscoveryManager (com.connectsdk.discovery): while started it has found
// the one TV on this machine; only the members CastManager calls.
package com.connectsdk.discovery;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryManager {
    private final List<ConnectableDevice> devices = new ArrayList<>();

    /** Finds the TV; starting again while it is found keeps the same device. */
    public void start() {
        if (devices.isEmpty()) {
            devices.add(new ConnectableDevice("TV on this machine", "DLNA"));
        }
    }

    public void stop() {
        devices.clear();
    }

    public List<ConnectableDevice> getAllDevices() {
        return devices;
    }
}
