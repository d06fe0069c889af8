/*
 * Runs the login screen. The user picks phone or email mode, enters an account and password, and
 * taps login. That checks the input and the network, shows a loading dialog and passes the request
 * to LoginPresenter. The login button is enabled only while the cached mUserName and mPassword are
 * both non-empty, and text watchers keep those fields in step with the inputs. The saved login
 * type decides the starting mode and whether saved credentials are filled in, and registration
 * results prefill the form through onActivityResult.
 */
package com.galrenex.system.training.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.NetworkUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;
import com.galrenex.system.portal.ui.login.LoginDomainActivity;
import com.galrenex.system.portal.ui.main.PortalMainActivity;
import com.galrenex.system.portal.ui.password.SetChangeForgotPwdActivity;
import com.galrenex.system.portal.ui.register.RegisterActivity;
import com.galrenex.system.training.MyApplication;
import com.tencent.smtt.sdk.QbSdk;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseActivity implements LoginView, LoginCallback {

    @BindView(R.id.login_parent)
    NestedScrollView loginParent;
    @BindView(R.id.login_username)
    ClearEditText mLoginUsername;
    @BindView(R.id.login_password)
    ClearEditText mLoginPassword;
    @BindView(R.id.login_password_cheb)
    CheckBox mLoginPasswordCheb;
    @BindView(R.id.login_bt)
    TextView mLoginBt;
    @BindView(R.id.login_type_phone)
    TextView mLoginTypeTv;
    @BindView(R.id.login_type_email)
    TextView mLoginTypeEmail;
    @BindView(R.id.login_bottom)
    TextView mLoginBottom;
    @BindView(R.id.login_welcome_context)
    TextView mLoginWelcome;


    /**
     * Created in initViews and detached in onDestroy, so it is null until initViews runs, which
     * both result callbacks check.
     */
    private LoginPresenter presenter;
    /**
     * Starts loading configuration in initViews and is detached together with presenter.
     */
    private LoginAssistPresenter assistPresenter;

    /**
     * True means phone mode. attemptLogin turns it into the "phone" or "email" type sent to the
     * presenter.
     */
    private boolean isMobileLogin = true;
    /**
     * Country code sent with phone logins. It is replaced by the saved code when the saved login
     * type is 1, or by the code returned from registration.
     */
    private String phoneAreaCode = "+86";
    /**
     * Trimmed copies of the two inputs, read only to enable the login button. attemptLogin reads
     * the widgets themselves.
     */
    private String mUserName = "";
    private String mPassword = "";

    /**
     * Always switches to the other mode: it makes the chosen tab bold and dark, swaps the account
     * hint, then inverts isMobileLogin. Typed text is kept, and callers must check the current
     * mode first.
     */
    private void changeLoginType() {
        if (isMobileLogin) {
            mLoginTypeTv.setTextColor(ContextCompat.getColor(this, R.color.gray_color_9b));
            mLoginTypeTv.setTypeface(Typeface.DEFAULT);
            mLoginTypeEmail.setTextColor(ContextCompat.getColor(this, R.color.drak_1b));
            mLoginTypeEmail.setTypeface(Typeface.DEFAULT_BOLD);
            mLoginUsername.setHint(getString(R.string.please_input_email));
        } else {
            mLoginTypeTv.setTextColor(ContextCompat.getColor(this, R.color.drak_1b));
            mLoginTypeTv.setTypeface(Typeface.DEFAULT_BOLD);
            mLoginTypeEmail.setTextColor(ContextCompat.getColor(this, R.color.gray_color_9b));
            mLoginTypeEmail.setTypeface(Typeface.DEFAULT);
            mLoginUsername.setHint(getString(R.string.please_input_phone_number));
        }
        isMobileLogin = !isMobileLogin;
    }

    /**
     * Each click must pass ClickFilter.isValidClick first. A tab only flips the mode when it is
     * not already active, so tapping the phone tab while in phone mode does nothing.
     */
    @OnClick({R.id.login_register, R.id.login_forgot_password, R.id.login_bt, R.id.login_type_phone, R.id.login_type_email, R.id.login_domain_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_register:
                if (ClickFilter.isValidClick())
                    startActivityForResult(new Intent(this, RegisterActivity.class), 8241);
                break;
            case R.id.login_forgot_password:
                if (ClickFilter.isValidClick())
                    SetChangeForgotPwdActivity.LAUNCHER.start(this, 4, "", false, false);
                break;
            case R.id.login_bt:
                if (ClickFilter.isValidClick())
                    attemptLogin();
                break;
            case R.id.login_type_phone:
                if (ClickFilter.isValidClick() && !isMobileLogin)
                    changeLoginType();
                break;
            case R.id.login_type_email:
                if (ClickFilter.isValidClick() && isMobileLogin)
                    changeLoginType();
                break;
            case R.id.login_domain_type:
                if (ClickFilter.isValidClick()) {
                    Intent intent = LoginDomainActivity.Companion.createIntent(this, true);
                    // A RESULT_OK under 8251 makes onActivityResult close this screen.
                    startActivityForResult(intent, 8251);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        ImmersionBar bar;
        // The status-bar helper comes from the base class and may be null, so it is only set up
        // when present, before the layout id is returned.
        if ((bar = super.immersionBar) != null) {
            bar.o(true);
            bar.h();
        }
        return R.layout.activity_login;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        MyApplication application = (MyApplication) getApplication();
        application.addActivity(this);

        // Puts the app name in place of the literal text "AppName" in the welcome string.
        String welcomeStr = getString(R.string.welcome_login_qhr).replace("AppName",
                getString(R.string.quecteam_name));
        mLoginWelcome.setText(welcomeStr);

        Intent intent = this.getIntent();
        // An isInvalid extra set to true shows the token-expired message on arrival.
        if (intent != null) {
            if (intent.getBooleanExtra("isInvalid", false)) //token过期 重新登录
                b_2.d(this, getString(R.string.token_expired));
        }
        mLoginPassword.setTypeface(Typeface.DEFAULT);
        // If the touch listener cannot be attached, the error is only logged and setup goes on.
        try {
            setupTouchListener();
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        assistPresenter = new LoginAssistPresenter(model, rxBus);
        assistPresenter.attachView(this);
        assistPresenter.loadConfig();
        presenter = new LoginPresenter(model, rxBus);
        presenter.attachView(this);
        // Saved type 1 keeps phone mode, loads the saved area code and restores the credentials.
        // Type 2 switches to email mode and restores them. Any other value, including the 3 and 4
        // that LoginPresenter can store, leaves phone mode with empty fields.
        switch (AppPreferences.getInstance().getLoginType()) {
            case 1: //通过手机号登录
                phoneAreaCode = AppPreferences.getInstance().getPhoneAreaCode();
                restoreAccountPwd();
                break;
            case 2: //通过邮箱登录
                changeLoginType();
                restoreAccountPwd();
                break;
            case 0:
                break;
        }
        // Called directly because the watchers are not attached yet, so the restored text has not
        // updated the button through them.
        checkradioStatus();

        DateUtils.bindPasswordToggle(mLoginPasswordCheb, mLoginPassword);
        DateUtils.addInputFilter(mLoginUsername);
        DateUtils.addInputFilter(mLoginPassword);
        // Added last, so the setText calls in restoreAccountPwd do not reach the watchers.
        addTextWatchers();
    }
    /**
     * Both watchers do the same on each change: they warn about length, store the trimmed text and
     * refresh the login button. Later setText calls, as in onActivityResult, also pass through
     * them.
     */
    private void addTextWatchers() {
        mLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLength(s);
                mUserName = s.toString().trim();
                checkradioStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLength(s);
                mPassword = s.toString().trim();
                checkradioStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 验证用户名或密码长度不超过50
     */
    private void checkLength(CharSequence s) {
        // Shows the warning once the text reaches 50 characters, and again on every later change.
        // Nothing is cut or blocked.
        if (s != null) {
            if (s.toString().length() >= 50) {
                b_2.d(this, getString(R.string.username_psw_50maxlength));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        loginParent.setOnTouchListener((view, motionEvent) -> handleTouch(view, motionEvent));
    }

    /**
     * 获取缓存中用户名密码
     */
    private void restoreAccountPwd() {

        // Empty saved values are skipped. The cached fields are set by hand because the watchers
        // are not attached when initViews calls this.
        String username = AppPreferences.getInstance().getUsername();

        if (!TextUtils.isEmpty(username)) {
            mUserName = username;
            mLoginUsername.setText(username);
        }

        String password = AppPreferences.getInstance().getPassword();

        if (!TextUtils.isEmpty(password)) {
            mPassword = password;
            mLoginPassword.setText(password);

        }
    }

    private void checkradioStatus() {

        // Text made only of spaces counts as empty, because the cached values are trimmed.
        if (TextUtils.isEmpty(mUserName) || TextUtils.isEmpty(mPassword)) {
            mLoginBt.setEnabled(false);
            mLoginBt.setClickable(false);
        } else {
            mLoginBt.setEnabled(true);
            mLoginBt.setClickable(true);
        }
    }

    /**
     * Hides the keyboard on touch-down and on drag. Returning false leaves the event unconsumed,
     * so the scroll view still scrolls.
     */
    private boolean handleTouch(View v, MotionEvent mv) {
        Logger.log("setOnDragListener event==" + mv.getAction());
        if (mv.getAction() == MotionEvent.ACTION_DOWN) {
            DateUtils.hideInput(this);
        } else if (mv.getAction() == MotionEvent.ACTION_MOVE) {
            DateUtils.hideInput(this);
        }
        return false;
    }


    private void attemptLogin() {
        String password;
        // Checks run in order: empty account, empty password, then connectivity. Each failure
        // shows its message and sends nothing.
        String userName = mLoginUsername.getText().toString().trim();
        password = mLoginPassword.getText().toString().trim();

        // 验证用户名
        if (TextUtils.isEmpty(userName)) {
            String str = getString(R.string.input_username);
            b_2.d(this, str);

        } else if (TextUtils.isEmpty(password)) {

            String str = getString(R.string.input_password);
            b_2.d(this, str);
        } else if (NetworkUtil.isNetworkConnected(this)) {
            // Stays up until onLoginSuccess or onLoginError dismisses it.
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
            // LoginPresenter saves "phone" as login type 1 and "email" as 2, which initViews reads
            // on the next start.
            String type = "phone";
            if (!isMobileLogin) {
                type = "email";
            }
            presenter.login(this, phoneAreaCode, userName, password, type);
        } else {
            String str = getString(R.string.no_network);
            b_2.d(this, str);
        }
    }

    @Override
    public void onLoginSuccess(boolean value) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            // Clears the web view cache through QbSdk and marks the user as logged in. finish()
            // afterwards keeps Back from returning to this screen.
            QbSdk.clearAllWebViewCache(this, true);
            b_2.d(this, getString(R.string.login_succeed));
            AppPreferences.getInstance().setLogin(true);
            // The portal loads the permission codes and tenant info before building its tabs, as after a switch.
            Intent intent = new Intent(this, PortalMainActivity.class);
            intent.putExtra("isSwitchCompany", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Left empty, like the other listener callbacks below; none of them changes this screen.
     */
    @Override
    public void onLoginInitSuccess() {

    }

    @Override
    public void onLoginError(String string) {
        // Dismisses the loading dialog and shows the presenter's message, such as the
        // wrong-credentials text.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            b_2.d(this, string);
        }
    }

    @Override
    public void onLoginInitFailed(String message) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> types) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> types) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Writing the account and password into the inputs fires the watchers, which enable the
        // button. The country code is read only for phone accounts.
        if (requestCode == 8241) {
            if (resultCode == RESULT_OK && data != null) {
                String userName = data.getStringExtra("Account");
                boolean isPhoneVal = data.getBooleanExtra("isPhone", true);
                if (isPhoneVal) {
                    phoneAreaCode = data.getStringExtra("CountryCode");
                }
                String password = data.getStringExtra("pwd");
                // Set to the opposite of the wanted mode because changeLoginType flips it. For a
                // phone account the flag becomes false, the else branch styles the phone tab and
                // sets the phone hint, and the flag ends as true.
                isMobileLogin = !isPhoneVal;
                changeLoginType();
                mLoginUsername.setText(userName);
                mLoginPassword.setText(password);
            }
        } else if (requestCode == 8251) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // LoginPresenter.detachView also cancels a login request that is still running.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (assistPresenter != null) {
            assistPresenter.detachView();
        }

    }
}
