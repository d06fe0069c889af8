/*
 * Builds a bottom sheet entirely in code, with no layout file. createDialog builds the window, the
 * empty action area and the cancel row; addItem only queues actions; show rebuilds the action rows
 * from that queue each time it is called. Calling show without createDialog builds a cancelable
 * sheet first.
 */
package com.cysator.riverchief.framework.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cysator.riverchief.framework.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部操作菜单: a list of actions sliding up from the bottom, with a cancel row under them. Tapping
 * an action closes the sheet and reports the action's position (1 for the first).
 */
public class ActionSheetDialog {
    private final Context context;
    /**
     * Kept across shows, so an item added after one show appears from the next show on.
     */
    private final List<SheetItem> items = new ArrayList<>();
    private Dialog dialog;
    /**
     * Holds only the action rows, so show can clear and refill it while the cancel row stays
     * below.
     */
    private LinearLayout itemsLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog createDialog(boolean cancelable) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The rows are white, so this grey shows through the gaps between rows and the 8 dp gap
        // above cancel, drawing the dividers.
        root.setBackgroundColor(Color.parseColor("#F5F6FA"));

        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(itemsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = createRow(context.getString(R.string.cancel), Color.parseColor("#1B1B1B"));
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses and calls no item listener.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // One flag sets both whether back closes the sheet and whether a touch outside does.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // Replaces the default window background, so only the root's colours show, stretched
            // to full width at the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog addItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        items.add(new SheetItem(name, color, listener));
        return this;
    }

    public void show() {
        if (dialog == null) {
            createDialog(true);
        }
        // Without clearing, every further show would add the rows again under the old ones.
        itemsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final SheetItem item = items.get(i);
            // Positions count from 1, so tapping the third row reports 3.
            final int position = i + 1;
            TextView row = createRow(item.name, Color.parseColor(item.color.value));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                // A raw 1 pixel, not 1 dp; the first row gets no gap, so no line appears above it.
                params.topMargin = 1;
            }
            itemsLayout.addView(row, params);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item added with a null listener still closes the sheet when tapped.
                    if (item.listener != null) {
                        item.listener.onClick(position);
                    }
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private TextView createRow(String text, int textColor) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding(0, dp(14), 0, dp(14));
        return row;
    }

    /**
     * Converts dp to pixels with the screen density and cuts off any fraction; at density 2.0,
     * dp(14) gives 28.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public interface OnSheetItemClickListener {
        void onClick(int position);
    }

    public enum SheetItemColor {
        /**
         * The colour string is passed to Color.parseColor when show builds each row.
         */
        default_color("#1B1B1B");

        private final String value;

        SheetItemColor(String value) {
            this.value = value;
        }
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
