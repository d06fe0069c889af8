/*
 * Binds activity_galrenex_pass_ruler: a title wrapped in a nested TitleBarBinding and a WebView.
 * inflate creates the layout and calls bind. bind looks up the title first, then the WebView, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.galrenex.softweb.android.galrenex.portal.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.galrenex.softweb.android.galrenex.portal.R;

/**
 * Holds the views of activity_galrenex_pass_ruler. Only bind builds it, so both fields are
 * non-null.
 */
public final class GalrenexPassRulerBinding {
  private final LinearLayout rootView;

  public final TitleBarBinding galrenexPassRulerTile;

  public final WebView galrenexPassRulerWebview;

  private GalrenexPassRulerBinding(LinearLayout rootView, TitleBarBinding galrenexPassRulerTile,
      WebView galrenexPassRulerWebview) {
    this.rootView = rootView;
    this.galrenexPassRulerTile = galrenexPassRulerTile;
    this.galrenexPassRulerWebview = galrenexPassRulerWebview;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static GalrenexPassRulerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalrenexPassRulerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params only. Attaching is done by addView, so bind
    // gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_galrenex_pass_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalrenexPassRulerBinding bind(View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.galrenex_pass_ruler_tile;
      View galrenexPassRulerTile = rootView.findViewById(id);
      if (galrenexPassRulerTile == null) {
        break missingId;
      }
      // TitleBarBinding.bind runs before the WebView is looked up, so it is still called when
      // galrenex_pass_ruler_webview turns out to be missing and bind then throws.
      TitleBarBinding galrenexPassRulerTileBinding = TitleBarBinding.bind(galrenexPassRulerTile);

      id = R.id.galrenex_pass_ruler_webview;
      WebView galrenexPassRulerWebview = rootView.findViewById(id);
      if (galrenexPassRulerWebview == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new GalrenexPassRulerBinding((LinearLayout) rootView, galrenexPassRulerTileBinding,
          galrenexPassRulerWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
