package com.cysator.riverchief.framework.util.dialog;

import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;

/**
 * Closes the shared loading dialog that the screens open with PortalLoadingDialog.showLoading.
 */
public class DialogHelper {

    public static void dismiss() {
        PortalLoadingDialog.getInstance().dismissDialog();
    }

    public static void dismissLoading() {
        dismiss();
    }
}
