/*
 * Binds the team attendance list layout's RecyclerView and two TextViews to final fields. inflate
 * passes the root to bind, which checks the three ids in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;

 public final class TeamAttendanceListBinding {
	 private final LinearLayout rootView;

	 public final RecyclerView teamAttendanceSonList;

	 public final TextView attendanceNumber;

	 public final TextView unattendanceNumber;

	 private TeamAttendanceListBinding(LinearLayout rootView,
	     RecyclerView sonList, TextView attendanceNumber,
	     TextView unattendanceNumber) {
		 this.rootView = rootView;
		 this.teamAttendanceSonList = sonList;
		 this.attendanceNumber = attendanceNumber;
		 this.unattendanceNumber = unattendanceNumber;
	 }

	 public LinearLayout getRoot() {
		 return rootView;
	 }

	 /**
	  * This is the only inflate overload, so callers always pass a parent argument. It may be null
	  * only when attachToParent is false, since addView is then skipped.
	  */
	 public static TeamAttendanceListBinding inflate(LayoutInflater inflater,
	     ViewGroup parent, boolean attachToParent) {
		 View root = inflater.inflate(R.layout.fragment_team_attendance_list, parent, false);
		 if (attachToParent) {
			 parent.addView(root);
		 }
		 return bind(root);
	 }

	 public static TeamAttendanceListBinding bind(View rootView) {
		 // Each lookup records its id first so the exception can name the missing view.
		 int id;
		 missingId: {
			 id = R.id.team_attendance_son_list;
			 RecyclerView sonList = rootView.findViewById(id);
			 if (sonList == null) {
				 break missingId;
			 }

			 id = R.id.team_attendance_statistices_attendance_number;
			 TextView attendanceNumber = rootView.findViewById(id);
			 if (attendanceNumber == null) {
				 break missingId;
			 }

			 id = R.id.team_attendance_statistices_unattendance_number;
			 TextView unattendanceNumber = rootView.findViewById(id);
			 if (unattendanceNumber == null) {
				 break missingId;
			 }

			 // Throws ClassCastException if the root is not a LinearLayout.
			 return new TeamAttendanceListBinding((LinearLayout) rootView, sonList,
			     attendanceNumber, unattendanceNumber);
		 }
		 // id still holds the lookup that failed, because each step assigns it before calling
		 // findViewById.
		 String missingId = rootView.getResources().getResourceName(id);
		 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	 }
 }
