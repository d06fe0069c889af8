/*
 * Settings screen for cache size and clearing, app version, language switching and logout.
 * initViews shows the version, requests storage permission with a callback that measures the cache
 * only if permission is granted, and attaches a LogoutPresenter. The confirm dialogs and the
 * language popup are built on first use and then reused. Clearing the cache re-measures it and
 * sets result 111301. Logout clears preferences and opens login, while a language switch restarts
 * at the portal main screen. Event 112301 reapplies the language and reloads the labels.
 */
package com.galrenex.system.training.ui.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.base.DataUpdateListener;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.language.MultiLanguageUtil;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.StoragePaths;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.permission.PermissionHelper;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.CacheManager;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.training.MyApplication;
import com.galrenex.system.training.popup.LanguageSwitchPopup;
import com.galrenex.system.training.ui.about.AboutActivity;
import com.galrenex.system.training.ui.login.LoginActivity;

import java.util.List;

/**
 * 设置界面
 */
@SuppressLint("NonConstantResourceId")
public class SettingActivity extends BaseActivity implements DataUpdateListener {

  /**
   * Saved language when the activity is constructed; it seeds englishSelected the first time the
   * popup is built.
   */
  private final int initialLanguage = AppPreferences.getInstance().getSaveLanguage();
  @BindView(R.id.native_title_bar_back)
  ImageView mNativeTitleBarBack;
  @BindView(R.id.native_title_bar_text)
  TextView mNativeTitleBarText;
  @BindView(R.id.native_title_bar_guider)
  TextView mNativeTitleBarGuider;
  @BindView(R.id.setting_version_name)
  TextView mSettingVersionName;
  @BindView(R.id.setting_loginout)
  TextView settingSignout;
  @BindView(R.id.setting_clear_cache_size)
  TextView setting_clear_cache_size;
  @BindView(R.id.setting_clear_cache_name)
  TextView mSettingClearCacheName;
  @BindView(R.id.setting_version_name_title)
  TextView mSettingVersionNameTitle;
  @BindView(R.id.setting_language_title)
  TextView mSettingLanguageTitle;
  @BindView(R.id.setting_parent)
  LinearLayout mSettingParent;
  private LogoutPresenter presenter;
  /**
   * Size text returned by CacheManager; it stays null until refreshCacheSize runs, for example
   * when storage permission was refused.
   */
  private String cacheSize;
  private ConfirmDialog clearCacheDialog, logoutDialog;
  private LanguageSwitchPopup languageDialog;
  /**
   * The option the popup marks as current; it is reset from initialLanguage when the popup is
   * built and updated by switchLanguage.
   */
  private boolean englishSelected = true;

