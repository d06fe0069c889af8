/*
 * Receives an upload's raw server response or an error message.
 */
package com.cysator.riverchief.framework.util.image;

public interface UploadCallback {
    void onSuccess(String result);

    void onFailure(String error);
}
