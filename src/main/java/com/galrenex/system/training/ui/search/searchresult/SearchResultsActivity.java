/*
 * Shows search results for a keyword passed in the Intent, as tabbed fragments in a ViewPager. The
 * fromFeedBack flag picks the tab set and order, and the same keyword and flag go to every
 * fragment. In feedback mode, selectFeedbackSource checks the chosen source against the list
 * cached under "feedbackSources". A duplicate only shows a message. Otherwise it posts the new
 * source through EventBus and closes with result code 230211. Every exit goes through finish,
 * which reports resultCode to the caller.
 */
package com.galrenex.system.training.ui.search.searchresult;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.bean.FeedBackDetailBean;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.cache.WeakObjectCache;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.ui.search.searchresult.activity.SearchActivityFragment;
import com.galrenex.system.training.ui.search.searchresult.course.SearchCourseFragment;
import com.galrenex.system.training.ui.search.searchresult.share.SearchShareFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 搜索结果界面
 */
public class SearchResultsActivity extends BaseActivity {

    /**
     * Set in initViews from the inherited model and rxBus references, so they are null before
     * initViews runs.
     */
    public TrainingRepository presenter;
    public RxBus dataManager;

    @BindView(R.id.search_result_title_bar_guider)
    TextView mSearchResultTitleBarGuider;
    @BindView(R.id.search_result_top_search)
    TextView mSearchResultTopSearch;
    @BindView(R.id.search_result_search_group)
    LinearLayout mSearchResultSearchGroup;
    @BindView(R.id.search_result_top_cancel)
    TextView mSearchResultTopCancel;
    @BindView(R.id.search_result_tablayout)
    TabLayout mSearchResultTablayout;
    @BindView(R.id.search_result_viewpager)
    ViewPager mSearchResultViewpager;

    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private String keyword;
    private boolean fromFeedBack = false;
    /**
     * Sent by finish. It stays 200925 unless selectFeedbackSource succeeds.
     */
    private int resultCode = 200925;

