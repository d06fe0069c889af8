package com.cysator.riverchief.framework.data;

import java.util.List;

/**
 * BusEvent.UpdateType has no constants, so this list can hold only nulls.
 */
public class UpdateTypeHolder {
    public List<BusEvent.UpdateType> updateTypes;
}
