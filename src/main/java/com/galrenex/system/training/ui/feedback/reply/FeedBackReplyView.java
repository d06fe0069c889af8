/*
 * Adds reply callbacks to the inherited UploadView ones; FeedBackReplyActivity implements it.
 */
package com.galrenex.system.training.ui.feedback.reply;

import com.cysator.riverchief.framework.base.UploadView;

public interface FeedBackReplyView extends UploadView {
    void onReplySuccess();

    void onReplyError(String errorMsg);
}
