// Stand-in for PictureSelector 2.x widget.longimage.ImageSource under its obfuscated name e_2 (b = bitmap(..)).
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public class e_2 {

    final Bitmap bitmap;

    private e_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** ImageSource.bitmap */
    public static e_2 b(Bitmap bitmap) {
        return new e_2(bitmap);
    }
}
