/*
 * Callbacks that report updated or saved BusEvent types, a failed load, and completion to an
 * implementer.
 */
package com.cysator.riverchief.framework.base;

import com.cysator.riverchief.framework.data.BusEvent;

import java.util.List;

public interface DataUpdateListener {

    void onDataUpdated(List<BusEvent.UpdateType> updateTypeList);

    void onDataSaved(List<BusEvent.SaveType> saveTypeList);

    void onDataLoadFailed();

    void onFinish();
}
