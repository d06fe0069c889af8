// Stand-in for hongyang's FlowLayout TagAdapter: the list of tags a TagFlowLayout shows (e = notifyDataChanged).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data != null ? data : new ArrayList<>();
    }

    /** The view for one tag. */
    public abstract View getView(FlowLayout parent, int position, T item);

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    /** notifyDataChanged: the layout showing this adapter rebuilds its tags from the list. */
    public void e() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
