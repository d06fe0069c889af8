// Stand-in for PictureSelector 2.x listener.OnImageCompleteCallback under its obfuscated name f_2.
package com.luck.picture.lib.q0;

public interface f_2 {

    /** onHideLoading */
    void a();

    /** onShowLoading */
    void b();
}
