/*
 * Callbacks through which the post presenter delivers either the loaded post records or an error
 * message to its screen.
 */
package com.galrenex.system.portal.ui.org.post

import com.cysator.riverchief.framework.base.DataUpdateListener
import com.cysator.riverchief.framework.bean.PostListBean

interface ChoosePostView : DataUpdateListener{
    fun showError(msg: String)
    fun showPostList(postList: List<PostListBean.DataBean.RecordsBean>)

}
