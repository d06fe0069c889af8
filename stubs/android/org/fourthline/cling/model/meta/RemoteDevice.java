// Stand-in for Cling's model.meta.RemoteDevice: a device found on the network. A media renderer's AVTransport service is folded into it: it keeps the URI it was sent and whether it plays it.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class RemoteDevice extends Device {

    private final String friendlyName;
    private String currentURI = "";
    private String transportState = "NO_MEDIA_PRESENT";

    public RemoteDevice(DeviceType type, String friendlyName) {
        super(type);
        this.friendlyName = friendlyName;
    }

    public String getDisplayString() {
        return friendlyName;
    }

    /** SetAVTransportURI */
    public synchronized void setAVTransportURI(String uri) {
        currentURI = uri;
        transportState = "STOPPED";
    }

    /** Play */
    public synchronized void play() {
        if (!currentURI.isEmpty()) {
            transportState = "PLAYING";
        }
    }

    /** Stop */
    public synchronized void stop() {
        transportState = currentURI.isEmpty() ? "NO_MEDIA_PRESENT" : "STOPPED";
    }

    /** GetTransportInfo: PLAYING, STOPPED or NO_MEDIA_PRESENT */
    public synchronized String getTransportState() {
        return transportState;
    }

    /** GetMediaInfo's current URI */
    public synchronized String getCurrentURI() {
        return currentURI;
    }
}
