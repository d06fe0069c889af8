/*
 * Binds share-activity records into list rows. Each row shows either an empty placeholder or the
 * activity's name, time span, teacher, location, status label and action buttons. convert() is the
 * per-row entry point the base adapter calls; it formats the time with formatTime() and finishes
 * with updateActionButtons(), which uses the teacher result found earlier to decide whether the
 * bottom bar shows. Every branch sets visibility explicitly because view holders are reused across
 * rows, and a leftover state would otherwise persist. Taps on the row and its two buttons reach
 * the base adapter's child-click listener.
 */
package com.galrenex.system.training.ui.main.home.calenday;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ShareAcitityListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

import app.ui.common.UiHelper;
import de.hdodenhof.circleimageview.CircleImageView;

public class ShareActivityNewAdapter extends BaseQuickAdapter<ShareAcitityListBean.DataBean, ShareActivityNewAdapter.ShareActivityViewHolder> {
  /**
   * Source of strings and colors during binding, and the context for avatar loading, which is
   * skipped while this is null.
   */
  private Activity activity;
  private String loadingTag;

  public ShareActivityNewAdapter(Activity activity) {
    super(R.layout.item_search_activity);
    this.activity = activity;
  }

  /**
   * Input times are expected as "yyyy-MM-dd HH:mm:ss". The start keeps its date plus hour:minute
   * (two spaces between) and the end keeps only hour:minute, so a 09:30 to 11:00 activity reads as
   * its date, then "09:30-11:00". If either conversion throws, the raw strings joined by "-" are
   * returned instead.
   */
  private String formatTime(ShareAcitityListBean.DataBean item) {
    String startTime = item.getStartTime();
    String endTime = item.getEndTime();
    String ts = startTime + "-" + endTime;
    try {
      String format = "yyyy-MM-dd HH:mm:ss";
      String sTime = DateUtils.formatDate(startTime, format, "yyyy-MM-dd  HH:mm");
      String eTime = DateUtils.formatDate(endTime, format, "HH:mm");
      ts = sTime + "-" + eTime;
    } catch (Exception e) {
      Logger.log(e.getMessage());
    }
    return ts;
  }

