package com.galrenex.system.training;

import android.app.Activity;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.util.files.AppPreferences;

/**
 * The app's Application. Image loading starts only after the privacy terms are agreed. A new
 * start-up ad image handed on by WelcomeActivity waits here until PortalMainActivity has loaded it
 * once, so that the next start can show it.
 */
public class MyApplication extends FrameApplication {

    private String adImageUrl = "";

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppPreferences.getInstance().isSureTpc()) {
            initAfterPrivacyAgreed();
        }
    }

    public void initAfterPrivacyAgreed() {
        Glide.get(this);
    }

    public void preloadAdImage(String url) {
        adImageUrl = url;
    }

    public boolean hasAdImageUrl() {
        return !TextUtils.isEmpty(adImageUrl);
    }

    public String getAdImaeUrl() {
        return adImageUrl;
    }

    public void markAdImageShown() {
        adImageUrl = "";
    }

    /**
     * The activity in the foreground is the one finishOtherActivities keeps.
     */
    public void setActivityForeground(boolean foreground, Activity activity) {
        if (foreground) {
            currentActivity = activity;
        } else if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public void registerActivity(Activity activity) {
        addActivity(activity);
    }
}
