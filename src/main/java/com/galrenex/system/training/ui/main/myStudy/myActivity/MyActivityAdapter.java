/*
 * Binds activity records into list rows for the BaseQuickAdapter library: convert fills one
 * MyActivityViewHolder per record with a cover, name, description, start and end time, locations,
 * a status badge and a cancel button. The holder looks up its views once and registers the row and
 * cancel ids as child clicks, so taps reach whatever item-child listener the owner sets. Each call
 * of convert sets every view, with visibility set in every branch, because holders are reused for
 * other records as the list scrolls.
 */
package com.galrenex.system.training.ui.main.myStudy.myActivity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.ActivityPageListBean;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;

public class MyActivityAdapter extends BaseQuickAdapter<ActivityPageListBean.DataBean.RecordsBean,MyActivityAdapter.MyActivityViewHolder> {

    /**
     * convert loads the cover image only when this is non-null.
     */
    private Activity activity;


    /**
     * Passes 0 as the layout id to BaseQuickAdapter; the protected access limits construction to
     * this package and subclasses.
     */
    protected MyActivityAdapter() {
        super(0);
    }


    /**
     * Both branches set visibility so a reused holder never keeps the previous record's state; for
     * example, a row that showed the button turns it GONE when the next bound record has
     * isCancelApplyStatus false.
     */
    private void updateCancelVisibility(MyActivityViewHolder subscribeViewHolder, ActivityPageListBean.DataBean.RecordsBean recordsBean){

        if (recordsBean.isCancelApplyStatus()){
            subscribeViewHolder.cancelButton.setVisibility(View.VISIBLE);
        }else {
            subscribeViewHolder.cancelButton.setVisibility(View.GONE);
        }

    }


    @Override
    protected void convert(MyActivityAdapter.MyActivityViewHolder subscribeViewHolder, ActivityPageListBean.DataBean.RecordsBean recordsBean) {
        if (null!=activity){
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            glideImageLoader.displayImage(activity, recordsBean.getCoverUrl(), subscribeViewHolder.cover,R.mipmap.course_detail_cover);
        }

        subscribeViewHolder.title.setText(recordsBean.getName());
        subscribeViewHolder.detail.setText(recordsBean.getDescription());

        // mContext is the context BaseQuickAdapter keeps; each label is the localized prefix, a
        // colon and the raw value, so a null value is appended as the text null.
        String starttime = mContext.getString(R.string.start_time)+": "+recordsBean.getStartTime();
        subscribeViewHolder.startTime.setText(starttime);

        String endtime = mContext.getString(R.string.end_time)+": "+recordsBean.getEndTime();
        subscribeViewHolder.endTime.setText(endtime);

        String location = mContext.getString(R.string.address)+": "+recordsBean.getLocationNames();
        subscribeViewHolder.location.setText(location);

        // TextUtils.equals tolerates null, so a missing status falls through to the GONE branch,
        // as does any value other than the three listed. PUBLISHED and END share the gray style,
        // and only ONGOING gets white text on the red background.
        String status = recordsBean.getStatus();
        if (TextUtils.equals("PUBLISHED", status)) {
            subscribeViewHolder.status.setVisibility(View.VISIBLE);
            subscribeViewHolder.status.setText(mContext.getString(R.string.notstarted));
            subscribeViewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b6));
            subscribeViewHolder.status.setBackgroundResource(R.drawable.btn_gray_shap);
        } else if (TextUtils.equals("ONGOING", status)) {
            subscribeViewHolder.status.setVisibility(View.VISIBLE);
            subscribeViewHolder.status.setText(mContext.getString(R.string.begun));
            subscribeViewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            subscribeViewHolder.status.setBackgroundResource(R.drawable.btn_red_shap);
        } else if (TextUtils.equals("END", status)) {
            subscribeViewHolder.status.setVisibility(View.VISIBLE);
            subscribeViewHolder.status.setText(mContext.getString(R.string.finished));
            subscribeViewHolder.status.setTextColor(ContextCompat.getColor(mContext, R.color.gray_b6));
            subscribeViewHolder.status.setBackgroundResource(R.drawable.btn_gray_shap);
        } else {
            subscribeViewHolder.status.setVisibility(View.GONE);
        }

        updateCancelVisibility(subscribeViewHolder, recordsBean);


    }


    /**
     * Caches the row's child views in fields so convert does not look them up on each bind.
     */
    static class MyActivityViewHolder extends BaseViewHolder {

        private ImageView cover;
        private TextView title;
        private TextView status;
        private TextView detail;
        private TextView startTime;
        private TextView endTime;
        private TextView location;
        private TextView cancelButton;

        public MyActivityViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.item_myactivity_cover);
            title = view.findViewById(R.id.item_myactivity_title);
            status = view.findViewById(R.id.item_myactivity_status);
            detail = view.findViewById(R.id.item_myactivity_detail);
            startTime = view.findViewById(R.id.item_myactivity_starttime);
            endTime = view.findViewById(R.id.item_myactivity_endtime);
            location = view.findViewById(R.id.item_myactivity_location);
            cancelButton = view.findViewById(R.id.item_myactivity_cancel);

            // Registers these ids as child-click targets, whose clicks go to the adapter's
            // item-child listener together with the row position.
            addOnClickListener(R.id.item_myactivity_parent);
            addOnClickListener(R.id.item_myactivity_cancel);
        }
    }
}
