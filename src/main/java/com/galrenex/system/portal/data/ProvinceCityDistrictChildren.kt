/*
 * A region node whose children are held untyped as Any. None of its fields has a default.
 */
package com.galrenex.system.portal.data

import androidx.annotation.Keep

@Keep
data class ProvinceCityDistrictChildren(
    val children: List<Any>,
    val id: Int,
    val name: String
)
