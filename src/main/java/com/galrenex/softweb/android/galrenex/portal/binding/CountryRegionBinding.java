/*
 * Gives typed access to the views of one screen layout: inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each required child by id and stores
 * it in a final field. getRoot returns the root those fields sit under. The root passed to bind
 * must itself be a LinearLayout, since the constructor call casts it.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrenex.softweb.android.galrenex.portal.R;

import com.galrenex.softweb.android.portal.view.utils.view.dlsidebar.DLSideBar;

/**
 * Holds the views of activity_portal_country_region: the title bar with its back, title, search
 * input and search button, the area list and its letter side bar.
 */
public final class CountryRegionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtTittle;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ListView lvArea;

  @NonNull
  public final DLSideBar sbIndex;

  private CountryRegionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar,
      @NonNull ImageView imgBack, @NonNull TextView txtTittle, @NonNull EditText etSearch,
      @NonNull ImageView imgSearch, @NonNull ListView lvArea, @NonNull DLSideBar sbIndex) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.imgBack = imgBack;
    this.txtTittle = txtTittle;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.lvArea = lvArea;
    this.sbIndex = sbIndex;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // Attaching is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_portal_country_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryRegionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still set
    // to the view that was absent. The return runs only when all seven views are found. The
    // lookups go in this order, so when several views are missing, the first one in this order is
    // the one named.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.lv_area;
      ListView lvArea = rootView.findViewById(id);
      if (lvArea == null) {
        break missingId;
      }

      id = R.id.sb_index;
      DLSideBar sbIndex = rootView.findViewById(id);
      if (sbIndex == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_tittle;
      TextView txtTittle = rootView.findViewById(id);
      if (txtTittle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after all the children were found.
      return new CountryRegionBinding((LinearLayout) rootView, titleBar, imgBack, txtTittle,
          etSearch, imgSearch, lvArea, sbIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
