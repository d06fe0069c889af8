/*
 * Static UI helpers that read user and configuration values from AppPreferences and apply them to
 * views, web views and intents. It also RSA-encrypts strings with a public key held in those
 * preferences. The helpers share no state apart from the fixed avatar background table and the
 * values they read from preferences. setAvatar builds letter avatars through setInitialsText, and
 * encryptByPublicKey gets its key object from parsePublicKey.
 */
package app.ui.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.softweb.android.portal.view.utils.view.WatermarkDrawable;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.web.CommonWebActivity;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

public class UiHelper {

    /**
     * Letter-avatar backgrounds indexed by setAvatar's headBg argument; an index outside 0..4
     * leaves the current background unchanged.
     */
    private static final Integer[] headBackgrounds = {R.drawable.oval_head_blue_bg, R.drawable.oval_head_blue_littel_bg, R.drawable.oval_head_green_bg, R.drawable.oval_head_orange_bg, R.drawable.oval_head_red_bg};

    /**
     * True only when target equals one whole comma-separated entry of the stored string. For
     * example, "a,b" matches "b" but not " b" or "a,b". A null or empty stored string gives false.
     */
    public static Boolean isInConfigList(String target) {
        String configStr = AppPreferences.getInstance().getPermissionResource();
        if (!TextUtils.isEmpty(configStr)) {
            String[] strList = configStr.split(",");
            for (String temp : strList) {
                if (TextUtils.equals(target, temp)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 清空WebView信息
     */
    public static void clearWebView(WebView webView) {
        // Clears history and cache, loads a blank page and frees memory before destroy; after this
        // call the WebView must not be used again.
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.destroy();
        }
    }

    /**
     * Same teardown sequence for the other WebView type.
     */
    public static void clearTbsWebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.destroy();
        }
    }

    /**
     * Encrypts the default-charset bytes of content with the stored Base64 X.509 RSA key. It
     * returns the Base64 of the joined blocks without line breaks. On any failure null is
     * returned.
     */
    public static String encryptByPublicKey(String content) {
        try {
            PublicKey publicKey = parsePublicKey(AppPreferences.getInstance().getRsaPublicKey());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Length counts default-charset bytes, which are the same bytes sliced below, so a
            // multibyte character counts once per byte.
            int inputLen = content.getBytes().length;

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;

//        对数据分段加密
            while (inputLen - offSet > 0) {
                if (inputLen - offSet > 117) {
                    cache = cipher.doFinal(content.getBytes(), offSet, 117);
                } else {
                    cache = cipher.doFinal(content.getBytes(), offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
                // The offset is recomputed from the block count rather than accumulated, giving 0,
                // 117, 234 and so on.
                offSet = i * 117;
            }
            byte[] encryptedData = out.toByteArray();
            out.close();
            return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

        return null;
    }


    /**
     * 将公钥字符串转化为公钥对象
     */
    private static PublicKey parsePublicKey(String pubKeyStr) throws Exception {
        KeyFactory factory = KeyFactory.getInstance("RSA");
        // The stored key must be Base64 of an X.509 public key encoding; a malformed string
        // throws, and encryptByPublicKey turns that into a null result.
        byte[] bytesKey = Base64.decode(pubKeyStr, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytesKey);
        return factory.generatePublic(keySpec);
    }

    /**
     * Returns an empty prefix when the two host constants are equal and "/api" otherwise; with the
     * constants as written the result is "/api".
     */
    public static String getApiPrefix() {
        return "http://web-develop.portal.example".equals("https://team.portal.example") ? "" : "/api";
    }

    public static void openAgreement(Context context, boolean service) {
        if (!ClickFilter.isValidClick()) {
            return;
        }
        // A saved language of 1 selects the English page; any other value selects "cn".
        String lang = AppPreferences.getInstance().getSaveLanguage() == 1 ? "en" : "cn";
        String h5Url = "https://team.portal.example" + (service ? "/joint-app.html#/ServiceAgreement?lang=" : "/joint-app.html#/ClausePolicy?lang=");
        String title = context.getString(service ? R.string.service_agreement : R.string.privacy_policy);
        context.startActivity(CommonWebActivity.createIntent(context, h5Url + lang, title, false, true));
    }

    /**
     * 判断activity是否在栈顶
     */
    public static boolean isActivityOnTop(Activity activity) {
        // Any exception from the lookup, a null activity included, reports false.
        try {
            return isTopActivityClass(activity, activity.getClass().getName());
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isTopActivityClass(Context context, String className) {
        if (context != null && !TextUtils.isEmpty(className)) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first running task is queried, and its top activity's class name is
            // compared exactly. A null context, an empty name or an empty task list gives false.
            List<ActivityManager.RunningTaskInfo> rt = am.getRunningTasks(1);
            if (rt != null && rt.size() > 0) {
                return className.equals(rt.get(0).topActivity.getClassName());
            }
        }

        return false;
    }

    public static void setAvatar(Context mContext, int headBg, String photo, String name, TextView tvHead, ImageView imgHead) {
        // With no photo the text avatar shows and the image is hidden; otherwise the reverse, and
        // the photo loads with the default head image as placeholder.
        if (TextUtils.isEmpty(photo)) {
            //默认头像
            tvHead.setVisibility(View.VISIBLE);
            imgHead.setVisibility(View.GONE);
            if (headBg >= 0 && headBg < headBackgrounds.length) {
                tvHead.setBackground(ContextCompat.getDrawable(mContext, headBackgrounds[headBg]));
            }
            if (!TextUtils.isEmpty(name)) {
                // A failure while deriving initials is logged and leaves the previous text in
                // place.
                try {
                    setInitialsText(name, tvHead);
                } catch (Exception e) {
                    Logger.error(e.getMessage());
                }
            }
        } else {
            //上传的头像
            tvHead.setVisibility(View.GONE);
            imgHead.setVisibility(View.VISIBLE);
            new GlideImageLoader().displayImage(mContext, photo, imgHead, R.mipmap.my_head_male);
        }
    }

    public static void highlightKeyword(String keyword, String result, TextView textView) {
        highlightKeywordWithColor(keyword, result, textView, "#FE4344");
    }

    /**
     * Wraps the first case-insensitive match in a font tag and renders the text as HTML. An empty
     * color falls back to the default. An empty keyword or no match shows result as plain text.
     */
    public static void highlightKeywordWithColor(String keyword, String result, TextView textView, String color) {
        if (TextUtils.isEmpty(color)) {
            color = "#FE4344";
        }
        if (!TextUtils.isEmpty(keyword)) {
            try {
                //匹配当前字段
                if (result.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                    int index = result.toLowerCase(Locale.ROOT).indexOf(keyword.toLowerCase(Locale.ROOT));
                    // The matched text keeps result's own casing, and replace wraps every
                    // occurrence of that exact text. For example, keyword "ab" in "xAbyAb"
                    // highlights both "Ab" pieces, but in "xAbyab" only the first.
                    CharSequence sq = result.subSequence(index, index + keyword.length());
                    String keyValue = "<font color='" + color + "'>" + sq + "</font>";
                    textView.setText(Html.fromHtml(result.replace(sq.toString(), keyValue)));
                } else {
                    textView.setText(result);
                }
            } catch (Exception e) {
                // Any exception, such as one from a null result, falls back to setting result as
                // plain text.
                textView.setText(result);
            }
        } else {
            textView.setText(result);
        }
    }

    /**
     * A message row's type label: its sub-type name, or the message type when it has none.
     */
    public static void setTypeText(String msgType, String subMsgName, TextView textView) {
        textView.setText(TextUtils.isEmpty(subMsgName) ? msgType : subMsgName);
    }

    public static void setInitialsText(String name, TextView textView) {
        //去处尾部空格并把多个空格替换成一个
        String trimmedName = name.replaceAll("\u00A0", " ").replaceAll(" {2,}", " ").trim();
        if (trimmedName.contains(" ")) {
            String[] array = trimmedName.split(" ");
            StringBuilder initials = new StringBuilder();
            // Only the first two words count. The first word's first character is always used; the
            // second word's is used only when DateUtils.isLetter accepts it. For example, "Mary
            // Jane Smith" gives "MJ".
            for (int i = 0; i < Math.min(array.length, 2); i++) {
                if (array[i].length() > 0) {
                    String initial = array[i].substring(0, 1);
                    if (i == 0) {
                        initials.append(initial);
                    } else {
                        if (DateUtils.isLetter(initial)) {
                            initials.append(initial);
                        }
                    }
                }
            }
            textView.setText(initials.toString());
        } else {
            // A single word uses the first character of the untrimmed name, so an empty name
            // throws here; setAvatar never passes one.
            textView.setText((name.substring(0, 1)));
        }
    }

    public static void setTextAvatarBackground(Context mContext, View watermarkView) {
        // The watermark text is the stored user name alone; a failure to build the drawable is
        // logged and the background stays unchanged.
        List<String> watermaskList = new ArrayList<>();
        String name = AppPreferences.getInstance().getName();
        watermaskList.add(name);
        try {
            WatermarkDrawable watermarkDrawable = new WatermarkDrawable(mContext, watermaskList, -30, 15);
            watermarkView.setBackgroundDrawable(watermarkDrawable);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }

    public static void setDateAvatarBackground(Context mContext, View watermarkView, int watermarkY) {
        List<String> watermaskList = new ArrayList<>();
        String email = AppPreferences.getInstance().getEmail();
        watermaskList.add(email);
        // The second watermark line is the current time from Date.toString, fixed at the moment
        // this is called.
        watermaskList.add(new Date().toString());
        try {
            WatermarkDrawable watermarkDrawable = new WatermarkDrawable(mContext, watermaskList, -30, watermarkY);
            watermarkView.setBackgroundDrawable(watermarkDrawable);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}
