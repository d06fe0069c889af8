// Stand-in for Cling's registry.DefaultRegistryListener: empty handlers for device events (obfuscated a, h, f, d for the remote-device ones).
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

public class DefaultRegistryListener {

    /** remoteDeviceDiscoveryStarted */
    public void a(Registry registry, RemoteDevice device) {
    }

    /** remoteDeviceAdded */
    public void h(Registry registry, RemoteDevice device) {
    }

    /** remoteDeviceUpdated */
    public void f(Registry registry, RemoteDevice device) {
    }

    /** remoteDeviceRemoved */
    public void d(Registry registry, RemoteDevice device) {
    }

    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice device, Exception ex) {
    }
}
