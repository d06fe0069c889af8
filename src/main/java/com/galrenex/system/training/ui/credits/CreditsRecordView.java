/*
 * Callbacks through which the credits presenter hands the screen either a loaded page of data or
 * an error message.
 */
package com.galrenex.system.training.ui.credits;

import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.bean.CreditsRecordBean;

public interface CreditsRecordView extends DataUpdateListener {
    void showCreditsRecords(CreditsRecordBean.DataBean data);

    void showError(String localizedMessage);
}
