package com.galrenex.system.training.ui.web;

import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.base.UploadPresenter;
import com.cysator.riverchief.framework.util.RxBus;

/**
 * Adds nothing to UploadPresenter; the type parameter is Object.
 */
class WebPresenter extends UploadPresenter<Object> {

    WebPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }
}
