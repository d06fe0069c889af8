/*
 * Loads images into ImageViews with Glide. A path starting with http is loaded as a remote URL,
 * and any other path as a local file Uri. The five-argument Context variant also loads paths
 * ending in .gif or .jfif as animated GIFs and reports results to an optional OnImageLoadListener
 * through Glide RequestListeners. The Activity variants use the fixed icon_mine resource as
 * placeholder and error image. Every request caches on disk with DiskCacheStrategy.ALL, and the
 * listener is kept in one field shared by all requests of this instance.
 */
package com.cysator.riverchief.framework.util.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.util.Logger;

import java.io.File;

/**
 * 使用 Glide 加载图片
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Overwritten by every five-argument displayImage call, including with null; callbacks read
     * the field when they fire, so a request that finishes late reports to the listener set most
     * recently.
     */
    private OnImageLoadListener mOnImageLoadListenter;

    /**
     * Delegates with a null listener, which also clears the field for requests still in flight.
     */
    public void displayImage(Context context, String path, ImageView imageView, int defaultDrawable) {
        displayImage(context, path, imageView, defaultDrawable, null);
    }

    /**
     * Same loading as the Activity displayImage but without its null check and exception catch, so
     * a null path throws NullPointerException to the caller.
     */
    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_mine)
                .error(R.mipmap.icon_mine)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // startsWith("http") matches both http and https; anything else, such as /sdcard/a.jpg, is
        // loaded as a File Uri.
        if (path.startsWith("http")) {
            Glide.with(activity)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(Uri.fromFile(new File(path)))
                    .apply(options)
                    .into(imageView);
        }
    }

    public void displayImage(Context context, String path, ImageView imageView, int defaultDrawable, OnImageLoadListener onImageLoadListener) {

        // A null context returns before the listener field is touched, so no onResult is sent for
        // this call.
        if (context == null) {
            return;
        }
        this.mOnImageLoadListenter = onImageLoadListener;

        try {
            // Holds placeholder, error, no animation and disk caching; the GIF branches set
            // placeholder, error and caching directly instead of applying these options, so they
            // skip dontAnimate.
            RequestOptions options = (RequestOptions) new RequestOptions()
                    .placeholder(defaultDrawable)
                    .error(defaultDrawable)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // A null path becomes empty, which fails every check below and falls through to the
            // local non-GIF branch.
            if (path == null) {
                path = "";
            }
            if (path.startsWith("http")) {
                // The extension test is case sensitive and applies to the whole string, so a URL
                // like a.GIF or a.gif?x=1 loads as a normal drawable.
                if (path.endsWith(".gif") || path.endsWith(".jfif")) {
                    Glide.with(context)
                            .asGif()
                            .load(path)
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(false);
                                    }
                                    // Returning false lets Glide carry on and show the error
                                    // drawable; returning true would leave the target untouched.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(false);
                                    }
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(defaultDrawable)
                            .error(defaultDrawable)
                            .into(imageView);
                } else {
                    // Non-GIF remote loads send true on success and false on failure.
                    Glide.with(context)
                            .load(path)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(false);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(true);
                                    }

                                    return false;
                                }
                            })
                            .apply(options)
                            .into(imageView);
                }
            } else {
                // Local paths use the same GIF test and pass Uri.fromFile instead of the raw
                // string.
                if (path.endsWith(".gif") || path.endsWith(".jfif")) {
                    Glide.with(context)
                            .asGif()
                            .load(Uri.fromFile(new File(path)))
                            .listener(new RequestListener<GifDrawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(false);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GifDrawable resource, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(false);
                                    }
                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(defaultDrawable)
                            .error(defaultDrawable)
                            .into(imageView);
                } else {
                    Glide.with(context)
                            .load(Uri.fromFile(new File(path)))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(false);
                                    }
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                                    if (mOnImageLoadListenter != null) {
                                        mOnImageLoadListenter.onResult(true);
                                    }
                                    return false;
                                }
                            })
                            .apply(options)
                            .into(imageView);
                }
            }
        } catch (Exception ex) {
            // An exception while building the request is only logged, and the listener then gets
            // no onResult.
            Logger.log("GlideImageLoader displayImage" + ex.getMessage());
        }
    }

    /**
     * Unlike the Context variant there is no GIF handling or result listener; a null path throws
     * NullPointerException inside the try and is only logged.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        if (activity == null) {
            return;
        }

        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_mine)
                    .error(R.mipmap.icon_mine)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            if (path.startsWith("http")) {
                Glide.with(activity)
                        .load(path)
                        .apply(options)
                        .into(imageView);
            } else {
                Glide.with(activity)
                        .load(Uri.fromFile(new File(path)))
                        .apply(options)
                        .into(imageView);
            }

        } catch (Exception e) {
            Logger.log("GlideImageLoader displayImage" + e.getMessage());
        }
    }

    @Override
    public void clearMemoryCache() {

    }

    /**
     * Called from Glide's request callbacks; the branches in displayImage decide which value each
     * outcome sends.
     */
    public interface OnImageLoadListener {

        void onResult(boolean loadResult);
    }
}
