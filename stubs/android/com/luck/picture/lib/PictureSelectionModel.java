// Stand-in for PictureSelector 2.x PictureSelectionModel under its real names; the work is in f0, its obfuscated name.
package com.luck.picture.lib;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.n0.b_2;

import java.util.List;

public class PictureSelectionModel extends f0 {

    PictureSelectionModel() {
    }

    public PictureSelectionModel imageEngine(b_2 engine) {
        c(engine);
        return this;
    }

    public PictureSelectionModel selectionData(List<LocalMedia> selected) {
        k(selected);
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> media) {
        j(position, media);
    }
}
