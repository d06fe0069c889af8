/*
 * Shows one message type's list with pull-to-refresh and load-more, and lets the user open a
 * message's detail, delete it or go to that type's settings. initViews reads the type from the
 * Intent, attaches a MessageListPresenter and sets up the list; the refresh and load-more
 * callbacks ask the presenter for page 1 or the next page. The presenter's callbacks update
 * messageList, which the adapter holds as its data, and then switch between the list and the empty
 * view. A successful delete and event code 111701 both call s() on the refresh layout.
 */
package com.galrenex.system.training.ui.message.list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.MessageContentList;
import com.cysator.riverchief.framework.data.BusEvent;
import com.cysator.riverchief.framework.data.EventCenter;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.maning.mndialoglibrary.b_2;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.message.detail.MessageDetailActivity;
import com.galrenex.system.training.ui.message.setting.MessageSettingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;

import java.util.ArrayList;
import java.util.List;

public class MessageListlActivity extends BaseActivity implements MessageListView {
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
    @BindView(R.id.message_list_empt)
    LinearLayout mMessageListEmpt;
    @BindView(R.id.message_list_news_list)
    RecyclerView mMessageListNewsList;
    @BindView(R.id.message_list_smartview)
    SmartRefreshLayout mMessageListSmartview;
    private String msgType;
    private MessageListPresenter presenter;
    private MessageListAdapter adapter;
    /**
     * The same list object is handed to the adapter in initList, so clearing and filling it
     * followed by notifyDataSetChanged is how rows change.
     */
    private List<MessageContentList.DataBean.RecordsBean> messageList = new ArrayList<>();

    /**
     * Builds the Intent that initViews reads back; the extra keys "msgType" and "msgTypeName" must
     * match on both sides.
     */
    public static Intent newIntent(Activity activity, String msgType, String msgTypeName) {
        Intent intent = new Intent(activity, MessageListlActivity.class);
        intent.putExtra("msgType", msgType);
        intent.putExtra("msgTypeName", msgTypeName);
        return intent;
    }

    /**
     * Runs after every load success or failure, so a failed first load shows the empty view while
     * a failed later page keeps the rows already shown.
     */
    private void refreshEmptyState() {
        if (messageList.size() > 0) {
            mMessageListNewsList.setVisibility(View.VISIBLE);
            mMessageListEmpt.setVisibility(View.GONE);
        } else {
            mMessageListNewsList.setVisibility(View.GONE);
            mMessageListEmpt.setVisibility(View.VISIBLE);
        }
    }

    private void initList() {
        // Uses the no-argument constructor, so the adapter's msgType stays null when it calls
        // UiHelper.setTypeText.
        adapter = new MessageListAdapter();
        adapter.setNewData(messageList);
        // The lambda's adapter parameter shadows the field; onItemChildClick reads items through
        // this.adapter.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        mMessageListNewsList.setLayoutManager(new LinearLayoutManager(this));
        mMessageListNewsList.setAdapter(adapter);
        mMessageListSmartview.V(refreshLayout -> onRefresh(refreshLayout));
        mMessageListSmartview.U(refreshLayout -> onLoadMore(refreshLayout));
        mMessageListSmartview.s();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside its data, in which case the
        // click is ignored.
        MessageContentList.DataBean.RecordsBean item = this.adapter.getItem(position);
        if (item != null) {
            switch (view.getId()) {
                case R.id.item_message_list_parent:
                    if (ClickFilter.isValidClick()) {
                        String unReadFlag = item.getUnReadFlag();
                        // isUnRead is true when the flag is exactly "1" and goes to the detail
                        // screen with the record's other fields.
                        boolean isUnRead = TextUtils.equals("1", unReadFlag);
                        startActivity(MessageDetailActivity.newIntent(this, item.getMsgId(), item.getSubMsgName(), item.getMsgSubtype(), item.getParams(), item.getCreateTime(), item.getTitile(), item.getMsgContent(), isUnRead));
                    }
                    break;

                case R.id.item_message_list_delect:
                    if (presenter != null) {
                        // The list is not changed here; onDeleteSuccess calls s() on the refresh
                        // layout afterwards.
                        presenter.deleteMessage(item.getMsgId());
                    }
                    break;
            }
        }
    }

