package com.galrenex.softweb.android.portal.view.utils.view.dlsidebar;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 汉字转拼音 for the letter index: Chinese characters become toneless lower-case pinyin (through
 * the platform's ICU Han-Latin transliterator), other letters stay as they are.
 */
public class PinyinUtil {
    private static Transliterator transliterator;

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    /**
     * Full pinyin without spaces, e.g. "中国" → "zhongguo", "France" → "france". Text the
     * transliterator cannot handle is returned in lower case.
     */
    public static String getPinyin(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            return transliterator().transliterate(text).replace(" ", "");
        } catch (Exception e) {
            return text.toLowerCase(Locale.ROOT);
        }
    }

    /**
     * The upper-case initial of the text's pinyin, e.g. "中" → "Z", or "#" when it does not start
     * with a letter.
     */
    public static String getFirstSpell(String text) {
        String pinyin = getPinyin(text);
        if (pinyin.length() > 0) {
            char first = pinyin.charAt(0);
            if (first >= 'a' && first <= 'z') {
                return String.valueOf(Character.toUpperCase(first));
            }
        }
        return "#";
    }
}
