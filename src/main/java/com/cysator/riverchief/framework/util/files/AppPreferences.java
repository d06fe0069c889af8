/*
 * Keeps the app's login session, user profile, tenant data, UI flags and cached lists in one
 * private SharedPreferences file, reached through the process-wide object from getInstance. The
 * constructor opens the file once and keeps one shared Editor. Every setter puts one value through
 * that editor and commits at once, so each write reaches disk before the setter returns. Every
 * getter reads straight from the SharedPreferences object with a fixed default. clear() resets the
 * session and profile entries in one commit. A value written with one type must be read back with
 * the getter of the same type.
 */
package com.cysator.riverchief.framework.util.files;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cysator.riverchief.framework.app.AppContextHolder;

public class AppPreferences {
    /**
     * Set once by getInstance; volatile so a thread that reads it outside the lock sees a fully
     * built object.
     */
    private static volatile AppPreferences instance;
    /**
     * One editor is reused by every setter and by clear(). It stays null when prefs is null, so
     * writes depend on a context having been available at construction.
     */
    private SharedPreferences.Editor editor = null;
    /**
     * Read once when the object is built. AppContextHolder must already hold a context then;
     * otherwise prefs and editor stay null and every later call on this instance fails.
     */
    private Context appContext = AppContextHolder.getContext();
    private SharedPreferences prefs;
    /**
     * Name of the preferences file. Any other code opening this name reads and writes the same
     * entries.
     */
    private String prefName = "galrenex_portal";
    /**
     * Each key field names one entry, and a value's getter, setter and clear() all go through the
     * same field. Changing a string moves the value to a new entry and leaves the old data unread.
     */
    private String keyIsLogin = "isLogin";
    private String keyToken = "token";
    private String keyTokenType = "token_type";
    private String keyPhoneAreaCode = "phoneAreaCode";
    private String keyUsername = "username";
    private String keyPassword = "password";
    private String keyLoginType = "login_type";
    private String keyIsNewQnaPage = "isNewQnaPage";
    private String keyAdImgUrl = "AdImgUrl";
    private String keyWorkBenchAdUrl = "WorkBenchAdUrl";
    private String keyTenantId = "tenantId";
    private String keyTenantName = "tenantName";
    private String keyTenantLogo = "tenantLogo";
    private String keyBindPhone = "bindPhone";
    private String keyBindEmail = "bindEmail";
    private String keyPostName = "postName";
    private String keyDeptName = "deptName";
    private String keyDeptId = "deptID";
    private String keyName = "name";
    private String keyUserId = "userid";
    private String keyHeadUrl = "headUrl";
    private String keyPhone = "phone";
    private String keyEmail = "email";
    private String keyGender = "gender";
    private String keyEnPositionLevelName = "enPositionLevelName";
    private String keyCnPositionLevelName = "cnPositionLevelName";
    private String keyEnPostName = "enPostName";
    private String keyCnPostName = "cnPostName";
    private String keyPermissionResource = "galrenex_app_permission_resourse";

    private String keyLoginKeywordsName = "current_login_keywords_name";
    private String keyMoocLessonId = "MoocLessonId";
    private String keyBannerList = "my_banner_list";
    private String keyFunctionList = "my_function_list";
    private String keyIsOverSea = "isOverSea";
    private String keyNewAppVersion = "newAppVersion";
    private String keySaveLanguage = "save_language";
    private String keyNotFirstInstall = "NotFirstInstall";
    private String keyRemindRefreshVersion = "remind_refresh_version";
    private String keyHisSearchNames = "hisSearchNames";
    private String keyOrgHisSearchNames = "orgHisSearchNames";

    private String keyRsaPublicKey = "RSA_publicKey";
    private String keyFirstInstall = "firstInstanll";
    private String keyIsSureTpc = "isSureTpc";

    public AppPreferences() {
        if (null!=appContext){
            // Mode 0 is Context.MODE_PRIVATE. Within one process the same name yields the same
            // SharedPreferences object, so an instance built directly with this public constructor
            // shares data with the singleton.
            this.prefs = appContext.getSharedPreferences(prefName, 0);
        }
        if (null!=prefs){
            this.editor = prefs.edit();
        }
    }

    public String getOrgHisSearchNames() {
        return this.prefs.getString(this.keyOrgHisSearchNames, "");
    }

