/*
 * Supplies list rows that each show a name and a code, with a letter header and divider line. The
 * header and line appear only when a row's upper-cased initial differs from the row above. Callers
 * can swap the backing ArrayList of AreaPhoneBean through setBeans, which asks the list to redraw.
 * If the list is not grouped by initial, the same letter can head several separate runs.
 */
package com.galrenex.system.portal.ui.register.countryregion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.portal.prd.R;

import java.util.ArrayList;

public class AreaPhoneAdapter extends BaseAdapter {

    private ArrayList<AreaPhoneBean> beans;

    private final Context context;

    /**
     * Stores the given list itself rather than a copy. Later changes to that list reach the screen
     * only after notifyDataSetChanged is called.
     */
    public AreaPhoneAdapter(Context acontext, ArrayList<AreaPhoneBean> abeans) {
        context = acontext;
        beans = abeans;
    }

    public ArrayList<AreaPhoneBean> getBeans() {
        return beans;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the attached list view requests its
     * rows again from the new data.
     */
    public void setBeans(ArrayList<AreaPhoneBean> beans) {
        this.beans = beans;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // beans must be non-null. A null list passed to the constructor or to setBeans throws as
        // soon as the view asks for the count.
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids do not follow an entry after the list is
        // replaced or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated, and its child views cached in a ViewHolder tag, only when no
        // recycled view is offered. Recycled rows reuse their tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_area, parent, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_name);
            viewHolder.tagView = (TextView) convertView.findViewById(R.id.txt_tag);
            viewHolder.numView = (TextView) convertView.findViewById(R.id.txt_num);
            viewHolder.lineView = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // The row view's id is reset to its position every time it is bound, so a recycled view
        // carries the id of its current row.
        convertView.setId(position);

        viewHolder.nameView.setText(beans.get(position).name);
        viewHolder.numView.setText(beans.get(position).code);
        // Upper-casing makes 'a' and 'A' count as the same group. A null fisrtSpell throws here.
        String firstSpell = beans.get(position).fisrtSpell.toUpperCase();
        // Show the letter header only on the first item of each initial-letter group
        if (position == 0) {
            viewHolder.tagView.setVisibility(View.VISIBLE);
            viewHolder.tagView.setText(firstSpell);
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            String preFirstSpell = beans.get(position - 1).fisrtSpell.toUpperCase();
            // For example, initials A, A, B show headers only on rows 0 and 2. Every branch sets
            // tag and line visibility explicitly because a recycled view may still hold the
            // previous row's visibility.
            if (firstSpell.equals(preFirstSpell)) {
                viewHolder.tagView.setVisibility(View.GONE);
                viewHolder.lineView.setVisibility(View.GONE);
            } else {
                viewHolder.tagView.setVisibility(View.VISIBLE);
                viewHolder.tagView.setText(firstSpell);
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        private TextView nameView;
        private TextView tagView;
        private TextView numView;
        private ImageView lineView;
    }
}
