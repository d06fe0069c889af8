/*
 * Applies the user's saved language, an int read from AppPreferences, to Android contexts. init
 * must run first, because every path goes through getInstance, which throws IllegalStateException
 * until the singleton exists. On Android N and later, attachLanguage returns a new context built
 * from a configuration with the matching locale. On older versions it updates the given context's
 * resources in place and returns that same context. changeLanguage stores a new code, which takes
 * effect the next time attachLanguage runs.
 */
package com.cysator.riverchief.framework.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;

import java.util.Locale;

/**
 * 设置语言
 */
public class MultiLanguageUtil {
    private static MultiLanguageUtil instance;
    private Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context;
    }

    public static Context attachLanguage(Context context) {
        int language = AppPreferences.getInstance().getSaveLanguage();
        Logger.debug("mLanguageName 取language==" + language);
        // 由于Android N引入了多语言环境，我们在通过Configuration更改语言时需要多做一步处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // createConfigurationContext leaves the original context as it is, so callers must use
            // the returned context for the locale to apply.
            context = createLocalizedContext(context, language);
        } else {
            getInstance().setLanguage(context, language);
        }
        return context;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocalizedContext(Context context, int language) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale locale = getInstance().getLocale(language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }
        configuration.setLocale(locale);
        context = context.createConfigurationContext(configuration);
        return context;
    }

    public static MultiLanguageUtil getInstance() {
        if (null == instance) {
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }

    /**
     * Maps the saved code to a locale: 0 follows the system, 1 gives English, 2 Simplified Chinese
     * and 3 Traditional Chinese, while any other value, such as -1 or 4, falls through to
     * Simplified Chinese.
     */
    private Locale getLocale(int language) {
        if (language == 0) {
            return getSystemLocale();
        } else if (language == 1) {
            return Locale.ENGLISH;
        } else if (language == 2) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (language == 3) {
            return Locale.TRADITIONAL_CHINESE;
        }
        Locale systemLocale = getSystemLocale();
        String curSystemLanguage = toLocaleCode(systemLocale);
        return Locale.SIMPLIFIED_CHINESE;
    }

    private Locale getSystemLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later, the first entry of the default locale list is the user's top
            // preference; older versions have a single default locale.
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    private String toLocaleCode(Locale locale) {
        // Joins language and country with an underscore: a China Chinese locale gives zh_CN, while
        // Locale.ENGLISH, which has no country, gives en_.
        return locale.getLanguage() + '_' + locale.getCountry();
    }

    public static void init(Context context) {
        // Only the first call creates the instance, so the context passed then is the one kept and
        // later contexts are ignored.
        if (null == instance) {
            synchronized (MultiLanguageUtil.class) {
                if (null == instance) {
                    instance = new MultiLanguageUtil(context);
                }
            }
        }
    }

    private void applyConfiguration() {
        // Pushes the stored context's current configuration and display metrics back through
        // updateConfiguration without setting a locale.
        Configuration configuration = context.getResources().getConfiguration();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        context.getResources().updateConfiguration(configuration, dm);
        Logger.debug("mLanguageName setConfiguration生效");
    }

    private void setLanguage(Context mContext, int language) {
        Locale locale = getLocale(language);
        // Changes this context's resource configuration in place, then updateConfiguration applies
        // the new locale to those same resources.
        Configuration config = mContext.getResources().getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mContext.getResources().updateConfiguration(config, dm);
        Logger.debug("mLanguageName setConfiguration生效");
    }

    public void changeLanguage(int language) {
        // The code is saved first so that the next attachLanguage call reads it.
        AppPreferences.getInstance().setSaveLanguage(language);
        MultiLanguageUtil.getInstance().applyConfiguration();
    }
}
