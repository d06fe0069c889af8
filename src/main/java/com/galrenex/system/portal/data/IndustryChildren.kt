/*
 * A sub-industry entry. @Keep stops shrinking from renaming or removing its fields.
 */
package com.galrenex.system.portal.data

import androidx.annotation.Keep

@Keep
data class IndustryChildren(
    var id: String = "-1",
    var name: String = ""
)
