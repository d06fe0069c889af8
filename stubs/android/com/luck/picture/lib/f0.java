// Stand-in for PictureSelector 2.x PictureSelectionModel under its obfuscated name f0 (setters a..l): no gallery or camera can open here, so the picker hands back the image files of the folder that the system property picker.folder names, or reports a cancel.
package com.luck.picture.lib;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.n0.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class f0 {

    private int maxSelectNum = 9;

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
        maxSelectNum = max;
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
     * Opens the picker. None can be shown here, so the user's choice is the first image files (by
     * name) of the folder that -Dpicker.folder names, as many as maxSelectNum allows; with no such
     * files it closes as if the user had backed out. The answer comes on the main thread, after
     * the caller has returned.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (listener == null) {
            return;
        }
        List<LocalMedia> picked = new ArrayList<>();
        String folder = System.getProperty("picker.folder");
        File[] files = folder == null ? null : new File(folder).listFiles(
                file -> file.isFile() && file.getName().toLowerCase().matches(".*\\.(png|jpe?g|gif|webp|bmp)"));
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length && i < maxSelectNum; i++) {
                LocalMedia media = new LocalMedia();
                media.Y(files[i].getAbsolutePath());
                media.setRealPath(files[i].getAbsolutePath());
                picked.add(media);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (picked.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(picked);
            }
        });
    }
}
