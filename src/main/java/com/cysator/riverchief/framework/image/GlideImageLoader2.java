/*
 * Loads images through Glide for the interface b_2, using a lazily created singleton. Each method
 * first asks ActivityStateChecker whether the context is still active and returns without loading
 * if it is not, so no request starts for a finishing or destroyed Activity. a loads an animated
 * GIF, b a small rounded thumbnail, c a plain image, and e a square center-cropped image. d loads
 * a full bitmap and routes it either to a normal ImageView or to a subsampling long-image view.
 */
package com.cysator.riverchief.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.cysator.riverchief.framework.R;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageLoader2 implements com.luck.picture.lib.n0.b_2 {

    private static GlideImageLoader2 instance;

    private GlideImageLoader2() {
    }

    /**
     * Double-checked creation: the lock is taken only while instance is null, and the second check
     * inside it stops two threads from each creating one.
     */
    public static GlideImageLoader2 getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader2.class) {
                if (instance == null) {
                    instance = new GlideImageLoader2();
                }
            }
        }

        return instance;
    }


    @Override
    public void a(Context context, String url, ImageView imageView) {
        if (!ActivityStateChecker.isContextActive(context)) {
            return;
        }
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView) {
        if (!ActivityStateChecker.isContextActive(context)) {
            return;
        }
        // override(180, 180) with centerCrop crops to a 180 by 180 square, and
        // sizeMultiplier(0.5f) halves that, so the bitmap is decoded at about 90 by 90 pixels; the
        // placeholder shows until the bitmap arrives.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overriding setResource replaces the target's default of showing the
                        // bitmap directly, and the bitmap is instead wrapped so its corners are
                        // drawn with an 8 pixel radius.
                        RoundedBitmapDrawable roundedDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(roundedDrawable);
                    }
                });
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        if (!ActivityStateChecker.isContextActive(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, com.luck.picture.lib.q0.f_2 callback) {
        if (!ActivityStateChecker.isContextActive(context)) {
            return;
        }
        // When a callback is given, it gets b() as loading starts and again when the bitmap
        // arrives, and a() if loading fails; a null callback is skipped at each of these points.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new com.bumptech.glide.request.target.ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (callback != null) {
                            callback.b();
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.a();
                        }
                    }

                    @Override
                    protected void setResource(Bitmap resource) {
                        if (callback != null) {
                            callback.b();
                        }
                        // A null bitmap leaves both views with their current visibility and
                        // content.
                        if (resource != null) {
                            // The bitmap's width and height decide which view shows: when h.k
                            // returns true the long-image view becomes visible and the plain
                            // ImageView is hidden, otherwise the reverse.
                            boolean eqLongImage = com.luck.picture.lib.w0.h.k(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.E0(com.luck.picture.lib.widget.longimage.e_2.b(resource), new ImageViewState(0
                                        , new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        if (!ActivityStateChecker.isContextActive(context)) {
            return;
        }
        // Crops to a 200 by 200 square and shows the placeholder until the image loads; unlike b,
        // it uses no size multiplier and no corner rounding.
        Glide.with(context).load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
