package com.cysator.riverchief.framework.data;

/**
 * Has no constants, so null is the only value of this type.
 */
public enum BusEvent$UpdateType {
    ;
}
