/*
 * Feedback screen callbacks: UploadView plus an error message and a submit-success notice.
 */
package com.galrenex.system.portal.ui.helpfeedback

import com.cysator.riverchief.framework.base.UploadView

interface HelpFeedBackView : UploadView {
    fun showError(msg: String)

    fun onSubmitSuccess()
}
