/*
 * Lets the user choose between two language codes with a pair of checkboxes that exclude each
 * other, and applies the choice when the save text in the title bar is tapped. initViews reads the
 * saved language into mLanguageName and checks the matching box. Clicks on the checkboxes only
 * update selectedLanguage and the boxes. Save changes the language only if the selection differs
 * from that saved value, then restarts at the welcome screen or the portal main screen depending
 * on the launch intent. The screen finishes on every save.
 */
package com.galrenex.system.training.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.language.MultiLanguageUtil;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.MyApplication;
import com.galrenex.system.training.ui.welcome.WelcomeActivity;

public class LanguageSettingActivity extends BaseActivity {

    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;

    @BindView(R.id.language_chinese)
    CheckBox mLanguageChinese;
    @BindView(R.id.language_english)
    CheckBox mLanguageEnglish;

    // 1 = English, 2 = Chinese
    private int selectedLanguage = AppPreferences.getInstance().getSaveLanguage();

    /**
     * Set from the "isFromWelcom" intent extra in initViews; after a language change it decides
     * which screen save opens.
     */
    private boolean fromWelcome = false;

    /**
     * Re-reads both title-bar strings from the current resources; handleEvent calls it on event
     * 112301.
     */
    private void setTitles() {
        mNativeTitleBarText.setText(getString(R.string.app_language));
        mNativeTitleRigthTv.setText(getString(R.string.save));
    }

    @OnClick({R.id.native_title_bar_back, R.id.native_title_rigth_tv, R.id.language_chinese, R.id.language_english})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
            case R.id.native_title_rigth_tv:
                Logger.debug("selectedLanguage==" + selectedLanguage + "   mLanguageName==" + (mLanguageName));
                // The comparison is against the value read in initViews, so tapping save without
                // changing anything just closes the screen. For example, with saved 1 and Chinese
                // tapped, selectedLanguage 2 differs from 1, so the language changes and the app
                // restarts.
                if (selectedLanguage != mLanguageName) {
                    MultiLanguageUtil.getInstance().changeLanguage(selectedLanguage);

                    if (fromWelcome) {
                        openActivity(WelcomeActivity.class);
                    } else {
                        ((MyApplication) getApplication()).finishActivitiesExcept(this);
                        Intent intent = new Intent(this, PortalMainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
                // Runs on every save path, whether or not the language changed.
                finish();
                break;
            case R.id.language_chinese:
                selectedLanguage = 2;
                setLanguageChecked(true);
                break;
            case R.id.language_english:
                selectedLanguage = 1;
                setLanguageChecked(false);
                break;
            default:
        }
    }

    /**
     * Keeps the boxes exclusive: true checks Chinese and unchecks English, and false does the
     * reverse.
     */
    private void setLanguageChecked(boolean chineseChecked) {
        mLanguageChinese.setChecked(chineseChecked);
        mLanguageEnglish.setChecked(!chineseChecked);
    }


    /**
     * The language saved in preferences when the screen was built; save compares against this
     * value.
     */
    private int mLanguageName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    protected void initViews() {
        // Every opening of this screen marks the app as past its first install.
        AppPreferences.getInstance().setNotFirstInstall(true);

        mNativeTitleBarText.setText(getString(R.string.app_language));
        Intent intent = getIntent();
        if (intent != null) {
            fromWelcome = intent.getBooleanExtra("isFromWelcom", false);
        }
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleRigthTv.setVisibility(View.VISIBLE);
        mNativeTitleRigthTv.setText(getString(R.string.save));
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mLanguageName = AppPreferences.getInstance().getSaveLanguage();
        // Any saved value other than 1 checks the Chinese box; for example, 2 gives true.
        setLanguageChecked(mLanguageName != 1);

    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (eventCenter.getEventCode() == 112301) {
            setTitles();
        }
    }

}
