package com.galrenex.system.training.utils;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.cysator.riverchief.framework.base.LazyFragment;

import java.util.List;

/**
 * Keeps a ViewPager and a RadioGroup of tab buttons in step: checking the button at index i shows
 * page i, and swiping to page i checks button i. The ids list holds the buttons in page order.
 */
public class PageTabLinker {
    private final ViewPager viewPager;
    private final RadioGroup radioGroup;
    private final List<Integer> ids;
    private final PageSelectListener listener;

    public PageTabLinker(ViewPager viewPager, RadioGroup radioGroup, List<Integer> ids) {
        this(viewPager, radioGroup, ids, null);
    }

    public PageTabLinker(ViewPager viewPager, RadioGroup radioGroup, List<Integer> ids, PageSelectListener listener) {
        this.viewPager = viewPager;
        this.radioGroup = radioGroup;
        this.ids = ids;
        this.listener = listener;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup also reports the button being unchecked; only the checked one counts.
                View button = group.findViewById(checkedId);
                if (button instanceof CompoundButton && !((CompoundButton) button).isChecked()) {
                    return;
                }
                int index = PageTabLinker.this.ids.indexOf(checkedId);
                if (index >= 0 && index != PageTabLinker.this.viewPager.getCurrentItem()) {
                    PageTabLinker.this.viewPager.setCurrentItem(index, false);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkButton(position);
                if (PageTabLinker.this.listener != null) {
                    PageTabLinker.this.listener.onPageSelected(position);
                }
            }
        });
        checkButton(viewPager.getCurrentItem());
    }

    private void checkButton(int position) {
        if (position >= 0 && position < ids.size() && radioGroup.getCheckedRadioButtonId() != ids.get(position)) {
            radioGroup.check(ids.get(position));
        }
    }

    /**
     * Puts the page at the index, or at the end when the index is past the end. A LazyFragment
     * also takes the index of its page as its own, so the page shown first loads when it is created.
     */
    public static <T> void addFragment(List<T> fragments, T fragment, int index) {
        if (fragment instanceof LazyFragment) {
            ((LazyFragment) fragment).setFragmentIndex(index > fragments.size() ? fragments.size() : index);
        }
        if (index >= 0 && index <= fragments.size()) {
            fragments.add(index, fragment);
        } else {
            fragments.add(fragment);
        }
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }
}
