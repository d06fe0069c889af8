/*
 * An industry with its sub-entries and a selection flag. The children field has no default, so it
 * must always be supplied.
 */
package com.galrenex.system.portal.data

import androidx.annotation.Keep

@Keep
data class IndustryData(
    var children: List<IndustryChildren>,
    var icon: String = "",
    var id: String = "",
    var name: String = "",
    var selected: Boolean = false,
    var backgroudType: Int = 0
)
