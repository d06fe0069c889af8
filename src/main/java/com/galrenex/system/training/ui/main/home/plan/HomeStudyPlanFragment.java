/*
 * Hosts a two-page pager of calendar child fragments, one per tab, plus a header control that
 * changes how they show dates. Clicking the time-type image opens a popup. A week or month choice
 * is pushed to every child and shown in the header, while the year choice opens a date dialog
 * whose pick goes only to the page on screen. The child list is filled once by initData and shared
 * by all these paths, and visibility hints are relayed so only the current page gets the parent's
 * value.
 */
package com.galrenex.system.training.ui.main.home.plan;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.LazyFragment;
import com.cysator.riverchief.framework.util.Logger;
import com.google.android.material.tabs.TabLayout;
import com.ldf.calendar.component.CalendarAttr;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.widget.CalendarDialog;
import com.galrenex.system.training.popup.TimeTypePopup;
import com.galrenex.system.training.ui.main.MainActivity;
import com.galrenex.system.training.ui.main.home.plan.studyPlanSonFragment.HomePlanCanlenderFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeStudyPlanFragment extends LazyFragment {

    @BindView(R.id.home_training_paln_tablayout)
    TabLayout mHomeTrainingPalnTablayout;

    @BindView(R.id.home_training_paln_timetype)
    TextView mHomeTrainingPalnTimetype;
    @BindView(R.id.home_training_paln_viewpager)
    ViewPager mHhomeTrainingPalnViewpager;

    /**
     * Starts as MONTH and is changed only by setCalendarType; it decides how the popup is opened.
     */
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;//当前日历模式
    /**
     * Holds exactly the pages built in setupViewPager, in tab order; the casts elsewhere rely on
     * every entry being a HomePlanCanlenderFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    private CalendarDialog calendarDialog;
    private TimeTypePopup timeTypePopup;

    @OnClick({R.id.home_training_paln_timetype_imag, R.id.home_training_paln_viewpager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_training_paln_timetype_imag:
                showTimeTypePopup();//切换时间类型
                break;
        }
    }

    /**
     * 控制当前Fragment显示周、月模式
     */
    private void onTimeTypeSelected(String selectType) {
        // The choice is matched by its displayed text, so the year entry opens the dialog and
        // leaves the children's mode and the header unchanged.
        if (TextUtils.equals(selectType, getString(R.string.year))) {
            showCalendarDialog();
        } else {
            if (fragments != null) {
                for (int i = 0; i < fragments.size(); i++) {
                    HomePlanCanlenderFragment baseCardFragment = (HomePlanCanlenderFragment) fragments.get(i);
                    // Every page gets the same text, so both tabs stay in one mode.
                    baseCardFragment.switchCalendarMode(selectType);
                }
                //同步头部时间类型显示状态
                mHomeTrainingPalnTimetype.setText(selectType);
            }
        }
    }

    private void setupViewPager() {
        String[] titles = {getString(R.string.company), getString(R.string.my)};
        for (int i = 0; i < titles.length; i++) {
            // Index 0 is the company page and index 1 the my page; each child also gets this
            // parent.
            HomePlanCanlenderFragment fragment = new HomePlanCanlenderFragment(i, this);
            fragments.add(fragment);
        }
        pagerAdapter = new TabPagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles);
        mHhomeTrainingPalnViewpager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages.
        mHomeTrainingPalnTablayout.setupWithViewPager(mHhomeTrainingPalnViewpager);

        mHhomeTrainingPalnViewpager.setCurrentItem(0);
    }

    /**
     * 切换到选中的日期
     */
    private void onDateSelected(Date date, View inflate) {
        int currentItem = mHhomeTrainingPalnViewpager.getCurrentItem();
        // Only the page on screen jumps; the size check skips the call when the list is shorter
        // than the current index.
        if (fragments != null && fragments.size() > currentItem) {
            ((HomePlanCanlenderFragment) fragments.get(currentItem)).jumpToDate(date);
        }
        Logger.log("currentItem==" + currentItem);
    }

    /**
     * 切换日历模式
     */
    private void showTimeTypePopup() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // The listener is attached only when the popup is first built; later clicks toggle it,
            // so clicking an open popup closes it.
            if (timeTypePopup == null) {
                timeTypePopup = new TimeTypePopup(activity);
                timeTypePopup.setOnItemClickListener(selectType -> onTimeTypeSelected(selectType));
                // 1 is passed when the stored mode is MONTH and 2 otherwise.
                timeTypePopup.showWithType(mHomeTrainingPalnTimetype, calendarType == CalendarAttr.CalendarType.MONTH ? 1 : 2);
            } else {
                if (timeTypePopup.isShowing()) {
                    timeTypePopup.dismiss();
                } else {
                    timeTypePopup.showWithType(mHomeTrainingPalnTimetype, calendarType == CalendarAttr.CalendarType.MONTH ? 1 : 2);
                }
            }
        }
    }

    /**
     * 显示年份选择对话框
     */
    private void showCalendarDialog() {
        // The dialog and its callback are made once and reused for later year choices.
        if (calendarDialog == null) {
            calendarDialog = new CalendarDialog(context2, (date, inflate) -> onDateSelected(date, inflate));
        }
        calendarDialog.show();
    }

    public HomeStudyPlanFragment() {
        setFragmentIndex(0);
        setSelectIndex(0);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home_study_plan;
    }

    @Override
    protected void initData() {
        super.initData();
        // Building pages twice would append two more children, giving four entries behind two tab
        // titles.
        if (pagerAdapter == null) {
            setupViewPager();
        }
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(CalendarAttr.CalendarType calendarType) {
        this.calendarType = calendarType;
        mHomeTrainingPalnTimetype.setText(getString(calendarType == CalendarAttr.CalendarType.MONTH ? R.string.month : R.string.week));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager is null when the hint arrives before views are bound, and then nothing is
        // relayed.
        if (fragments != null && mHhomeTrainingPalnViewpager != null) {
            int currentItem = mHhomeTrainingPalnViewpager.getCurrentItem();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                // Only the current page mirrors the parent's visibility; every other page is told
                // it is hidden, so with page 1 showing, page 0 gets false.
                if (i == currentItem) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                } else {
                    fragment.setUserVisibleHint(false);
                }
            }
        }

    }
}
