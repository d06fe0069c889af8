// Stand-in for SmartRefreshLayout 1.1.x header.ClassicsHeader, with the obfuscated static texts, fields and callbacks the app uses.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics {

    /** REFRESH_HEADER_PULLING */
    public static String t = "Pull down to refresh";
    /** REFRESH_HEADER_REFRESHING */
    public static String u = "Refreshing...";
    /** REFRESH_HEADER_LOADING */
    public static String v = "Loading...";
    /** REFRESH_HEADER_RELEASE */
    public static String w = "Release to refresh";
    /** REFRESH_HEADER_FINISH */
    public static String x = "Refresh complete";
    /** REFRESH_HEADER_FAILED */
    public static String y = "Refresh failed";
    /** REFRESH_HEADER_UPDATE: the date pattern of the last-update text */
    public static String z = "'Last update' M-d HH:mm";
    /** REFRESH_HEADER_SECONDARY */
    public static String A = "Release to enter the next level";

    /** key of the last update time in g */
    protected String a_5;
    /** last update time */
    protected Date b;
    /** title text */
    protected TextView c;
    /** last update text */
    protected TextView d;
    /** arrow */
    protected ImageView e;
    /** progress */
    protected ImageView f;
    /** where the last update time is kept; null in the layout editor */
    protected SharedPreferences g;
    /** format of the last update text */
    protected DateFormat l;
    /** how long the finished text stays, in ms */
    protected int p = 500;
    /** whether the last update text shows */
    protected boolean s = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        c = new TextView(context);
        c.setText(t);
        d = new TextView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setId(generateViewId());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.addView(c);
        texts.addView(d);
        LayoutParams textsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textsParams.addRule(CENTER_IN_PARENT);
        addView(texts, textsParams);

        // Arrow and spinner are platform drawables here; the library draws its own arrow and
        // progress drawables.
        e = addIcon(android.R.drawable.arrow_down_float, texts);
        f = addIcon(android.R.drawable.ic_popup_sync, texts);
        f.setVisibility(GONE);

        a_5 = "LAST_UPDATE_TIME" + context.getClass().getName();
        l = new SimpleDateFormat(z, Locale.getDefault());
        if (!isInEditMode()) {
            g = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
            long last = g.getLong(a_5, 0);
            if (last != 0) {
                b = new Date(last);
            }
        }
        d.setText(l.format(b != null ? b : new Date()));
    }

    @Override
    public void a(j refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                c.setText(t);
                e.setVisibility(VISIBLE);
                e.animate().rotation(0);
                f.setVisibility(GONE);
                break;
            case Refreshing:
            case RefreshReleased:
                c.setText(u);
                e.setVisibility(GONE);
                f.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                c.setText(w);
                e.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                c.setText(A);
                e.animate().rotation(0);
                break;
            case Loading:
                c.setText(v);
                e.setVisibility(GONE);
                f.setVisibility(GONE);
                break;
            default:
                break;
        }
        d.setVisibility(s ? VISIBLE : GONE);
    }

    @Override
    public int i(j refreshLayout, boolean success) {
        f.animate().cancel();
        f.setVisibility(GONE);
        c.setText(success ? x : y);
        if (success) {
            w(new Date());
        }
        return p;
    }

    @Override
    public void k(j refreshLayout, int height, int maxDragHeight) {
        f.setVisibility(VISIBLE);
        // The spin stops after ten turns in ten seconds; the library's progress keeps turning
        // until the refresh ends.
        f.animate().rotationBy(360 * 10).setDuration(10_000);
    }

    /** setLastUpdateTime: shows the time and keeps it under a_5. */
    public ClassicsHeader w(Date time) {
        b = time;
        d.setText(l.format(time));
        if (g != null && !isInEditMode()) {
            g.edit().putLong(a_5, time.getTime()).apply();
        }
        return this;
    }
}
