/*
 * Adapts a list of common apps, supplied by the caller, to a drag grid, and reorders that same
 * list in place when the grid reports a swap. getView inflates item_common_apps only when no
 * recycled view is offered and keeps a CommonAppViewHolder in the view's tag. The holder's bind
 * fills the name and icon and routes taps on the row to the optional OnItemClickListener. After
 * dragging, getIdSort reads the current order back as a list of app ids.
 */
package com.galrenex.system.portal.ui.allApps.commonApp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cysator.riverchief.framework.bean.AppsMyCommon;
import com.cysator.riverchief.framework.util.download.GlideImageLoader;
import com.cysator.riverchief.framework.util.view.DragGridView.DragGridView;
import com.galrenex.portal.prd.R;

import java.util.ArrayList;
import java.util.List;

// Implements the interface for swapping
public class CommonAppAdapter extends BaseAdapter implements DragGridView.OnPositionSwapListener {

    private Context context;
    /**
     * The list passed to the constructor, kept by reference, so onSwap also reorders the caller's
     * list.
     */
    private List<AppsMyCommon.DataBean> apps;

    public CommonAppAdapter(Context context, List<AppsMyCommon.DataBean> items) {
        this.context = context;
        this.apps = items;
    }

    @Override
    public void onSwap(int fromPos, int toPos) {
        // Moves by remove-then-insert, so items between the two positions shift by one: with
        // [A,B,C,D], fromPos 0 and toPos 2 gives [B,C,D] after the remove and [B,C,A,D] after the
        // add.
        if (toPos < apps.size()) {
            AppsMyCommon.DataBean item = apps.remove(fromPos);
            apps.add(toPos, item);
            notifyDataSetChanged();
        }
    }

    public List<String> getIdSort() {
        List<String> appIds = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            appIds.add(apps.get(i).getId());
        }

        return appIds;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so after a swap the same id names a different app.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonAppViewHolder holder = null;

        // Inflating only when no recycled view is offered, and finding child views once in the
        // holder, avoids repeating both on every scroll.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_common_apps, parent, false);
            holder = new CommonAppViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (CommonAppViewHolder) convertView.getTag();
        }

        holder.bind(position);

        return convertView;
    }

    class CommonAppViewHolder {

        public View deleteButton;
        public ImageView icon;
        public TextView nameText;
        public View parent;

        public CommonAppViewHolder(View v) {
            deleteButton = v.findViewById(R.id.item_common_apps_delect);
            icon = (ImageView) v.findViewById(R.id.item_common_apps_icorn);
            nameText = (TextView) v.findViewById(R.id.item_common_apps_name);
            parent = v.findViewById(R.id.common_app_parent);
        }

        private void dispatchClick(int position, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position, view);
            }
        }

        public void bind(int position) {
            // Positions past the end are ignored, leaving the row with whatever it last showed.
            if (position >= apps.size()) {
                return;
            }
            // The listener is replaced on each bind so a recycled row reports its current
            // position, not the one it was first built for.
            parent.setOnClickListener(view -> dispatchClick(position, view));
            parent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
            AppsMyCommon.DataBean resolveInfo = apps.get(position);
            nameText.setText(resolveInfo.getName());
            GlideImageLoader glideImageLoader = new GlideImageLoader();
            glideImageLoader.displayImage(context, resolveInfo.getLogo(), icon, R.mipmap.funtion_ciron);
        }
    }

    /**
     * Null until setOnItemClickListener is called; dispatchClick checks it, so taps before then
     * are dropped.
     */
    private OnItemClickListener itemClickListener;


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
