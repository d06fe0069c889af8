/*
 * Callbacks the presenter uses to hand the activity a page address or an error.
 */
package com.galrenex.system.health.ruler

import com.cysator.riverchief.framework.base.DataUpdateListener

interface RulerView: DataUpdateListener {

    fun showPermitDescription(permitDescription: String)

    fun showError(error: String)
}
