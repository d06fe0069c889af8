/*
 * Hosts the study screen: a title bar, the user's total and today's credits, and a tab strip over
 * a ViewPager with four child pages. initData builds the pages once and attaches a
 * TodayCreditsPresenter using the MainActivity's repository and bus. onResume asks the presenter
 * for fresh credits, which come back through showTodayCredits, and onDestroy detaches it. Tab
 * selection switches each tab between a bold and a regular text style. Visibility hints are passed
 * on so only the current page is told it is visible.
 */
package com.galrenex.system.training.ui.main.myStudy;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.bean.CreditsToadayBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.ui.credits.CreditsRecordListActivity;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.myStudy.departshare.DepartShareFragment;
import com.galrenex.system.training.ui.main.myStudy.myActivity.MyActivityFragment;
import com.galrenex.system.training.ui.main.myStudy.myCourse.MyCourseFragment;
import com.galrenex.system.training.ui.main.myStudy.myExam.MyExamFragment;
import com.galrenex.system.training.ui.mycalender.MyCalenderActivity;

import java.util.ArrayList;
import java.util.List;

public class MyStudyFragment extends LazyFragment implements MyStudyView {
    @BindView(R.id.mystuday_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.mystudy_tilte)
    TextView mNativeTitleBarText;
    @BindView(R.id.mystudy_mycalender)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.mystudy_tablayout)
    TabLayout mMystudyTablayout;
    @BindView(R.id.mystudy_viewpager)
    ViewPager mMystudyViewpager;
    @BindView(R.id.mystudy_to_total_credits)
    ImageView mMystudyToTotalCredits;
    @BindView(R.id.mystudy_total_credits)
    TextView mMystudyTotalCredits;
    @BindView(R.id.mystudy_today_credits)
    TextView mMystudyTodayCredits;
    /**
     * Starts empty and is filled once by initData; a non-empty list marks the pages as already
     * built.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Set in initData from getActivity(). If that returns null, the field stays null, and there is
     * then no presenter, no tab styling and no back action.
     */
    private MainActivity activity;
    private TodayCreditsPresenter presenter;

    public MyStudyFragment() {
        setFragmentIndex(3);
        setSelectIndex(3);
    }

    @Override
    protected int getContentLayoutId() {
        return (R.layout.fragment_mystudy);
    }

    @Override
    protected boolean useEventBus() {
        return (false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Stops a second call from adding the four pages again and rebinding the pager and the tab
        // listener.
        if (fragments == null || fragments.size() != 0) return;
        activity = (MainActivity) getActivity();
        if (activity != null) {
            presenter = new TodayCreditsPresenter(activity.model, activity.rxBus);
            presenter.attachView(this);
        }
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, activity);//沉浸式状态栏适配
        mNativeTitleBarText.setText(R.string.mystudy);

        mMystudyToTotalCredits.setOnClickListener(v -> onCreditsClicked(v));
        // The titles line up by index with the pages added below, so both orders must match: 0
        // training, 1 department sharing, 2 course, 3 exam.
        String[] names = {getString(R.string.my_training), getString(R.string.department_sharing_line),
                getString(R.string.my_course), getString(R.string.my_exam)};
        fragments.add(new MyActivityFragment(0));
        fragments.add(new DepartShareFragment(1));
        fragments.add(new MyCourseFragment(2));
        fragments.add(new MyExamFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getActivity(), getChildFragmentManager(), fragments, names);
        mMystudyViewpager.setAdapter(adapter);
        mMystudyTablayout.setupWithViewPager(mMystudyViewpager);
        mMystudyViewpager.setCurrentItem(0);
        // The selection listener is registered only after this, so the starting tab's bold style
        // is applied here directly.
        TabLayout.Tab firstTab = mMystudyTablayout.getTabAt(0);
        if (firstTab != null) {
            updateTabStyle(firstTab, true);
        }
        mMystudyTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads credits on every resume, so the values are fetched again each time the user
        // returns.
        if (presenter != null) presenter.loadTodayCredits();
        Logger.log("hhhheeehe  onResume");
    }

    @OnClick({R.id.mystudy_mycalender, R.id.mystudy_tilte_back_portal})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mystudy_mycalender) {
            if (ClickFilter.isValidClick()) {
                openActivity(MyCalenderActivity.class);
            }
        } else if (view.getId() == R.id.mystudy_tilte_back_portal) {
            // Ignores the tap when no host activity is known or ClickFilter rejects it.
            if (activity == null || !ClickFilter.isValidClick()) return;
            activity.finishOthers();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may not be bound yet when the hint arrives; in that case the child pages are
        // left alone.
        if (fragments != null && mMystudyViewpager != null) {
            int mSelectedCustomiseTab = mMystudyViewpager.getCurrentItem();
            // Only the page the pager currently shows gets the incoming hint. Every other page is
            // set to not visible, so hidden tabs are not treated as shown.
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i == mSelectedCustomiseTab) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                } else {
                    fragment.setUserVisibleHint(false);
                }
            }
        }
        Logger.log("hhhheeehe  setUserVisibleHint===" + isVisibleToUser);
    }

    @Override
    public void showMessage(String msg) {
        Logger.log(msg);
    }

    @Override
    public void showTodayCredits(CreditsToadayBean.DataBean dataBean) {
        // Ignores results when no presenter exists or the server returned no data.
        if (presenter == null || dataBean == null) return;
        Double totalScore = dataBean.getTotalScore();
        if (totalScore != null) {
            // Double.toString gives a trailing ".0" for whole numbers, which is stripped: 12.0
            // becomes "12", while 12.5 stays "12.5".
            String totalStr = totalScore.toString();
            if (totalStr.endsWith(".0"))
                totalStr = totalStr.replace(".0", "");
            mMystudyTotalCredits.setText(totalStr);
        }
        Double todayScore = dataBean.getTodayScore();
        if (todayScore != null) {
            // Zero and gains get a leading plus. After stripping, 3.0 becomes "+3" and 0.0 becomes
            // "+0", while -2.5 stays "-2.5".
            String todayStr = (todayScore >= 0 ? "+" : "") + todayScore.toString();
            if (todayStr.endsWith(".0"))
                todayStr = todayStr.replace(".0", "");
            mMystudyTodayCredits.setText(todayStr);
        }
    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updates) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saves) {

    }

    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onFinish() {

    }

    private void openCreditsRecord() {
        // Opens the credits record list only when ClickFilter.isValidClick accepts the tap.
        if (ClickFilter.isValidClick()) {
            activity.startActivity(new Intent(activity, CreditsRecordListActivity.class));
        }
    }

    /**
     * Reaches into the TabLayout's own view tree. Child 0 is taken as the row of tab views, the
     * entry at the tab's position as a LinearLayout, and that entry's child 1 as the label
     * TextView. Any failed cast or lookup in that chain is caught and only logged, and the style
     * stays unchanged.
     */
    private void updateTabStyle(TabLayout.Tab tabAt, boolean selected) {
        if (activity == null) return;
        try {
            LinearLayout tabsContainer = (LinearLayout) mMystudyTablayout.getChildAt(0);
            LinearLayout rlContainer = (LinearLayout) tabsContainer.getChildAt(tabAt.getPosition());
            TextView tab = (TextView) rlContainer.getChildAt(1);
            tab.setTextAppearance(activity,
                    selected ? R.style.TabLayoutTextStyleBold : R.style.TabLayoutTextStyle);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    private void onCreditsClicked(View v) {
        openCreditsRecord();
    }
}
