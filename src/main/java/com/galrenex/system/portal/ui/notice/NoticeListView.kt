package com.galrenex.system.portal.ui.notice

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.NoticeListBean

/**
 * 通知列表view
 */
interface NoticeListView : DataUpdateListener {

    /**
     * 获取通知失败
     * @param msg 错误信息
     */
    fun showNoticeError(msg: String)

    /**
     * 展示通知
     * @param notices 通知数据
     * @param isEnd 是否是最后一页
     * @param isSilentRefresh 是否静默刷新
     */
    fun showNotices(notices: MutableList<NoticeListBean.DataBean.RecordsBean>, isEnd: Boolean, isSilentRefresh: Boolean)
}
