// Stand-in for ZBar's utils.QRUtils under its obfuscated name b_2 (i = getInstance, e = decode a picture file): the native ZBar decoder is not here, so it reads nothing and callers fall back to ZXing.
package cn.bertsir.zbar.utils;

public class b_2 {

    private static final b_2 INSTANCE = new b_2();

    /** getInstance */
    public static b_2 i() {
        return INSTANCE;
    }

    /** decodeQRcodeByZbar: "" means nothing was read. */
    public String e(String path) {
        return "";
    }
}
