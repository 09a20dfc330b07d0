/*
 * Keeps a TabLayout in step with a ViewPager2: scroll offsets move the tab strip, and a page
 * selection selects the matching tab and then calls the supplied consumer with the page index.
 */
package com.tz.gg.newsfeed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;

final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final Consumer<Integer> onPageSelected;

    private TabLayout tabLayout;

    private int previousState;

    private int currentState;

    public TabPageChangeListener(TabLayout tabView, Consumer<Integer> onPageSelected) {
        super();
        this.tabLayout = tabView;
        this.onPageSelected = onPageSelected;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.previousState = this.currentState;
        this.currentState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // States are ViewPager2's 0 idle, 1 dragging, 2 settling. Idle then settling, as in a
        // jump, updates neither text nor indicator; dragging then settling updates both; settling
        // after settling moves only the indicator; any other current state updates both.
        boolean updateText = this.currentState != 2 || this.previousState == 1;
        boolean updateIndicator = this.currentState != 2 || this.previousState != 0;
        this.tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
    }


    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab current = this.tabLayout.getTabAt(position);
        if (current != null) {
            current.select();
        }

        try {
            this.onPageSelected.accept(position);
        } catch (Throwable e) {
            // Checked exceptions from the consumer are rethrown unchecked through
            // Exceptions.propagate.
            throw Exceptions.propagate(e);
        }
    }
}
