/*
 * Binds each message record into a list row: a type label from msgType and the record's
 * sub-message name, the creation time, title, content and an unread marker. Clicks on the parent
 * and delete views are registered in ItemViewHolder, so they reach the adapter's item-child click
 * listener rather than a row click listener.
 */
package com.galrenex.system.training.ui.message.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.common.UiHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysator.riverchief.framework.bean.MessageContentList;
import com.galrenex.portal.prd.R;
import com.galrenex.system.training.ui.message.MessageTimeFormatter;

public class MessageListAdapter extends BaseQuickAdapter<MessageContentList.DataBean.RecordsBean, MessageListAdapter.ItemViewHolder> {

    /**
     * Stays null when the no-argument constructor is used and setMsgType is never called; convert
     * passes it to UiHelper.setTypeText as it is.
     */
    private String msgType;

    public MessageListAdapter(String msgType) {
        super(R.layout.item_message_activity_list);
        this.msgType = msgType;
    }

    MessageListAdapter() {
        super(R.layout.item_message_activity_list);
    }

    @Override
    protected void convert(ItemViewHolder helper, MessageContentList.DataBean.RecordsBean item) {

        String subMsgName = item.getSubMsgName();
        UiHelper.setTypeText(msgType, subMsgName, helper.typeView);

        String createTime = item.getCreateTime();
        // An empty or null time hides the view with INVISIBLE, which keeps its space so rows stay
        // aligned.
        if (TextUtils.isEmpty(createTime)) {
            helper.createTimeView.setVisibility(View.INVISIBLE);
        } else {
            helper.createTimeView.setVisibility(View.VISIBLE);
            MessageTimeFormatter.getInstance().setTimeText(createTime, helper.createTimeView);
        }

        helper.contentTitleView.setText(item.getTitile());
        helper.contentView.setText(item.getMsgContent());
        String unReadFlag = item.getUnReadFlag();
        // A flag of exactly "1" hides the unread marker; any other value, including null, shows
        // it.
        if (TextUtils.equals("1", unReadFlag)) {
            helper.unreadView.setVisibility(View.GONE);
        } else {
            helper.unreadView.setVisibility(View.VISIBLE);
        }
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Looks up the five row views once per holder, so convert does not search the view tree on
     * every bind.
     */
    static class ItemViewHolder extends BaseViewHolder {
        private TextView typeView;
        private ImageView unreadView;
        private TextView contentTitleView;
        private TextView contentView;
        private TextView createTimeView;

        public ItemViewHolder(View view) {
            super(view);
            typeView = (TextView) view.findViewById(R.id.item_message_list_type);
            createTimeView = (TextView) view.findViewById(R.id.item_message_list_creat_time);
            unreadView = (ImageView) view.findViewById(R.id.item_message_list_unread);
            contentTitleView = (TextView) view.findViewById(R.id.item_message_list_content);
            contentView = (TextView) view.findViewById(R.id.item_message_list_course_name);

            addOnClickListener(R.id.item_message_list_parent);
            addOnClickListener(R.id.item_message_list_delect);
        }
    }
}
