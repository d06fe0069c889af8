/*
 * Binds the views of the person statistics list layout to typed final fields: a RecyclerView
 * inside a SmartRefreshLayout, several TextViews, a ClearEditText and two included layouts.
 * inflate passes the inflated root to bind, which checks each id in turn. For each included
 * layout, bind wraps the found view in its own binding class as soon as it is found. A missing
 * view aborts with a NullPointerException naming its resource; otherwise the private constructor
 * stores every reference once.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysator.riverchief.framework.util.edit.ClearEditText;
import com.galrenex.softweb.android.galrenex.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

 public final class PersonStatisticsListBinding {
	 private final LinearLayout rootView;

	 public final RecyclerView list;

	 /**
	  * A binding of the included nodata layout, not a View; reach its child views through its
	  * fields.
	  */
	 public final UniversalDefaultPagerBinding nodata;

	 public final TextView searchNodata;

	 public final SmartRefreshLayout smartRefresh;

	 public final TextView statisticsPeopleNumber;

	 public final TextView statisticsPeopleTitle;

	 /**
	  * Filled from the statisticsSearchInput constructor parameter; field and parameter names also
	  * differ for timeRange.
	  */
	 public final ClearEditText searchInput;

	 public final TextView timeRange;

	 public final TitleBarBinding title;

	 private PersonStatisticsListBinding(LinearLayout rootView, RecyclerView list,
	     UniversalDefaultPagerBinding nodata, TextView searchNodata,
	     SmartRefreshLayout smartRefresh, TextView statisticsPeopleNumber,
	     TextView statisticsPeopleTitle, ClearEditText statisticsSearchInput,
	     TextView statisticsTimeRange, TitleBarBinding title) {
		 this.rootView = rootView;
		 this.list = list;
		 this.nodata = nodata;
		 this.searchNodata = searchNodata;
		 this.smartRefresh = smartRefresh;
		 this.statisticsPeopleNumber = statisticsPeopleNumber;
		 this.statisticsPeopleTitle = statisticsPeopleTitle;
		 this.searchInput = statisticsSearchInput;
		 this.timeRange = statisticsTimeRange;
		 this.title = title;
	 }

	 public LinearLayout getRoot() {
		 return rootView;
	 }

	 /**
	  * Passes no parent and does not attach, so the caller must add getRoot() to a container
	  * itself.
	  */
	 public static PersonStatisticsListBinding inflate(LayoutInflater inflater) {
		 return inflate(inflater, null, false);
	 }

	 public static PersonStatisticsListBinding inflate(LayoutInflater inflater,
	     ViewGroup parent, boolean attachToParent) {
		 View root = inflater.inflate(R.layout.activity_person_statistics_list, parent, false);
		 if (attachToParent) {
			 parent.addView(root);
		 }
		 return bind(root);
	 }

	 public static PersonStatisticsListBinding bind(View rootView) {
		 // Each lookup records its id first so the exception can name the missing view.
		 int id;
		 missingId: {
			 id = R.id.person_statistics_list;
			 RecyclerView list = rootView.findViewById(id);
			 if (list == null) {
				 break missingId;
			 }

			 id = R.id.person_statistics_list_nodata;
			 View nodata = rootView.findViewById(id);
			 if (nodata == null) {
				 break missingId;
			 }
			 // Binding the included layout here means a child missing inside it throws from
			 // UniversalDefaultPagerBinding.bind. In that case the later ids in this method are
			 // never checked.
			 UniversalDefaultPagerBinding bindingNodata = UniversalDefaultPagerBinding.bind(nodata);

			 id = R.id.person_statistics_list_search_nodata;
			 TextView searchNodata = rootView.findViewById(id);
			 if (searchNodata == null) {
				 break missingId;
			 }

			 id = R.id.person_statistics_list_smartlayout;
			 SmartRefreshLayout smartRefresh = rootView.findViewById(id);
			 if (smartRefresh == null) {
				 break missingId;
			 }

			 id = R.id.person_statistics_people_number;
			 TextView statisticsPeopleNumber = rootView.findViewById(id);
			 if (statisticsPeopleNumber == null) {
				 break missingId;
			 }

			 id = R.id.person_statistics_people_title;
			 TextView statisticsPeopleTitle = rootView.findViewById(id);
			 if (statisticsPeopleTitle == null) {
				 break missingId;
			 }

			 id = R.id.person_statistics_search_input;
			 ClearEditText statisticsSearchInput = rootView.findViewById(id);
			 if (statisticsSearchInput == null) {
				 break missingId;
			 }

			 id = R.id.person_statistics_timerange;
			 TextView statisticsTimeRange = rootView.findViewById(id);
			 if (statisticsTimeRange == null) {
				 break missingId;
			 }

			 id = R.id.person_statistics_title;
			 View title = rootView.findViewById(id);
			 if (title == null) {
				 break missingId;
			 }
			 TitleBarBinding bindingTitle = TitleBarBinding.bind(title);

			 // Throws ClassCastException if the bound root is not a LinearLayout; both included
			 // bindings are already built by this point.
			 return new PersonStatisticsListBinding((LinearLayout) rootView, list, bindingNodata,
			     searchNodata, smartRefresh, statisticsPeopleNumber, statisticsPeopleTitle,
			     statisticsSearchInput, statisticsTimeRange, bindingTitle);
		 }
		 // id holds the last id tried, so the message gives its full package:type/entry resource
		 // name from getResourceName.
		 String missingId = rootView.getResources().getResourceName(id);
		 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	 }
 }
