// Stand-in for MNProgressHUD's config.MDialogConfig under its obfuscated name config.a_2 (public fields a..p, builder b_2).
package com.maning.mndialoglibrary.config;

import android.graphics.Color;

public class a_2 {

    /** window fullscreen */
    public boolean a = false;
    /** canceled on touch outside */
    public boolean b = false;
    /** cancelable (back key) */
    public boolean c = true;
    /** window background colour */
    public int d = Color.TRANSPARENT;
    /** dialog view background colour */
    public int e = 0xB3000000;
    /** stroke colour */
    public int f = Color.TRANSPARENT;
    /** corner radius, dp */
    public float g = 6;
    /** stroke width, dp */
    public float h = 0;
    /** progress wheel size, dp */
    public float i = 40;
    /** text colour */
    public int j = Color.WHITE;
    /** text size, sp */
    public float k = 14;
    /** window animation style, 0 for none */
    public int l = 0;
    /** padding left, top, right, bottom, dp */
    public float m = 20;
    public float n = 16;
    public float o = 20;
    public float p = 16;

    /** MDialogConfig.Builder */
    public static class b_2 {

        /** build */
        public a_2 a() {
            return new a_2();
        }
    }
}
