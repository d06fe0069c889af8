/*
 * Page-select listener whose callback does nothing, for callers needing no handling.
 */
package com.galrenex.system.attendance.main

import com.galrenex.system.training.utils.PageTabLinker

internal object IgnoringPageListener : PageTabLinker.PageSelectListener {
    override fun onPageSelected(position: Int) {}
}
