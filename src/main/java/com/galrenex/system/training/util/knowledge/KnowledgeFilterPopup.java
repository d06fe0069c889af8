/*
 * Flattens a tree of knowledge types into one depth-first list, each parent followed by its
 * descendants, and shows the names in a drop-down. A tap dismisses the popup and then reports that
 * row's id and name. show toggles the popup: calling it while open closes it.
 */
package com.galrenex.system.training.util.knowledge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.KnowledgeTypeListBean;
import com.galrenex.portal.prd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库类型筛选弹窗: lists the knowledge types (each type followed by its children) and reports
 * the tapped one's id and name.
 */
public class KnowledgeFilterPopup extends PopupWindow {
    /**
     * Flattened types whose positions match the adapter's, so onTypeClick can index them directly.
     */
    private final List<KnowledgeTypeListBean.DataBean> items = new ArrayList<>();
    private final FilterSelectListener listener;

    public KnowledgeFilterPopup(Activity activity, List<KnowledgeTypeListBean.DataBean> types, FilterSelectListener listener) {
        this.listener = listener;
        // Flattening must happen before the adapter is built on the same list.
        addTypes(types);
        // The view is inflated with no parent because the popup gives it none; the annotation
        // silences lint's warning about that.
        @SuppressLint("InflateParams") View popView = LayoutInflater.from(activity).inflate(R.layout.popu_knowledge_filter, null);
        setContentView(popView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Being focusable and touchable outside, the popup is dismissed by a touch outside its
        // bounds.
        setFocusable(true);
        RecyclerView list = popView.findViewById(R.id.popu_knowledge_filter_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TypeAdapter adapter = new TypeAdapter(items);
        adapter.setOnItemClickListener((a, view, position) -> onTypeClick(position));
        list.setAdapter(adapter);
    }

    private void addTypes(List<KnowledgeTypeListBean.DataBean> types) {
        // A null list ends the recursion. For example, A with children [B, C], where B has child
        // D, flattens to A, B, D, C.
        if (types == null) return;
        for (KnowledgeTypeListBean.DataBean type : types) {
            items.add(type);
            addTypes(type.getChildren());
        }
    }

    private void onTypeClick(int position) {
        KnowledgeTypeListBean.DataBean type = items.get(position);
        // The popup closes before the listener runs, so any screen the listener opens is not
        // covered by it.
        dismiss();
        // A null listener is allowed; the tap then only closes the popup.
        if (listener != null) listener.onFilterSelected(type.getId(), type.getName());
    }

    public void show(View anchor) {
        // Toggle: a second tap on the anchor closes the open popup instead of showing it again.
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(String typeId, String lable);
    }

    private static class TypeAdapter extends BaseQuickAdapter<KnowledgeTypeListBean.DataBean, BaseViewHolder> {
        TypeAdapter(List<KnowledgeTypeListBean.DataBean> data) {
            super(R.layout.item_popu_knowledge_filter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, KnowledgeTypeListBean.DataBean item) {
            TextView name = helper.itemView.findViewById(R.id.item_popu_knowledge_filter_name);
            name.setText(item.getName());
        }
    }
}
