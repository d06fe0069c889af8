/*
 * Binds the exam fragment's empty view, list and refresh layout from a root view into its fields,
 * failing with an error that names the field if a view is missing or of the wrong type. unbind
 * nulls those fields and forgets the fragment, so a second unbind throws IllegalStateException.
 */
package com.galrenex.system.training.ui.main.myStudy.myExam;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyExamFragment_ViewBinding implements Unbinder {
    private MyExamFragment target;

    public MyExamFragment_ViewBinding(MyExamFragment target, View source) {
        this.target = target;

        target.mMyActivityListEmpt = Utils.findRequiredViewAsType(source, R.id.my_activity_list_empt, "field 'mMyActivityListEmpt'", LinearLayout.class);
        target.mMyActivityList = Utils.findRequiredViewAsType(source, R.id.my_activity_list, "field 'mMyActivityList'", RecyclerView.class);
        target.mMyActivitySmartview = Utils.findRequiredViewAsType(source, R.id.my_activity_smartview, "field 'mMyActivitySmartview'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyExamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind fail instead of silently running
        // twice.
        this.target = null;

        target.mMyActivityListEmpt = null;
        target.mMyActivityList = null;
        target.mMyActivitySmartview = null;
    }
}
