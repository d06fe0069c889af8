/*
 * Callbacks an upload presenter uses to deliver extracted keys or links, the raw JSON body, or an
 * error message.
 */
package com.cysator.riverchief.framework.base;

import java.util.List;

public interface UploadView extends DataUpdateListener {
    void onUploadSuccess(List<String> codes);

    void onUploadJsonSuccess(String json);

    void onUploadError(String message);
}
