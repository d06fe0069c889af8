/*
 * Binds activity_attendance_clockin_record, a LinearLayout-rooted layout, to a holder with a
 * RecyclerView, a TextView, two ImageViews and two nested bindings. bind checks six IDs in order
 * and, for the two included views, passes the found view to UniversalDefaultPagerBinding.bind or
 * TitleBarBinding.bind and keeps the resulting holder. The first missing ID ends the lookups and
 * is reported in a NullPointerException. The one-argument inflate covers callers that have no
 * parent view.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

public final class ClockInRecordBinding {
    private final LinearLayout rootView;

    public final RecyclerView clockInRecoedList;

    /**
     * A nested holder built by UniversalDefaultPagerBinding.bind from the view with ID
     * clock_in_recoed_list_nodata, not the raw view.
     */
    public final UniversalDefaultPagerBinding clockInRecoedNoData;

    /**
     * A nested holder built by TitleBarBinding.bind from the view with ID
     * clock_in_recoed_tilte_group.
     */
    public final TitleBarBinding clockInRecoedTilteGroup;

    public final TextView clockInRecoedTime;

    public final ImageView clockInRecoedTimeLeft;

    public final ImageView clockInRecoedTimeRight;

    private ClockInRecordBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView clockInRecoedList,
            @NonNull UniversalDefaultPagerBinding clockInRecoedNoData,
            @NonNull TitleBarBinding clockInRecoedTitleGroup, @NonNull TextView clockInRecoedTime,
            @NonNull ImageView clockInRecoedTimeLeft, @NonNull ImageView clockInRecoedTimeRight) {
        this.rootView = rootView;
        this.clockInRecoedList = clockInRecoedList;
        this.clockInRecoedNoData = clockInRecoedNoData;
        this.clockInRecoedTilteGroup = clockInRecoedTitleGroup;
        this.clockInRecoedTime = clockInRecoedTime;
        this.clockInRecoedTimeLeft = clockInRecoedTimeLeft;
        this.clockInRecoedTimeRight = clockInRecoedTimeRight;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClockInRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a null parent and no attachment, so the root gets no LayoutParams from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockInRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_attendance_clockin_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockInRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clock_in_recoed_list;
            RecyclerView clockInRecoedList = rootView.findViewById(id);
            if (clockInRecoedList == null) {
                break missingId;
            }

            id = R.id.clock_in_recoed_list_nodata;
            // Looked up as a plain View because only the binding made from it is kept.
            View clockInRecoedNoData = rootView.findViewById(id);
            if (clockInRecoedNoData == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception it raises
            // propagates from here ahead of any later missing ID.
            UniversalDefaultPagerBinding binding_clockInRecoedNoData = UniversalDefaultPagerBinding.bind(clockInRecoedNoData);

            id = R.id.clock_in_recoed_tilte_group;
            View clockInRecoedTitleGroup = rootView.findViewById(id);
            if (clockInRecoedTitleGroup == null) {
                break missingId;
            }
            TitleBarBinding binding_clockInRecoedTitleGroup = TitleBarBinding.bind(clockInRecoedTitleGroup);

            id = R.id.clock_in_recoed_time;
            TextView clockInRecoedTime = rootView.findViewById(id);
            if (clockInRecoedTime == null) {
                break missingId;
            }

            id = R.id.clock_in_recoed_time_left;
            ImageView clockInRecoedTimeLeft = rootView.findViewById(id);
            if (clockInRecoedTimeLeft == null) {
                break missingId;
            }

            id = R.id.clock_in_recoed_time_right;
            ImageView clockInRecoedTimeRight = rootView.findViewById(id);
            if (clockInRecoedTimeRight == null) {
                break missingId;
            }

            // The arguments are positional and must follow the constructor's parameter order
            // exactly.
            return new ClockInRecordBinding((LinearLayout) rootView, clockInRecoedList,
                    binding_clockInRecoedNoData, binding_clockInRecoedTitleGroup, clockInRecoedTime,
                    clockInRecoedTimeLeft, clockInRecoedTimeRight);
        }
        // id names the lookup that broke out; for example, an absent time TextView leaves id at
        // R.id.clock_in_recoed_time, and the message ends with
        // "<package>:id/clock_in_recoed_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
