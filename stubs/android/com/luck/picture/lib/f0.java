// Stand-in for PictureSelector 2.x PictureSelectionModel under its obfuscated name f0 (setters a..l): no gallery or camera can open here, so the settings go nowhere and the picker reports a cancel.
package com.luck.picture.lib;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.n0.b_2;

import java.util.List;

public class f0 {

    f0() {
    }

    /** compressQuality, 0..100 */
    public f0 a(int quality) {
        return this;
    }

    /** filterMaxFileSize, KB */
    public f0 b(long kb) {
        return this;
    }

    /** imageEngine: loads the thumbnails */
    public f0 c(b_2 engine) {
        return this;
    }

    /** isCamera: offers a camera tile */
    public f0 d(boolean camera) {
        return this;
    }

    /** isCompress */
    public f0 e(boolean compress) {
        return this;
    }

    /** isGif */
    public f0 f(boolean gif) {
        return this;
    }

    /** isPreviewImage */
    public f0 g(boolean preview) {
        return this;
    }

    /** maxSelectNum */
    public f0 h(int max) {
        return this;
    }

    /** minimumCompressSize, KB */
    public f0 i(int kb) {
        return this;
    }

    /** openExternalPreview: there is no preview screen here, so nothing opens. */
    public void j(int position, List<LocalMedia> media) {
    }

    /** selectionData: what the picker would open with already chosen */
    public f0 k(List<LocalMedia> selected) {
        return this;
    }

    /** setLanguage */
    public f0 l(int language) {
        return this;
    }

    /**
     * Opens the picker. None can be shown here, so it closes at once as if the user had backed
     * out: onCancel on the main thread, after the caller has returned.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onCancel);
        }
    }
}
