/*
 * Base fragment that builds its view once and reuses it: either a subclass-provided custom view,
 * or a cached LinearLayout holding an optional header and content layout. onCreateView is final.
 * On every call it runs onPreInit, onInitView, onInitListener and onLoadData, in that order,
 * before returning the view.
 */
package com.cysator.riverchief.framework.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.cysator.riverchief.framework.R;

public abstract class BaseFragment extends Fragment {
    public Context context, mContext;
    /**
     * Cached across onCreateView calls, so the header and content are inflated only the first time
     * the fragment's view is created.
     */
    protected LinearLayout rootLayout;
    protected boolean hasCustomView = false;
    private View contentView;
    private View headerView;

    /**
     * These hooks run while onCreateView is still executing, so getView() is still null inside
     * them.
     */
    private void initFragment(Bundle savedInstanceState) {
        onPreInit(savedInstanceState);
        onInitView(savedInstanceState);
        onInitListener(savedInstanceState);
        onLoadData(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity is taken as context on the first call only and kept afterwards.
        if (context == null) {
            context = mContext = getActivity();
        }
        // createCustomView is invoked once; the init hooks run before that same view is returned.
        View customView = createCustomView(inflater, container);
        if (customView != null) {
            initFragment(savedInstanceState);
            hasCustomView = true;
            return customView;
        }
        if (rootLayout == null) {
            rootLayout = (LinearLayout) inflater.inflate(R.layout.fragment_hxlib_base, container, false);
            // A value of -1 means no header. Otherwise the header takes full width and wraps its
            // height.
            if (getHeaderLayoutId() != -1) {
                headerView = inflater.inflate(getHeaderLayoutId(), container, false);
                rootLayout.addView(headerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A value of -1 from getContentLayoutId also skips the content. Otherwise the content
            // is added with MATCH_PARENT in both directions.
            if (getContentLayoutId() != -1) {
                contentView = inflater.inflate(getContentLayoutId(), container, false);
                rootLayout.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // A cached layout may still be attached to a previous container, and a view that already
        // has a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootLayout.getParent();
        if (parent != null) {
            parent.removeView(rootLayout);
        }
        initFragment(savedInstanceState);
        return rootLayout;
    }

    protected void onPreInit(Bundle savedInstanceState) {

    }

    /**
     * Return a non-null view to bypass the cached layout entirely. This is called on every
     * onCreateView.
     */
    protected View createCustomView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    protected void onInitView(Bundle savedInstanceState) {

    }

    protected int getHeaderLayoutId() {
        return -1;
    }

    protected void onLoadData(Bundle savedInstanceState) {

    }

    protected void onInitListener(Bundle savedInstanceState) {

    }

    protected abstract int getContentLayoutId();
}
