/*
 * Hosts five tab fragments in a ViewPager tied to a bottom RadioGroup through PageTabLinker. It
 * passes scan results that come back to onActivityResult on to ScanResultHandler. On event 112301
 * it resets the tab texts and rebuilds the pages. initViews copies the base class repository and
 * rxBus into public fields, then builds the pages.
 */
package com.galrenex.system.training.ui.main;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.base.TrainingRepository;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ControlScrollViewPager;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.adapter.TabPagerAdapter;
import com.galrenex.system.training.utils.PageTabLinker;
import com.galrenex.system.training.ui.main.home.HomeFragment;
import com.galrenex.system.training.ui.main.knowledge.KnowledgeBaseFragment;
import com.galrenex.system.training.ui.main.my.MyFragment;
import com.galrenex.system.training.ui.main.myStudy.MyStudyFragment;
import com.galrenex.system.training.ui.main.studyCenter.StudyCenterFrament;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_viewpager)
    ControlScrollViewPager mMainViewpager;
    @BindView(R.id.main_home_bt)
    RadioButton mMianHomeBt;
    @BindView(R.id.main_study_center_bt)
    RadioButton mMianStudyCenterBt;
    @BindView(R.id.main_mystudy_bt)
    RadioButton mMianMystudyBt;
    @BindView(R.id.main_radiogroup)
    RadioGroup mMainRadiogroup;
    /**
     * Assigned in initViews from the inherited repository and rxBus; null until then.
     */
    public TrainingRepository mRepository;
    public RxBus mRxBus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        mRepository = repository;
        mRxBus = rxBus;
        initViewPager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an Intent are read, so a cancelled or failed result
        // does nothing.
        if (resultCode == RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("SCAN_RESULT");
            if(scanResult != null){
                Logger.log(scanResult);
                // Any exception from parsing or navigating is logged, so a malformed code leaves
                // the activity running.
                try {
                    ScanResultHandler.handleScanResult(this, scanResult);
                } catch (Exception e) {
                    Logger.log(e.getMessage());
                }
            }else{
                // A successful result with no SCAN_RESULT extra gets the cannot_be_recognized text
                // through b_2.d.
                b_2.d(this, getString(R.string.cannot_be_recognized));
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        // 切换语言后刷新界面
        if (eventCenter.getEventCode() == 112301) {
            Logger.log("onEventComming mLanguageName  getString(R.string.setting)=="+getString(R.string.setting));
            // Rebuilding sets a new adapter with new fragment instances, then index 3,
            // MyStudyFragment in initViewPager's order, is selected.
            updateTabTexts();
            initViewPager();
            mMainViewpager.setCurrentItem(3);
        }
    }

    /**
     * 初始化ViewPager和底部单选按钮
     */
    private void initViewPager() {
        Logger.log("onActivityResult  0X01=="+1);
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment's index must match its button's position in radioIds below.
        PageTabLinker.addFragment(fragmentList,new HomeFragment(),0);
        PageTabLinker.addFragment(fragmentList,new StudyCenterFrament(),1);
        PageTabLinker.addFragment(fragmentList,new KnowledgeBaseFragment(),2);
        PageTabLinker.addFragment(fragmentList,new MyStudyFragment(),3);
        PageTabLinker.addFragment(fragmentList,new MyFragment(),4);
        mMainViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList));
        // The limit equals the page count, 5, so every page stays alive once it has been created.
        mMainViewpager.setOffscreenPageLimit(fragmentList.size());
        // 更新单选按钮
        List<Integer> radioIds = new ArrayList<>();
        // The order must match the fragment indexes 0 to 4. main_study_repository_bt has no bound
        // field, so updateTabTexts leaves its text unchanged.
        radioIds.add(R.id.main_home_bt);
        radioIds.add(R.id.main_study_center_bt);
        radioIds.add(R.id.main_study_repository_bt);
        radioIds.add(R.id.main_mystudy_bt);
        radioIds.add(R.id.main_my_bt);
        // The linker is constructed with the pager, group and id list and is not kept in a field.
        new PageTabLinker(mMainViewpager, mMainRadiogroup, radioIds);
    }

    /**
     * 更新底部Tab文案
     */
    private void updateTabTexts(){
        // Only the three buttons with bound fields are updated; the other two keep their text.
        mMianHomeBt.setText(getString(R.string.home));
        mMianStudyCenterBt.setText(getString(R.string.study_cnter));
        mMianMystudyBt.setText(getString(R.string.my_study));
    }
}
