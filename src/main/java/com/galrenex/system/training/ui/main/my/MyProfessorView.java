/*
 * Receives the advisor name, empty when missing, or an error message from MyProfessorPresenter.
 */
package com.galrenex.system.training.ui.main.my;

import com.cysator.riverchief.framework.base.DataUpdateListener;

interface MyProfessorView extends DataUpdateListener {
    void showProfessor(String manager);

    void showError9(String message);
}
