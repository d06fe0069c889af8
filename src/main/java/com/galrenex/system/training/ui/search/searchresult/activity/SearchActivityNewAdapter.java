/*
 * Binds search-result activity records to the item_search_activity layout for a BaseQuickAdapter
 * list. For a record flagged empty, convert shows only the placeholder. For any other record it
 * fills the name with keyword highlighting, the time range, the first lecturer who has not quit,
 * the location and a coloured status label. It computes a hasTeacher flag along the way. In normal
 * mode updateApplyState uses that flag to decide the bottom action row; in compact mode the row
 * depends on the flag alone. Taps on the row, the apply button and the agenda button go to the
 * adapter's item-child click listener, and setKeyword changes which text is highlighted on later
 * binds.
 */
package com.galrenex.system.training.ui.search.searchresult.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

import app.ui.common.UiHelper;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivityNewAdapter extends BaseQuickAdapter<ActivityPageListBean.DataBean.RecordsBean, SearchActivityNewAdapter.ActivityViewHolder> {
    /**
     * When true, as set from the isShootFile constructor argument, convert hides both action
     * buttons and shows the bottom row only for records that have a lecturer.
     */
    private boolean compact = false;
    /**
     * Text passed to UiHelper.highlightKeyword for every name; it stays null with the public
     * constructor until setKeyword is called.
     */
    private String keyword;
    /**
     * Used for image loading and for string and colour lookups; the lecturer picture is loaded
     * only when this is non-null.
     */
    private Activity activity;
    /**
     * Leaves keyword null and compact false, so rows are bound in normal mode with the apply and
     * agenda logic of updateApplyState.
     */
    public SearchActivityNewAdapter(Activity activity) {
        super(R.layout.item_search_activity);
        this.activity = activity;
    }
    /**
     * Sets the highlight keyword and compact mode up front, so the first bind already uses them.
     */
    SearchActivityNewAdapter(Activity activity,String keyword,boolean isShootFile){
        super(R.layout.item_search_activity);
        this.activity = activity;
        this.keyword = keyword;
        this.compact =isShootFile;
    }

    /**
     * Looks up each child view once per inflated row, so convert can reuse the cached references
     * on every rebind instead of searching the view tree.
     */
    static class ActivityViewHolder extends BaseViewHolder {

        private FrameLayout contentParent;

        private LinearLayout emptyParent;

        private TextView nameText;

        private TextView statusText;

        private TextView timeText;

        private TextView locationText;

        private TextView teachersText;

        private LinearLayout bottomGroup;

        private CircleImageView teacherImage;

        private TextView applyButton;

        private TextView addAgendaButton;

        public ActivityViewHolder(View view){
            super(view);
            this.contentParent = view.findViewById(R.id.item_search_activity_content_parent);
            this.emptyParent = view.findViewById(R.id.item_search_activity_empt_parent);
            this.nameText = view.findViewById(R.id.item_search_activity_name);
            this.statusText = view.findViewById(R.id.item_search_activity_status);
            this.timeText = view.findViewById(R.id.item_search_activity_time);
            this.locationText = view.findViewById(R.id.item_search_activity_location);
            this.teachersText = view.findViewById(R.id.item_search_activity_techers);
            this.bottomGroup = view.findViewById(R.id.item_search_activity_botoom_group);
            this.teacherImage = view.findViewById(R.id.item_search_activity_techer_img);
            this.applyButton = view.findViewById(R.id.item_search_activity_apply);
            this.addAgendaButton = view.findViewById(R.id.item_search_activit_add_agenda);

            // Registering these three ids sends their taps to the adapter's item-child click
            // listener, where the host tells them apart by view id.
            addOnClickListener(R.id.item_search_activity_parent);
            addOnClickListener(R.id.item_search_activity_apply);
            addOnClickListener(R.id.item_search_activit_add_agenda);
        }
    }

    @Override
    protected void convert(ActivityViewHolder helper, ActivityPageListBean.DataBean.RecordsBean itemData) {
        // Each branch below sets visibility in both directions because rows are recycled, so a row
        // that last showed a placeholder must be switched back, and the reverse.
        if(!itemData.isEmpt()){
            //名称
            helper.emptyParent.setVisibility(View.GONE);
            helper.contentParent.setVisibility(View.VISIBLE);
            String name = itemData.getName();
            UiHelper.highlightKeyword(keyword,name, helper.nameText);
            //时间
            helper.timeText.setText(formatTimeRange(itemData));
            //讲师
            boolean hasTeacher = false;
            List<ActivityPageListBean.DataBean.RecordsBean.LecturerVosBean> lecturerVos = itemData.getLecturerVos();
            // A null or empty lecturer list takes the else branch and hides the lecturer text and
            // picture.
            if(lecturerVos !=null && lecturerVos.size()>0){
                List<ActivityPageListBean.DataBean.RecordsBean.LecturerVosBean> assetNameList = new ArrayList<>();
                // 过滤无效的讲师信息
                for (int i = 0; i < lecturerVos.size(); i++) {
                    ActivityPageListBean.DataBean.RecordsBean.LecturerVosBean lecturerVosBean = lecturerVos.get(i);
                    String workStatus = lecturerVosBean.getWorkStatus();
                    if (!TextUtils.equals("QUIT", workStatus)) {
                        // 该讲师未离职, 则显示
                        assetNameList.add(lecturerVosBean);
                    }
                }
                if(assetNameList.size() > 0){
                    hasTeacher =true;
                    helper.teachersText.setVisibility(View.VISIBLE);
                    helper.teacherImage.setVisibility(View.VISIBLE);
                    // Only the first remaining lecturer is displayed; for a legal name A and an
                    // English name B the text becomes A(B), and an empty English name leaves just
                    // A.
                    ActivityPageListBean.DataBean.RecordsBean.LecturerVosBean teacher1 = assetNameList.get(0);

                    StringBuffer stringBuffer = new StringBuffer();
                    // 姓名
                    stringBuffer.append(teacher1.getLegalName());
                    String enName = teacher1.getEnName();
                    if (!TextUtils.isEmpty(enName)) {
                        stringBuffer.append("(");
                        stringBuffer.append(enName);
                        stringBuffer.append(")");
                    }
                    helper.teachersText.setText(stringBuffer);
                    // 设置图像
                    if (activity != null) {
                        String sex = teacher1.getGender();
                        int w_d_def_female = R.mipmap.teacher_head_female;
                        int w_d_def_male = R.mipmap.teacher_head_male;
                        // A gender of exactly FEMALE selects the female placeholder; any other
                        // value, including null, falls back to the male one.
                        new GlideImageLoader().displayImage(activity, teacher1.getLecturerPicture(), helper.teacherImage, TextUtils.equals("FEMALE", sex) ? w_d_def_female : w_d_def_male);
                    }
                }else{
                    // INVISIBLE rather than GONE keeps the space these views take, so the row
                    // layout does not shift when no lecturer remains after filtering.
                    helper.teachersText.setVisibility(View.INVISIBLE);
                    helper.teacherImage.setVisibility(View.INVISIBLE);
                }
            }else{
                helper.teachersText.setVisibility(View.INVISIBLE);
                helper.teacherImage.setVisibility(View.INVISIBLE);
            }

            //地点
            String locationNames = itemData.getLocationNames();
            helper.locationText.setText(locationNames);
            //设置状态
            String status = itemData.getStatus();
            // The three known statuses map to the not started, begun and finished strings, with
            // grey text for not started and finished and yellow for begun.
            if(TextUtils.equals("PUBLISHED",status)){
                helper.statusText.setVisibility(View.VISIBLE);
                helper.statusText.setText(activity.getString(R.string.notstarted));
                helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
            }else if(TextUtils.equals("ONGOING",status)){
                helper.statusText.setVisibility(View.VISIBLE);
                helper.statusText.setText(activity.getString(R.string.begun));
                helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
            }else if(TextUtils.equals("END",status)){
                helper.statusText.setVisibility(View.VISIBLE);
                helper.statusText.setText(activity.getString(R.string.finished));
                helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
            }else{
                // A null or unrecognised status hides the label entirely.
                helper.statusText.setVisibility(View.GONE);
            }
            //底部操作
            if(!compact){
                updateApplyState(helper, itemData,hasTeacher);
            }else {
                if(hasTeacher){
                    helper.bottomGroup.setVisibility(View.VISIBLE);
                }else {
                    helper.bottomGroup.setVisibility(View.GONE);
                }
                helper.addAgendaButton.setVisibility(View.GONE);
                helper.applyButton.setVisibility(View.GONE);
            }
        }else {
            helper.emptyParent.setVisibility(View.VISIBLE);
            helper.contentParent.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the apply button from applyStatus first and only checks signInStatus when no
     * application is needed, so a record needing both shows the apply text.
     */
    private void updateApplyState(ActivityViewHolder helper, ActivityPageListBean.DataBean.RecordsBean itemData, boolean hasTeacher) {
        boolean showBottom =false;
        String applyStatus = itemData.getApplyStatus();
        String signInStatus = itemData.getSignInStatus();
        if(TextUtils.equals("need_apply",applyStatus)){
            //需要报名
            showBottom =true;
            helper.applyButton.setVisibility(View.VISIBLE);
            Integer applyCount = itemData.getApplyCount();
            Integer applyNumber = itemData.getApplyNumber();
            //设置了报名人数, 且已报人数未知或已满时需要候补
            boolean needWaitlist = applyNumber !=null && applyNumber.intValue() !=0
                    && (applyCount ==null || applyNumber ==null || applyCount.intValue() >= applyNumber.intValue());
            if(needWaitlist){
                //需要候补
                helper.applyButton.setText(mContext.getString(R.string.waitlist));
            }else{
                //正常报名
                helper.applyButton.setText(mContext.getString(R.string.apply));
            }

            helper.applyButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            helper.applyButton.setBackgroundResource(R.drawable.ractange_yellow_apply);
            // Clickability is restored here because the same button may have been made unclickable
            // by a previous record bound to this recycled row.
            helper.applyButton.setClickable(true);
        }else if(TextUtils.equals(signInStatus,"need_signIn")){
            //需要签到
            showBottom =true;
            helper.applyButton.setVisibility(View.VISIBLE);
            helper.applyButton.setText(R.string.sign_in);
            helper.applyButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            helper.applyButton.setBackgroundResource(R.drawable.ractange_yellow_apply);
            helper.applyButton.setClickable(true);


        }else{
            //不需要报名/签到
            helper.applyButton.setVisibility(View.GONE);
            helper.applyButton.setClickable(false);
        }

        // isJoinType takes precedence over isRmJoinType, so a record with both set shows the add
        // to agenda text.
        boolean joinType = itemData.isJoinType();
        boolean rmJoinType = itemData.isRmJoinType();
        if (joinType) {
            // 显示 添加至日程安排
            helper.addAgendaButton.setVisibility(View.VISIBLE);
            helper.addAgendaButton.setText(activity.getString(R.string.add_an_agenda));
            showBottom =true;
        } else if(rmJoinType){
            // 显示 移出日程安排
            helper.addAgendaButton.setVisibility(View.VISIBLE);
            helper.addAgendaButton.setText(activity.getString(R.string.remove_schedule));
            showBottom =true;
        } else {
            helper.addAgendaButton.setVisibility(View.GONE);
        }

        //既没有讲师也没有可操作的按钮时, 不显示底部布局
        boolean needHideBottom = hasTeacher == false && showBottom == false;
        if(needHideBottom){
            helper.bottomGroup.setVisibility(View.GONE);
        }else{
            helper.bottomGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a start-to-end label, for instance a start at 09:30 and an end at 11:00 on the same
     * day give the start date, two spaces, then 09:30-11:00, since the end keeps only hours and
     * minutes.
     */
    private String formatTimeRange(ActivityPageListBean.DataBean.RecordsBean itemData) {
        //时间转换
        String result = itemData.getStartTime()+"-"+itemData.getEndTime();
        // The raw start and end strings joined by a hyphen are kept as the result if either date
        // fails to parse, so the row still shows the stored values.
        try{
            String d1 = DateUtils.formatDate(itemData.getStartTime(), "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd  HH:mm");
            String d2 = DateUtils.formatDate(itemData.getEndTime(), "yyyy-MM-dd HH:mm:ss",
                    "HH:mm");
            result =d1+"-"+d2;
        }catch (Exception e){
            Logger.log(e.getMessage());
        }
        return result;
    }

    /**
     * Takes effect only when rows are bound again, so callers must also notify the adapter, as
     * restoreState in the course fragment does for its adapter.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
