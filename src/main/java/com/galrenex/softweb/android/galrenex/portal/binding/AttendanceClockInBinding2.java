/*
 * Holds typed references to the views of the fragment_attendance_clock_in layout so callers can
 * reach them without repeated lookups. inflate builds the view tree from that layout, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up each required view by ID in
 * a fixed order and then builds the holder through the private constructor, or throws as soon as
 * one ID is not found. All fields are final and set once, so a holder refers to exactly one view
 * tree, and a new tree needs a new call to inflate or bind.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysator.riverchief.framework.util.view.RadarView;
import com.galrenex.softweb.android.portal.view.utils.view.MySpannableTextView;
import com.galrenex.softweb.android.portal.view.utils.view.timeLine.TimeLineView;
import com.galrenex.softweb.android.galrenex.portal.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, because the constructor is private, so every public field of a
 * returned holder is non-null.
 */
public final class AttendanceClockInBinding2 {
    /**
     * The same object that was passed to bind, cast to LinearLayout; it is kept private and
     * reached through getRoot.
     */
    private final LinearLayout rootView;

    public final TextView clockInBtCannot;

    public final TextView clockInBtContent;

    public final FrameLayout clockInBtGroup;

    public final LinearLayout clockInBtTimeGroup;

    public final TextView clockInCantnotGoto;

    public final LinearLayout clockInCantnotGroup;

    public final ImageView clockInCantnotImg;

    public final TextView clockInCantnotTv;

    public final TextView clockInCompanyName;

    public final TextView clockInDays;

    public final ImageView clockInDelect;

    public final TextView clockInDepartJob;

    /**
     * Typed as the third-party CircleImageView, so the view with this ID in the layout must be
     * that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    public final CircleImageView clockInHead;

    public final TextView clockInHeadTv;

    public final TextView clockInName;

    /**
     * The same object as rootView, because bind casts the root itself instead of looking this view
     * up by ID.
     */
    public final LinearLayout clockInRoot;

    /**
     * Declared as RadarView, so the layout must use that class or a subclass at this ID for the
     * assignment in bind to succeed.
     */
    public final RadarView clockInRadarview;

    public final TextView clockInShiftsTimes;

    public final TextView clockInShiftsType;

    /**
     * As with the other custom types, the view at this ID must be a MySpannableTextView, or bind
     * fails with ClassCastException.
     */
    public final MySpannableTextView clockInStatusAddress;

    public final LinearLayout clockInStatusAddressGroup;

    public final ImageView clockInStatusAddressStatusImg;

    public final ImageView clockInStatusImg;

    public final TextView clockInStatusSwitch;

    public final TextView clockInStatusTv;

    public final LinearLayout clockInStatusWifiGroup;

    /**
     * The view at this ID must be a TimeLineView or a subclass, for the same reason as the other
     * custom view fields.
     */
    public final TimeLineView clockInTimeline;

