/*
 * Callbacks the verification presenter uses to hand over a token, an error, or the verify outcome.
 */
package app.account.verify

import com.cysator.riverchief.framework.base.DataUpdateListener

/**
 *  验证码流程的交互View
 */
interface VerifyView : DataUpdateListener {

    fun onTokenReceived(vcctoken: String)

    fun showError(errorMsg: String)

    fun onVerifySuccess()

    fun onVerifyFailed(errorMsg: String)


}
