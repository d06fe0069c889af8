/*
 * Connects WelcomeActivity's annotated view fields to views in the layout and routes clicks on the
 * skip text to onViewClicked, following ButterKnife's Unbinder pattern. The constructor fails fast
 * when a required view is missing or has the wrong type. unbind clears the fields and the click
 * listener, and throws if it is called a second time.
 */
package com.galrenex.system.training.ui.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.portal.prd.R;
import com.youth.banner.Banner;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    /**
     * Kept separately so that unbind can remove the listener after the activity's field has been
     * nulled.
     */
    private View jumpOverView;

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        target.mWelcomeRollpager = Utils.findRequiredViewAsType(source, R.id.welcome_rollpager, "field 'mWelcomeRollpager'", Banner.class);
        View view;
        view = Utils.findRequiredView(source, R.id.welcom_jump_over, "field 'mWelcomJumpOver' and method 'onViewClicked'");
        target.mWelcomJumpOver = Utils.castView(view, R.id.welcom_jump_over, "field 'mWelcomJumpOver'", TextView.class);
        jumpOverView = view;
        // ButterKnife's debouncing listener drops clicks that follow one another too quickly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mWelcomeAdImg = Utils.findRequiredViewAsType(source, R.id.welcome_ad_img, "field 'mWelcomeAdImg'", ImageView.class);
        target.mWelcomJumpGuide = Utils.findRequiredViewAsType(source, R.id.welcom_jump_guide, "field 'mWelcomJumpGuide'", TextView.class);
        target.mWelcomJumpOverClock = Utils.findRequiredViewAsType(source, R.id.welcom_jump_over_clock, "field 'mWelcomJumpOverClock'", TextClock.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWelcomeRollpager = null;
        target.mWelcomJumpOver = null;
        target.mWelcomeAdImg = null;
        target.mWelcomJumpGuide = null;
        target.mWelcomJumpOverClock = null;

        jumpOverView.setOnClickListener(null);
        jumpOverView = null;

    }
}
