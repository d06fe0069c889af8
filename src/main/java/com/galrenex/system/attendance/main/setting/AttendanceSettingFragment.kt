/*
 * Settings page shown inside AttendanceMainActivity. createCustomView inflates the binding.
 * initData then sets the title text and wires five click handlers, each of which runs only when
 * ClickFilter.isValidClick accepts the click. The delete button finishes the host activity, and
 * all four remind rows call showDevelopingTip.
 */
package com.galrenex.system.attendance.main.setting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cysator.riverchief.framework.base.LazyFragment
import com.cysator.riverchief.framework.util.ClickFilter
import com.maning.mndialoglibrary.b_2
import com.galrenex.portal.prd.R
import com.galrenex.softweb.android.galrenex.portal.binding.FragmentAttendanceSettingBinding
import com.galrenex.system.attendance.main.AttendanceMainActivity

class AttendanceSettingFragment : LazyFragment() {
    private var binding: FragmentAttendanceSettingBinding? = null
    private val getBinding get() = binding!!
    /**
     * Cast on first use and then cached; throws ClassCastException if the fragment is hosted by
     * any other activity.
     */
    private val hostActivity: AttendanceMainActivity by lazy {
        (activity as AttendanceMainActivity)
    }

    private fun showDevelopingTip() {
        // Passes the host activity and the function_development string to b_2.d.
        b_2.d(
            hostActivity,
            getString(R.string.function_development)
        )
    }

    override fun getContentLayoutId(): Int = R.layout.fragment_attendance_setting

    override fun createCustomView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View {
        // Inflated without attaching to container.
        binding = FragmentAttendanceSettingBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun useEventBus(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()

        getBinding.companyName.text = getString(R.string.setting)
        getBinding.deleteButton.setOnClickListener {
            if (ClickFilter.isValidClick())
                hostActivity.finish()
        }

        getBinding.workRemind.setOnClickListener {
            if (ClickFilter.isValidClick())
                showDevelopingTip()
        }

        getBinding.offWorkRemind.setOnClickListener {
            if (ClickFilter.isValidClick())
                showDevelopingTip()
        }

        getBinding.weekStatsRemind.setOnClickListener {
            if (ClickFilter.isValidClick())
                showDevelopingTip()
        }

        getBinding.monthStatsRemind.setOnClickListener {
            if (ClickFilter.isValidClick())
                showDevelopingTip()
        }
    }
}
