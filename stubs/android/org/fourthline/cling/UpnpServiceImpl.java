// Stand-in for Cling's UpnpServiceImpl: a UPnP control point with its registry. There is no network here: a search finds the media renderers that the system property upnp.renderers names (separated by ';'), adds those new to the registry and removes those no longer named.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.UDADeviceType;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class UpnpServiceImpl {

    /** The renderers on the network by name; every control point sees the same devices. */
    private static final Map<String, RemoteDevice> NETWORK = new HashMap<>();

    private final List<DefaultRegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<RemoteDevice> known = new LinkedHashSet<>();

    private final Registry registry = new Registry() {
        @Override
        public void addListener(DefaultRegistryListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeListener(DefaultRegistryListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void addDevice(RemoteDevice device) {
            if (known.add(device)) {
                for (DefaultRegistryListener listener : listeners) {
                    listener.h(this, device);
                }
            }
        }

        @Override
        public boolean removeDevice(RemoteDevice device) {
            if (!known.remove(device)) {
                return false;
            }
            for (DefaultRegistryListener listener : listeners) {
                listener.d(this, device);
            }
            return true;
        }
    };

    public Registry getRegistry() {
        return registry;
    }

    public ControlPoint getControlPoint() {
        return this::search;
    }

    /** Forgets the devices found, telling the listeners, and stops listening. */
    public void shutdown() {
        for (RemoteDevice device : new ArrayList<>(known)) {
            registry.removeDevice(device);
        }
        listeners.clear();
    }

    private synchronized void search() {
        String setting = System.getProperty("upnp.renderers", "");
        List<RemoteDevice> found = new ArrayList<>();
        for (String name : Arrays.asList(setting.split(";"))) {
            if (!name.trim().isEmpty()) {
                synchronized (NETWORK) {
                    found.add(NETWORK.computeIfAbsent(name.trim(), n -> new RemoteDevice(new UDADeviceType("MediaRenderer"), n)));
                }
            }
        }
        for (RemoteDevice gone : new ArrayList<>(known)) {
            if (!found.contains(gone)) {
                registry.removeDevice(gone);
            }
        }
        for (RemoteDevice device : found) {
            registry.addDevice(device);
        }
    }
}
