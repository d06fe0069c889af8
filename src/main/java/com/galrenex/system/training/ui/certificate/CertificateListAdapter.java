/*
 * Binds certificate records to rows of a list: each row shows a thumbnail, a name with the
 * person-name keyword highlighted, a certificate code, a reformatted award time and a coloured
 * status badge. The nested holder looks up the row's child views once so that convert can fill
 * them on every bind.
 */
package com.galrenex.system.training.ui.certificate;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.common.UiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

/**
 * Item type is the record bean. The holder type parameter is what the quick adapter builds from
 * each inflated row view.
 */
class CertificateListAdapter
        extends BaseQuickAdapter<MyCertificateListBean.DataBean.RecordsBean, CertificateListAdapter.CertificateViewHolder> {
    /**
     * Passed to the keyword highlighter for every name. It stays null until setPersonName is
     * called.
     */
    private String personName;
    private Activity activity;

    /**
     * Only rows bound after this call use the new keyword. Rows already on screen keep their old
     * highlighting until they are bound again.
     */
    public void setPersonName(String personName) {
        this.personName = personName;
    }

    /**
     * The Activity serves as the context for image loading, string lookups and colour lookups in
     * convert.
     */
    public CertificateListAdapter(Activity activity) {
        super(R.layout.item_mycertificate_list);
        this.activity = activity;
    }

    /**
     * Runs for each row being bound. It fills every child view of the reused holder from the given
     * record.
     */
    @Override
    protected void convert(CertificateViewHolder helper, MyCertificateListBean.DataBean.RecordsBean item) {
        // 加载图片
        if (activity!=null) {
            // Loads the abbreviation URL into the thumbnail. The moren_pic mipmap is passed as the
            // fallback image.
            new GlideImageLoader().displayImage(activity, item.getAbbreviationUrl(), helper.thumbImage ,R.mipmap.moren_pic);
        }
        // 名称
        String name = item.getCertificateName();
        UiHelper.highlightKeyword(personName, name, helper.nameView);
        // 证书编号
        String code = activity.getString(R.string.certificate_number) + "：" + item.getCertificateCode();
        helper.codeView.setText(code);
        // 发证时间
        String time = item.getAwardTime();
        try {
            // Drops the seconds and puts two spaces between the date and the time. If conversion
            // throws, the message is logged and the raw awardTime string is shown instead.
            time = DateUtils.convertFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm");
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        time = activity.getString(R.string.issue_time) + "：" + time;
        helper.timeView.setText(time);
        // 有效状态
        int status = item.getStatus();
        // Statuses 0 to 3 show the badge, set its text and background, and set the name colour.
        // Any other value hides the badge with GONE, so it takes no space in the row.
        switch (status) {
            case 0: // 有效
                helper.statusView.setVisibility(View.VISIBLE);
                helper.nameView.setTextColor(ContextCompat.getColor(activity,R.color.training_dark_tv));
                helper.statusView.setText(activity.getString(R.string.efficient));
                helper.statusView.setBackgroundResource(R.drawable.certificate_status_grren);
                break;
            // Expired (1) and invalid (3) share the gray badge background. Only invalid also greys
            // the name text.
            case 1: // 过期
                helper.statusView.setVisibility(View.VISIBLE);
                helper.nameView.setTextColor(ContextCompat.getColor(activity,R.color.training_dark_tv));
                helper.statusView.setText(activity.getString(R.string.expired));
                helper.statusView.setBackgroundResource(R.drawable.certificate_status_gray);
                break;
            // Revoked uses the orange badge but keeps the dark name colour.
            case 2: // 撤销
                helper.statusView.setVisibility(View.VISIBLE);
                helper.nameView.setTextColor(ContextCompat.getColor(activity,R.color.training_dark_tv));
                helper.statusView.setText(activity.getString(R.string.revoke));
                helper.statusView.setBackgroundResource(R.drawable.certificate_status_orange);
                break;
            case 3: // 失效
                helper.statusView.setVisibility(View.VISIBLE);
                helper.nameView.setTextColor(ContextCompat.getColor(activity,R.color.gray_b6b7b8));
                helper.statusView.setText(activity.getString(R.string.invalid));
                helper.statusView.setBackgroundResource(R.drawable.certificate_status_gray);
                break;
            default:
                helper.statusView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Caches the five child views so convert avoids a findViewById lookup on every bind.
     */
    static class CertificateViewHolder extends BaseViewHolder {
        private final ImageView thumbImage;
        private final TextView statusView;
        private final TextView nameView;
        private final TextView codeView;
        private final TextView timeView;

        public CertificateViewHolder(View view) {
            super(view);
            thumbImage = view.findViewById(R.id.item_mycertificate_list_img);
            statusView = view.findViewById(R.id.item_mycertificate_list_status);
            nameView = view.findViewById(R.id.item_mycertificate_list_name);
            codeView = view.findViewById(R.id.item_mycertificate_list_code);
            timeView = view.findViewById(R.id.item_mycertificate_list_time);

            // Routes clicks on the parent container to the adapter's child-click listener instead
            // of its item-click listener.
            addOnClickListener(R.id.item_mycertificate_list_parent);
        }
    }
}
