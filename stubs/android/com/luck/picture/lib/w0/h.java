// Stand-in for PictureSelector 2.x tools.MediaUtils under its obfuscated name h.
package com.luck.picture.lib.w0;

public class h {

    /** isLongImg: an image more than three times as high as it is wide. */
    public static boolean k(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
