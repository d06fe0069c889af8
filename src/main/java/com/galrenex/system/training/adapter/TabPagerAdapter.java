package com.galrenex.system.training.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galrenex.portal.prd.R;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments, with optional tab titles (page titles for
 * TabLayout.setupWithViewPager, or custom tab views from createTabView).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private final Context context;
    private final List<? extends Fragment> fragments;
    private final String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        this(null, fm, fragments, null);
    }

    public TabPagerAdapter(Context context, FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        // The pages load lazily from setUserVisibleHint (LazyFragment), so the hint is kept on.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.context = context;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return null;
    }

    /**
     * A tab view showing the page's title, dark when selected and grey otherwise.
     */
    public View createTabView(int position, boolean selected) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_home, null);
        TextView title = tabView.findViewById(R.id.tab_home_tv);
        title.setText(getPageTitle(position));
        title.setTextColor(ContextCompat.getColor(context, selected ? R.color.training_dark_tv : R.color.gray_60));
        return tabView;
    }
}
