/*
 * Builds the feedback screen: a title bar with a back button, a floating button that opens
 * FeedBackCreatActivity, and a pager with two FeedBackListFragment tabs titled from the
 * my_feedback and deal_feedback strings. initViews fills the title bar and copies the base class's
 * mRepository and mRxBus into the public presenter and model2 fields. It then calls initTabs. Each
 * fragment reads those two fields in its own initData to build its presenter, so they must be set
 * first. Tab labels are switched between a bold and a normal text style as the selection changes.
 */
package com.galrenex.system.training.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.cysator.riverchief.framework.util.view.DragFloatActionButton;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.ui.feedback.creat.FeedBackCreatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈意见
 */
public class FeedBackListActivity extends BaseActivity {

    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.feedback_list_creat_parent)
    DragFloatActionButton mFeedbackListCreatParent;
    @BindView(R.id.feedback_list_tablayout)
    TabLayout mFeedbackListTablayout;
    @BindView(R.id.feedback_list_viewpager)
    ViewPager mFeedbackListViewpager;

    /**
     * Holds the two pages in tab order: index 0 uses the no-argument constructor, index 1 uses
     * position 1. The same list is handed to the pager adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter tabAdapter;

    /**
     * Public copies of mRepository and mRxBus, assigned in initViews. Each fragment builds its
     * FeedBackListPresenter from them, so they are null until initViews has run.
     */
    public TrainingRepository presenter;
    public RxBus model2;

    @Override
    protected boolean useEventBus() {
        // The fragments return true here and handle the feedback-change event themselves; this
        // screen returns false.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, FeedBackListActivity.this);
        mNativeTitleBarText.setText(getString(R.string.feedback));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        presenter = mRepository;
        model2 = mRxBus;
        // The lambda takes no arguments, so it is the drag button's own listener type, not
        // View.OnClickListener.
        mFeedbackListCreatParent.setOnClickListener(() -> onCreateClick());
        initTabs();
    }

    private void initTabs() {
        // The null check makes tab setup run once; a later call adds no fragments and no second
        // listener.
        if (tabAdapter == null) {
            //标题
            String[] titles = {getString(R.string.my_feedback), getString(R.string.deal_feedback)};
            fragments.add(new FeedBackListFragment());
            fragments.add(new FeedBackListFragment(1));

            TabPagerAdapter tabAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
            this.tabAdapter = tabAdapter;
            mFeedbackListViewpager.setAdapter(tabAdapter);
            //该方法是设置在内存中限制缓存Fragment数
            mFeedbackListViewpager.setOffscreenPageLimit(fragments.size());
            mFeedbackListTablayout.setupWithViewPager(mFeedbackListViewpager);
            //默认选中第一页
            mFeedbackListViewpager.setCurrentItem(0);
            // The selection listener is added only after setCurrentItem, so the first tab's bold
            // style is applied by hand here. getTabAt returns null if no tab exists at that index.
            TabLayout.Tab tab0 = mFeedbackListTablayout.getTabAt(0);
            if (tab0 != null) {
                setTabTextStyle(tab0, true);
            }

            mFeedbackListTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    setTabTextStyle(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    setTabTextStyle(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
    }

    /**
     * Walks the tab layout's view tree: its first child is the tab strip, the strip's child at the
     * tab's position is the tab view, and that view's second child is taken as the label. Any cast
     * or null failure along the way is caught and only logged, leaving the style unchanged.
     */
    private void setTabTextStyle(TabLayout.Tab tab, boolean select) {
        try {
            LinearLayout linearLayoutTop = (LinearLayout) mFeedbackListTablayout.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) linearLayoutTop.getChildAt(tab.getPosition());
            TextView textView = (TextView) linearLayout.getChildAt(1);
            textView.setTextAppearance(FeedBackListActivity.this,
                    select ? R.style.TabLayoutTextStyleBold : R.style.TabLayoutTextStyle);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }


    /**
     * Bound to both the back button and the right title image, but only the back id is acted on,
     * and ClickFilter.isValidClick must also pass before finish runs.
     */
    @OnClick({R.id.native_title_bar_back, R.id.native_title_rigth_img})
    public void onClick(View view) {
        //返回
        if (view.getId() == R.id.native_title_bar_back && ClickFilter.isValidClick()) {
            finish();
        }
    }

    private void onCreateClick() {
        if (ClickFilter.isValidClick()) {
            openActivity(FeedBackCreatActivity.class);
        }
    }
}
