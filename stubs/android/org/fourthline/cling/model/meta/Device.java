// Stand-in for Cling's model.meta.Device under its real name, with getType under its obfuscated name u.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public abstract class Device {

    private final DeviceType type;

    protected Device(DeviceType type) {
        this.type = type;
    }

    /** getType */
    public DeviceType u() {
        return type;
    }
}
