// Stand-in for Cling's registry.Registry: the devices known on the network; its listeners are told when one is added or removed.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.RemoteDevice;

public interface Registry {

    void addListener(DefaultRegistryListener listener);

    void removeListener(DefaultRegistryListener listener);

    /** Tells the listeners through remoteDeviceAdded. */
    void addDevice(RemoteDevice device);

    /** Tells the listeners through remoteDeviceRemoved; false when the device was not known. */
    boolean removeDevice(RemoteDevice device);
}
