/*
 * Shrinks a photo for upload: it decodes the file as RGB_565, scales the longer side down to at
 * most 1600 px, re-encodes it as JPEG at falling quality until it fits a kilobyte limit, and
 * writes it to a new path. compressFile drives decodeScaled (which calls decodeFile) and then
 * saveCompressed. It then copies the source's Exif orientation onto the output, because the pixels
 * are never rotated. Instances hold no state.
 */
package com.cysator.riverchief.framework.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageCompressor {
    /**
     * 压缩图片到指定大小并保存到指定的路径
     *
     * @param bm     图片
     * @param path   保存路径
     * @param limitK 大小上限（KB）
     * @throws IOException
     */
    public void saveCompressed(Bitmap bm, String path, int limitK) throws IOException {
        //用来存储压缩后的图片数据
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The limit is checked in whole kilobytes by integer division, so with limitK 400 a
        // 410,000-byte JPEG (400 after truncation) already passes.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > limitK) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            // Quality falls 90, 80, … 10; once the counter drops below 10 the method returns
            // without writing anything to path.
            if (options < 10) {
                return;
            }
        }
        FileOutputStream fos = new FileOutputStream(path);
        try {
            fos.write(baos.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * 压缩图片并保存到指定路径，同时复制原图的方向信息
     *
     * @param fileLoc         原图路径
     * @param filePath        压缩后的保存路径
     * @param limitK          大小上限（KB）
     * @param isDeleteSrcFile 是否删除原图
     */
    public void compressFile(String fileLoc, String filePath, int limitK, boolean isDeleteSrcFile) throws IOException {
        // A null decode skips every later step, so nothing is written and the source file stays.
        Bitmap bm = decodeScaled(fileLoc, 1600);
        if (bm != null) {
            saveCompressed(bm, filePath, limitK);

            File srcFile = new File(fileLoc);
            if (srcFile.exists()) {
                //删除原图前先读取其Exif信息
                ExifInterface fromOri = new ExifInterface(fileLoc);
                if (isDeleteSrcFile) {
                    srcFile.delete();
                }
                // The orientation was read from the source before any delete, so copying it here
                // makes the new JPEG display rotated as the original did.
                ExifInterface to = new ExifInterface(filePath);
                to.setAttribute(ExifInterface.TAG_ORIENTATION, fromOri.getAttribute(ExifInterface.TAG_ORIENTATION));
                to.saveAttributes();
            }
        }
    }


    /**
     * Decode the image file as RGB_565.
     *
     * @return Bitmap (or null if unsuccessful)
     */
    public Bitmap decodeFile(String pathTofile) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inSampleSize = 1;
        // RGB_565 uses 2 bytes per pixel and no alpha, half of ARGB_8888; sample size 1 keeps full
        // resolution.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(pathTofile, opts);
    }

    public Bitmap decodeScaled(String pathTofile, double maxDimension) {
        Bitmap source = decodeFile(pathTofile);
        if (source != null) {
            // Scale the source if necessary
            float scale = 1.0f;
            float outWidth = source.getWidth();
            float outHeight = source.getHeight();

            // Fit the longer side into maxDimension
            if (outWidth > maxDimension || outHeight > maxDimension) {
                // With maxDimension 1600, a 3000×4000 image gets scale 1600/4000 = 0.4 and becomes
                // 1200×1600; an image within 1600 on both sides keeps scale 1.
                if (outWidth >= outHeight) {
                    scale = (float) maxDimension / outWidth;
                } else {
                    scale = (float) maxDimension / outHeight;
                }
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            Bitmap result = Bitmap.createBitmap(source, 0, 0, (int) outWidth, (int) outHeight, matrix, true);
            return result;
        } else {
            return null;
        }
    }


}
