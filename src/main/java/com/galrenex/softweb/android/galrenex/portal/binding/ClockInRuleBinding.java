/*
 * Binds activity_attendance_clock_in_rule, a LinearLayout-rooted layout, exposing several
 * TextViews, the LinearLayouts found alongside them, and an included title bar wrapped by
 * TitleBarBinding. bind requires all fourteen IDs to be present, checks them in a fixed order, and
 * stops at the first missing one with a NullPointerException that names it. inflate only builds
 * the tree, optionally attaches it, and defers to bind, so both entry points apply the same
 * checks.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class ClockInRuleBinding {
    private final LinearLayout rootView;

    /**
     * One of the plain TextView references; the layout must place a TextView or a subclass at this
     * ID for bind to succeed.
     */
    public final TextView clockInRuleAddressContent;

    public final LinearLayout clockInRuleAddressGroup;

    public final TextView clockInRuleCurrentAddressContent;

    public final LinearLayout clockInRuleCurrentAddressGroup;

    public final TextView clockInRuleCurrentWifiContext;

    public final LinearLayout clockInRuleCurrentWifiGroup;

    public final LinearLayout clockInRuleMachineGroup;

    public final TextView clockInRuleMachines;

    public final TextView clockInRuleWifiContext;

    public final LinearLayout clockInRuleWifiGroup;

    /**
     * A nested holder made by TitleBarBinding.bind from the view with ID clock_in_title_group; the
     * title bar's views are reached through it.
     */
    public final TitleBarBinding clockInTitleGroup;

    /**
     * Only bind calls this constructor, after every lookup has returned non-null. Several
     * parameters share the TextView or LinearLayout type, so the argument order in bind must match
     * this list exactly, or fields point at the wrong views without any compile error.
     */
    private ClockInRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView clockInRuleAddressContent,
            @NonNull LinearLayout clockInRuleAddressGroup, @NonNull TextView clockInRuleCurrentAddressContent,
            @NonNull LinearLayout clockInRuleCurrentAddressGroup, @NonNull TextView clockInRuleCurrentAddressTitle,
            @NonNull TextView clockInRuleCurrentWifiContext, @NonNull LinearLayout clockInRuleCurrentWifiGroup,
            @NonNull TextView clockInRuleCurrentWifiTitle, @NonNull LinearLayout clockInRuleMachineGroup,
            @NonNull TextView clockInRuleMachines, @NonNull TextView clockInRuleWifiContext,
            @NonNull LinearLayout clockInRuleWifiGroup, @NonNull TextView clockInRuleWifiTitle,
            @NonNull TitleBarBinding clockInTitleGroup) {
        this.rootView = rootView;
        this.clockInRuleAddressContent = clockInRuleAddressContent;
        this.clockInRuleAddressGroup = clockInRuleAddressGroup;
        this.clockInRuleCurrentAddressContent = clockInRuleCurrentAddressContent;
        this.clockInRuleCurrentAddressGroup = clockInRuleCurrentAddressGroup;
        this.clockInRuleCurrentWifiContext = clockInRuleCurrentWifiContext;
        this.clockInRuleCurrentWifiGroup = clockInRuleCurrentWifiGroup;
        this.clockInRuleMachineGroup = clockInRuleMachineGroup;
        this.clockInRuleMachines = clockInRuleMachines;
        this.clockInRuleWifiContext = clockInRuleWifiContext;
        this.clockInRuleWifiGroup = clockInRuleWifiGroup;
        this.clockInTitleGroup = clockInTitleGroup;
    }

    /**
     * Returns the root that bind received, cast to LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClockInRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so no LayoutParams are generated for the root's layout attributes during
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockInRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root, which bind
        // expects, and never the parent.
        View root = inflater.inflate(R.layout.activity_attendance_clock_in_rule, parent, false);
        if (attachToParent) {
            // Attaching is done explicitly and only when asked; a null parent together with
            // attachToParent true would reach this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockInRuleBinding bind(@NonNull View rootView) {
        // Declared before the labelled block so that the failing ID is still available on the
        // error path.
        int id;
        // Every break inside this block jumps past the return to the error path, carrying the ID
        // that was just tried.
        missingId: {
            id = R.id.clock_in_rule_address_content;
            TextView clockInRuleAddressContent = rootView.findViewById(id);
            if (clockInRuleAddressContent == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_address_group;
            LinearLayout clockInRuleAddressGroup = rootView.findViewById(id);
            if (clockInRuleAddressGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_current_address_content;
            TextView clockInRuleCurrentAddressContent = rootView.findViewById(id);
            if (clockInRuleCurrentAddressContent == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_current_address_group;
            LinearLayout clockInRuleCurrentAddressGroup = rootView.findViewById(id);
            if (clockInRuleCurrentAddressGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_current_address_title;
            TextView clockInRuleCurrentAddressTitle = rootView.findViewById(id);
            if (clockInRuleCurrentAddressTitle == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_current_wifi_context;
            TextView clockInRuleCurrentWifiContext = rootView.findViewById(id);
            if (clockInRuleCurrentWifiContext == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_current_wifi_group;
            LinearLayout clockInRuleCurrentWifiGroup = rootView.findViewById(id);
            if (clockInRuleCurrentWifiGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_current_wifi_title;
            TextView clockInRuleCurrentWifiTitle = rootView.findViewById(id);
            if (clockInRuleCurrentWifiTitle == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_machine_group;
            LinearLayout clockInRuleMachineGroup = rootView.findViewById(id);
            if (clockInRuleMachineGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_machines;
            TextView clockInRuleMachines = rootView.findViewById(id);
            if (clockInRuleMachines == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_wifi_context;
            TextView clockInRuleWifiContext = rootView.findViewById(id);
            if (clockInRuleWifiContext == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_wifi_group;
            LinearLayout clockInRuleWifiGroup = rootView.findViewById(id);
            if (clockInRuleWifiGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_rule_wifi_title;
            TextView clockInRuleWifiTitle = rootView.findViewById(id);
            if (clockInRuleWifiTitle == null) {
                break missingId;
            }

            id = R.id.clock_in_title_group;
            // Kept as a plain View because only the TitleBarBinding built from it is stored.
            View clockInTitleGroup = rootView.findViewById(id);
            if (clockInTitleGroup == null) {
                break missingId;
            }
            // Wrapped last, after all direct lookups, so a missing direct ID is reported before
            // the nested binding runs.
            TitleBarBinding binding_clockInTitleGroup = TitleBarBinding.bind(clockInTitleGroup);

            // Reached only when all fourteen lookups succeeded, so every argument is non-null.
            return new ClockInRuleBinding((LinearLayout) rootView, clockInRuleAddressContent,
                    clockInRuleAddressGroup, clockInRuleCurrentAddressContent, clockInRuleCurrentAddressGroup,
                    clockInRuleCurrentAddressTitle, clockInRuleCurrentWifiContext, clockInRuleCurrentWifiGroup,
                    clockInRuleCurrentWifiTitle, clockInRuleMachineGroup, clockInRuleMachines, clockInRuleWifiContext,
                    clockInRuleWifiGroup, clockInRuleWifiTitle, binding_clockInTitleGroup);
        }
        // For example, if clock_in_rule_machines is absent, the break leaves id at
        // R.id.clock_in_rule_machines and the message ends with
        // "<package>:id/clock_in_rule_machines"; IDs after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
