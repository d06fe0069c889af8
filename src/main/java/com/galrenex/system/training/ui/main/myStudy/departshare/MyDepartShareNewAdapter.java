/*
 * Binds each department share record into one row: title, a formatted time range, locations, a
 * status label and an evaluate button. ItemViewHolder looks up the row's text views once and
 * registers the row and its button as child click targets. The fragment's item child click
 * listener then handles taps on those two targets.
 */
package com.galrenex.system.training.ui.main.myStudy.departshare;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.MyDepartShareActivityListBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.galrenex.portal.prd.R;

public class MyDepartShareNewAdapter extends BaseQuickAdapter<MyDepartShareActivityListBean.DataBean.RecordsBean, MyDepartShareNewAdapter.ItemViewHolder> {
	/**
	 * Supplies the strings and colours used in convert and bindEvaluate.
	 */
	private Activity activity;

	public MyDepartShareNewAdapter(Activity activity) {
		super(R.layout.item_fragment_myactivity_new);
		this.activity = activity;
	}

	@Override
	protected void convert(ItemViewHolder holder, MyDepartShareActivityListBean.DataBean.RecordsBean bean) {
		holder.titleView.setText(bean.getShareName());
		holder.timeView.setText(formatTime(bean));
		holder.locationView.setText(bean.getLocations());
		// Only PUBLISHED, ONGOING and END set the status label and colour; any other status clears it.
		String status = bean.getStatus();
		if (TextUtils.equals("PUBLISHED", status)) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText(activity.getString(R.string.notstarted));
			holder.statusView.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
		} else if (TextUtils.equals("ONGOING", status)) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText(activity.getString(R.string.begun));
			holder.statusView.setTextColor(ContextCompat.getColor(activity, R.color.yellow_begun));
		} else if (TextUtils.equals("END", status)) {
			holder.statusView.setVisibility(View.VISIBLE);
			holder.statusView.setText(activity.getString(R.string.finished));
			holder.statusView.setTextColor(ContextCompat.getColor(activity, R.color.gray_999999));
		} else {
			holder.statusView.setText("");
		}
        bindEvaluate(holder, bean);
	}

	/**
	 * The start keeps its date and time, with two spaces before the time, while the end keeps only
	 * hours and minutes, so the end's date is not shown. If either conversion throws, the raw
	 * start and end joined by a dash are returned.
	 */
	private String formatTime(MyDepartShareActivityListBean.DataBean.RecordsBean bean) {
		String time = bean.getStartTime() + "-" + bean.getEndTime();
		try {
			time = DateUtils.convertFormat(bean.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm") +
					"-" + DateUtils.convertFormat(bean.getEndTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
		} catch (Exception e) {
			Logger.log(e.getMessage());
		}
		return time;
	}

    /**
     * The view named cancelView serves as the evaluate button. It is shown with evaluate text and
     * blue styling when getEvaluate() is true and hidden otherwise, and the fragment opens the
     * evaluation popup when it is tapped.
     */
    private void bindEvaluate(ItemViewHolder holder, MyDepartShareActivityListBean.DataBean.RecordsBean bean) {
	    if (bean.getEvaluate()) {
            holder.cancelView.setVisibility(View.VISIBLE);
            holder.cancelView.setText(R.string.to_evaluate);
            holder.cancelView.setTextColor(ContextCompat.getColor(activity, R.color.blue_3e7));
            holder.cancelView.setBackgroundResource(R.drawable.ractange_blue_to_evaluate);
        } else {
            holder.cancelView.setVisibility(View.GONE);
        }
    }

	static class ItemViewHolder extends BaseViewHolder {

		private TextView titleView, statusView, timeView, locationView, cancelView;

		public ItemViewHolder(View itemView) {
			super(itemView);

			titleView = (TextView) itemView.findViewById(R.id.item_myactivity_new_title);
			statusView = (TextView) itemView.findViewById(R.id.item_myactivity_new_status);
			timeView = (TextView) itemView.findViewById(R.id.item_myactivity_new_time);
			locationView = (TextView) itemView.findViewById(R.id.item_myactivity_new_location);
			cancelView = (TextView) itemView.findViewById(R.id.item_myactivity_new_cancel);

			// Registering both ids is what routes taps on the row and on its button to the
			// fragment's onItemChildClick.
			addOnClickListener(R.id.item_myactivity_new_parent);
			addOnClickListener(R.id.item_myactivity_new_cancel);
		}
	}
}
