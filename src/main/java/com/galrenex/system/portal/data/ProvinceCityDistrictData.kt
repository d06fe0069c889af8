/*
 * A top-level region holding typed child nodes. Every field is required because none has a
 * default.
 */
package com.galrenex.system.portal.data

import androidx.annotation.Keep

@Keep
data class ProvinceCityDistrictData(
    val children: List<ProvinceCityDistrictChildren>,
    val icon: String,
    val id: Int,
    val name: String
)
