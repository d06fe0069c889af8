package com.cysator.riverchief.framework.util;

import android.os.Environment;

/**
 * Folders the app writes to on external storage (each ends with a separator, so a file name can
 * be appended), and the request codes of the system pickers it starts.
 */
public class StoragePaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/galrenex/";
    public static final String PHOTO_DIR = ROOT_DIR + "photo/";
    public static final String ZIP_PIC_DIR = ROOT_DIR + "zip_pic/";
    public static final String APK_DIR = ROOT_DIR + "apk/";
    public static final String OFFICE_DIR = ROOT_DIR + "office/";

    /** Request code of the document picker. */
    public static final int REQUEST_CODE = 1001;
    /** Request code of the camera capture. */
    public static final int MAX_THREADS = 1002;
    /** Request code of the gallery image picker. */
    public static final int MAX_PAGE_SIZE = 1003;
}