    /**
     * The extra keys "keyValue" and "isFromFeedBack" must match the ones read in initViews.
     */
    public static Intent createIntent(Activity mContext, String keyword, boolean fromFeedback) {
        Intent i = new Intent(mContext, SearchResultsActivity.class);
        i.putExtra("keyValue", keyword);
        i.putExtra("isFromFeedBack", fromFeedback);
        return i;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mSearchResultTitleBarGuider,this);
        presenter = model;
        dataManager = rxBus;
        Intent intent = getIntent();
        // Without an Intent, keyword stays null and fromFeedBack stays false, so the two-tab
        // layout is built.
        if (intent != null) {
            keyword = intent.getStringExtra("keyValue");
            fromFeedBack = intent.getBooleanExtra("isFromFeedBack", false);
            mSearchResultTopSearch.setText(keyword);
        }
        setupTabs();
    }

    private void setupTabs() {
        // The null check keeps a repeated call from adding the fragments to the list a second
        // time.
        if (pagerAdapter == null) {

            // Feedback mode shows three tabs: course, offline training, sharing. Otherwise only
            // offline training and course are shown, in that order. The first constructor argument
            // is the tab index, so it must match the titles order.
            if (fromFeedBack){
                String[] titles = {getString(R.string.course),getString(R.string.offline_training),getString(R.string.sharing)};

                fragments.add(new SearchCourseFragment(0, keyword, fromFeedBack));
                fragments.add(new SearchActivityFragment(1, keyword, fromFeedBack));
                fragments.add(new SearchShareFragment(2, keyword, fromFeedBack));
                pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
            } else {
                String[] titles = {getString(R.string.offline_training),getString(R.string.course)};
                fragments.add(new SearchActivityFragment(0, keyword, fromFeedBack));
                fragments.add(new SearchCourseFragment(1, keyword, fromFeedBack));
                pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), fragments, titles);
            }
            mSearchResultViewpager.setAdapter(pagerAdapter);
            // A limit equal to the page count keeps every result page alive when tabs are
            // switched.
            mSearchResultViewpager.setOffscreenPageLimit(fragments.size());
            mSearchResultTablayout.setupWithViewPager(mSearchResultViewpager);
            mSearchResultViewpager.setCurrentItem(0);

            // The first tab is bolded by hand because the listener is added after tab 0 is already
            // selected, so it gets no callback for it.
            TabLayout.Tab tab = mSearchResultTablayout.getTabAt(0);
            if(tab != null) {
                setTabTextStyle(tab, true);
            }
            mSearchResultTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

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
     * Walks TabLayout's child views: child 0 is taken as the tab strip, and child 1 of each tab
     * view as its label. If a cast or index fails, the exception is only logged and the style is
     * left unchanged.
     */
    private void setTabTextStyle(TabLayout.Tab tab, boolean isActive) {
        try {
            LinearLayout linearLayout = (LinearLayout) mSearchResultTablayout.getChildAt(0);
            LinearLayout tabView = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
            TextView tabTextView = (TextView) tabView.getChildAt(1);
            int resourceId = isActive ? R.style.TabLayoutTextStyleBold : R.style.TabLayoutTextStyle;
            tabTextView.setTextAppearance(this, resourceId);
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }

    }
    /* --------------------反馈搜索-------------------*/
    public void selectFeedbackSource(String sourceType ,String sourceName ,String sourceId, String courseType){
        List<FeedBackDetailBean.DataBean.FeedbackSourcesBean> sourcesList;
        boolean isHasSelect = false;
        // The cache may hold anything under this key. Only a non-empty List whose first element is
        // a FeedbackSourcesBean is searched; any other value counts as no prior selection.
        Object objSources = WeakObjectCache.getInstance().get("feedbackSources");
        if (objSources instanceof List) {
            sourcesList = (List<FeedBackDetailBean.DataBean.FeedbackSourcesBean>) objSources;
            if (sourcesList != null && sourcesList.size() > 0) {
                Object obSourceBean = sourcesList.get(0);
                if (obSourceBean instanceof FeedBackDetailBean.DataBean.FeedbackSourcesBean) {
                    for (int i = 0; i < sourcesList.size(); i++) {
                        FeedBackDetailBean.DataBean.FeedbackSourcesBean bean = sourcesList.get(i);
                        // A source is a duplicate only when all four fields match.
                        // TextUtils.equals treats two nulls as equal.
                        if (TextUtils.equals(sourceType, bean.getSourceType())
                                && TextUtils.equals(sourceName, bean.getSourceName())
                                && TextUtils.equals(sourceId, bean.getSourceId())
                                && TextUtils.equals(courseType, bean.getCourseType()))
                        {
                            isHasSelect = true;
                            break;
                        }
                    }
                }
            }
        }
        // On a duplicate the activity stays open and shows the cannot_select_repeat string.
        if (isHasSelect) {
            b_2.d(this,getString(R.string.cannot_select_repeat));
        } else {
            //更新参数

            EventCenter eventCenter = new EventCenter(23021101);
            HashMap<String, Object> map = new HashMap<String, Object>();
            FeedBackDetailBean.DataBean.FeedbackSourcesBean feedbackSourcesBean = new FeedBackDetailBean.DataBean.FeedbackSourcesBean();
            feedbackSourcesBean.setSourceType(sourceType);
            feedbackSourcesBean.setSourceName(sourceName);
            feedbackSourcesBean.setSourceId(sourceId);
            feedbackSourcesBean.setCourseType(courseType);
            map.put("feedbackSource",feedbackSourcesBean );
            eventCenter.setData(map);
            // The new source goes in the event's data map under "feedbackSource" and is posted on
            // EventBus.getDefault().
            EventBus.getDefault().post(eventCenter);

            // Must be set before finish(), because the overridden finish reads resultCode.
            resultCode = 230211;
            finish();

        }
    }
    /**
     * Every close path, including the button handlers, reports resultCode through setResult.
     */
    @Override
    public void finish() {
        setResult(resultCode);
        super.finish();
    }

    @OnClick({R.id.search_result_top_search, R.id.search_result_top_cancel, R.id.search_result_top_back_partal})
    public void onViewClicked(View view) {
    // Drops clicks that ClickFilter rejects, so a quick double tap cannot close twice.
    if(!ClickFilter.isValidClick()){
      return;
    }
    switch (view.getId()) {
            case R.id.search_result_top_search:
                finish();
                break;

            case R.id.search_result_top_cancel:
                finish();
                break;

            // This view has no field; it is bound only for its click handler.
            case R.id.search_result_top_back_partal:
                this.finishOthers();
                break;
        }
    }
}
