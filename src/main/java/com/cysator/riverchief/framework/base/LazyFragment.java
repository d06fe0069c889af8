/*
 * Base fragment that holds back its setup until it is the selected or visible page, then runs
 * subclass hooks in a fixed order. onCreate marks the instance as new. onActivityCreated and
 * setUserVisibleHint(true) both lead into initFragment. On the first pass it runs initView,
 * initData, initListener, initParams and lazyLoad; on later passes it runs only lazyLoad. The
 * selection test compares the index from setFragmentIndex with the value from setSelectIndex.
 * Subclasses opt into EventBus through useEventBus, which controls both registration in onPreInit
 * and unregistration in onDestroy, and they receive EventCenter posts through handleEvent.
 */
package com.cysator.riverchief.framework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.cysator.riverchief.framework.R;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.NetworkUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class LazyFragment extends BaseFragment{
    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();

    protected int index;
    /**
     * Stays false until setFragmentIndex runs. A fragment that is never given an index therefore
     * skips the setup in onActivityCreated and waits for setUserVisibleHint(true).
     */
    protected boolean haveIndex;
    protected int selectIndex;
    /**
     * Set true in onCreate and cleared after the first full initFragment pass. It chooses between
     * the full hook sequence and the lazyLoad-only path.
     */
    protected boolean isFirst;
    protected Context context2;


    /**
     * Treats a missing activity as destroyed, so onDestroyView skips its removal transaction when
     * the fragment is detached.
     */
    private boolean isActivityDestroyed() {
        return getActivity() != null ? getActivity().isDestroyed() : true;
    }

    /**
     * Needs a root layout or custom view, and a non-null context. Otherwise it returns without
     * touching isFirst, so a later call can still do the first-time setup.
     */
    private void initFragment() {
        try {
            if (rootLayout != null || hasCustomView) {
                if (context == null) {
                    return;
                }
                // Each hook has its own try block. If one hook throws, for example initData, the
                // exception is printed and the remaining hooks and the isFirst reset still run.
                if (isFirst) {
                    try {
                        initView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        initData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        initListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        initParams();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        lazyLoad();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isFirst = false;
                } else {
                    // On repeat calls only lazyLoad runs, and its exceptions are caught by the
                    // outer handler.
                    lazyLoad();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPreInit(Bundle savedInstanceState) {
        // Binds views to the root layout before super.onPreInit runs; binding is skipped when
        // there is no root layout.
        LinearLayout rootLayout = this.rootLayout;
        if(null!=rootLayout){
            ButterKnife.bind(this, rootLayout);
        }

        super.onPreInit(savedInstanceState);
        // This registration is matched by the unregister in onDestroy, so useEventBus should
        // return the same value for the whole life of the fragment.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 是不是使用 EventBus 与Activity 通信
     */
    protected abstract boolean useEventBus();



    /**
     * 检查网络是否能用
     */
    public boolean checkNetworkConnected() {
        // Stays false when the fragment has no context, since no check can be made.
        boolean isConnected = false;
        Context mContext = getContext();
        if (mContext != null) {
            isConnected = NetworkUtil.isNetworkConnected(mContext);
            if (!isConnected) {
                // When disconnected, passes the context and the network_disconnected string to
                // b_2.d, then returns false.
                com.maning.mndialoglibrary.b_2.d(mContext, getString(R.string.network_disconnected));
            }
        }
        return isConnected;
    }

    /**
     * 处理通信总线传递过来的消息
     */
    protected void handleEvent(EventCenter eventCenter) {
        Logger.debug("onEventComming", eventCenter.getEventCode());
    }

    /**
     * 初始化控件
     */
    protected void initView() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {


    }

    /**
     * 初始化 view 的点击事件
     */
    protected void initListener() {


    }


    /**
     * 初始化参数
     */
    protected void initParams() {


    }

    /**
     * 打开一个 Activity
     */
    protected void openActivity(Class<?> pClass) {
        startActivity(new Intent(getActivity(), pClass));

    }

    /**
     * 当前位置
     */
    public void setFragmentIndex(int index) {
        // Setting an index also sets haveIndex, which onActivityCreated requires before it will
        // initialise.
        this.index = index;
        this.haveIndex = true;

        Logger.info("onActivityCreated   TAG=="+TAG+"   mHaveIndex=="+haveIndex+"   setFragmentIndex ");

    }

    public int getFragmentIndex() {
        return index;
    }

    public void onSelected() {

    }

    /**
     * 当前fragment被选中
     */
    public void setSelectIndex(int selectIndex) {
        // Only stores the value; it matters when onActivityCreated compares it with index. For
        // example, index 2 with selectIndex 2 initialises there, while index 1 waits for
        // setUserVisibleHint(true).
        this.selectIndex = selectIndex;

    }



    /**
     * 用于回传后恢复值
     */
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before the index check, so a subclass can restore index or selectIndex from the
        // saved bundle first.
        restoreState(savedInstanceState);
        if (index == selectIndex && haveIndex) {
            initFragment();

        }
        Logger.info("onActivityCreated  TAG=="+TAG+" mIndex=="+index+"  mSelectIndex=="+selectIndex+"  mHaveIndex=="+haveIndex+"  onActivityCreated initFragment  isFirst=="+isFirst);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        context2 = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set again on each creation, so a recreated fragment repeats the full hook sequence.
        isFirst = true;
        Logger.info("TAG=="+TAG+"  onCreate initFragment  isFirst=="+isFirst);

    }

    @Override
    public void onDestroy() {
        // Uses the same condition as the registration in onPreInit.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
            Logger.debug("FrameApplication", "LyBaseFragmenty删掉了" + this.toString());
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // Removes this fragment from its manager only while the activity exists, is not
            // finishing and is not destroyed. commitAllowingStateLoss lets the commit go ahead
            // after state has been saved, and any exception is printed rather than rethrown.
            if (getActivity() != null && getFragmentManager() != null && !getActivity().isFinishing() && !isActivityDestroyed()) {
                FragmentTransaction trx = getFragmentManager().beginTransaction();
                trx.remove(this);
                trx.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * With no threadMode set, EventBus uses its default posting mode, so this runs on the thread
     * that posted the event. Null events are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            handleEvent(eventCenter);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void lazyLoad() {


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers initFragment. For the selected page this can come after the
        // call from onActivityCreated, and in that case only lazyLoad runs the second time.
        if (isVisibleToUser) {
            initFragment();
            Logger.info("TAG=="+TAG+"  setUserVisibleHint=="+isVisibleToUser+" initFragment  isFirst=="+isFirst);

        }

    }
}
