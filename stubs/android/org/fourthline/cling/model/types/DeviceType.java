// Stand-in for Cling's model.types.DeviceType: a UPnP device type (namespace, type, version), equal by value.
package org.fourthline.cling.model.types;

import java.util.Objects;

/**
 * Unlike Cling's DeviceType, this stub has no toString, so printing one gives Object's default
 * text rather than the "urn:namespace:device:type:version" form Cling produces.
 */
public class DeviceType {

    private final String namespace;
    private final String type;
    private final int version;

    public DeviceType(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeviceType && version == ((DeviceType) other).version
                && Objects.equals(namespace, ((DeviceType) other).namespace) && Objects.equals(type, ((DeviceType) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, type, version);
    }
}
