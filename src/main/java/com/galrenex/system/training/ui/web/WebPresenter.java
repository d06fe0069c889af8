/*
 * Gives this package a presenter built from a TrainingRepository and an RxBus, which are passed
 * unchanged to UploadPresenter; the class is visible only inside the package.
 */
package com.galrenex.system.training.ui.web;

import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.base.UploadPresenter;
import com.cysator.riverchief.framework.base.UploadView;
import com.cysator.riverchief.framework.util.RxBus;

/**
 * Adds nothing to UploadPresenter; the view is any UploadView.
 */
class WebPresenter extends UploadPresenter<UploadView> {

    WebPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }
}
