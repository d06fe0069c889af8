/*
 * Shows one month's credit history, with totals at the top and a paged list below, fed by
 * CreditsRecordPresenter. initViews sets the month to the current yyyy-MM, attaches the presenter
 * and wires the refresh layout, whose refresh and load-more callbacks ask the presenter for the
 * first or next page of currentMonth. The presenter answers through showCreditsRecords or
 * showError, which settle the refresh layout, edit the records list in place and toggle the empty
 * view. Picking a different month changes currentMonth and calls s() on the refresh layout again.
 */
package com.galrenex.system.training.ui.credits;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.f.b_2;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.CreditsRecordBean;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.DateUtils;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CreditsRecordListActivity extends BaseActivity implements CreditsRecordView {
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
    @BindView(R.id.title_parent)
    LinearLayout mTitleParent;
    @BindView(R.id.credits_record_list_total_credits)
    TextView mCreditsRecordListTotalCredits;
    @BindView(R.id.credits_record_list_current_month)
    TextView mCreditsRecordListCurrentMonth;
    @BindView(R.id.credits_record_list_current_month_credits)
    TextView mCreditsRecordListCurrentMonthCredits;
    @BindView(R.id.credits_record_list_empt_group)
    LinearLayout mCreditsRecordListEmptGroup;
    @BindView(R.id.credits_record_list)
    RecyclerView mCreditsRecordList;
    @BindView(R.id.credits_record_smartview)
    SmartRefreshLayout mCreditsRecordSmartview;

    /**
     * Created in initViews and detached in onDestroy; the view callbacks check it for null before
     * touching views.
     */
    private CreditsRecordPresenter presenter;
    private CreditsRecordAdapter adapter;
    /**
     * Built on the first month click and reused afterwards, so its settings are applied only once.
     */
    private b_2 datePicker;
    /**
     * This is the list passed to setNewData; showCreditsRecords clears or extends it and then
     * notifies the adapter.
     */
    private List<CreditsRecordBean.DataBean.DetailPageBean.RecordsBean> records = new ArrayList<>();
    /**
     * Holds the month in yyyy-MM form once initViews runs; it is both the request parameter and
     * the source of the title text.
     */
    private String currentMonth = "";

    private void showDatePicker() {
        if (datePicker == null) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the 1 passed as month means February, not
            // January.
            startDate.set(2010, 1, 1);

            datePicker = new com.bigkoo.pickerview.b.a_2(context, (date, v) -> onDatePicked(date, v))
                    .g(selectedDate)//设置默认时间
                    .m(startDate, selectedDate)
                    .j(R.layout.pickerview_clock_in_ymd, new com.bigkoo.pickerview.d.a_2() {
                        @Override
                        public void a(View v) {
                            // Hooks the custom layout's finish text and cancel icon to the picker:
                            // finish calls A() and then f(), while cancel only calls f().
                            final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                            final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                            tvFinish.setOnClickListener(tv -> {
                                confirmPick(tv);
                            });
                            ivCancel.setOnClickListener(ic -> {
                                cancelPick(ic);
                            });
                        }

                        private void cancelPick(View cancel) {
                            datePicker.f();
                        }

                        private void confirmPick(View confirm) {
                            datePicker.A();
                            datePicker.f();
                        }
                    })
                    .r(new boolean[]{true, true, false, false, false, false})
                    .f(18)
                    .i(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), getString(R.string.second)) //更改默认显示的年月日时分秒
                    .o(0, 0, 0, 40, 0, -40) //设置X轴倾斜角度[ -90 , 90°]
                    .b(false)//是否循环滚动
                    .h(ContextCompat.getColor(context, R.color.gray_ebedf5))//设置分割线的颜色
                    .k(2.5f)//设置分割线的间距
                    .a();
        }
        datePicker.u();
    }

    @OnClick({
            R.id.credits_record_list_current_month,
            R.id.native_title_bar_back})
    public void onClick(View view) {
        // Both actions run only when ClickFilter.isValidClick() returns true, so a rejected tap
        // neither opens the picker nor closes the screen.
        switch (view.getId()) {
            case R.id.credits_record_list_current_month:
                if (ClickFilter.isValidClick()) {
                    showDatePicker();
                }
                break;
            case R.id.native_title_bar_back:
                if (ClickFilter.isValidClick()) {
                    finish();
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Detaching also unsubscribes any request still running, so its result is not delivered to
        // this finished screen.
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credits_record_list;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleBarText.setText(getString(R.string.credits_record));
        currentMonth = DateUtils.getCurrentTime("yyyy-MM");
        // The presenter is created and attached before setupRecyclerView wires the callbacks,
        // because onLoadMore calls it without a null check and loadCredits does nothing while no
        // view is attached.
        presenter = new CreditsRecordPresenter(model, rxBus);
        presenter.attachView(this);
        updateMonthTitle();
        setupRecyclerView();

    }

    private void updateEmptyState() {
        // A non-empty list hides the empty group; after a failed first load the list stays empty
        // and the empty group shows instead.
        if (records.size() > 0) {
            mCreditsRecordList.setVisibility(View.VISIBLE);
            mCreditsRecordListEmptGroup.setVisibility(View.GONE);
        } else {
            mCreditsRecordList.setVisibility(View.GONE);
            mCreditsRecordListEmptGroup.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerView() {
        adapter = new CreditsRecordAdapter();
        adapter.setNewData(records);
        mCreditsRecordList.setLayoutManager(new LinearLayoutManager(this));
        mCreditsRecordList.setAdapter(adapter);
        // onRefresh and onLoadMore are passed to V and U; both request whatever month currentMonth
        // holds when they fire.
        mCreditsRecordSmartview.V(this::onRefresh);
        mCreditsRecordSmartview.U(this::onLoadMore);
        mCreditsRecordSmartview.s();
    }

    private void onDatePicked(Date date, View v) {
        applyMonth(date);
    }

    private void onRefresh(j refreshLayout) {
        if (this.presenter != null) {
            this.presenter.loadCredits(currentMonth, true);
        }
    }

    private void onLoadMore(j refreshLayout) {
        presenter.loadCredits(currentMonth, false);
    }

    private void applyMonth(Date date) {
        try {
            String month = DateUtils.formatDate(date, "yyyy-MM");
            // Picking a day in the month already shown changes nothing and skips the reload; only
            // a different yyyy-MM updates the title and calls s().
            if (!TextUtils.equals(currentMonth, month)) {
                currentMonth = month;
                updateMonthTitle();
                mCreditsRecordSmartview.s();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    private void updateMonthTitle() {
        try {
            // Language setting 1 shows the month as yyyy-MM and any other value uses the yyyy年MM月
            // pattern; if conversion fails the old title text stays.
            String format = AppPreferences.getInstance().getSaveLanguage() == 1 ? "yyyy-MM" : "yyyy年MM月";
            String month = DateUtils.convertFormat(currentMonth, "yyyy-MM", format);
            mCreditsRecordListCurrentMonth.setText(month);
        } catch (Exception e) {
            Logger.debug(e.getMessage());
        }
    }

    /**
     * Unlike the list rows, totals get no "+" sign: 12.0 shows "12", 12.5 shows "12.5", -4.0 shows
     * "-4", and null shows "0".
     */
    private String formatScore(Double score) {
        if (score != null) {
            String str = score.toString();
            if (str.endsWith(".0")) {
                return str.replace(".0", "");
            } else {
                return str;
            }
        } else {
            return "0";
        }
    }

    @Override
    public void showCreditsRecords(CreditsRecordBean.DataBean data) {
        if (this.presenter != null) {
            // J() picks the branch: one path calls B(true) and drops the old rows so the new page
            // replaces the list, and the other calls x(true) and keeps them so the page is
            // appended.
            if (mCreditsRecordSmartview.J()) {
                mCreditsRecordSmartview.B(true);
                records.clear();
            } else {
                mCreditsRecordSmartview.x(true);
            }
            CreditsRecordBean.DataBean.DetailPageBean pageBean = data.getDetailPage();

            mCreditsRecordListTotalCredits.setText(formatScore(data.getTotalScore()));
            mCreditsRecordListCurrentMonthCredits.setText(formatScore(data.getCurrentMonthScore()));

            // Q receives whether more pages remain: with 3 pages and current 1 it gets true, and
            // with 3 pages and current 3 it gets false.
            mCreditsRecordSmartview.Q(pageBean.getPages() > pageBean.getCurrent());
            records.addAll(pageBean.getRecords());
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    @Override
    public void showError(String localizedMessage) {
        if (this.presenter != null) {

            // Takes the same branch as on success but passes false, and rows already loaded are
            // kept.
            if (mCreditsRecordSmartview.J()) {
                mCreditsRecordSmartview.B(false);
            } else {
                mCreditsRecordSmartview.x(false);
            }
        }
        updateEmptyState();
    }

    /**
     * The DataUpdateListener callbacks have no work on this screen, so they stay empty.
     */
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
}
