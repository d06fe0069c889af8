/*
 * Callbacks the password verification presenter uses to report failure messages or a successful
 * match.
 */
package com.galrenex.system.portal.ui.verity.verifyPassword

import com.cysator.riverchief.framework.base.DataUpdateListener

interface VerifyPasswordView : DataUpdateListener {
    /**
     * 显示错误信息
     */
    fun showError(msg: String)

    /**
     * 验证成功
     */
    fun onVerifySuccess()
}
