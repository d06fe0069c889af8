/*
 * Declares the image display contract that GlideImageLoader implements, with a preview call, a
 * sized display call and a memory cache clear, and extends Serializable.
 */
package com.cysator.riverchief.framework.util.download;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * 给外部调用的加载图片的方法，在这里实现图片加载框架的切换
 */
public interface ImageLoader extends Serializable {

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