    /**
     * The arguments are positional and follow the lookup order in bind, and many share a type, so
     * swapping two TextView arguments would still compile but would point fields at the wrong
     * views.
     */
    private AttendanceClockInBinding2(@NonNull LinearLayout rootView, @NonNull TextView clockInBtCannot,
                                     @NonNull TextView clockInBtContent, @NonNull FrameLayout clockInBtGroup,
                                     @NonNull TextClock clockInBtTime, @NonNull LinearLayout clockInBtTimeGroup,
                                     @NonNull TextView clockInCantnotGoto, @NonNull LinearLayout clockInCantnotGroup,
                                     @NonNull ImageView clockInCantnotImg, @NonNull TextView clockInCantnotTv,
                                     @NonNull TextView clockInCompanyName, @NonNull TextView clockInDays,
                                     @NonNull ImageView clockInDelect, @NonNull TextView clockInDepartJob,
                                     @NonNull CircleImageView clockInHead, @NonNull TextView clockInHeadTv,
                                     @NonNull TextView clockInName, @NonNull LinearLayout clockInRoot,
                                     @NonNull RadarView clockInRadarview, @NonNull TextView clockInShiftsTimes,
                                     @NonNull TextView clockInShiftsType, @NonNull MySpannableTextView clockInStatusAddress,
                                     @NonNull LinearLayout clockInStatusAddressGroup, @NonNull ImageView clockInStatusAddressStatusImg,
                                     @NonNull ImageView clockInStatusImg, @NonNull TextView clockInStatusSwitch,
                                     @NonNull TextView clockInStatusTv, @NonNull LinearLayout clockInStatusWifiGroup,
                                     @NonNull TimeLineView clockInTimeline) {
        this.rootView = rootView;
        this.clockInBtCannot = clockInBtCannot;
        this.clockInBtContent = clockInBtContent;
        this.clockInBtGroup = clockInBtGroup;
        this.clockInBtTimeGroup = clockInBtTimeGroup;
        this.clockInCantnotGoto = clockInCantnotGoto;
        this.clockInCantnotGroup = clockInCantnotGroup;
        this.clockInCantnotImg = clockInCantnotImg;
        this.clockInCantnotTv = clockInCantnotTv;
        this.clockInCompanyName = clockInCompanyName;
        this.clockInDays = clockInDays;
        this.clockInDelect = clockInDelect;
        this.clockInDepartJob = clockInDepartJob;
        this.clockInHead = clockInHead;
        this.clockInHeadTv = clockInHeadTv;
        this.clockInName = clockInName;
        this.clockInRoot = clockInRoot;
        this.clockInRadarview = clockInRadarview;
        this.clockInShiftsTimes = clockInShiftsTimes;
        this.clockInShiftsType = clockInShiftsType;
        this.clockInStatusAddress = clockInStatusAddress;
        this.clockInStatusAddressGroup = clockInStatusAddressGroup;
        this.clockInStatusAddressStatusImg = clockInStatusAddressStatusImg;
        this.clockInStatusImg = clockInStatusImg;
        this.clockInStatusSwitch = clockInStatusSwitch;
        this.clockInStatusTv = clockInStatusTv;
        this.clockInStatusWifiGroup = clockInStatusWifiGroup;
        this.clockInTimeline = clockInTimeline;
    }

