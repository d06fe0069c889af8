// Stand-in for PictureSelector 2.x manager.PictureCacheManager under its obfuscated name r0.a_2 (b = deleteAllCacheDirFile).
package com.luck.picture.lib.r0;

import android.content.Context;

public class a_2 {

    /** deleteAllCacheDirFile: this stand-in picks, crops and compresses nothing, so it leaves no cache files to delete. */
    public static void b(Context context) {
    }
}
