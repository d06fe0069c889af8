/*
 * Shows a centered, full-width ad image in a popup over an activity and dims that activity's
 * window while the popup is open. The constructor inflates the layout and wires the close button.
 * showAd displays the popup, sets the window alpha to 0.4, and sizes and loads the image. dismiss
 * runs for the close button and for outside touches, and it restores the alpha to 1. The activity
 * passed in is kept so the code can reach its window and screen width.
 */
package app.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

/**
 * 广告弹框
 */
public class AdPopupWindow extends PopupWindow {

    /**
     * Activity whose window is dimmed and restored; it is also the context for image loading and
     * screen measurement.
     */
    private final Activity mActivity;
    private ImageView mAdImg;
    private ImageView mClose;

    @SuppressLint("InflateParams")
    public AdPopupWindow(Activity context) {
        mActivity = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater the popup gets no content and mAdImg stays null, which showAd checks
        // before touching the image.
        if (inflater == null) {
            return;
        }
        View contentView = inflater.inflate(R.layout.popu_workbench_ad_show, null);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.PopuwindowAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews(contentView);

        setOutsideTouchable(true);
    }

    /**
     * 设置窗口的透明度
     *
     * @param alpha:透明度
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 初始化控件
     */
    private void initViews(View rootView) {
        mAdImg = rootView.findViewById(R.id.popu_workbench_ad_img);
        mClose = rootView.findViewById(R.id.popu_workbench_ad_show);

        mClose.setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        // Taps that ClickFilter rejects are ignored, so quick repeat taps do nothing extra.
        if (!ClickFilter.isValidClick()) {
            return;
        }

        dismiss();
    }

    @Override
    public void dismiss() {
        // Restoring the alpha here, not in the close handler, also undims the window when an
        // outside touch closes the popup.
        super.dismiss();

        setWindowAlpha(1f);
    }

    public void showAd(View parent, String url) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
        setWindowAlpha(0.4f);

        if (mAdImg != null && !TextUtils.isEmpty(url)) {
            ViewGroup.LayoutParams layoutParams = mAdImg.getLayoutParams();

            // The height is 1.29 times the screen width less 80dp. For example, a 1080 px screen
            // where dp2px(80) is 240 gives (1080 - 240) * 1.29 = 1083.6, truncated to 1083 px.
            layoutParams.height = (int) ((DateUtils.getScreenWidth(mActivity) - DateUtils.dp2px(80)) * 1.29);
            mAdImg.setLayoutParams(layoutParams);
            new GlideImageLoader().displayImage(mActivity, url, mAdImg, R.drawable.touch_transparent);
        }
    }
}