    /**
     * Returns the LinearLayout that bind received, the top of the bound tree.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false and, when attachToParent is set, adds the root to
     * parent afterwards; in both cases the holder comes from bind.
     */
    @NonNull
    public static AttendanceClockInBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams of the parent's type from the root's
        // layout attributes; with a null parent no such LayoutParams are created.
        View root = inflater.inflate(R.layout.fragment_attendance_clock_in, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root as the layout's own root view, which bind
            // needs; LayoutInflater.inflate with attachToRoot true would return parent instead.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required IDs one by one inside the labelled block. A null lookup breaks out with
     * id still naming the missing view, and the code after the block turns that into an exception.
     * Only the first missing ID is reported, because the lookups stop there.
     */
    @NonNull
    public static AttendanceClockInBinding2 bind(@NonNull View rootView) {
        // Declared outside the block so that its last value can still be read after a break.
        int id;
        // The label is on a plain block, not a loop: break missingId skips the rest of the block,
        // including the return, and resumes at the error path below.
        missingId: {
            id = R.id.clock_in_bt_cannot;
            // findViewById checks rootView itself and then its descendants and returns the first
            // match. Its generic result is cast to the declared type at assignment, so a view of
            // the wrong class throws ClassCastException here rather than returning null.
            TextView clockInBtCannot = rootView.findViewById(id);
            if (clockInBtCannot == null) {
                break missingId;
            }

            id = R.id.clock_in_bt_content;
            TextView clockInBtContent = rootView.findViewById(id);
            if (clockInBtContent == null) {
                break missingId;
            }

            id = R.id.clock_in_bt_group;
            FrameLayout clockInBtGroup = rootView.findViewById(id);
            if (clockInBtGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_bt_time;
            TextClock clockInBtTime = rootView.findViewById(id);
            if (clockInBtTime == null) {
                break missingId;
            }

            id = R.id.clock_in_bt_time_group;
            LinearLayout clockInBtTimeGroup = rootView.findViewById(id);
            if (clockInBtTimeGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_cantnot_goto;
            TextView clockInCantnotGoto = rootView.findViewById(id);
            if (clockInCantnotGoto == null) {
                break missingId;
            }

            id = R.id.clock_in_cantnot_group;
            LinearLayout clockInCantnotGroup = rootView.findViewById(id);
            if (clockInCantnotGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_cantnot_img;
            ImageView clockInCantnotImg = rootView.findViewById(id);
            if (clockInCantnotImg == null) {
                break missingId;
            }

            id = R.id.clock_in_cantnot_tv;
            TextView clockInCantnotTv = rootView.findViewById(id);
            if (clockInCantnotTv == null) {
                break missingId;
            }

            id = R.id.clock_in_company_name;
            TextView clockInCompanyName = rootView.findViewById(id);
            if (clockInCompanyName == null) {
                break missingId;
            }

            id = R.id.clock_in_days;
            TextView clockInDays = rootView.findViewById(id);
            if (clockInDays == null) {
                break missingId;
            }

            id = R.id.clock_in_delect;
            ImageView clockInDelect = rootView.findViewById(id);
            if (clockInDelect == null) {
                break missingId;
            }

            id = R.id.clock_in_depart_job;
            TextView clockInDepartJob = rootView.findViewById(id);
            if (clockInDepartJob == null) {
                break missingId;
            }

            id = R.id.clock_in_head;
            CircleImageView clockInHead = rootView.findViewById(id);
            if (clockInHead == null) {
                break missingId;
            }

            id = R.id.clock_in_head_tv;
            TextView clockInHeadTv = rootView.findViewById(id);
            if (clockInHeadTv == null) {
                break missingId;
            }

            id = R.id.clock_in_name;
            TextView clockInName = rootView.findViewById(id);
            if (clockInName == null) {
                break missingId;
            }

            // The root is used directly rather than looked up. The cast throws ClassCastException,
            // not the NullPointerException below, when the layout's root is not a LinearLayout.
            LinearLayout clockInRoot = (LinearLayout) rootView;

            id = R.id.clock_in_radarview;
            RadarView clockInRadarview = rootView.findViewById(id);
            if (clockInRadarview == null) {
                break missingId;
            }

            id = R.id.clock_in_shifts_times;
            TextView clockInShiftsTimes = rootView.findViewById(id);
            if (clockInShiftsTimes == null) {
                break missingId;
            }

            id = R.id.clock_in_shifts_type;
            TextView clockInShiftsType = rootView.findViewById(id);
            if (clockInShiftsType == null) {
                break missingId;
            }

            id = R.id.clock_in_status_address;
            MySpannableTextView clockInStatusAddress = rootView.findViewById(id);
            if (clockInStatusAddress == null) {
                break missingId;
            }

            id = R.id.clock_in_status_address_group;
            LinearLayout clockInStatusAddressGroup = rootView.findViewById(id);
            if (clockInStatusAddressGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_status_address_status_img;
            ImageView clockInStatusAddressStatusImg = rootView.findViewById(id);
            if (clockInStatusAddressStatusImg == null) {
                break missingId;
            }

            id = R.id.clock_in_status_img;
            ImageView clockInStatusImg = rootView.findViewById(id);
            if (clockInStatusImg == null) {
                break missingId;
            }

            id = R.id.clock_in_status_switch;
            TextView clockInStatusSwitch = rootView.findViewById(id);
            if (clockInStatusSwitch == null) {
                break missingId;
            }

            id = R.id.clock_in_status_tv;
            TextView clockInStatusTv = rootView.findViewById(id);
            if (clockInStatusTv == null) {
                break missingId;
            }

            id = R.id.clock_in_status_wifi_group;
            LinearLayout clockInStatusWifiGroup = rootView.findViewById(id);
            if (clockInStatusWifiGroup == null) {
                break missingId;
            }

            id = R.id.clock_in_timeline;
            TimeLineView clockInTimeline = rootView.findViewById(id);
            if (clockInTimeline == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so each constructor argument is
            // non-null. The root is cast again, so the rootView and clockInRoot fields end up
            // holding the same object.
            return new AttendanceClockInBinding2((LinearLayout) rootView, clockInBtCannot, clockInBtContent,
                    clockInBtGroup, clockInBtTime, clockInBtTimeGroup, clockInCantnotGoto, clockInCantnotGroup,
                    clockInCantnotImg, clockInCantnotTv, clockInCompanyName, clockInDays, clockInDelect, clockInDepartJob,
                    clockInHead, clockInHeadTv, clockInName, clockInRoot, clockInRadarview, clockInShiftsTimes,
                    clockInShiftsType, clockInStatusAddress, clockInStatusAddressGroup, clockInStatusAddressStatusImg,
                    clockInStatusImg, clockInStatusSwitch, clockInStatusTv, clockInStatusWifiGroup, clockInTimeline);
        }
        // id still holds the ID of the failed lookup. getResourceName renders it in
        // package:type/entry form; for example, a missing clock_in_days gives
        // "<package>:id/clock_in_days".
        String missingId = rootView.getResources().getResourceName(id);
        // The mismatch surfaces when bind is called, before any caller can read a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
