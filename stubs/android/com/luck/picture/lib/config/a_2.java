// Stand-in for PictureSelector 2.x config.PictureMimeType under its obfuscated name config.a_2 (w = ofImage, y = ofVideo, h = isContent).
package com.luck.picture.lib.config;

public class a_2 {

    /** ofImage: pick images only */
    public static int w() {
        return 1;
    }

    /** ofVideo: pick videos only */
    public static int y() {
        return 2;
    }

    /** isContent: the path is a content:// uri rather than a file path. */
    public static boolean h(String path) {
        return path != null && path.startsWith("content://");
    }
}
