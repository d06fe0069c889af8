/*
 * Manages the receive switch and the clear-records action for a single message type, which it
 * reads from the launching intent. initViews creates the presenter and shows the shared loading
 * dialog while the current receive state loads. Toggling the switch saves its checked state.
 * Confirming the clear dialog calls presenter.deleteMessage, and on success the screen posts an
 * EventCenter with the type, shows a toast and closes. Most presenter callbacks dismiss the
 * loading dialog, and each one is ignored until the presenter exists.
 */
package com.galrenex.system.training.ui.message.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.view.ToastUtils;
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class MessageSettingActivity extends BaseActivity implements MessageSettingView {

    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.message_setting_receive_able_bt)
    SwitchButton mMessageSettingReceiveAbleBt;
    @BindView(R.id.message_setting_receive_clear)
    TextView mMessageSettingReceiveClear;

    private MessageSettingPresenter presenter;
    /**
     * Comes from the "msgType" extra and is null when absent; every presenter call passes it
     * unchanged.
     */
    private String msgType;
    /**
     * Built on the first clear request and reused after that; onDestroy dismisses it and drops the
     * reference.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Shows the loading dialog before the request so that the success or failure callback can
     * dismiss it.
     */
    private void loadSetting() {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
            presenter.deleteMessage(msgType);
        }
    }

    /**
     * The extra key must match the one initViews reads, or msgType stays null.
     */
    public static Intent newIntent(Activity activity, String type) {
        Intent intent = new Intent(activity, MessageSettingActivity.class);
        intent.putExtra("msgType", type);
        return intent;
    }

    /**
     * The clear request starts before the dialog closes; the result comes back through the view
     * callbacks.
     */
    private void onConfirmClear() {
        loadSetting();
        confirmDialog.dismiss();
    }

    private void onCancelClear() {
        confirmDialog.dismiss();
    }

    /**
     * The message and both buttons are set only on creation, so later calls just show the same
     * dialog again.
     */
    private void showClearDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this, true);
            confirmDialog.setMessage(getString(R.string.sure_message_record_empt));
            confirmDialog.setYesButton(getString(R.string.sure), () -> onConfirmClear());
            confirmDialog.setNoButton(getString(R.string.cancel), () -> onCancelClear());
        }
        confirmDialog.show();
    }

    /**
     * Sends the switch's checked state as read at click time; the switch position is not reset on
     * failure in this method.
     */
    private void toggleReceive() {
        boolean state = mMessageSettingReceiveAbleBt.isChecked();
        if (presenter != null) {
            PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
            presenter.saveUserReceive(msgType, state);
        }
    }

    @Override
    public void onOperationError(String reason) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.log(reason);
        }
    }

    @Override
    public void onClearSuccess() {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            // Tell other screens which message type was cleared
            HashMap<String, Object> param = new HashMap<>();
            param.put("msgType", msgType);
            EventCenter center = new EventCenter(111701, param);
            EventBus.getDefault().post(center);
            ToastUtils.getInstance().showResult(this, true);
            finish();
        }
    }

    @Override
    public void onRetry() {
        if (presenter != null) {
            presenter.loadUserReceive(msgType);
        }
    }

    /**
     * Requests the receive state again right away without dismissing the loading dialog; only
     * onReceiveStateLoaded dismisses it after a successful load.
     */
    @Override
    public void onReloadError(String reason) {
        if (presenter != null) {
            presenter.loadUserReceive(msgType);
            Logger.log(reason);
        }
    }

    @Override
    public void onFailed(String reason) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Logger.log(reason);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        // Dismisses the dialog so it is not left showing after the activity ends.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * The title text is bound here but has no branch, so clicking it does nothing.
     */
    @OnClick({R.id.native_title_bar_text, R.id.native_title_bar_back, R.id.message_setting_receive_able_bt
            , R.id.message_setting_receive_clear})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.native_title_bar_back) {
            finish();
        } else if (id == R.id.message_setting_receive_clear) {
            showClearDialog();
        } else if (id == R.id.message_setting_receive_able_bt) {
            toggleReceive();
        }
    }

    @Override
    public void onReceiveStateLoaded(boolean state, Integer message) {
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            mMessageSettingReceiveAbleBt.setChecked(state);
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleBarText.setText(getString(R.string.traning_message));
        // The type must be read before the presenter's first load, which passes it.
        Intent intent = getIntent();
        if (intent != null) {
            msgType = intent.getStringExtra("msgType");
        }
        presenter = new MessageSettingPresenter(model, rxBus);
        presenter.attachView(this);
        PortalLoadingDialog.getInstance().showLoadingWithMessage(this, getString(R.string.loading));
        presenter.loadUserReceive(msgType);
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
    protected int getLayoutId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
