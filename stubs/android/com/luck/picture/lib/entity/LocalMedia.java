// Stand-in for PictureSelector 2.x entity.LocalMedia: one picked file and the paths made from it, with real and obfuscated accessor names.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String realPath;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    public String getPath() {
        return path;
    }

    /** getPath */
    public String p() {
        return getPath();
    }

    /** setPath */
    public void Y(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    /** getRealPath */
    public String r() {
        return getRealPath();
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** getCutPath */
    public String i() {
        return getCutPath();
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** getCompressPath */
    public String c() {
        return getCompressPath();
    }

    public boolean isCut() {
        return cut;
    }

    /** isCut */
    public boolean w() {
        return isCut();
    }

    public boolean isCompressed() {
        return compressed;
    }

    /** isCompressed */
    public boolean v() {
        return isCompressed();
    }
}
