// Stand-in for SmartRefreshLayout 1.1.x footer.ClassicsFooter, with the obfuscated static texts, fields and callbacks the app uses.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {

    /** REFRESH_FOOTER_PULLING */
    public static String n = "Pull up to load more";
    /** REFRESH_FOOTER_RELEASE */
    public static String o = "Release to load more";
    /** REFRESH_FOOTER_LOADING */
    public static String p = "Loading...";
    /** REFRESH_FOOTER_REFRESHING */
    public static String q = "Refreshing...";
    /** REFRESH_FOOTER_FINISH */
    public static String r = "Load complete";
    /** REFRESH_FOOTER_FAILED */
    public static String s = "Load failed";
    /** REFRESH_FOOTER_NOTHING */
    public static String t = "No more data";

    /** title text */
    protected TextView a_5;
    /** arrow */
    protected ImageView b;
    /** progress */
    protected ImageView c;
    /** no more data: the title keeps t and state changes are ignored */
    protected boolean m;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        a_5 = new TextView(context);
        a_5.setId(generateViewId());
        a_5.setText(n);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(a_5, titleParams);

        // Arrow and spinner are platform drawables here; the library draws its own arrow and
        // progress drawables.
        b = addIcon(android.R.drawable.arrow_down_float, a_5);
        b.setRotation(180);
        c = addIcon(android.R.drawable.ic_popup_sync, a_5);
        c.setVisibility(GONE);
    }

    @Override
    public void a(j refreshLayout, RefreshState oldState, RefreshState newState) {
        if (m) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                a_5.setText(n);
                b.setVisibility(VISIBLE);
                b.animate().rotation(180);
                c.setVisibility(GONE);
                break;
            case ReleaseToLoad:
                a_5.setText(o);
                b.animate().rotation(0);
                break;
            case Loading:
            case LoadReleased:
                a_5.setText(p);
                b.setVisibility(GONE);
                c.setVisibility(VISIBLE);
                break;
            case Refreshing:
                a_5.setText(q);
                b.setVisibility(GONE);
                c.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /** setNoMoreData: returns true, the footer shows the no-more-data text itself. */
    public boolean f(boolean noMoreData) {
        if (m != noMoreData) {
            m = noMoreData;
            a_5.setText(noMoreData ? t : n);
            b.setVisibility(noMoreData ? GONE : VISIBLE);
            c.setVisibility(GONE);
        }
        return true;
    }

    @Override
    public int i(j refreshLayout, boolean success) {
        c.animate().cancel();
        c.setVisibility(GONE);
        if (!m) {
            a_5.setText(success ? r : s);
        }
        // Returns 500 even with no more data set; the library's footer returns 0 then.
        return 500;
    }

    @Override
    public void k(j refreshLayout, int height, int maxDragHeight) {
        if (!m) {
            c.setVisibility(VISIBLE);
            // The spin stops after ten turns in ten seconds; the library's progress keeps turning
            // until the load ends.
            c.animate().rotationBy(360 * 10).setDuration(10_000);
        }
    }
}
