package com.cysator.riverchief.framework.data;

/**
 * Kinds of change reported to DataUpdateListener.onDataUpdated and onDataSaved.
 */
public class BusEvent {

    /**
     * Has no constants, so null is the only value of this type.
     */
    public enum UpdateType {
        ;
    }

    /**
     * Declaration order fixes ordinal(): MAIN is 0 and SELECT is 1.
     */
    public enum SaveType {
        MAIN(),
        SELECT()
    }
}
