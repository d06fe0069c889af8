package com.galrenex.system.training.ui.login;

import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.util.RxBus;

/**
 * Base of the login presenters: a login ends in the tenant / user-info chain of LoginPresenter2.
 */
public class BaseLoginPresenter<T extends LoginView> extends LoginPresenter2<T> {

    public BaseLoginPresenter(TrainingRepository model, RxBus rxBus) {
        super(model, rxBus);
    }
}
