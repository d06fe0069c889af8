/*
 * A dialog fragment whose send tap hands the trimmed input to a listener. It supplies its layout
 * through getLayoutId and wires its views in initViews, which are the hooks it overrides from
 * BaseDialogFragment. The input is cleared only after a non-empty message reaches a listener, so
 * with no listener set the typed text stays.
 */
package com.galrenex.aliyunplayer.common.view.barrage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galrenex.aliyunplayer.R;
import com.galrenex.aliyunplayer.common.fragment.BaseDialogFragment;

/**
 * 弹幕输入框
 */
public class BarrageInputDialog extends BaseDialogFragment {

    private OnBarrageSendClickListener onBarrageSendClickListener;

    public static BarrageInputDialog newInstance() {
        return new BarrageInputDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.alivc_dialog_barrage_input;
    }

    @Override
    protected void initViews(View view) {
        EditText input = view.findViewById(R.id.et_barrage_input);
        view.findViewById(R.id.tv_barrage_send).setOnClickListener(v -> {
            // Trimming turns whitespace-only input into an empty string, which is then ignored.
            String text = input.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && onBarrageSendClickListener != null) {
                onBarrageSendClickListener.onBarrageSendClick(text);
                // Clearing the field only after a send lets the user keep typing the next message.
                input.setText("");
            }
        });
    }

    public void setOnBarrageSendClickListener(OnBarrageSendClickListener listener) {
        this.onBarrageSendClickListener = listener;
    }

    public interface OnBarrageSendClickListener {
        void onBarrageSendClick(String text);
    }
}
