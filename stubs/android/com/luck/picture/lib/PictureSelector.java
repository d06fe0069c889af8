// Stand-in for PictureSelector 2.x PictureSelector under its real names; the work is in g0, its obfuscated name.
package com.luck.picture.lib;

import android.app.Activity;

public class PictureSelector extends g0 {

    private PictureSelector(Activity activity) {
        super(activity);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return f(chooseMode);
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        return i(themeStyleId);
    }
}
