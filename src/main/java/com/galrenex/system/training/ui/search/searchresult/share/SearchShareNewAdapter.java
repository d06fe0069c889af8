/*
 * Renders one search-result row per share activity: the name with the keyword highlighted, the
 * formatted time span, the location, a status label and the first listed lecturer who has not
 * quit. The fragment owns the data list and calls setKeyWord, then notifyDataSetChanged, when the
 * keyword changes. ItemViewHolder finds each row view once and registers three child ids whose
 * clicks reach the fragment's child-click listener.
 */
package com.galrenex.system.training.ui.search.searchresult.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.common.UiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ShareActivityAllListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchShareNewAdapter extends BaseQuickAdapter<ShareActivityAllListBean.DataBean.RecordsBean, SearchShareNewAdapter.ItemViewHolder> {

    /**
     * Supplies strings, colors and image loading; the teacher avatar is loaded only when this is
     * non-null.
     */
    private Activity activity;
    private String keyWord;

    SearchShareNewAdapter(Activity activity, String keyWord) {
        super(R.layout.item_search_activity);
        this.activity = activity;
        this.keyWord = keyWord;
    }


    /**
     * Starts from the raw start and end values joined by '-', so a parse failure keeps that text
     * and is only logged. On success the start keeps its date, with two spaces before the time,
     * while the end shows only HH:mm, so an activity ending on another day shows no end date.
     */
    private String formatTime(ShareActivityAllListBean.DataBean.RecordsBean bean) {
        String time = bean.getStartTime() + '-' + bean.getEndTime();
        try {
            time = DateUtils.convertFormat(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm") + '-' + DateUtils.convertFormat(
                    bean.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }

        return time;
    }

    @Override
    protected void convert(ItemViewHolder helper, ShareActivityAllListBean.DataBean.RecordsBean item) {
        helper.emptyParent.setVisibility(View.GONE);
        helper.contentParent.setVisibility(View.VISIBLE);
        String name = item.getShareName();

        UiHelper.highlightKeyword(keyWord, name, helper.name);
        helper.time.setText(formatTime(item));

        // Example: for lecturers [X with workStatus QUIT, B, C] the filtered list becomes [B, C]
        // and only B is displayed.
        List<ShareActivityAllListBean.DataBean.RecordsBean.LecturerVosBean> lecturerVos = item.getLecturerVos();
        boolean teacherIsVisible = false;
        if (lecturerVos != null && lecturerVos.size() > 0) {
            //默认取第一个老师

            List<ShareActivityAllListBean.DataBean.RecordsBean.LecturerVosBean> filterTeacher = new ArrayList<>();
            for (int i = 0; i < lecturerVos.size(); i++) {
                ShareActivityAllListBean.DataBean.RecordsBean.LecturerVosBean mBean = lecturerVos.get(i);
                if (mBean != null && !TextUtils.equals("QUIT",mBean.getWorkStatus())) {
                    //不显示办理离职的老师
                    filterTeacher.add(mBean);
                }
            }

            if (filterTeacher.size()>0) {
                helper.teachers.setVisibility(View.VISIBLE);
                helper.teacherImage.setVisibility(View.VISIBLE);
                teacherIsVisible = true;
                ShareActivityAllListBean.DataBean.RecordsBean.LecturerVosBean teacher = filterTeacher.get(0);
                // The label is the legal name, with the English name in parentheses only when that
                // is non-empty: legal name X with English name Y gives X(Y), and without Y gives
                // just X.
                StringBuffer sb = new StringBuffer();
                sb.append(teacher.getLegalName());
                String ePanem = teacher.getEnName();
                if (!TextUtils.isEmpty(ePanem)) {
                    sb.append("(").append(ePanem).append(")");
                }
                helper.teachers.setText(sb);
                if (activity != null) {
                    //设置头像
                    String sex = teacher.getGender();
                    // The placeholder avatar follows gender: FEMALE selects the female head image,
                    // and any other value, including null, selects the male one.
                    new GlideImageLoader().displayImage(activity, teacher.getPicture(), helper.teacherImage,
                            TextUtils.equals("FEMALE", sex) ? R.mipmap.teacher_head_female : R.mipmap.teacher_head_male);
                }
            }else {
                // INVISIBLE rather than GONE keeps the space these views take in the row.
                helper.teachers.setVisibility(View.INVISIBLE);
                helper.teacherImage.setVisibility(View.INVISIBLE);
            }

        } else {
            helper.teachers.setVisibility(View.INVISIBLE);
            helper.teacherImage.setVisibility(View.INVISIBLE);
        }

        helper.location.setText(item.getLocations());
        String status = item.getStatus();

        // Any other status hides the status view.
        if (TextUtils.equals("PUBLISHED", status)) {

            helper.status.setVisibility(View.VISIBLE);
            helper.status.setText(activity.getString(R.string.notstarted));
            helper.status.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
        } else if (TextUtils.equals("ONGOING", status)) {
            helper.status.setVisibility(View.VISIBLE);
            helper.status.setText(activity.getString(R.string.begun));
            helper.status.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
        } else if (TextUtils.equals("END", status)) {
            helper.status.setVisibility(View.VISIBLE);
            helper.status.setText(activity.getString(R.string.finished));
            helper.status.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));

        } else {
            helper.status.setVisibility(View.GONE);
        }
        if (teacherIsVisible) {
            //如果有老师显示出来才需要显示bottom
            helper.bottomGroup.setVisibility(View.VISIBLE);
        } else {
            helper.bottomGroup.setVisibility(View.GONE);
        }

        // Both action buttons are hidden for every row, so their registered click ids never fire
        // from a visible button.
        helper.addAgendaButton.setVisibility(View.GONE);
        helper.applyButton.setVisibility(View.GONE);
    }

    /**
     * Only stores the value; rows are highlighted again after the caller triggers a rebind, as
     * restoreState does with notifyDataSetChanged.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }


    /**
     * The lookups run once per inflated row. The three addOnClickListener ids are what the
     * fragment's child-click listener receives, together with the row position.
     */
    static class ItemViewHolder extends BaseViewHolder {


        private FrameLayout contentParent;
        private LinearLayout emptyParent;
        private TextView name;
        private TextView status;
        private TextView time;
        private TextView location;
        private TextView teachers;
        private LinearLayout bottomGroup;
        private CircleImageView teacherImage;
        private TextView applyButton;
        private TextView addAgendaButton;

        public ItemViewHolder(View view) {
            super(view);
            contentParent = view.findViewById(R.id.item_search_activity_content_parent);
            emptyParent = view.findViewById(R.id.item_search_activity_empt_parent);
            name = view.findViewById(R.id.item_search_activity_name);
            status = view.findViewById(R.id.item_search_activity_status);
            time = view.findViewById(R.id.item_search_activity_time);
            location = view.findViewById(R.id.item_search_activity_location);
            teachers = view.findViewById(R.id.item_search_activity_techers);
            bottomGroup = view.findViewById(R.id.item_search_activity_botoom_group);
            teacherImage = view.findViewById(R.id.item_search_activity_techer_img);
            applyButton = view.findViewById(R.id.item_search_activity_apply);
            addAgendaButton = view.findViewById(R.id.item_search_activit_add_agenda);
            addOnClickListener(R.id.item_search_activity_parent);
            addOnClickListener(R.id.item_search_activity_apply);
            addOnClickListener(R.id.item_search_activit_add_agenda);
        }
    }
}