    /**
     * Lazy, double-checked creation. The method is also synchronized, so the inner lock is simply
     * re-entered by the same thread, and this path builds at most one instance.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            synchronized (AppPreferences.class) {
                if (instance == null) {
                    instance = new AppPreferences();
                }
            }
        }
        return instance;
    }

    public void setTenantId(int value) {
        // Stored with putInt. Writing this key through saveString would make getTenantId throw
        // ClassCastException, because SharedPreferences checks the stored type on read.
        this.editor.putInt(this.keyTenantId, value);
        // commit() writes synchronously. Its boolean result is dropped, so the caller is not told
        // whether the write reached disk.
        this.editor.commit();
    }

    public String getPhone() {
        return this.prefs.getString(this.keyPhone, "");
    }

    public void setTenantLogo(String value) {
        this.editor.putString(this.keyTenantLogo, value);
        this.editor.commit();
    }

    public String getPhoneAreaCode() {
        // Returns "86" rather than an empty string when no code was saved.
        return this.prefs.getString(this.keyPhoneAreaCode, "86");
    }

    public void setTenantName(String value) {
        this.editor.putString(this.keyTenantName, value);
        this.editor.commit();
    }

    public String getPostName() {
        return this.prefs.getString(this.keyPostName, "");
    }

    public void setToken(String value) {
        this.editor.putString(this.keyToken, value);
        this.editor.commit();
    }

    public String getCnPostName() {
        return this.prefs.getString(this.keyCnPostName, "");
    }

    public void setTokenType(String value) {
        this.editor.putString(this.keyTokenType, value);
        this.editor.commit();
    }

    public String getEnPostName() {
        return this.prefs.getString(this.keyEnPostName, "");
    }

    /**
     * Generic write for keys without a named setter. The key must not match a key field that holds
     * a different type, or that field's typed getter will throw ClassCastException.
     */
    public void saveString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
    }

    public String getPermissionResource() {
        return this.prefs.getString(this.keyPermissionResource, "");
    }

    public String getRsaPublicKey() {
        // Built-in fallback key, returned when nothing usable is saved.
        String key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAre5YnMJtO+gtwkeeq07f5UfywHM2LQ5T4jzVzYUYJOQN0AUAYkmoIt7rIfAN6q5nEby3zupXznBo/Y5SsRtXDoG53xHucpqE5SXD4J6kNnxj+JjecQ7ef0ev5MTOb+eREybymosgs7xr/eprv2O4GmipUwXVTWusbL/xjPzfP603JGz/r6xR94k5K8NXqHLQVBKURa5QK3x9sUyX5ZxYop6llF3BdkIafB8aERw5iJa7i8fFK6UmIbhGQ8rLYYGj61229NayMgIuWJ3SGmUWWq0RyCEjt96I6ZWwOqygkiEXj3PoQEmTUIxmEgrWQ5UxSHT/XDai5sbj7IueMqncPQIDAQAB";
        // A saved value wins. The built-in key comes back both when nothing is saved and when an
        // empty string was saved, for example after setRsaPublicKey("").
        String _key = this.prefs.getString(this.keyRsaPublicKey, key);
        return  TextUtils.isEmpty(_key)?key:_key;
    }

    public int getTenantId() {
        // 0 means no tenant. clear() also writes 0, so a reset and a fresh install read the same.
        return this.prefs.getInt(this.keyTenantId, 0);
    }

    public String getTenantName() {
        return this.prefs.getString(this.keyTenantName, "");
    }

    public String getToken() {
        return this.prefs.getString(this.keyToken, "");
    }

    public String getTokenType() {
        return this.prefs.getString(this.keyTokenType, "");
    }

    /**
     * 根据key获取值
     */
    public String getString(String key, String value) {
        // The value argument is the default returned when the key is absent. A key holding a
        // non-string value throws ClassCastException.
        return this.prefs.getString(key, value);
    }

    public boolean isLogin() {
        // False until setLogin(true); clear() sets it back to false.
        return this.prefs.getBoolean(this.keyIsLogin, false);
    }

    public void setWorkBenchAdUrl(String value) {
        this.editor.putString(this.keyWorkBenchAdUrl, value);
        this.editor.commit();
    }

    public void setAdImgUrl(String value) {
        this.editor.putString(this.keyAdImgUrl, value);
        this.editor.commit();
    }

    public void setBindEmail(String value) {
        this.editor.putString(this.keyBindEmail, value);
        this.editor.commit();
    }

    public void setBindPhone(String value) {
        this.editor.putString(this.keyBindPhone, value);
        this.editor.commit();
    }

    public void setLoginKeywordsName(String value) {
        this.editor.putString(this.keyLoginKeywordsName, value);
        this.editor.commit();
    }

    public void setDeptId(String value) {
        this.editor.putString(this.keyDeptId, value);
        this.editor.commit();
    }

    public void setDeptName(String value) {
        this.editor.putString(this.keyDeptName, value);
        this.editor.commit();
    }

    public void setEmail(String value) {
        this.editor.putString(this.keyEmail, value);
        this.editor.commit();
    }

    public void setGender(String value) {
        this.editor.putString(this.keyGender, value);
        this.editor.commit();
    }

    public void setHeadUrl(String value) {
        this.editor.putString(this.keyHeadUrl, value);
        this.editor.commit();
    }

    /**
     * Search history is kept across clear(), unlike the profile entries.
     */
    public void setHisSearchNames(String value) {
        this.editor.putString(this.keyHisSearchNames, value);
        this.editor.commit();
    }

    public void setNewQnaPage(boolean value) {
        this.editor.putBoolean(this.keyIsNewQnaPage, value);
        this.editor.commit();
    }

    /**
     * Writes "", 0 or false to each session, profile and tenant entry, which matches the getters'
     * defaults, so afterwards those getters read as on a fresh install. Username, password, login
     * type, token type, phone area code, language, install flags, ad URLs, search histories and
     * the RSA key are left as they were.
     */
    public void clear() {

        this.editor.putBoolean(this.keyIsLogin, false);
        this.editor.putString(this.keyToken, "");
        this.editor.putString(this.keyPostName, "");
        this.editor.putString(this.keyDeptName, "");
        this.editor.putString(this.keyDeptId, "");
        this.editor.putString(this.keyName, "");
        this.editor.putString(this.keyUserId, "");
        this.editor.putString(this.keyHeadUrl, "");
        this.editor.putString(this.keyPhone, "");
        this.editor.putString(this.keyEmail, "");
        this.editor.putString(this.keyGender, "");

        this.editor.putInt(this.keyTenantId, 0);
        this.editor.putString(this.keyTenantName, "");
        this.editor.putString(this.keyTenantLogo, "");
        this.editor.putString(this.keyBindPhone, "");
        this.editor.putString(this.keyBindEmail, "");
        this.editor.putString(this.keyCnPostName, "");
        this.editor.putString(this.keyEnPostName, "");
        this.editor.putString(this.keyCnPositionLevelName, "");
        this.editor.putString(this.keyEnPositionLevelName, "");
        this.editor.putString(this.keyEnPositionLevelName, "");
        this.editor.putString(this.keyPermissionResource, "");
        this.editor.putInt(this.keyMoocLessonId, 0);
        this.editor.putString(this.keyBannerList, "");
        this.editor.putString(this.keyFunctionList, "");
        this.editor.putBoolean(this.keyIsOverSea, false);
        // One commit applies all the puts above together, so the reset is written as a single
        // change.
        this.editor.commit();
    }

    public void setOverSea(boolean value) {
        this.editor.putBoolean(this.keyIsOverSea, value);
        this.editor.commit();
    }

    public String getWorkBenchAdUrl() {
        return this.prefs.getString(this.keyWorkBenchAdUrl, "");
    }

    public void setSureTpc(boolean value) {
        this.editor.putBoolean(this.keyIsSureTpc, value);
        this.editor.commit();
    }

    public String getAdImgUrl() {
        return this.prefs.getString(this.keyAdImgUrl, "");
    }

    public void setFirstInstall(boolean value) {
        this.editor.putBoolean(this.keyFirstInstall, value);
        this.editor.commit();
    }

    public String getBindEmail() {
        return this.prefs.getString(this.keyBindEmail, "");
    }

    public void setUserId(String value) {
        this.editor.putString(this.keyUserId, value);
        this.editor.commit();
    }

    public String getBindPhone() {
        return this.prefs.getString(this.keyBindPhone, "");
    }

    public void setUsername(String value) {
        this.editor.putString(this.keyUsername, value);
        this.editor.commit();
    }

    public String getLoginKeywordsName() {
        return this.prefs.getString(this.keyLoginKeywordsName, "");
    }

    public void setPassword(String value) {
        this.editor.putString(this.keyPassword, value);
        this.editor.commit();
    }

    public String getDeptId() {
        return this.prefs.getString(this.keyDeptId, "");
    }

    public void setLoginType(int value) {
        this.editor.putInt(this.keyLoginType, value);
        this.editor.commit();
    }

    public String getDeptName() {
        return this.prefs.getString(this.keyDeptName, "");
    }

    public void setSaveLanguage(int value) {
        this.editor.putInt(this.keySaveLanguage, value);
        this.editor.commit();
    }

    public String getEmail() {
        return this.prefs.getString(this.keyEmail, "");
    }

    public void setLogin(boolean value) {
        this.editor.putBoolean(this.keyIsLogin, value);
        this.editor.commit();
    }

    public String getGender() {
        return this.prefs.getString(this.keyGender, "");
    }

    public void setMoocLessonId(int value) {
        this.editor.putInt(this.keyMoocLessonId, value);
        this.editor.commit();
    }

    public String getHeadUrl() {
        return this.prefs.getString(this.keyHeadUrl, "");
    }

    /**
     * Stored as a plain string; any list encoding is up to the caller.
     */
    public void setBannerList(String value) {
        this.editor.putString(this.keyBannerList, value);
        this.editor.commit();
    }

    public String getHisSearchNames() {
        return this.prefs.getString(this.keyHisSearchNames, "");
    }

    public void setFunctionList(String value) {
        this.editor.putString(this.keyFunctionList, value);
        this.editor.commit();
    }

    public boolean isOverSea() {
        // Defaults to false, which is also the value clear() writes.
        return this.prefs.getBoolean(this.keyIsOverSea, false);
    }

    public void setName(String value) {
        this.editor.putString(this.keyName, value);
        this.editor.commit();
    }

    public boolean isSureTpc() {
        return this.prefs.getBoolean(this.keyIsSureTpc, false);
    }

    public void setNewAppVersion(String value) {
        this.editor.putString(this.keyNewAppVersion, value);
        this.editor.commit();
    }

    public void setNotFirstInstall(boolean value) {
        this.editor.putBoolean(this.keyNotFirstInstall, value);
        this.editor.commit();
    }

    public boolean isFirstInstall() {
        // Defaults to true, so the app reads as freshly installed until setFirstInstall(false).
        // setNotFirstInstall writes a different entry that this getter never reads.
        return this.prefs.getBoolean(this.keyFirstInstall, true);
    }

    public void setOrgHisSearchNames(String value) {
        this.editor.putString(this.keyOrgHisSearchNames, value);
        this.editor.commit();
    }

    public String getUserId() {
        return this.prefs.getString(this.keyUserId, "");
    }

    public void setPhone(String value) {
        this.editor.putString(this.keyPhone, value);
        this.editor.commit();
    }

    public String getUsername() {
        return this.prefs.getString(this.keyUsername, "");
    }

    public void setPhoneAreaCode(String value) {
        this.editor.putString(this.keyPhoneAreaCode, value);
        this.editor.commit();
    }

    public String getPassword() {
        // Kept across clear(), like the username.
        return this.prefs.getString(this.keyPassword, "");
    }

    public void setEnPositionLevelName(String value) {
        this.editor.putString(this.keyEnPositionLevelName, value);
        this.editor.commit();
    }

    public int getLoginType() {
        // 0 when never set; clear() does not reset it.
        return this.prefs.getInt(this.keyLoginType, 0);
    }

    public void setCnPositionLevelName(String value) {
        this.editor.putString(this.keyCnPositionLevelName, value);
        this.editor.commit();
    }

    public int getSaveLanguage() {
        // Defaults to 1 when no language was saved; clear() keeps the saved value.
        return this.prefs.getInt(this.keySaveLanguage, 1);
    }

    public void setPostName(String value) {
        this.editor.putString(this.keyPostName, value);
        this.editor.commit();
    }

    public int getMoocLessonId() {
        return this.prefs.getInt(this.keyMoocLessonId, 0);
    }

    public void setCnPostName(String value) {
        this.editor.putString(this.keyCnPostName, value);
        this.editor.commit();
    }

    public String getBannerList() {
        return this.prefs.getString(this.keyBannerList, "");
    }

    public void setEnPostName(String value) {
        this.editor.putString(this.keyEnPostName, value);
        this.editor.commit();
    }

    public String getFunctionList() {
        return this.prefs.getString(this.keyFunctionList, "");
    }

    public void setPermissionResource(String value) {
        this.editor.putString(this.keyPermissionResource, value);
        this.editor.commit();
    }

    public String getName() {
        return this.prefs.getString(this.keyName, "");
    }

    public void setRemindRefreshVersion(String value) {
        this.editor.putString(this.keyRemindRefreshVersion, value);
        this.editor.commit();
    }

    public String getNewAppVersion() {
        return this.prefs.getString(this.keyNewAppVersion, "");
    }

    public void setRsaPublicKey(String value) {
        // Replaces the built-in key that getRsaPublicKey returns. Saving an empty string makes
        // getRsaPublicKey fall back to the built-in key again.
        this.editor.putString(this.keyRsaPublicKey, value);
        this.editor.commit();
    }

}
