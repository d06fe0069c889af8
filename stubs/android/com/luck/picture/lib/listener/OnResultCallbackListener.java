// Stand-in for PictureSelector 2.x listener.OnResultCallbackListener: what the picker reports when it closes.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {

    void onResult(List<T> result);

    void onCancel();
}
