/*
 * Binds certificate records to list rows. Each row shows the record's name and its abbreviation
 * image, loaded through GlideImageLoader with the Activity given at construction. Only the first
 * row shows an extra left spacer view. CertificateViewHolder looks up the row's three child views
 * once, so convert only fills in data.
 */
package com.galrenex.system.training.ui.main.my;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.MyCertificateListBean;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.galrenex.portal.prd.R;

class MyCertificateAdapter extends BaseQuickAdapter<MyCertificateListBean.DataBean.RecordsBean, MyCertificateAdapter.CertificateViewHolder> {
    /**
     * May be null; when it is, convert skips image loading and only sets the name and the spacer.
     */
    private Activity activity;
    public MyCertificateAdapter(Activity activity) {
        super(R.layout.item_mypager_mycertificate);
        this.activity = activity;
    }

    @Override
    protected void convert(final CertificateViewHolder viewHolder, final MyCertificateListBean.DataBean.RecordsBean item) {
        viewHolder.nameView.setText(item.getCertificateName());
        if (activity != null) {
            new GlideImageLoader().displayImage(activity, item.getAbbreviationUrl(), viewHolder.imageView,
                    R.mipmap.moren_cetification);
        }
        // Position 0 makes the spacer VISIBLE. Any other position, including
        // RecyclerView.NO_POSITION (-1) for a holder not yet placed, hides it with GONE.
        int position = viewHolder.getAdapterPosition();
        viewHolder.leftEmptyView.setVisibility((position == 0 ? View.VISIBLE : View.GONE));
    }

    static class CertificateViewHolder extends BaseViewHolder {
        private final TextView leftEmptyView;
        private final ImageView imageView;
        private final TextView nameView;

        public CertificateViewHolder(View itemView) {
            super(itemView);
            leftEmptyView = itemView.findViewById(R.id.item_mypager_mycertificate_left_empt);
            imageView = itemView.findViewById(R.id.item_mypager_mycertificate_img);
            nameView = itemView.findViewById(R.id.item_mypager_mycertificate_name);
        }
    }
}
