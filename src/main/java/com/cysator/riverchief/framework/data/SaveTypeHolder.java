/*
 * Exposes a public, mutable list of BusEvent.SaveType that stays null until a caller assigns it.
 */
package com.cysator.riverchief.framework.data;

import java.util.List;

public class SaveTypeHolder {
    public List<BusEvent.SaveType> saveTypes;
}
