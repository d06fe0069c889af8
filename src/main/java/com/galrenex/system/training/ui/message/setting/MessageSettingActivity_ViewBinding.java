/*
 * Binds the settings screen's views into the activity's fields and sends clicks on the title text,
 * back icon, receive switch and clear item to onViewClicked. Each of these four clickable views is
 * found, cast and stored, and also kept in a private field, so that unbind can later detach its
 * debouncing listener. The guider and title parent are only looked up and cast. A missing or
 * mistyped required view fails in the constructor. unbind clears the fields and listeners once and
 * throws if called again.
 */
package com.galrenex.system.training.ui.message.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.galrenex.portal.prd.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
    private MessageSettingActivity target;

    /**
     * These four references exist only so that unbind can remove the listeners it attached.
     */
    private View titleBarBackView;
    private View receiveAbleView;
    private View receiveClearView;
    private View titleBarTextView;

    public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
        this.target = target;

        View view;
        // The string names the field in the error raised when the view is absent or of the wrong
        // type.
        target.mNativeTitleBarGuider = Utils.findRequiredViewAsType(source, R.id.native_title_bar_guider, "field 'mNativeTitleBarGuider'", TextView.class);
        // Clickable views are found and cast in two steps because the raw view also gets a
        // listener.
        view = Utils.findRequiredView(source, R.id.native_title_bar_text, "field 'mNativeTitleBarText' and method 'onViewClicked'");
        target.mNativeTitleBarText = Utils.castView(view, R.id.native_title_bar_text, "field 'mNativeTitleBarText'", TextView.class);
        titleBarTextView = view;
        // Each debouncing listener drops rapid repeat clicks and forwards to the same
        // onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.native_title_bar_back, "field 'mNativeTitleBarBack' and method 'onViewClicked'");
        target.mNativeTitleBarBack = Utils.castView(view, R.id.native_title_bar_back, "field 'mNativeTitleBarBack'", ImageView.class);
        titleBarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title parent is bound without a listener.
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'mTitleParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.message_setting_receive_able_bt, "field 'mMessageSettingReceiveAbleBt' and method 'onViewClicked'");
        target.mMessageSettingReceiveAbleBt = Utils.castView(view, R.id.message_setting_receive_able_bt, "field 'mMessageSettingReceiveAbleBt'", SwitchButton.class);
        receiveAbleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_setting_receive_clear, "field 'mMessageSettingReceiveClear' and method 'onViewClicked'");
        target.mMessageSettingReceiveClear = Utils.castView(view, R.id.message_setting_receive_clear, "field 'mMessageSettingReceiveClear'", TextView.class);
        receiveClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MessageSettingActivity target = this.target;
        // A second call fails here instead of dereferencing listener views that were already set
        // to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeat call hits the check above.
        this.target = null;

        target.mNativeTitleBarGuider = null;
        target.mNativeTitleBarText = null;
        target.mNativeTitleBarBack = null;
        target.mTitleParent = null;
        target.mMessageSettingReceiveAbleBt = null;
        target.mMessageSettingReceiveClear = null;

        // Detaching each listener drops the anonymous class's reference to the activity.
        titleBarTextView.setOnClickListener(null);
        titleBarTextView = null;
        titleBarBackView.setOnClickListener(null);
        titleBarBackView = null;
        receiveAbleView.setOnClickListener(null);
        receiveAbleView = null;
        receiveClearView.setOnClickListener(null);
        receiveClearView = null;
    }
}
