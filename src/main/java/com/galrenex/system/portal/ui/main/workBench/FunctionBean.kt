/*
 * Holds one workbench function entry, where isEdit and isChecked carry the edit and selection
 * state that FuctionListAdapter shows.
 */
package com.galrenex.system.portal.ui.main.workBench

import androidx.annotation.Keep

@Keep
data class FunctionBean(
    var functionName: String = "",
    var functionId: String = "",
    var appCode: String = "",
    var icornUrl: String = "",
    var componentId: String = "",
    var isToNative: Boolean = true,
    var isEdit: Boolean = false, // 是否为编辑状态
    var isChecked: Boolean = false, // 是否选中
    var useNativeHeader: Boolean = false,
    var allowScreenshot: String = "Y"
)
