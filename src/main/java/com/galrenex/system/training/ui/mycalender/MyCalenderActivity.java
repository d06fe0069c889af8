/*
 * Shows a calendar pager with the days that have activities marked, and below it a list of one
 * day's activities. initViews attaches a MyCalenderPresenter and hands it, together with the pager
 * and list, to a CalendarController. showActivities and showDayActivities receive the data, and
 * their error variants receive failures. Activity start times are reduced to year-month-day keys
 * with no leading zeros, which feed the calendar adapter's mark map. Certain bus events set
 * needRefresh, and the next onResume asks the controller to refresh through notifyDateChanged.
 * Title-bar clicks go through onViewClicked, and a TimeTypePopup switches the calendar mode
 * through the controller.
 */
package com.galrenex.system.training.ui.mycalender;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.MyCalendaerActivityListBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.ldf.calendar.component.CalendarAttr;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.popup.TimeTypePopup;
import com.galrenex.system.training.ui.course.CourseDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows the current user's calendar with the dates that have activities marked,
 * a popup for switching the calendar type and a list of the day's activities.
 */
public class MyCalenderActivity extends BaseActivity implements MyCalenderView {
    @BindView(R.id.native_title_bar_guider)
    TextView mNativeTitleBarGuider;
    @BindView(R.id.native_title_bar_text)
    TextView mNativeTitleBarText;
    @BindView(R.id.native_title_bar_back)
    ImageView mNativeTitleBarBack;
    @BindView(R.id.native_title_rigth_img)
    ImageView mNativeTitleRigthImg;
    @BindView(R.id.native_title_rigth_tv)
    TextView mNativeTitleRigthTv;
    @BindView(R.id.native_title_back_partal)
    ImageView mNativeTitleBackPartal;
    @BindView(R.id.my_canlender_time)
    TextView mMyCanlenderTime;
    @BindView(R.id.my_canlender_calendar_view)
    MyMonthPager mMyCanlenderCalendarView;
    @BindView(R.id.my_canlender_list)
    RecyclerView mMyCanlenderList;
    @BindView(R.id.my_canlender_content)
    CoordinatorLayout mMyCanlenderContent;
    private MyCalenderPresenter presenter;
    /**
     * All activities received for the calendar. They are used only to build the date marks.
     */
    private List<MyCalendaerActivityListBean.DataBean> calendarItems = new ArrayList<>();
    /**
     * Rows for the day list. This list is handed to listAdapter via setNewData on first use and is
     * afterwards refilled in place before notifyDataSetChanged.
     */
    private List<MyCalendaerActivityListBean.DataBean> listItems = new ArrayList<>();
    private MyCalenderAdapter listAdapter;
    private TimeTypePopup typePopup;
    /**
     * Id of the last tapped row. It keeps its previous value when the new row's id fails to parse.
     */
    private int selectedItemId;
    private CalendarController controller = new CalendarController();
    /**
     * Set by handleEvent and cleared by refreshIfNeeded once the refresh has been requested.
     */
    private boolean needRefresh = false;
    private boolean firstLoad = true;

