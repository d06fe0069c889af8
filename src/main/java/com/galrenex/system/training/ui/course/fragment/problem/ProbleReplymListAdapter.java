/*
 * Binds each reply to a course question into one list row. In convert it shows an optional avatar,
 * the name, the content (prefixed with the reply target when there is one), a reformatted time,
 * and delete, praise and lecturer markers driven by "Y" flags. It also shows a horizontal strip of
 * attached images. Taps on those images reach OnProblemReplyImgClickListener with the row and
 * image positions. Taps on the other row views are registered in the holder and go through the
 * base adapter's child-click handling.
 */
package com.galrenex.system.training.ui.course.fragment.problem;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.CoureseProblemListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;

import java.util.List;

public class ProbleReplymListAdapter extends BaseQuickAdapter<CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean, ProbleReplymListAdapter.ProbleReplymListViewHolder> {
    private boolean hideHead = true;
    private OnProblemReplyImgClickListener listener;
    /**
     * Used as the Glide context and for the praise colour, while the other resource lookups use
     * the base class's mContext.
     */
    private Activity activity;

    /**
     * @param hideHead    是否隐藏头像
     */
    public ProbleReplymListAdapter(Activity activity, boolean hideHead) {
        super(R.layout.item_course_problem_reply);
        this.activity = activity;
        this.hideHead = hideHead;
    }

    @Override
    protected void convert(ProbleReplymListViewHolder helper, CoureseProblemListBean.DataBean.RecordsBean.ReplyVosBean item) {
        // The flag is fixed per adapter, so every row either loads an avatar or hides it.
        if (hideHead) {
            helper.headImage.setVisibility(View.GONE);
        } else {
            helper.headImage.setVisibility(View.VISIBLE);
            // The placeholder depends on an exact "FEMALE" match; any other value, including null,
            // gets the male placeholder.
            new GlideImageLoader().displayImage(activity, item.getReplyPicture(), helper.headImage, TextUtils.equals("FEMALE", item.getReplyGender()) ? R.mipmap.teacher_head_female : R.mipmap.teacher_head_male);
        }

        helper.nameText.setText(item.getReplyName());

        String toReplyName = item.getToReplyName();
        if (TextUtils.isEmpty(toReplyName)) {
            helper.contentText.setText(item.getContent());
        } else {
            String content = item.getContent();
            // The text is the localized reply label, a space, the target name, a full-width colon
            // and the content. With a target "Li" and content "ok", the name starts one character
            // after the label.
            String allText = mContext.getString(R.string.reply) + " " + toReplyName + "：" + content;
            SpannableString str = new SpannableString(allText);
            // indexOf returns the first match, so the grey span covers the name only if the label
            // itself does not contain that text.
            int index = allText.indexOf(toReplyName);
            str.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.gray_999999)), index, index + toReplyName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.contentText.setText(str);
        }

        // The seconds are dropped and two spaces separate date and time; if conversion throws, the
        // raw server string is shown unchanged.
        try {
            helper.timeText.setText(DateUtils.convertFormat(item.getReplyTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm"));
        } catch (Exception e) {
            Logger.error(e.getMessage());
            helper.timeText.setText(item.getReplyTime());
        }
        // Only the exact value "Y" shows the delete action; null or anything else hides it.
        helper.deleteText.setVisibility(TextUtils.equals("Y", item.getIsDelete()) ? View.VISIBLE : View.GONE);

        // A count of zero or less hides the number, but the text is still set so a recycled row
        // never shows a stale count.
        helper.praiseText.setVisibility(item.getPraiseCount() > 0 ? View.VISIBLE : View.GONE);
        helper.praiseText.setText(String.valueOf(item.getPraiseCount()));
        // The same "Y" check drives both the count colour and the liked icon, so the two always
        // agree.
        helper.praiseText.setTextColor(ContextCompat.getColor(activity, TextUtils.equals("Y", item.getIsPraise()) ? R.color.blue_3e7 : R.color.gray_999999));
        helper.likeImage.setImageResource(TextUtils.equals("Y", item.getIsPraise()) ? R.mipmap.liked : R.mipmap.like);

        List<CoureseProblemListBean.DataBean.RecordsBean.FilesBean> files = item.getFiles();
        if (files != null && files.size() > 0) {
            // A fresh image adapter and layout manager are built on every bind, so a recycled row
            // never keeps the previous reply's images.
            BaseQuickAdapter adapter = new ProblemImgAdapter();
            adapter.setNewData(files);
            // The lambda captures the holder, not a position, so the row index is read when the
            // click happens and is correct even if rows above have shifted.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> onImgItemChildClick(helper, adapter1, view, position));
            helper.imageList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            helper.imageList.setAdapter(adapter);
            helper.imageList.setVisibility(View.VISIBLE);
        } else {
            // A null or empty file list hides the strip; the old adapter stays attached but
            // invisible.
            helper.imageList.setVisibility(View.GONE);
        }
        helper.lecturerText.setVisibility(TextUtils.equals("Y", item.getIsLecturer()) ? View.VISIBLE : View.GONE);
    }

    private void onImgItemChildClick(ProbleReplymListViewHolder holder, BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // The first argument is the reply's position in this adapter; the second is the image
            // index within that reply's files.
            listener.onImageClick(holder.getAbsoluteAdapterPosition(), position);
        }
    }

    public void setOnProblemReplyImgClickListener(OnProblemReplyImgClickListener listener) {
        this.listener = listener;
    }

    public interface OnProblemReplyImgClickListener {
        void onImageClick(int pPosition, int position);
    }

    public class ProbleReplymListViewHolder extends BaseViewHolder {
        private final ImageView headImage;
        private final ImageView likeImage;
        private final TextView nameText;
        private final TextView lecturerText;
        private final TextView contentText;
        private final TextView timeText;
        private final TextView deleteText;
        private final TextView praiseText;
        private final RecyclerView imageList;

        public ProbleReplymListViewHolder(View view) {
            super(view);
            headImage = view.findViewById(R.id.item_course_problem_reply_head);
            likeImage = view.findViewById(R.id.item_course_problem_reply_like);
            nameText = view.findViewById(R.id.item_course_problem_reply_name);
            lecturerText = view.findViewById(R.id.item_course_problem_reply_isleacture);
            contentText = view.findViewById(R.id.item_course_problem_reply_content);
            TextView openText = view.findViewById(R.id.item_course_problem_reply_open);
            timeText = view.findViewById(R.id.item_course_problem_reply_time);
            deleteText = view.findViewById(R.id.item_course_problem_reply_delect);
            praiseText = view.findViewById(R.id.item_course_problem_reply_number);
            imageList = view.findViewById(R.id.item_course_problem_reply_imgs);
            // These ids are reported to the owner's item child click listener, while image taps
            // use the separate listener above.
            addOnClickListener(R.id.item_course_problem_reply_parent);
            addOnClickListener(R.id.item_course_problem_reply_like);
            addOnClickListener(R.id.item_course_problem_reply_number);
            addOnClickListener(R.id.item_course_problem_reply_delect);
            addOnClickListener(R.id.item_course_problem_reply_open);
        }
    }
}
