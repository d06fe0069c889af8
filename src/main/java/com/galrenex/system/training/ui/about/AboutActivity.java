/*
 * Shows the about screen: a title bar with a back arrow, the app version, an official website
 * entry and a privacy agreement entry. initViews fills in the texts using the views bound into the
 * annotated fields. onViewClicked, which the binding class wires to three views, handles the back
 * arrow, opens the privacy page in CommonWebActivity, and opens the website in a browser.
 */
package com.galrenex.system.training.ui.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.IntentUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.web.CommonWebActivity;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.about_app_version)
    TextView mAboutAppVersion;
    @BindView(R.id.setting_officical_website)
    TextView mSettingOfficicalWebsite;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider,this);
        mNativeTitleBarText.setText(getString(R.string.about_us));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        String versionName = DateUtils.getAppVersionName();
        // Two spaces separate the label from the version; for example, a label of Version and a
        // name of 2.1.0 give "Version  2.1.0".
        String replace = getString(R.string.version) + "  " + versionName;
        mAboutAppVersion.setText(replace);
    }

    @OnClick({R.id.native_title_bar_back, R.id.setting_officical_website, R.id.setting_privacy_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
            case R.id.setting_privacy_agreement:
                if (ClickFilter.isValidClick()) {
                    // The page language comes from the saved language setting: 1 selects en, and
                    // any other value selects cn. The title and the two trailing booleans are
                    // passed to CommonWebActivity.createIntent as they are.
                    startActivity(CommonWebActivity.createIntent(this,
                            "https://learning.example/appPage?lang=" +
                                    (AppPreferences.getInstance().getSaveLanguage() == 1 ? "en" : "cn"),
                            getString(R.string.privacy_agreement), false,true));
                }
                break;
            case R.id.setting_officical_website:
                try {
                    String url = mSettingOfficicalWebsite.getText().toString();
                    if (!url.startsWith("https://")) {
                        url = "https://" + url;
                    }
                    if (ClickFilter.isValidClick()) {
                        IntentUtils.openBrowser(this,url);
                    }
                } catch (Exception e) {
                    // Any exception from reading the text or opening the browser is logged, and
                    // the click has no other effect.
                    Logger.error(e.getMessage());
                }
                break;
        }
    }
}