  /**
   * The sign-in button shows only when signInType is true. The agenda button reads "add" when
   * joinType is true, else "remove" when rmJoinType is true, so join wins if both are set. The
   * three flags are unboxed and must be non-null. The bottom bar is hidden only when neither
   * button shows and no teacher is displayed.
   */
  private void updateActionButtons(ShareActivityViewHolder helper, ShareAcitityListBean.DataBean item, boolean hasTeacher) {
    Boolean signInType = item.getSignInType();
    Boolean joinType = item.getJoinType();
    Boolean rmJoinType = item.getRmJoinType();
    boolean show = false;
    if (signInType) {
      helper.applyText.setVisibility(View.VISIBLE);
      helper.applyText.setText(R.string.sign_in);
      helper.applyText.setTextColor(ContextCompat.getColor(activity, R.color.white));
      helper.applyText.setBackgroundResource(R.drawable.ractange_yellow_apply);
      helper.applyText.setClickable(true);
      show = true;
    } else {
      helper.applyText.setVisibility(View.GONE);
      // Clickability is reset together with visibility because the holder may carry the previous
      // row's state.
      helper.applyText.setClickable(false);
    }
    if (joinType) {
      helper.addAgendaText.setVisibility(View.VISIBLE);
      helper.addAgendaText.setText(activity.getString(R.string.add_an_agenda));
      show = true;
    } else if (rmJoinType) {
      helper.addAgendaText.setVisibility(View.VISIBLE);
      helper.addAgendaText.setText(activity.getString(R.string.remove_schedule));
      show = true;
    } else {
      helper.addAgendaText.setVisibility(View.GONE);
    }
    if (!hasTeacher && !show) {
      helper.bottomGroup.setVisibility(View.GONE);
    } else {
      helper.bottomGroup.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void convert(ShareActivityViewHolder helper, ShareAcitityListBean.DataBean item) {
    // Placeholder items swap the content frame for the empty layout and skip all other binding.
    if (item.isEmpt()) {
      helper.emptyParent.setVisibility(View.VISIBLE);
      helper.contentParent.setVisibility(View.GONE);
    } else {
      helper.emptyParent.setVisibility(View.GONE);
      helper.contentParent.setVisibility(View.VISIBLE);
      String name = item.getName();
      UiHelper.highlightKeyword(loadingTag, name, helper.nameText);
      helper.timeText.setText(formatTime(item));
      boolean hasTeacher = false;
      ShareAcitityListBean.DataBean.SimpleEmployeeVO simpleEmployeeVO = item.getSimpleEmployeeVO();
      // A teacher counts as present unless the employee record is absent or its work status is
      // "QUIT". Both absent cases use INVISIBLE so the row keeps its layout space.
      if (simpleEmployeeVO != null) {
        String workStatus = simpleEmployeeVO.getWorkStatus();
        if (!TextUtils.equals("QUIT", workStatus)) {
          hasTeacher = true;
          helper.teachersText.setVisibility(View.VISIBLE);
          helper.teacherImage.setVisibility(View.VISIBLE);
          StringBuffer teachersNames = new StringBuffer();
          String legalName = simpleEmployeeVO.getLegalName();
          // The display name is the legal name, followed by the English name in parentheses only
          // when that name is non-empty.
          teachersNames.append(legalName);
          String enName = simpleEmployeeVO.getEnName();
          if (!TextUtils.isEmpty(enName)) {
            teachersNames.append("(").append(enName).append(")");
          }
          helper.teachersText.setText(teachersNames);
          if (activity != null) {
            String sex = simpleEmployeeVO.getSex();
            // Any sex value other than "FEMALE", including null, picks the male default drawable
            // passed to the loader.
            new GlideImageLoader().displayImage(activity, simpleEmployeeVO.getPicture(), helper.teacherImage, TextUtils.equals("FEMALE", sex) ? R.mipmap.teacher_head_female : R.mipmap.teacher_head_male);
          }
        } else {
          helper.teachersText.setVisibility(View.INVISIBLE);
          helper.teacherImage.setVisibility(View.INVISIBLE);
        }
      } else {
        helper.teachersText.setVisibility(View.INVISIBLE);
        helper.teacherImage.setVisibility(View.INVISIBLE);
      }
      helper.locationText.setText(item.getLocationNames());
      String status = item.getStatus();
      // Maps the server status to a label: "PUBLISHED" reads as not started and "END" as finished,
      // both gray, while "ONGOING" reads as begun in yellow. Any other status hides the label.
      if (TextUtils.equals("PUBLISHED", status)) {
        helper.statusText.setVisibility(View.VISIBLE);
        helper.statusText.setText(activity.getString(R.string.notstarted));
        helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
      } else if (TextUtils.equals("ONGOING", status)) {
        helper.statusText.setVisibility(View.VISIBLE);
        helper.statusText.setText(activity.getString(R.string.begun));
        helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
      } else if (TextUtils.equals("END", status)) {
        helper.statusText.setVisibility(View.VISIBLE);
        helper.statusText.setText(activity.getString(R.string.finished));
        helper.statusText.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
      } else {
        helper.statusText.setVisibility(View.GONE);
      }
      this.updateActionButtons(helper, item, hasTeacher);
    }
  }

  static class ShareActivityViewHolder extends BaseViewHolder {
    private FrameLayout contentParent;
    private LinearLayout emptyParent;
    private TextView nameText;
    private TextView statusText;
    private TextView timeText;
    private TextView locationText;
    private TextView teachersText;
    private LinearLayout bottomGroup;
    private CircleImageView teacherImage;
    private TextView applyText;
    private TextView addAgendaText;     //加入/移除日程

    public ShareActivityViewHolder(View itemView) {
      super(itemView);
      contentParent = itemView.findViewById(R.id.item_search_activity_content_parent);
      emptyParent = itemView.findViewById(R.id.item_search_activity_empt_parent);
      nameText = itemView.findViewById(R.id.item_search_activity_name);
      statusText = itemView.findViewById(R.id.item_search_activity_status);
      timeText = itemView.findViewById(R.id.item_search_activity_time);
      locationText = itemView.findViewById(R.id.item_search_activity_location);
      teachersText = itemView.findViewById(R.id.item_search_activity_techers);
      bottomGroup = itemView.findViewById(R.id.item_search_activity_botoom_group);
      teacherImage = itemView.findViewById(R.id.item_search_activity_techer_img);
      applyText = itemView.findViewById(R.id.item_search_activity_apply);
      addAgendaText = itemView.findViewById(R.id.item_search_activit_add_agenda);
      // Registering these child ids lets the base adapter's item-child click listener receive taps
      // on the whole row, the sign-in text and the agenda text, told apart by id.
      this.addOnClickListener(R.id.item_search_activity_parent);
      this.addOnClickListener(R.id.item_search_activity_apply);
      this.addOnClickListener(R.id.item_search_activit_add_agenda);
    }
  }
}
