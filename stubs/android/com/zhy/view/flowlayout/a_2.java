// Stand-in for hongyang's FlowLayout TagAdapter under its obfuscated name a_2 (d = getView); a TagAdapter.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class a_2<T> extends TagAdapter<T> {

    public a_2(List<T> data) {
        super(data);
    }

    /** getView */
    public abstract View d(FlowLayout parent, int position, T item);

    @Override
    public View getView(FlowLayout parent, int position, T item) {
        return d(parent, position, item);
    }
}
