/*
 * Displays the detail of one certificate, laid out in one of four certificate designs. newIntent
 * carries the certificate id in the "id" extra, and initViews reads it back, shows a loading
 * dialog and asks a CertificatePresenter for the detail. The presenter answers through the
 * CertificateListView callbacks: showDetail dismisses the dialog, picks a layout from the cover
 * type and passes its views to fillCertificateView, while showError dismisses the dialog and
 * reports the failure. The two callbacks act only once initViews has created the presenter.
 */
package com.galrenex.system.training.ui.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.MyCertificateDetailBean;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.softweb.android.portal.view.utils.view.PortalLoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PreviwCertificateActivity extends BaseActivity implements CertificateListView {

    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;

    @BindView(R.id.preview_certificate_type1)
    RelativeLayout mPreviewCertificateType1;

    @BindView(R.id.preview_certificate_type1_bg)
    ImageView mPreviewCertificateType1Bg;
    @BindView(R.id.preview_certificate_type1_title)
    TextView mPreviewCertificateType1Title;
    @BindView(R.id.preview_certificate_type1_head)
    CircleImageView mPreviewCertificateType1Head;
    @BindView(R.id.preview_certificate_type1_name_cn)
    TextView mPreviewCertificateType1NameCn;
    @BindView(R.id.preview_certificate_type1_name_en)
    TextView mPreviewCertificateType1NameEn;
    @BindView(R.id.preview_certificate_type1_content1)
    TextView mPreviewCertificateType1Content1;
    @BindView(R.id.preview_certificate_type1_content2)
    TextView mPreviewCertificateType1Content2;
    @BindView(R.id.preview_certificate_type1_certificate_code)
    TextView mPreviewCertificateType1CertificateCode;
    @BindView(R.id.preview_certificate_type1_company)
    TextView mPreviewCertificateType1Company;
    @BindView(R.id.preview_certificate_type1_time)
    TextView mPreviewCertificateType1Time;
    @BindView(R.id.preview_certificate_type1_icorn)
    ImageView mPreviewCertificateType1Icorn;

    @BindView(R.id.preview_certificate_type2)
    RelativeLayout mPreviewCertificateType2;

    @BindView(R.id.preview_certificate_type2_bg)
    ImageView mPreviewCertificateType2Bg;
    @BindView(R.id.preview_certificate_type2_title)
    TextView mPreviewCertificateType2Title;
    @BindView(R.id.preview_certificate_type2_head)
    CircleImageView mPreviewCertificateType2Head;
    @BindView(R.id.preview_certificate_type2_name_cn)
    TextView mPreviewCertificateType2NameCn;
    @BindView(R.id.preview_certificate_type2_name_en)
    TextView mPreviewCertificateType2NameEn;
    @BindView(R.id.preview_certificate_type2_content1)
    TextView mPreviewCertificateType2Content1;
    @BindView(R.id.preview_certificate_type2_content2)
    TextView mPreviewCertificateType2Content2;
    @BindView(R.id.preview_certificate_type2_certificate_code)
    TextView mPreviewCertificateType2CertificateCode;
    @BindView(R.id.preview_certificate_type2_company)
    TextView mPreviewCertificateType2Company;
    @BindView(R.id.preview_certificate_type2_time)
    TextView mPreviewCertificateType2Time;
    @BindView(R.id.preview_certificate_type2_icorn)
    ImageView mPreviewCertificateType2Icorn;
    @BindView(R.id.preview_certificate_type2_logo)
    ImageView mPreviewCertificateType2Logo;

    @BindView(R.id.preview_certificate_type3)
    RelativeLayout mPreviewCertificateType3;

    @BindView(R.id.preview_certificate_type3_bg)
    ImageView mPreviewCertificateType3Bg;
    @BindView(R.id.preview_certificate_type3_title)
    TextView mPreviewCertificateType3Title;
    @BindView(R.id.preview_certificate_type3_head)
    CircleImageView mPreviewCertificateType3Head;
    @BindView(R.id.preview_certificate_type3_name_cn)
    TextView mPreviewCertificateType3NameCn;
    @BindView(R.id.preview_certificate_type3_name_en)
    TextView mPreviewCertificateType3NameEn;
    @BindView(R.id.preview_certificate_type3_content1)
    TextView mPreviewCertificateType3Content1;
    @BindView(R.id.preview_certificate_type3_content2)
    TextView mPreviewCertificateType3Content2;
    @BindView(R.id.preview_certificate_type3_certificate_code)
    TextView mPreviewCertificateType3CertificateCode;
    @BindView(R.id.preview_certificate_type3_company)
    TextView mPreviewCertificateType3Company;
    @BindView(R.id.preview_certificate_type3_time)
    TextView mPreviewCertificateType3Time;
    @BindView(R.id.preview_certificate_type3_icorn)
    ImageView mPreviewCertificateType3Icorn;
    @BindView(R.id.preview_certificate_type3_logo)
    ImageView mPreviewCertificateType3Logo;
    @BindView(R.id.preview_certificate_type3_persongroup)
    LinearLayout mPreviewCertificateType3Persongroup;

    @BindView(R.id.preview_certificate_type4)
    RelativeLayout mPreviewCertificateType4;

    @BindView(R.id.preview_certificate_type4_bg)
    ImageView mPreviewCertificateType4Bg;
    @BindView(R.id.preview_certificate_type4_title)
    TextView mPreviewCertificateType4Title;
    @BindView(R.id.preview_certificate_type4_head)
    CircleImageView mPreviewCertificateType4Head;
    @BindView(R.id.preview_certificate_type4_name_cn)
    TextView mPreviewCertificateType4NameCn;
    @BindView(R.id.preview_certificate_type4_name_en)
    TextView mPreviewCertificateType4NameEn;
    @BindView(R.id.preview_certificate_type4_content1)
    TextView mPreviewCertificateType4Content1;
    @BindView(R.id.preview_certificate_type4_content2)
    TextView mPreviewCertificateType4Content2;
    @BindView(R.id.preview_certificate_type4_certificate_code)
    TextView mPreviewCertificateType4CertificateCode;
    @BindView(R.id.preview_certificate_type4_company)
    TextView mPreviewCertificateType4Company;
    @BindView(R.id.preview_certificate_type4_time)
    TextView mPreviewCertificateType4Time;
    @BindView(R.id.preview_certificate_type4_icorn)
    ImageView mPreviewCertificateType4Icorn;
    @BindView(R.id.preview_certificate_type4_logo)
    ImageView mPreviewCertificateType4Logo;

    /**
     * Id read from the launching intent in initViews and sent unchanged to the presenter. It stays
     * null when the intent has no "id" extra.
     */
    private String certificateId;

    /**
     * Created and attached in initViews. The showDetail and showError callbacks check it for null,
     * so they do nothing before initViews has run.
     */
    private CertificatePresenter presenter;


    /**
     * Builds the intent that opens this screen. The key "id" must match the one initViews reads,
     * or the presenter receives a null id.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, PreviwCertificateActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_certificate;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves every @BindView field against the inflated layout. Any code that touches those
        // views must run after this binding, or the fields are still null.
        ButterKnife.bind(this);
    }

    /**
     * The handler is registered for both the back arrow and the right-hand title text. Only the
     * back arrow has a case, so a tap on the title text does nothing.
     */
    @OnClick({R.id.native_title_bar_back, R.id.native_title_rigth_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                // Closes the screen only when ClickFilter accepts the click. A rejected click
                // leaves the activity open.
                if (ClickFilter.isValidClick()) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        // Applies the status bar height to the guider view above the title bar, then sets the
        // fixed title and shows the back arrow.
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.preview_certificate));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent != null) {
            certificateId = intent.getStringExtra("id");
        }
        // model and rxBus are not declared in this class, so they are inherited from BaseActivity.
        // The view is attached before the request starts, so the presenter has a view to call back
        // on.
        presenter = new CertificatePresenter(model, rxBus);
        presenter.attachView(this);
        // The loading dialog stays up until showDetail or showError dismisses it. If neither
        // callback runs, it remains on screen.
        PortalLoadingDialog.getInstance().showLoading(this);
        presenter.getCertificateDetail(certificateId);
    }

    @Override
    public void showDetail(MyCertificateDetailBean.DataBean dataBean) {
        // The whole body is skipped while the presenter is null, including dismissing the loading
        // dialog.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            Integer coverType = dataBean.getCoverType();
            String coverUrl = dataBean.getCoverUrl();
            String certificateName = dataBean.getCertificateName();
            String imageUrl = dataBean.getImageUrl();
            String name = dataBean.getLegalName();
            String enName = dataBean.getEnName();
            String gender = dataBean.getGender();
            String content = dataBean.getContent();
            String encourageContent = dataBean.getEncourageContent();
            String awardTime = dataBean.getAwardTime();
            // String concatenation puts a fixed label in front of the code. When
            // getCertificateCode returns null, Java appends the text "null" after the label.
            String certificateCode = "证书编号：" + dataBean.getCertificateCode();
            // A null cover type dismisses the dialog but fills no layout. A value outside 1 to 4
            // has the same effect because the switch has no default.
            if (coverType != null) {
                // Cover types do not map to layouts of the same number
                switch (coverType) {
                    case 1:
                        // The cover image is loaded only for a non-empty URL, with the design's
                        // bundled background as placeholder. Without a URL, the background view
                        // keeps whatever the layout gives it.
                        if (!TextUtils.isEmpty(coverUrl)) {
                            new GlideImageLoader().displayImage(this, coverUrl, mPreviewCertificateType2Bg, R.mipmap.certificate_bg_type2);
                        }
                        // Cover type 1 fills the second layout. The other cases pair 2 with the
                        // first, 3 with the fourth and 4 with the third, each with the background
                        // drawable of the layout it fills.
                        fillCertificateView(mPreviewCertificateType2, mPreviewCertificateType2Title, certificateName,
                                mPreviewCertificateType2Head, imageUrl, gender, mPreviewCertificateType2NameCn, name,
                                mPreviewCertificateType2NameEn, enName, mPreviewCertificateType2Content1, content, mPreviewCertificateType2Content2,
                                encourageContent, mPreviewCertificateType2Time, awardTime, mPreviewCertificateType2CertificateCode, certificateCode);
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(coverUrl)) {
                            new GlideImageLoader().displayImage(this, coverUrl, mPreviewCertificateType1Bg, R.mipmap.certificate_bg_type1);
                        }
                        fillCertificateView(mPreviewCertificateType1, mPreviewCertificateType1Title, certificateName,
                                mPreviewCertificateType1Head, imageUrl, gender, mPreviewCertificateType1NameCn, name,
                                mPreviewCertificateType1NameEn, enName, mPreviewCertificateType1Content1, content, mPreviewCertificateType1Content2,
                                encourageContent, mPreviewCertificateType1Time, awardTime, mPreviewCertificateType1CertificateCode, certificateCode);
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(coverUrl)) {
                            new GlideImageLoader().displayImage(this, coverUrl, mPreviewCertificateType4Bg, R.mipmap.certificate_bg_type4);
                        }
                        fillCertificateView(mPreviewCertificateType4, mPreviewCertificateType4Title, certificateName,
                                mPreviewCertificateType4Head, imageUrl, gender, mPreviewCertificateType4NameCn, name,
                                mPreviewCertificateType4NameEn, enName, mPreviewCertificateType4Content1, content, mPreviewCertificateType4Content2,
                                encourageContent, mPreviewCertificateType4Time, awardTime, mPreviewCertificateType4CertificateCode, certificateCode);
                        break;
                    case 4:
                        if (!TextUtils.isEmpty(coverUrl)) {
                            new GlideImageLoader().displayImage(this, coverUrl, mPreviewCertificateType3Bg, R.mipmap.certificate_bg_type3);
                        }
                        fillCertificateView(mPreviewCertificateType3, mPreviewCertificateType3Title, certificateName,
                                mPreviewCertificateType3Head, imageUrl, gender, mPreviewCertificateType3NameCn, name,
                                mPreviewCertificateType3NameEn, enName, mPreviewCertificateType3Content1, content, mPreviewCertificateType3Content2,
                                encourageContent, mPreviewCertificateType3Time, awardTime, mPreviewCertificateType3CertificateCode, certificateCode);
                        break;
                }
            }
        }
    }

    /**
     * Fills the shared fields of one certificate layout and makes that layout visible. The
     * company, icon, logo and person-group views are not among the parameters, so this method
     * never changes them.
     */
    private void fillCertificateView(RelativeLayout parent, TextView tvTitle, String certificateName, CircleImageView userHead, String imageUrl, String gender,
                                     TextView tvNameCn, String name, TextView tvNameEn, String enName, TextView tvContent1, String content, TextView tvContent2,
                                     String encourageContent, TextView tvTime, String awardTime, TextView tvCode, String certificateCode) {
        parent.setVisibility(View.VISIBLE);
        tvTitle.setText(certificateName);
        // Loads the holder's photo into the round head view. Only a gender exactly equal to
        // "FEMALE" gets the female placeholder. Any other value, including null or a lowercase
        // spelling, gets the male one. TextUtils.equals compares null without throwing.
        new GlideImageLoader().displayImage(this, imageUrl, userHead, TextUtils.equals("FEMALE", gender) ? R.mipmap.my_head_female : R.mipmap.my_head_male);
        tvNameCn.setText(name);
        tvNameEn.setText(enName);
        tvContent1.setText(content);
        tvContent2.setText(encourageContent);
        // Reformats the award time from the pattern yyyy-MM-dd HH:mm:ss to a year/month/day
        // pattern with written unit markers. If conversion throws, the message is logged and the
        // raw award time is shown as received.
        try {
            String formatDate = DateUtils.convertFormat(awardTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
            tvTime.setText(formatDate);
        } catch (Exception e) {
            Logger.error(e.getMessage());
            tvTime.setText(awardTime);
        }
        // The code is set last, already carrying its label from showDetail.
        tvCode.setText(certificateCode);
    }

    /**
     * Part of the CertificateListView contract shared with list screens. A detail preview has no
     * pages, so the call is ignored.
     */
    @Override
    public void showList(int totolPages, boolean firstPageIfRefresh, List<MyCertificateListBean.DataBean.RecordsBean> records) {

    }

    /**
     * Ignored here. Dismissing the dialog is handled in showDetail and showError.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void showError(String error) {
        // Guarded like showDetail. The dialog is dismissed first, and the error text is then
        // handed to the dialog library together with this activity.
        if (presenter != null) {
            PortalLoadingDialog.getInstance().dismissDialog();
            com.maning.mndialoglibrary.b_2.d(this, error);
        }
    }

    /**
     * Toast messages from the presenter are ignored on this screen.
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * A load failure reported through this callback does not dismiss the loading dialog. Only
     * showError and showDetail do that.
     */
    @Override
    public void onDataLoadFailed() {

    }

    /**
     * Update notifications are ignored here. useEventBus returns false, so this screen does not
     * subscribe to bus events.
     */
    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }

    /**
     * Save notifications are ignored as well, because this preview screen never saves anything.
     */
    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypes) {

    }
}