    @Override
    public void onFinish() {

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

    /**
     * The flag is cleared before notifying, so a burst of events leads to one refresh. Nothing
     * happens before initViews has created the presenter.
     */
    private void refreshIfNeeded() {
        if (needRefresh && presenter != null) {
            needRefresh = false;
            if (controller != null) {
                controller.notifyDateChanged();
            }
        }
    }

    // Turns a "yyyy-MM-dd HH:mm:ss" time into the calendar's mark key, e.g. "2020-1-5"
    private String formatDate(String time) {
        // Each part is converted on its own, and the parts appended before a failure remain. For
        // example, a failing month step yields "2020-", and a failing year step yields an empty
        // string.
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(DateUtils.convertFormat(time, "yyyy-MM-dd HH:mm:ss", "yyyy"));
            builder.append("-");
            builder.append(Integer.valueOf(DateUtils.convertFormat(time, "yyyy-MM-dd HH:mm:ss", "MM")));
            builder.append("-");
            builder.append(Integer.valueOf(DateUtils.convertFormat(time, "yyyy-MM-dd HH:mm:ss", "dd")));
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        Logger.log("getRedPoint   打点  time==" + builder.toString());
        return builder.toString();
    }

    @Override
    public void showActivities(List<MyCalendaerActivityListBean.DataBean> myCalendaerActivityListBeans) {
        // Results are ignored until the presenter exists. Otherwise the stored activities are
        // replaced, the controller applies its initial mode, and the marks are rebuilt.
        if (presenter != null) {
            calendarItems.clear();
            calendarItems.addAll(myCalendaerActivityListBeans);
            if (controller != null) {
                controller.applyInitialMode(this, mMyCanlenderContent, mMyCanlenderList, mMyCanlenderCalendarView);
            }
            updateCalendarMarks();
        }
    }

    /**
     * Maps each activity's date key to "0". Several activities on one day collapse into a single
     * key, so the adapter only learns that a day has something, not how many.
     */
    private void updateCalendarMarks() {
        HashMap<String, String> marks = new HashMap<>();
        for (int i = 0; i < calendarItems.size(); i++) {
            String startTime = calendarItems.get(i).getStartTime();
            try {
                marks.put(formatDate(startTime), "0");
            } catch (Exception ex) {
                Logger.log(ex.getMessage());
            }
        }
        // Mark the dates that have activities on the calendar
        if (controller != null && controller.getCalendarAdapter() != null) {
            controller.getCalendarAdapter().setMarkData(marks);
            if (firstLoad) {
                firstLoad = false;
                controller.getCalendarAdapter().notifyDataChanged();
            } else {
                controller.getCalendarAdapter().notifyDataChanged();
            }
        }
    }

    @Override
    public void showActivitiesError(String error) {
        if (presenter != null) {
            Logger.log(error);
            if (controller != null) {
                // The initial mode is still applied on failure, so the layout gets set up even
                // without data before the error text is passed on.
                controller.applyInitialMode(this, mMyCanlenderContent, mMyCanlenderList, mMyCanlenderCalendarView);
            }
            com.maning.mndialoglibrary.b_2.d(this, error);
        }
    }

    @Override
    public void showDayActivities(List<MyCalendaerActivityListBean.DataBean> responses) {
        if (presenter != null) {
            listItems.clear();
            listItems.addAll(responses);
            // An empty day becomes one placeholder bean flagged with setEmpt(true): 0 results give
            // a list of exactly one row.
            if (listItems.size() == 0) {
                MyCalendaerActivityListBean.DataBean dataBean = new MyCalendaerActivityListBean.DataBean();
                dataBean.setEmpt(true);
                listItems.add(dataBean);
            }
            // The adapter is created lazily on the first day result. After that, refilling
            // listItems and notifying is enough.
            if (listAdapter == null) {
                initListView();
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDayActivitiesError(String error) {
        if (presenter != null) {
            Logger.log(error);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_calender;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("hhahah    onResume== needFrsh==" + needRefresh);
        // Runs a refresh only if handleEvent flagged one while this screen was not in front.
        if (needRefresh && presenter != null) {
            refreshIfNeeded();
        }
    }

    @OnClick({R.id.native_title_back_partal, R.id.native_title_bar_back, R.id.native_title_rigth_img,
            R.id.native_title_rigth_tv})
    public void onViewClicked(View view) {
        // ClickFilter.isValidClick gates all four title-bar buttons.
        if (!ClickFilter.isValidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
            // This back button calls finishOthers instead of finish.
            case R.id.native_title_back_partal:
                finishOthers();
                break;
            // The right-hand text button moves the calendar to today through the controller.
            case R.id.native_title_rigth_tv:
                if (controller != null) {
                    controller.gotoToday();
                }
                break;
            case R.id.native_title_rigth_img:
                showTypePopup();
                break;
        }
    }

    /**
     * Creates the popup once and afterwards toggles it. The type passed is 1 when the adapter is
     * in MONTH mode and 2 otherwise. If the controller has no adapter yet, the popup is created
     * but not shown.
     */
    private void showTypePopup() {
        if (typePopup == null) {
            typePopup = new TimeTypePopup(this);
            typePopup.setOnItemClickListener(this::onPopupItemSelected);
            if (controller != null && controller.getCalendarAdapter() != null) {
                typePopup.showWithType(mNativeTitleRigthImg,
                        controller.getCalendarAdapter().getCalendarType() != CalendarAttr.CalendarType.MONTH ? 2 : 1);
            }
        } else {
            if (typePopup.isShowing()) {
                typePopup.dismiss();
            } else {
                if (controller != null && controller.getCalendarAdapter() != null) {
                    typePopup.showWithType(mNativeTitleRigthImg,
                            controller.getCalendarAdapter().getCalendarType() != CalendarAttr.CalendarType.MONTH ? 2 : 1);
                }
            }
        }
    }

    /**
     * Forwards the chosen type string to the controller along with the views it rearranges.
     */
    private void onPopupItemSelected(String type) {
        if (controller != null) {
            controller.switchMode(type, this, mMyCanlenderContent, mMyCanlenderList, mMyCanlenderCalendarView);
        }
    }

    /**
     * Sets up the day list over listItems and routes child-view clicks to onItemChildClick.
     */
    @SuppressWarnings("unchecked")
    private void initListView() {
        listAdapter = new MyCalenderAdapter(this);
        listAdapter.setNewData(listItems);
        listAdapter.setOnItemChildClickListener(this::onItemChildClick);
        mMyCanlenderList.setHasFixedSize(true);
        mMyCanlenderList.setLayoutManager(new LinearLayoutManager(this));
        mMyCanlenderList.setAdapter(listAdapter);
    }

    /**
     * Opens the course detail for the tapped row, passing 2 as the second argument for type
     * "share" and 0 otherwise. A non-integer id throws in parseInt and is only logged, so nothing
     * opens.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyCalendaerActivityListBean.DataBean responseData = listAdapter.getItem(position);
        if (responseData != null) {
            String activityId = responseData.getId();
            String type = responseData.getType();
            try {
                selectedItemId = Integer.parseInt(activityId);
                switch (view.getId()) {
                    case R.id.item_mycalender_parent:
                        // The click filter is checked only after the id has parsed, and a rejected
                        // click returns without opening anything.
                        if (!ClickFilter.isValidClick()) {
                            return;
                        }
                        startActivity(CourseDetailActivity.newIntent(this, responseData.getName(),
                                TextUtils.equals("share", type) ? 2 : 0, "", selectedItemId));
                        break;
                }
            } catch (Exception ex) {
                Logger.log(ex.getMessage());
            }
        }
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarText.setText(getString(R.string.personal_schedule));
        mNativeTitleRigthTv.setVisibility(View.VISIBLE);
        mNativeTitleRigthTv.setText(getString(R.string.home_today));
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleBackPartal.setVisibility(View.VISIBLE);
        // The pager height is fixed at 270dp before the controller is initialised with it.
        mMyCanlenderCalendarView.setViewHeight(DateUtils.dp2px(270.0F));
        presenter = new MyCalenderPresenter(model, rxBus);
        // The presenter is attached before controller.init receives it.
        presenter.attachView(this);
        controller.init(this, mMyCanlenderList, mMyCanlenderCalendarView, presenter);
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        if (presenter != null) {
            // These events make the calendar reload on the next resume
            switch (eventCenter.getEventCode()) {
                case 20110901:
                case 20110902:
                case 20110903:
                case 20110904:
                    // Only the flag is set here; the refresh itself waits for onResume.
                    needRefresh = true;
                    break;
            }
        }
    }
}
