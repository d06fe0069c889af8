/*
 * Holds one named group of FunctionBean entries, kept intact by @Keep during shrinking.
 */
package com.galrenex.system.portal.ui.allApps

import androidx.annotation.Keep
import com.galrenex.system.portal.ui.main.workBench.FunctionBean

@Keep
data class AppListBean(var typeName: String = "",
                       var mutableList: MutableList<FunctionBean>)
