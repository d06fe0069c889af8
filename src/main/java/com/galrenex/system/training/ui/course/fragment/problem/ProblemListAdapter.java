/*
 * Renders each question record as a row with avatar, name, formatted time, praise state, attached
 * images and up to a page of replies. For each row it builds two nested RecyclerViews: one with a
 * ProblemImgAdapter for images and one with a ProbleReplymListAdapter for replies. Clicks inside
 * those nested lists travel back through the two listener interfaces, tagged with the outer row's
 * position. The holder also registers its own child views, so row-level clicks reach the adapter's
 * OnItemChildClickListener.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

import java.util.List;

class ProblemListAdapter extends BaseQuickAdapter<CoureseProblemListBean.DataBean.RecordsBean, ProblemListAdapter.ProblemListViewHolder> {

    /**
     * Set only through setOnReplyImgClickListener. While it is null, reply image clicks are
     * dropped.
     */
    private ReplyImgClickListener replyImgListener;
    private Activity activity;
    private ItemChildClickListener itemChildListener;

    public ProblemListAdapter(Activity activity, ItemChildClickListener listener) {
        super(R.layout.item_course_problem);
        this.activity = activity;
        this.itemChildListener = listener;
    }

    /**
     * The row position is read at click time, not bind time, so it stays correct after rows move.
     * The childPosition is the image's index in that row's image list.
     */
    private void onItemChildClick(ProblemListViewHolder helper, BaseQuickAdapter adapter, View view, int childPosition) {
        if (itemChildListener != null) {
            itemChildListener.onChildClick(view, helper.getAbsoluteAdapterPosition(), childPosition);
        }
    }

    /**
     * This reports through the same listener and signature as image clicks, so the receiver can
     * only tell a reply click from an image click by the id of view.
     */
    private void onReplyChildClick(ProblemListViewHolder helper, BaseQuickAdapter adapter, View view, int childPosition) {
        if (itemChildListener != null) {
            itemChildListener.onChildClick(view, helper.getAbsoluteAdapterPosition(), childPosition);
        }
    }

    /**
     * imgPosition and itemPosition come from the reply adapter. They are passed on after the outer
     * row position.
     */
    private void onReplyImgClick(ProblemListViewHolder helper, int imgPosition, int itemPosition) {
        if (replyImgListener != null) {
            replyImgListener.onImageClick(helper.getAbsoluteAdapterPosition(), imgPosition, itemPosition);
        }
    }

    @Override
    protected void convert(ProblemListViewHolder helper, CoureseProblemListBean.DataBean.RecordsBean item) {
        // The placeholder depends on an exact "FEMALE" match. TextUtils.equals handles null, so a
        // null or other gender gets the male placeholder.
        new GlideImageLoader().displayImage(activity, item.getQuestionerPicture(), helper.headImage, TextUtils.equals("FEMALE", item.getQuestionerGender()) ? R.mipmap.teacher_head_female : R.mipmap.teacher_head_male);
        helper.nameText.setText(item.getQuestionerName());
        helper.contentText.setText(item.getContent());
        // The time arrives with seconds and is shown to the minute, with two spaces between date
        // and time. If parsing throws, the raw string is shown instead, so an odd format still
        // displays.
        try {
            String formatTime = DateUtils.formatDate(item.getQuestionerTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm");
            helper.timeText.setText(formatTime);
        } catch (Exception e) {
            Logger.log(e.getMessage());
            helper.timeText.setText(item.getQuestionerTime());
        }
        // Every flag here is the string "Y". Null or any other value counts as false.
        helper.deleteText.setVisibility(TextUtils.equals("Y", item.getIsDelete()) ? View.VISIBLE : View.GONE);
        // A count of zero hides the number but still sets its text. Colour and icon follow
        // isPraise, not the count.
        helper.likeCountText.setVisibility(item.getPraiseCount() > 0 ? View.VISIBLE : View.GONE);
        helper.likeCountText.setText(String.valueOf(item.getPraiseCount()));
        helper.likeCountText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, TextUtils.equals("Y", item.getIsPraise()) ? R.color.blue_3e7 : R.color.gray_999999));
        helper.likeIcon.setImageResource(TextUtils.equals("Y", item.getIsPraise()) ? R.mipmap.liked : R.mipmap.like);

        // A new image adapter is made on every bind. The else branch hides the list, so a recycled
        // holder does not keep the previous row's images.
        List<CoureseProblemListBean.DataBean.RecordsBean.FilesBean> imgs = item.getFiles();
        if (imgs != null && imgs.size() > 0) {
            ProblemImgAdapter imgAdapter = new ProblemImgAdapter();
            imgAdapter.setNewData(imgs);
            // The lambda captures helper, so onItemChildClick resolves the row position when the
            // click happens.
            imgAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(helper, adapter, view, position));
            helper.imageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            helper.imageList.setAdapter(imgAdapter);
            helper.imageList.setVisibility(View.VISIBLE);
        } else {
            helper.imageList.setVisibility(View.GONE);
        }

        helper.topStatus.setVisibility(TextUtils.equals("Y", item.getIsTop()) ? View.VISIBLE : View.GONE);

        if (TextUtils.equals("Y", item.getIsLecturer())) {
            helper.lecturerTag.setVisibility(View.VISIBLE);
        } else {
            helper.lecturerTag.setVisibility(View.GONE);
        }

        // The top toggle appears only when isTopButton is "Y". Its icon offers cancel when the
        // record is already on top, and set otherwise.
        if (TextUtils.equals("Y", item.getIsTopButton())) {
            helper.topIcon.setVisibility(View.VISIBLE);
            helper.topIcon.setImageResource(TextUtils.equals("Y", item.getIsTop()) ? R.mipmap.cancel_top : R.mipmap.set_top);
        } else {
            helper.topIcon.setVisibility(View.GONE);
        }

        // Each branch sets the visibility of both the reply list and the "view all" text, because
        // holders are recycled across records.
        List<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean> replays = item.getReplyVos();
        if (replays != null && replays.size() > 0) {
            ProbleReplymListAdapter replymapter = new ProbleReplymListAdapter(activity, true);
            replymapter.setNewData(replays);
            replymapter.setOnItemChildClickListener((adapter, view, position) -> onReplyChildClick(helper, adapter, view, position));
            replymapter.setOnProblemReplyImgClickListener((imgPosition, itemPosition) -> onReplyImgClick(helper, imgPosition, itemPosition));
            helper.replyList.setLayoutManager(new LinearLayoutManager(activity));
            helper.replyList.setAdapter(replymapter);
            helper.replyList.setVisibility(View.VISIBLE);
            // The "view all" link appears only when the server count exceeds the replies loaded.
            // For example, count 5 with 2 loaded shows the text with "number" replaced by 5, while
            // count 2 with 2 loaded hides it. A null count hides it.
            Integer replayCount = item.getReplyCount();
            if (replayCount != null && replayCount > replays.size()) {
                helper.replyMoreText.setText(
                        mContext.getString(R.string.view_all_replies).replace("number", String.valueOf(replayCount)));
                helper.replyMoreText.setVisibility(View.VISIBLE);
            } else {
                helper.replyMoreText.setVisibility(View.GONE);
            }
        } else {
            helper.replyList.setVisibility(View.GONE);
            // With no replies loaded, any positive count shows the link. For example, count 3
            // shows it with 3.
            Integer replayCount = item.getReplyCount();
            if (replayCount != null && replayCount > 0) {
                helper.replyMoreText.setText(
                        mContext.getString(R.string.view_all_replies).replace("number", String.valueOf(replayCount)));
                helper.replyMoreText.setVisibility(View.VISIBLE);
            } else {
                helper.replyMoreText.setVisibility(View.GONE);
            }
        }
    }

    public void setOnReplyImgClickListener(ReplyImgClickListener listener) {
        this.replyImgListener = listener;
    }

    /**
     * position is the outer row. The other two values are handed through unchanged from the reply
     * adapter's callback.
     */
    public interface ReplyImgClickListener {
        void onImageClick(int position, int imgPosition, int imgListPosition);
    }

    /**
     * childPosition is the index inside whichever nested list was clicked, the images or the
     * replies.
     */
    public interface ItemChildClickListener {
        void onChildClick(View view, int position, int childPosition);
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class ProblemListViewHolder extends BaseViewHolder {
        private final ImageView headImage;
        private final TextView nameText;
        private final TextView lecturerTag;
        private final TextView topStatus;
        private final TextView contentText;
        private final RecyclerView imageList;
        private final TextView timeText;
        private final TextView deleteText;
        private final ImageView likeIcon;
        private final TextView likeCountText;
        private final ImageView topIcon;
        private final RecyclerView replyList;
        private final TextView replyMoreText;

        public ProblemListViewHolder(View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.item_course_problem_head);
            nameText = itemView.findViewById(R.id.item_course_problem_name);
            lecturerTag = itemView.findViewById(R.id.item_course_problem_islecturer);
            topStatus = itemView.findViewById(R.id.item_course_problem_top_status);
            contentText = itemView.findViewById(R.id.item_course_problem_content_tv);
            TextView contentOpenText = itemView.findViewById(R.id.item_course_problem_content_open);
            imageList = itemView.findViewById(R.id.item_course_problem_content_imgs);
            timeText = itemView.findViewById(R.id.item_course_problem_time);
            deleteText = itemView.findViewById(R.id.item_course_problem_delect);
            likeIcon = itemView.findViewById(R.id.item_course_problem_like);
            likeCountText = itemView.findViewById(R.id.item_course_problem_number);
            topIcon = itemView.findViewById(R.id.item_course_problem_top);
            replyList = itemView.findViewById(R.id.item_course_problem_reply_list);
            replyMoreText = itemView.findViewById(R.id.item_course_problem_reply_more);
            // These ids are registered for clicks here, so taps on the row, praise, count, delete,
            // expand, top and "view all" reach the adapter's OnItemChildClickListener with the row
            // position.
            addOnClickListener(R.id.item_course_problem_parent);
            addOnClickListener(R.id.item_course_problem_like);
            addOnClickListener(R.id.item_course_problem_number);
            addOnClickListener(R.id.item_course_problem_delect);
            addOnClickListener(R.id.item_course_problem_content_open);
            addOnClickListener(R.id.item_course_problem_top);
            addOnClickListener(R.id.item_course_problem_reply_more);
        }
    }

}
