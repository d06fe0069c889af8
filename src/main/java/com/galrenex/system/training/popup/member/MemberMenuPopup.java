/*
 * Shows a full-width menu of four member actions below an anchor. A tap opens the matching screen
 * or shows a message, then closes the menu. The constructor inflates the layout and makes this
 * class the click handler for the four rows. showAsDropDown dims the host activity's window before
 * showing, and dismiss restores full opacity. Touches outside the window do not close it, so in
 * this code a row tap is what closes it.
 */
package com.galrenex.system.training.popup.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.portal.ui.apply.inviteEmployees.InviteEmployeesActivity;
import com.galrenex.system.portal.ui.codeQR.SimultaneousQRCodeActivity;
import com.galrenex.system.portal.ui.company.companyManager.newEmployee.NewEmployeeListActivity;

public class MemberMenuPopup extends PopupWindow implements View.OnClickListener {


    /**
     * Provides the window to dim and the context that each launched screen starts from.
     */
    private Activity activity;

    public MemberMenuPopup(Activity activity) {
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            View view = inflater.inflate(R.layout.popu_menmbers_depart, null);
            view.setFocusable(true);
            view.setFocusableInTouchMode(false);
            this.setContentView(view);
            this.setOutsideTouchable(false);//设置点击外部
            this.setFocusable(true);
            this.setTouchable(true);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            init();
            bindViews(view);
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow()
                .getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }


    private void init() {


    }


    /**
     * Each row is a layout container rather than a text view; all four share this class as
     * listener, and onClick tells them apart by id.
     */
    private void bindViews(View view) {
        LinearLayout inviteEmployee = (LinearLayout) view.findViewById(R.id.popu_menmber_invite_employee);
        LinearLayout eqCodeEmployee = (LinearLayout) view.findViewById(R.id.popu_menmber_eq_code);
        LinearLayout creatEmployee = (LinearLayout) view.findViewById(R.id.popu_menmber_creat_employee);
        LinearLayout newEmployee = (LinearLayout) view.findViewById(R.id.popu_menmber_new_employee);
        inviteEmployee.setOnClickListener(this);
        eqCodeEmployee.setOnClickListener(this);
        creatEmployee.setOnClickListener(this);
        newEmployee.setOnClickListener(this);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1F);
    }


    @Override
    public void onClick(View v) {
        // Ids are compared in order; a tap on any other view launches nothing but still reaches
        // the dismiss call below.
        if (v.getId() == R.id.popu_menmber_invite_employee) {
            InviteEmployeesActivity.Launcher.start(activity);
        } else if (v.getId() == R.id.popu_menmber_eq_code) {
            SimultaneousQRCodeActivity.Companion.start(activity);
        } else if (v.getId() == R.id.popu_menmber_creat_employee) {
            // This row opens no screen; instead it passes the host and a string resource to b_2.d.
            b_2.d(activity, activity.getString(R.string.function_development));
        } else if (v.getId() == R.id.popu_menmber_new_employee) {
            NewEmployeeListActivity.Navigator.start(activity);
        }
        // Closing after the action also restores the host window's opacity through the overridden
        // dismiss.
        this.dismiss();
    }

    @Override
    public void showAsDropDown(View parent) {
        // Dimming happens before showing in both branches, so dismiss always has a matching 0.4 to
        // undo.
        setWindowAlpha(0.4F);
        // On API level 24 only, the menu is placed at an absolute screen y of the anchor's top
        // plus the anchor's height, instead of the normal drop-down call.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            //获取在整个屏幕内的绝对坐标
            parent.getLocationOnScreen(location);
            int x = location[0];
            // The y offset is the anchor's bottom edge on screen. An anchor whose top is at 300 px
            // and whose height is 96 px puts the menu's top at 396, with x fixed at 0.
            super.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.getHeight());
        } else {
            super.showAsDropDown(parent);
        }
    }
}
