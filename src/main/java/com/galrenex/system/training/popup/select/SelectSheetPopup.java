/*
 * Presents a list of labeled choices as a bottom sheet with an optional title and a cancel button,
 * and reports the tapped choice to listeners by numeric value, by code, or both. The constructors
 * copy the given items into the popup's own list, record which item is marked as selected, and
 * build the list through SelectSheetAdapter, whose child clicks come back to onItemClick. A tap,
 * selectByCode or updateFileLabel changes the items and then refreshes the adapter, which keeps
 * the items and selectedIndex in step. showAtBottom dims the host window and dismiss restores it.
 */
package com.galrenex.system.training.popup.select;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.galrenex.portal.prd.R;

import java.util.ArrayList;
import java.util.List;

public class SelectSheetPopup extends PopupWindow implements View.OnClickListener {

    /**
     * The list itself belongs to the popup, but the SheetItem objects are the ones the caller
     * passed, so selection changes can also be seen through the caller's references.
     */
    private final List<SheetItem> items = new ArrayList<>();
    private final Activity activity;

    private OnSelectListener selectListener;
    /**
     * Index of the marked item, or -1 when no item is marked or marking is off.
     */
    private int selectedIndex = -1;
    /**
     * When false, pre-marks and taps never move selectedIndex away from -1, so every tap reaches
     * the listeners.
     */
    private Boolean selectable = true;
    private final String title;

    private OnSelectCodeListener selectCodeListener;
    private SelectSheetAdapter adapter;


    public SelectSheetPopup(Activity activity, List<SheetItem> items, String title) {
        this.activity = activity;
        this.items.clear();
        this.items.addAll(items);
        this.title = title;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.popu_select_sheet, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            this.setOutsideTouchable(false);//设置点击外部
            this.setFocusable(true);
            this.setTouchable(true);
            setAnimationStyle(R.style.ActionSheetDialogAnimation);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            markSelected();
            bindViews(view);
        }
    }
    /**
     * Same setup as the three-argument constructor, but it stores selectable first, because
     * markSelected reads that flag before the list is bound.
     */
    public SelectSheetPopup(Activity activity, List<SheetItem> items, String title, Boolean selectable) {
        this.activity = activity;
        this.selectable = selectable;
        this.items.clear();
        this.items.addAll(items);
        this.title = title;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.popu_select_sheet, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            this.setOutsideTouchable(false);//设置点击外部
            this.setFocusable(true);
            this.setTouchable(true);
            setAnimationStyle(R.style.ActionSheetDialogAnimation);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            markSelected();
            bindViews(view);
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }


    /**
     * Scans all items and keeps the last marked one. For items a (marked), b and c (marked),
     * selectedIndex ends at 2. If no item is marked, or selectable is false, selectedIndex is left
     * unchanged.
     */
    private void markSelected() {
        for (int i = 0; i < items.size(); i++) {
            SheetItem item = items.get(i);
            if(item.isSelected() && selectable){
                selectedIndex = i;
            }
        }
    }


    private void bindViews(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.popu_select_sheet_title);
        TextView titleLineView = (TextView) view.findViewById(R.id.popu_select_sheet_title_line);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.popu_select_sheet_list);
        TextView cancelButton = (TextView) view.findViewById(R.id.popu_select_sheet_cancel);
        cancelButton.setOnClickListener(this);
        adapter = new SelectSheetAdapter();
        // Child clicks from each row's label arrive here, together with the row's adapter
        // position.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
        adapter.setNewData(items);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // An empty or null title hides both the title and its divider line.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            titleLineView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleLineView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already marked only closes the sheet and reports nothing.
        // Otherwise, with selectable true, the mark moves: going from index 1 to a tap at 3 clears
        // item 1, marks item 3 and sets selectedIndex to 3 before the list refreshes.
        if (position != selectedIndex) {
            if (position < items.size() && selectedIndex < items.size() && selectable) {
                if (selectedIndex >= 0 && selectedIndex < items.size()) {
                    items.get(selectedIndex).setSelected(false);
                }
                items.get(position).setSelected(true);
                selectedIndex = position;
                this.adapter.notifyDataSetChanged();
            }
            // The two listeners are independent; when both are set, each receives the tapped item,
            // one by its int value and the other by its code.
            if (selectListener != null) {
                SheetItem item = items.get(position);
                selectListener.onItemSelected(item.value, item.label);
            }
            if (selectCodeListener != null) {
                SheetItem item = items.get(position);
                selectCodeListener.onSelected(item.code, item.label);
            }
        }
        // Reached on every tap, whether or not anything was reported.
        this.dismiss();
    }

    /**
     * @param isSelectFile 是否选择文件
     */
    public void updateFileLabel(boolean isSelectFile) {
        // Only the item at index 2 is relabeled, so lists with fewer than three items are left
        // alone.
        if (activity != null && items.size() > 2) {
            SheetItem item = items.get(2);
            String original = item.getLabel();
            String current = activity.getString(isSelectFile ? R.string.select_file : R.string.select_pdf);
            // Returns early when the label already matches, so the list is not refreshed for
            // nothing.
            if (TextUtils.equals(current, original)) {
                return;
            }
            item.setLabel(activity.getString(isSelectFile ? R.string.select_file : R.string.select_pdf));
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1F);
    }

    public void selectByCode(String itemCode) {
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                SheetItem item = items.get(i);
                // Marks every item whose code equals itemCode and clears all others; selectedIndex
                // is then recomputed from these marks.
                item.setSelected(TextUtils.equals(itemCode, item.getCode()));
            }
            // Cleared first because markSelected only assigns the index when it finds a marked
            // item. Without this, a code matching no item would keep the old index, and the next
            // tap on that row would be ignored.
            selectedIndex = -1;
            markSelected();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showAtBottom(View anchor) {
        setWindowAlpha(0.4F);
        // Placed against the bottom of the anchor's window with no offset; the animation style set
        // in the constructor applies to this showing.
        this.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Cancel closes the sheet only when ClickFilter.isValidClick accepts the click; a rejected
        // click leaves the sheet open.
        if (v.getId() == R.id.popu_select_sheet_cancel && ClickFilter.isValidClick()) {
            this.dismiss();
        }
    }


    public void setOnSelectCodeListener(OnSelectCodeListener listener) {
        this.selectCodeListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public interface OnSelectListener {

        void onItemSelected(int value, String label);
    }

    public interface OnSelectCodeListener {

        void onSelected(String code, String label);
    }

    /**
     * One choice in the sheet. An item built with a code keeps value 0, and an item built with a
     * value keeps an empty code, so each listener gets a default for whichever field the item
     * lacks.
     */
    public static class SheetItem {

        private String label;

        private int value;

        private Boolean selected= false;

        private String code = "";

        public String getCode() {
            return code;
        }

        public SheetItem(String label, String code, boolean selected) {
            this.label = label;
            this.code = code;
            this.selected = selected;
        }


        public SheetItem(String label, int value, boolean selected) {
            this.label = label;
            this.value = value;
            this.selected = selected;
        }

        public String getLabel() {
            return label;
        }

        public Boolean isSelected() {
            return selected;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
