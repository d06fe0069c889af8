// Stand-in for PictureSelector 2.x engine.ImageEngine under its obfuscated name b_2: the image loader the picker calls.
package com.luck.picture.lib.n0;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.q0.f_2;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface b_2 {

    /** loadAsGifImage */
    void a(Context context, String url, ImageView imageView);

    /** loadFolderImage */
    void b(Context context, String url, ImageView imageView);

    /** loadImage */
    void c(Context context, String url, ImageView imageView);

    /** loadImage with the long-image view */
    void d(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, f_2 callback);

    /** loadGridImage */
    void e(Context context, String url, ImageView imageView);
}
