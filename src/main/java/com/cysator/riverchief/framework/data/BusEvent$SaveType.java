package com.cysator.riverchief.framework.data;

/**
 * Declaration order fixes ordinal(): MAIN is 0 and SELECT is 1.
 */
public enum BusEvent$SaveType {
    MAIN(),
    SELECT()
}
