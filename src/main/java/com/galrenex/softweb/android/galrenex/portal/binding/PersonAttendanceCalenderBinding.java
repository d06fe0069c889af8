/*
 * Binds the views of the person attendance calendar layout to typed final fields, so callers skip
 * repeated findViewById calls. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child in a fixed order and wraps the included title bar in a
 * TitleBarBinding. Only then does it build the instance through the private constructor. A missing
 * child ends the lookups and raises a NullPointerException naming that id.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.calendarView.MyMonthPager;
import com.galrenex.softweb.android.galrenex.portal.R;

 public final class PersonAttendanceCalenderBinding {
	 private final LinearLayout rootView;

	 public final MyMonthPager calendarView;

	 public final RecyclerView clockList;

	 public final CoordinatorLayout content;

	 public final TextView time;

	 public final ImageView timeLeft;

	 public final ImageView timeRight;

	 public final TitleBarBinding title;

	 private PersonAttendanceCalenderBinding(LinearLayout rootView,
	     MyMonthPager calendarView, RecyclerView clockList,
	     CoordinatorLayout content, TextView time, ImageView timeLeft,
	     ImageView timeRight, TitleBarBinding title) {
		 this.rootView = rootView;
		 this.calendarView = calendarView;
		 this.clockList = clockList;
		 this.content = content;
		 this.time = time;
		 this.timeLeft = timeLeft;
		 this.timeRight = timeRight;
		 this.title = title;
	 }

	 public LinearLayout getRoot() {
		 return rootView;
	 }

	 /**
	  * With a null parent the root stays detached, and the inflater does not apply the layout
	  * params declared on the layout's root element.
	  */
	 public static PersonAttendanceCalenderBinding inflate(LayoutInflater inflater) {
		 return inflate(inflater, null, false);
	 }

	 public static PersonAttendanceCalenderBinding inflate(LayoutInflater inflater,
	     ViewGroup parent, boolean attachToParent) {
		 // Passing false makes the return value the layout root rather than the parent. When
		 // attaching, parent must be non-null or addView below throws.
		 View root = inflater.inflate(R.layout.activity_person_attendance_calender, parent, false);
		 if (attachToParent) {
			 parent.addView(root);
		 }
		 return bind(root);
	 }

	 public static PersonAttendanceCalenderBinding bind(View rootView) {
		 // Each lookup records its id first so the exception can name the missing view.
		 int id;
		 missingId: {
			 id = R.id.person_attendance_calender_calendar_view;
			 MyMonthPager calendarView = rootView.findViewById(id);
			 if (calendarView == null) {
				 break missingId;
			 }

			 id = R.id.person_attendance_calender_clock_list;
			 RecyclerView clockList = rootView.findViewById(id);
			 if (clockList == null) {
				 break missingId;
			 }

			 id = R.id.person_attendance_calender_content;
			 CoordinatorLayout content = rootView.findViewById(id);
			 if (content == null) {
				 break missingId;
			 }

			 id = R.id.person_attendance_calender_time;
			 TextView time = rootView.findViewById(id);
			 if (time == null) {
				 break missingId;
			 }

			 id = R.id.person_attendance_calender_time_left;
			 ImageView timeLeft = rootView.findViewById(id);
			 if (timeLeft == null) {
				 break missingId;
			 }

			 id = R.id.person_attendance_calender_time_right;
			 ImageView timeRight = rootView.findViewById(id);
			 if (timeRight == null) {
				 break missingId;
			 }

			 id = R.id.person_attendance_calender_title;
			 View title = rootView.findViewById(id);
			 if (title == null) {
				 break missingId;
			 }
			 // The title bar's own child lookups run inside TitleBarBinding.bind, so any error
			 // about its children is thrown from there.
			 TitleBarBinding bindingTitle = TitleBarBinding.bind(title);

			 return new PersonAttendanceCalenderBinding((LinearLayout) rootView, calendarView,
			     clockList, content, time, timeLeft, timeRight, bindingTitle);
		 }
		 // Reached only by a break, with id still holding the failed lookup. Only the first
		 // missing view in lookup order is reported.
		 String missingId = rootView.getResources().getResourceName(id);
		 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	 }
 }
