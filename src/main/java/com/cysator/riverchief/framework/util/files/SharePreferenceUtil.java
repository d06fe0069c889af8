package com.cysator.riverchief.framework.util.files;

/**
 * The same stored settings as AppPreferences, with the login names the portal screens use.
 */
public class SharePreferenceUtil extends AppPreferences {
    private static volatile SharePreferenceUtil instance;

    public static synchronized SharePreferenceUtil getInstance() {
        if (instance == null) {
            instance = new SharePreferenceUtil();
        }
        return instance;
    }

    public String getLoginName() {
        return getUsername();
    }

    public String getLoginPsw() {
        return getPassword();
    }
}