    private void onRefresh(j refreshLayout) {
        if (presenter != null) {
            presenter.loadMessages(true, msgType, null);
        }
    }

    private void onLoadMore(j refreshLayout) {
        if (presenter != null) {
            presenter.loadMessages(false, msgType, null);
        }
    }

    /**
     * If J() returns true the current rows are dropped before the new records are appended;
     * otherwise the records go after the rows already shown. noMoreDice is passed on in both
     * branches.
     */
    @Override
    public void onDataLoaded(boolean noMoreDice, List<MessageContentList.DataBean.RecordsBean> records) {
        // Callbacks arriving after unbind has cleared the bound view fields do nothing because of
        // this check.
        if (mMessageListSmartview != null) {
            boolean enableRefresh = mMessageListSmartview.J();
            if (enableRefresh) {
                messageList.clear();
            }
            messageList.addAll(records);
            adapter.notifyDataSetChanged();
            if (mMessageListSmartview.J()) {
                mMessageListSmartview.A(0, true);
                mMessageListSmartview.T(noMoreDice);
            } else {
                mMessageListSmartview.w(0, true, noMoreDice);
            }
            refreshEmptyState();
        }
    }

    /**
     * Rows are left as they were; the message is only logged, not shown.
     */
    @Override
    public void onLoadFailed(String message) {
        if (mMessageListSmartview != null) {
            if (mMessageListSmartview.J()) {
                mMessageListSmartview.A(0, false);
            } else {
                mMessageListSmartview.w(0, false, false);
            }
            refreshEmptyState();
            Logger.log(message);
        }
    }

    @Override
    public void onDeleteSuccess() {
        if (mMessageListSmartview != null) {

            // Posts event code 111704 on the default EventBus before calling s().
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventCenter(111704));
            mMessageListSmartview.s();

        }
    }

    @Override
    public void onDeleteFailed(String message) {
        if (mMessageListSmartview != null) {
            Logger.log(message);
            b_2.d(this, message);
        }
    }

    /**
     * Detaches the presenter, which cancels its pending list and delete requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }

    }

    @Override
    protected void handleEvent(EventCenter eventCenter) {
        super.handleEvent(eventCenter);
        int eventCode = eventCenter.getEventCode();
        // Event code 111701 makes this screen call s() on its refresh layout.
        if (eventCode == 111701) {
            if (mMessageListSmartview != null) {
                mMessageListSmartview.s();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(mNativeTitleBarGuider, this);
        Intent intent = getIntent();
        if (intent != null) {
            msgType = intent.getStringExtra("msgType");
            String msgTypeName = intent.getStringExtra("msgTypeName");
            mNativeTitleBarText.setText(msgTypeName);
        }
        // Attached before initList so that loadMessages calls from the list callbacks pass their
        // isViewAttached check.
        presenter = new MessageListPresenter(model, rxBus);
        presenter.attachView(this);
        mNativeTitleBarBack.setVisibility(View.VISIBLE);
        mNativeTitleRigthImg.setVisibility(View.VISIBLE);
        mNativeTitleRigthImg.setImageResource(R.mipmap.icon_bar_setting);
        initList();
    }

    @OnClick({R.id.native_title_bar_text, R.id.native_title_bar_back, R.id.native_title_rigth_img})
    public void onViewClicked(View view) {
        // Clicks on the title text reach this method but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.native_title_bar_back:
                finish();
                break;
            case R.id.native_title_rigth_img:
                if (ClickFilter.isValidClick()) {
                    startActivity(MessageSettingActivity.newIntent(this, msgType));
                }
                break;
        }
    }

    /**
     * Required by DataUpdateListener through MessageListView; this screen leaves these callbacks
     * empty.
     */
    @Override
    public void onDataLoadFailed() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDataUpdated(List<BusEvent.UpdateType> updateTypes) {

    }

    @Override
    public void onDataSaved(List<BusEvent.SaveType> saveTypes) {

    }
}
