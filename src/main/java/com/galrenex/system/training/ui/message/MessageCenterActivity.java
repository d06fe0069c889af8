/*
 * Fetches the user's message types on every resume and shows one row per type. loadTypes cancels
 * any earlier request, and both the success and the error path end in showTypes, which rebuilds
 * the shared types list in place and toggles the empty label. Because of this, a failed request
 * clears old rows instead of leaving them on screen. Tapping a row opens that type's message list,
 * and the search icon opens message search.
 */
package com.galrenex.system.training.ui.message;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.base.BaseActivity;
import com.cysator.riverchief.framework.bean.MessageSubTypeByMsgType;
import com.cysator.riverchief.framework.util.ClickFilter;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.SubscriptionUtils;
import com.cysator.riverchief.framework.util.files.AppPreferences;
import com.cysator.riverchief.framework.util.files.StatusBarLayout;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.message.list.MessageListlActivity;
import com.galrenex.system.training.ui.message.search.SearchMessagerActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心：按消息类型列出培训消息（类型名、未读数、最新标题），点击进入该类型的消息列表；右上角搜索消息
 */
public class MessageCenterActivity extends BaseActivity {

    private TextView emptyView;
    private TypeAdapter adapter;
    /**
     * The adapter was handed this list in initViews; showTypes changes its contents and then
     * notifies the adapter instead of assigning a new list.
     */
    private final List<MessageSubTypeByMsgType.DataBean> types = new ArrayList<>();
    /**
     * The pending type request. It is cancelled before a new one starts and when the screen is
     * destroyed.
     */
    private Subscription typeSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        StatusBarLayout.applyStatusBarHeight(findViewById(R.id.native_title_bar_guider), this);
        TextView titleText = findViewById(R.id.native_title_bar_text);
        titleText.setText(getString(R.string.traning_message));
        findViewById(R.id.native_title_bar_back).setOnClickListener(v -> finish());
        // 搜索消息
        ImageView searchView = findViewById(R.id.native_title_rigth_img);
        searchView.setImageResource(R.mipmap.icon_bar_search);
        searchView.setVisibility(View.VISIBLE);
        searchView.setOnClickListener(v -> {
            // ClickFilter gates the tap, so only the clicks it accepts open the search screen.
            if (ClickFilter.isValidClick()) {
                startActivity(new Intent(this, SearchMessagerActivity.class));
            }
        });
        emptyView = findViewById(R.id.message_center_empt);
        RecyclerView typeList = findViewById(R.id.message_center_list);
        typeList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TypeAdapter();
        // The adapter starts on the still-empty list; rows appear once the first loadTypes result
        // arrives.
        adapter.setNewData(types);
        // This fires only for child views registered with addOnClickListener, which is the row
        // parent in TypeViewHolder; without that registration a tapped row opens nothing.
        adapter.setOnItemChildClickListener((a, view, position) -> openType(position));
        typeList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从消息列表返回时刷新未读数
        loadTypes();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps a late response from touching the views of a
        // destroyed screen.
        SubscriptionUtils.unsubscribeIfNeeded(typeSubscription);
        super.onDestroy();
    }

    private void loadTypes() {
        // A quick second resume cancels the earlier request, so only the latest answer fills the
        // list.
        SubscriptionUtils.unsubscribeIfNeeded(typeSubscription);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("app", "1");
        jsonObject.put("userId", AppPreferences.getInstance().getUserId());
        // The request runs on an IO thread, and results come back on the main thread, where
        // showTypes may touch views.
        typeSubscription = model.querySubTypeByMsgType(jsonObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MessageSubTypeByMsgType>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("querySubTypeByMsgType onError==" + e.getMessage());
                        // An error is treated as an empty result: the rows are cleared and the
                        // empty label is shown.
                        showTypes(null);
                    }

                    @Override
                    public void onNext(MessageSubTypeByMsgType bean) {
                        // Any code other than 0 is shown the same way as no data.
                        showTypes(bean.getCode() == 0 ? bean.getData() : null);
                    }
                });
    }

    private void showTypes(List<MessageSubTypeByMsgType.DataBean> data) {
        // Clearing first means null data leaves an empty list rather than the previous rows.
        types.clear();
        if (data != null) {
            types.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // For example, three types hide the label, and zero types show it.
        emptyView.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openType(int position) {
        // The bounds check keeps types.get from throwing when the position lies outside the
        // current list.
        if (ClickFilter.isValidClick() && position >= 0 && position < types.size()) {
            MessageSubTypeByMsgType.DataBean type = types.get(position);
            // The list screen receives the type's msgType and subMsgName.
            startActivity(MessageListlActivity.newIntent(this, type.getMsgType(), type.getSubMsgName()));
        }
    }

    /**
     * Binds one row per message type: name, latest title, and an unread badge.
     */
    static class TypeAdapter extends BaseQuickAdapter<MessageSubTypeByMsgType.DataBean, TypeViewHolder> {

        TypeAdapter() {
            super(R.layout.item_message_center);
        }

        @Override
        protected void convert(TypeViewHolder helper, MessageSubTypeByMsgType.DataBean item) {
            helper.nameView.setText(item.getSubMsgName());
            helper.titleView.setText(item.getTitile());
            Integer unRead = item.getUnReadCount();
            // The badge appears only for a count above 0; for example, 5 shows "5", while null or
            // 0 hides the badge.
            if (unRead != null && unRead > 0) {
                helper.countView.setText(String.valueOf(unRead));
                helper.countView.setVisibility(View.VISIBLE);
            } else {
                helper.countView.setVisibility(View.GONE);
            }
            // An empty title hides its view, so the row shrinks to the name line.
            helper.titleView.setVisibility(TextUtils.isEmpty(item.getTitile()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Looks up the row's three text views once, and sends taps on the row parent to the adapter's
     * item-child click listener.
     */
    static class TypeViewHolder extends BaseViewHolder {
        private final TextView nameView;
        private final TextView countView;
        private final TextView titleView;

        public TypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_message_center_name);
            countView = itemView.findViewById(R.id.item_message_center_count);
            titleView = itemView.findViewById(R.id.item_message_center_title);
            addOnClickListener(R.id.item_message_center_parent);
        }
    }
}