  @OnClick({R.id.native_title_bar_back, R.id.native_title_rigth_img, R.id.setting_loginout,
      R.id.setting_clear_cache_group, R.id.setting_about, R.id.setting_language})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.native_title_bar_back:
        finish();
        break;
      case R.id.setting_loginout:
        showLogoutDialog();
        break;
      case R.id.setting_clear_cache_group:
        onClearCacheClicked();
        break;
      case R.id.setting_about:
        // About opens only when ClickFilter accepts the click.
        if (ClickFilter.isValidClick()) {
          openActivity(AboutActivity.class);
        }
        break;
      case R.id.setting_language:
        showLanguageDialog();
        break;
      default:
    }
  }

  /**
   * 显示确认清楚缓存的Dialog
   */
  private void onClearCacheClicked() {

    // Only the exact text "0B" skips the dialog. A null size is not equal to "0B", so an
    // unmeasured cache still opens the confirm dialog.
    if (!TextUtils.equals("0B", cacheSize)) {
      showClearCacheDialog();
    } else {
      com.maning.mndialoglibrary.b_2.d(this, getString(R.string.no_cache_to_clean));
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 111301 is the same code clearCache passes to setResult; for request 1113 it triggers a fresh
    // cache measurement here.
    if (requestCode == 1113 && resultCode == 111301) {
      refreshCacheSize();
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Detaching the presenter cancels a logout request that may still be running.
    if (presenter != null) {
      presenter.detachView();
    }

    // Open dialogs are dismissed so no window stays attached to the destroyed activity.
    if (clearCacheDialog != null) {
      clearCacheDialog.dismiss();
      clearCacheDialog = null;
    }
    if (logoutDialog != null) {
      logoutDialog.dismiss();
      logoutDialog = null;
    }

    if (clearCacheDialog != null) {
      clearCacheDialog.dismiss();
      clearCacheDialog = null;
    }
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {
  }

  @Override
  public void onDataSaved(List<BusEvent.SaveType> saveTypes) {
  }

  @Override
  public void onDataLoadFailed() {
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  /**
   * Built once with its yes and no callbacks; later clicks show the same instance again.
   */
  private void showClearCacheDialog() {
    if (clearCacheDialog == null) {
      clearCacheDialog = new ConfirmDialog(this, false);
      clearCacheDialog.setMessage(getString(R.string.sure_clear_cache));
      clearCacheDialog.setYesButton(getString(R.string.sure), () -> {
        clearCache();

      });
      clearCacheDialog.setNoButton(getString(R.string.cancel), () -> {
        cancelClearCache();
      });
    }
    clearCacheDialog.show();
  }

  private void showLogoutDialog() {
    if (logoutDialog == null) {
      logoutDialog = new ConfirmDialog(this, false);
      logoutDialog.setMessage(getString(R.string.loginout_tv));
      logoutDialog.setYesButton(getString(R.string.sure), () -> {
        logout();
      });
      logoutDialog.setNoButton(getString(R.string.cancel), () -> {
        cancelLogout();
      });
    }

    logoutDialog.show();
  }

  private void setTexts() {
    mNativeTitleBarText.setText(getString(R.string.setting));
    mSettingClearCacheName.setText(getString(R.string.clear_cache));
    mSettingVersionNameTitle.setText(getString(R.string.version));
    mSettingLanguageTitle.setText(getString(R.string.app_language));
    settingSignout.setText(getString(R.string.loginout));
  }

  /**
   * Deletes under StoragePaths.ROOT_DIR, re-measures so the label shows the new size, and sets
   * 111301 as this screen's result.
   */
  private void clearCache() {
    clearCacheDialog.dismiss();
    CacheManager.getInstance().clearCache(StoragePaths.ROOT_DIR);
    refreshCacheSize();
    setResult(111301);
  }

  private void cancelClearCache() {
    clearCacheDialog.dismiss();
  }

  /**
   * The presenter starts its request before preferences are cleared, because the request reads the
   * token from preferences when it is built.
   */
  private void logout() {
    if (presenter != null) {
      presenter.logout();
    }
    logoutDialog.dismiss();

    ((FrameApplication) getApplication()).finishActivitiesExcept(this);

    settingSignout.setClickable(true);
    AppPreferences.getInstance().clear();
    openActivity(LoginActivity.class);

    finish();
  }

  private void cancelLogout() {
    logoutDialog.dismiss();
    settingSignout.setClickable(true);
  }

  /**
   * Callback of the storage permission request; when permission is denied, the size label and
   * cacheSize stay unset.
   */
  private void onCacheRefreshRequested(boolean hasPermission) {
    if (hasPermission) {
      refreshCacheSize();
    }
  }

  // 1 = English, 2 = Chinese
  private void switchLanguage(boolean english) {
    // Stores the choice, maps true to code 1 and false to 2, then finishes the other activities
    // and starts the portal main screen in a cleared task.
    englishSelected = english;
    MultiLanguageUtil.getInstance().changeLanguage(english ? 1 : 2);
    ((MyApplication) getApplication()).finishActivitiesExcept(this);
    Intent intent = new Intent(this, PortalMainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  private void refreshCacheSize() {
    cacheSize = CacheManager.getInstance().getCacheSize(StoragePaths.ROOT_DIR);
    setting_clear_cache_size.setText(cacheSize);
  }

  /**
   * 展示语言切换对话框
   */
  private void showLanguageDialog() {
    // englishSelected is seeded only once, when the popup is built. For example, saved code 2
    // gives false, so the popup opens with the non-English option marked.
    if (languageDialog == null) {
      englishSelected = initialLanguage == 1;

      languageDialog = new LanguageSwitchPopup(this);
      languageDialog.setOnItemClickListener(this::switchLanguage);
    }

    // The settings row toggles the popup: tapping it again while the popup is showing closes it.
    if (languageDialog.isShowing()) {
      languageDialog.dismiss();
    } else {
      languageDialog.show(mSettingParent, englishSelected);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_setting;
  }

  @Override
  protected void initViews() {
    Logger.debug("onEventComming initViewsAndEvents ");

    StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
    mNativeTitleBarText.setText(getString(R.string.setting));

    mNativeTitleBarBack.setVisibility(View.VISIBLE);
    String versionName = DateUtils.getAppVersionName();

    // The cache size is read only through this permission callback, not directly in initViews.
    PermissionHelper.requestStoragePermissions(this, false,
        this::onCacheRefreshRequested);

    mSettingVersionName.setText(versionName);
    presenter = new LogoutPresenter(model, rxBus);
    presenter.attachView(this);
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  protected void handleEvent(EventCenter eventCenter) {
    super.handleEvent(eventCenter);
    // On event 112301 the saved language is applied to this screen's resources and the visible
    // labels are re-read from them.
    if (eventCenter.getEventCode() == 112301) {
      Logger.debug("onEventComming mLanguageName  getString(R.string.setting)==" + (getString(R.string.setting)));
      getResources().updateConfiguration(MultiLanguageUtil.attachLanguage(this).getResources().getConfiguration(),
          getResources().getDisplayMetrics());
      setTexts();
    }
  }

}
