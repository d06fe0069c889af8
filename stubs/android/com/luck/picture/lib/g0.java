// Stand-in for PictureSelector 2.x PictureSelector under its obfuscated name g0 (a = create, f = openGallery, i = themeStyle); PictureSelector extends it.
package com.luck.picture.lib;

import android.app.Activity;

public class g0 {

    protected g0(Activity activity) {
    }

    /** create */
    public static g0 a(Activity activity) {
        return new g0(activity);
    }

    /** openGallery: a picker for this kind of media (config.a_2 w / y) */
    public PictureSelectionModel f(int chooseMode) {
        return new PictureSelectionModel();
    }

    /** themeStyle: a picker in this style, used here to preview picked media */
    public PictureSelectionModel i(int themeStyleId) {
        return new PictureSelectionModel();
    }
}
