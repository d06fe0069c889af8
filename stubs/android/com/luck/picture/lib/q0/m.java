// Stand-in for PictureSelector 2.x listener.OnResultCallbackListener under its obfuscated name q0.m (a = onResult).
package com.luck.picture.lib.q0;

import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

public interface m<T> extends OnResultCallbackListener<T> {

    void a(List<T> result);

    @Override
    default void onResult(List<T> result) {
        a(result);
    }
}
