/*
 * Shows a full-width list of three sort options and reports the tapped one to a listener. The
 * constructor inflates the layout, and bindViews builds the option list and the adapter that draws
 * it. selectItem changes the selected flags on rankItems and then asks the adapter to redraw. A
 * tap on an option name goes from the view holder's child-click registration to onItemClick, which
 * notifies the select listener, marks the row and dismisses. Every dismiss, whether from the close
 * text or an item tap, then notifies the dismiss listener.
 */
package com.galrenex.system.training.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.portal.prd.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  排名弹窗
 */
public class CourseRankPopup extends PopupWindow  {
    private RankAdapter rankAdapter;
    private RankSelectListener rankSelectListener;
    private RankDismissListener dismissListener ;
    private Activity activity;
    private List<RankItem> rankItems = new ArrayList<>();
    private boolean isCourse =false;
    public CourseRankPopup(Activity act,boolean isCourse) {
        this.activity = act;
        // This is assigned before inflation because bindViews, through buildItems, reads it to
        // pick the sort keys.
        this.isCourse = isCourse;
        //初始化View
        LayoutInflater inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the inflater service is unavailable, the popup gets no content view and rankAdapter
        // stays null.
        if (inflater != null) {
            @SuppressLint("InflateParams") View popView = inflater.inflate(R.layout.popu_course_rank, null);
            popView.setFocusable(true);
            popView.setFocusableInTouchMode(true);
            setContentView(popView);
            setOutsideTouchable(true);
            setFocusable(true);
            setTouchable(true);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            bindViews(popView);
            setOutsideTouchable(true);
        }
    }
    //设置选中状态
    private void selectItem(int position) {
        // Only the item at position ends up selected, and all others are cleared; a position
        // outside the list clears every flag.
        for (int i = 0; i < rankItems.size(); i++) {
             rankItems.get(i).setSelected(i ==position);
        }
        rankAdapter.notifyDataSetChanged();
    }
    private void buildItems(){
        rankItems.clear();
        // Each option pairs a display title with the sort key handed to the listener. With
        // isCourse true the keys are score, shelfed_time and study_count; otherwise they are
        // createTime, publishTime and count. The first option starts selected.
        rankItems.add(new RankItem(activity.getString(R.string.default_sort),isCourse?"score":"createTime",true));
        rankItems.add(new RankItem(activity.getString(R.string.add_time),isCourse?"shelfed_time":"publishTime",false));
        rankItems.add(new RankItem(activity.getString(R.string.popularity_ranking),isCourse?"study_count":"count",false));
    }
  private void bindViews(View contentView){
      //列表
      RecyclerView recyclerView = contentView.findViewById(R.id.popu_course_rank_list);
      rankAdapter =new RankAdapter();
      rankAdapter.setOnItemChildClickListener(this::onItemClick);
      buildItems();
      // selectItem later edits the flags on rankItems and calls notifyDataSetChanged so the colors
      // follow.
      rankAdapter.setNewData(rankItems);
      recyclerView.setLayoutManager(new LinearLayoutManager(activity));
      recyclerView.setAdapter(rankAdapter);

      //关闭按钮
      TextView bottomtv = contentView.findViewById(R.id.popu_course_rank_bottom);
      bottomtv.setOnClickListener(this::onCloseClick);
  }
    //关闭点击事件
    private void onCloseClick(View view){
        dismiss();
    }
    //Item点击事件
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        if (rankSelectListener!=null){
            // The position comes from the adapter that was given rankItems. For example, with
            // isCourse false, tapping position 2 sends the popularity title and the key count.
            RankItem item = rankItems.get(position);
            rankSelectListener.onItemSelected(item.getTitle(),item.getSortKey());
        }
        // The row is marked even when no listener is set, so reopening the same popup shows the
        // last choice highlighted.
        selectItem(position);
        dismiss();
    }
    @Override
    public void dismiss() {
        // The dismiss listener runs after the window has closed, on every path that calls dismiss,
        // item taps included.
        super.dismiss();
        if (dismissListener!=null)
            dismissListener.onDismiss();
    }
    public void setOnItemClickListener(RankSelectListener listener){
        rankSelectListener = listener;
    }
    public void setOndismissListener(RankDismissListener listener){
        dismissListener = listener;
    }

    public interface RankSelectListener {
        void onItemSelected(String name,String type);
    }
    public interface RankDismissListener {
        void onDismiss();
    }

    static class RankItem {
        private String title;
        private boolean selected;
        private String sortKey;

        RankItem(String title,String key,boolean selected){
            this.title =title;
            this.selected =selected;
            this.sortKey=key;
        }
        String getTitle() {
            return title;
        }

        String getSortKey() {
            return sortKey;
        }

        boolean isSelected() {
            return selected;
        }

        void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
    class RankAdapter extends BaseQuickAdapter<RankItem, RankAdapter.RankViewHolder> {
        RankAdapter() {
            super(R.layout.item_course_rank_type);
        }

        @Override
        protected void convert(RankViewHolder holder, RankItem item) {
            holder.nameText.setText(item.getTitle());
            // The selected option is drawn in blue_3e and the others in gray_60.
            if (item.isSelected()) {
                holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.blue_3e));
            } else {
                holder.nameText.setTextColor(ContextCompat.getColor(activity, R.color.gray_60));
            }
            // The divider is hidden only on the last row, so separators appear between rows but
            // none appears below the list.
            if (holder.getAdapterPosition() == getItemCount() - 1) {
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }

        class RankViewHolder extends BaseViewHolder {
            TextView nameText, lineView;

            public RankViewHolder(View itemView) {
                super(itemView);
                // This registers only the name text for child clicks, which is what routes taps to
                // onItemClick; taps elsewhere on the row are not reported.
                addOnClickListener(R.id.item_course_rank_type_name);
                nameText = itemView.findViewById(R.id.item_course_rank_type_name);
                lineView = itemView.findViewById(R.id.item_course_rank_type_line);
            }
        }
    }
}
