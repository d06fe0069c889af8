package com.cysator.riverchief.framework.image;

/**
 * The picture picker's image engine: Glide, through the shared GlideImageLoader2.
 */
public class GlideEngine {

    public static GlideImageLoader2 createGlideEngine() {
        return GlideImageLoader2.getInstance();
    }
}
