/*
 * Binds the views of the portal worktable layout to typed final fields. These are two Banners, two
 * RecyclerViews, a SmartRefreshLayout, LinearLayout groups, TextViews, and two included layouts
 * wrapped in WorkbenchAttendanceBinding and NoCompanyBinding. inflate inflates the layout and
 * passes its root to bind, which checks twenty-two ids in a fixed order. bind wraps each included
 * layout as soon as its view is found. The first missing id ends the checks with a
 * NullPointerException naming it; only a full pass reaches the private constructor, which maps
 * each argument to its field.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrenex.softweb.android.galrenex.portal.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

 public final class WorktableBinding {
	 private final LinearLayout rootView;

	 public final TextView allAppsButton;

	 public final LinearLayout portalWorkbenchAllappsParent;

	 public final LinearLayout portalWorkbenchAnnouncementGroup;

	 public final RecyclerView portalWorkbenchAnnouncementList;

	 public final TextView announcementMore;

	 /**
	  * A binding of the included attendance card layout, not a View; its child views are reached
	  * through its own fields.
	  */
	 public final WorkbenchAttendanceBinding portalWorkbenchAttendanceCard;

	 /**
	  * banner and functionBanner are separate Banner instances, found under different ids.
	  */
	 public final Banner banner;

	 public final ImageView portalWorkbenchCompanyManager;

	 public final LinearLayout companyTitle;

	 public final TextView day;

	 public final Banner functionBanner;

	 public final TextView portalWorkbenchFunctionBannerBootom;

	 public final TextView portalWorkbenchFunctionBannerHeight;

	 public final SmartRefreshLayout portalWorkbenchHavedataParent;

	 public final LinearLayout portalWorkbenchInformationGroup;

	 public final RecyclerView portalWorkbenchInformationList;

	 public final LinearLayout portalWorkbenchInformationListEmpt;

	 public final TextView informationMore;

	 public final TextView month;

	 /**
	  * Binding of the included nodata layout, built by NoCompanyBinding.bind during this class's
	  * bind.
	  */
	 public final NoCompanyBinding portalWorkbenchNodata;

	 public final LinearLayout portalWorkbenchNodataParent;

	 public final TextView week;

	 /**
	  * Arguments arrive in bind's lookup order. Several fields keep the layout id's spelling (for
	  * example Bootom, Empt) while the parameters do not, so match by position when changing this
	  * list.
	  */
	 private WorktableBinding(LinearLayout rootView, TextView allAppsButton,
	     LinearLayout allAppsParent, LinearLayout announcementGroup,
	     RecyclerView announcementList, TextView announcementMore,
	     WorkbenchAttendanceBinding attendanceCard, Banner banner,
	     ImageView companyManager, LinearLayout companyTitle, TextView day,
	     Banner functionBanner, TextView functionBannerBottom,
	     TextView functionBannerHeight, SmartRefreshLayout havedataParent,
	     LinearLayout informationGroup, RecyclerView informationList,
	     LinearLayout informationListEmpty, TextView informationMore,
	     TextView month, NoCompanyBinding nodata,
	     LinearLayout nodataParent, TextView week) {
		 this.rootView = rootView;
		 this.allAppsButton = allAppsButton;
		 this.portalWorkbenchAllappsParent = allAppsParent;
		 this.portalWorkbenchAnnouncementGroup = announcementGroup;
		 this.portalWorkbenchAnnouncementList = announcementList;
		 this.announcementMore = announcementMore;
		 this.portalWorkbenchAttendanceCard = attendanceCard;
		 this.banner = banner;
		 this.portalWorkbenchCompanyManager = companyManager;
		 this.companyTitle = companyTitle;
		 this.day = day;
		 this.functionBanner = functionBanner;
		 this.portalWorkbenchFunctionBannerBootom = functionBannerBottom;
		 this.portalWorkbenchFunctionBannerHeight = functionBannerHeight;
		 this.portalWorkbenchHavedataParent = havedataParent;
		 this.portalWorkbenchInformationGroup = informationGroup;
		 this.portalWorkbenchInformationList = informationList;
		 this.portalWorkbenchInformationListEmpt = informationListEmpty;
		 this.informationMore = informationMore;
		 this.month = month;
		 this.portalWorkbenchNodata = nodata;
		 this.portalWorkbenchNodataParent = nodataParent;
		 this.week = week;
	 }

	 /**
	  * Returns the LinearLayout that bind received; every looked-up view, including both includes,
	  * lies in its subtree.
	  */
	 public LinearLayout getRoot() {
		 return rootView;
	 }

	 /**
	  * There is no overload without a parent; pass null with attachToParent false to get a
	  * detached root.
	  */
	 public static WorktableBinding inflate(LayoutInflater inflater,
	     ViewGroup parent, boolean attachToParent) {
		 // The inflater never attaches here. When attachToParent is true, the root is added by
		 // addView below, so parent must then be non-null.
		 View root = inflater.inflate(R.layout.fragment_portal_worktable, parent, false);
		 if (attachToParent) {
			 parent.addView(root);
		 }
		 return bind(root);
	 }

	 /**
	  * Twenty-two lookups run in order; each assigns id before searching, so the failure path
	  * knows which lookup failed.
	  */
	 public static WorktableBinding bind(View rootView) {
		 // Each lookup records its id first so the exception can name the missing view.
		 int id;
		 missingId: {
			 id = R.id.portal_workbench_allapps;
			 TextView allAppsButton = rootView.findViewById(id);
			 if (allAppsButton == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_allapps_parent;
			 LinearLayout allAppsParent = rootView.findViewById(id);
			 if (allAppsParent == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_announcement_group;
			 LinearLayout announcementGroup = rootView.findViewById(id);
			 if (announcementGroup == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_announcement_list;
			 RecyclerView announcementList = rootView.findViewById(id);
			 if (announcementList == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_announcement_more;
			 TextView announcementMore = rootView.findViewById(id);
			 if (announcementMore == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_attendance_card;
			 View attendanceCard = rootView.findViewById(id);
			 if (attendanceCard == null) {
				 break missingId;
			 }
			 // Wrapping the card now means a child missing inside it throws from
			 // WorkbenchAttendanceBinding.bind. In that run, the ids after it (banner onward) are
			 // never checked.
			 WorkbenchAttendanceBinding bindingAttendanceCard = WorkbenchAttendanceBinding.bind(attendanceCard);

			 id = R.id.portal_workbench_banner;
			 Banner banner = rootView.findViewById(id);
			 if (banner == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_company_manager;
			 ImageView companyManager = rootView.findViewById(id);
			 if (companyManager == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_company_titile;
			 LinearLayout companyTitle = rootView.findViewById(id);
			 if (companyTitle == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_day;
			 TextView day = rootView.findViewById(id);
			 if (day == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_function_banner;
			 Banner functionBanner = rootView.findViewById(id);
			 if (functionBanner == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_function_banner_bootom;
			 TextView functionBannerBottom = rootView.findViewById(id);
			 if (functionBannerBottom == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_function_banner_height;
			 TextView functionBannerHeight = rootView.findViewById(id);
			 if (functionBannerHeight == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_havedata_parent;
			 SmartRefreshLayout havedataParent = rootView.findViewById(id);
			 if (havedataParent == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_information_group;
			 LinearLayout informationGroup = rootView.findViewById(id);
			 if (informationGroup == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_information_list;
			 RecyclerView informationList = rootView.findViewById(id);
			 if (informationList == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_information_list_empt;
			 LinearLayout informationListEmpty = rootView.findViewById(id);
			 if (informationListEmpty == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_information_more;
			 TextView informationMore = rootView.findViewById(id);
			 if (informationMore == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_month;
			 TextView month = rootView.findViewById(id);
			 if (month == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_nodata;
			 View nodata = rootView.findViewById(id);
			 if (nodata == null) {
				 break missingId;
			 }
			 // The same holds for the nodata include: an error inside it hides any missing
			 // nodata_parent or week view.
			 NoCompanyBinding bindingNodata = NoCompanyBinding.bind(nodata);

			 id = R.id.portal_workbench_nodata_parent;
			 LinearLayout nodataParent = rootView.findViewById(id);
			 if (nodataParent == null) {
				 break missingId;
			 }

			 id = R.id.portal_workbench_week;
			 TextView week = rootView.findViewById(id);
			 if (week == null) {
				 break missingId;
			 }

			 // Throws ClassCastException if the layout root is not a LinearLayout; both included
			 // bindings are already built at this point.
			 return new WorktableBinding((LinearLayout) rootView, allAppsButton, allAppsParent,
			     announcementGroup, announcementList, announcementMore, bindingAttendanceCard,
			     banner, companyManager, companyTitle, day, functionBanner, functionBannerBottom,
			     functionBannerHeight, havedataParent, informationGroup, informationList,
			     informationListEmpty, informationMore, month, bindingNodata, nodataParent, week);
		 }
		 // getResourceName returns the full package:type/entry name of the failed id for the
		 // message.
		 String missingId = rootView.getResources().getResourceName(id);
		 // Because the check throws here, a layout lacking any of these views fails at bind time
		 // rather than on first use of a field.
		 throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	 }
 }
