/*
 * Serializable event carrying an int code and an optional map of values. The code is fixed at
 * construction, while the map can be replaced through setData. The one-argument constructor leaves
 * data null, so readers must handle a null map. Serialization succeeds only when every value in
 * the map is serializable.
 */
package com.cysator.riverchief.framework.data;

import java.io.Serializable;
import java.util.HashMap;

public class EventCenter implements Serializable {

    private HashMap<String, Object> data;
    private int eventCode = -1;

    public EventCenter(int eventCode) {
        this(eventCode, null);
        this.eventCode = eventCode;
    }

    public EventCenter(int eventCode, HashMap<String, Object> data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }
}
