/*
 * Reacts to a ViewPager page selection. It records the index as the activity's currentTab,
 * highlights that tab, and fires the static transition callback for that page. Scroll events are
 * ignored.
 */
package com.bribero.kaicaibao;

import android.support.v4.view.ViewPager;

class FramePageChangeListener implements ViewPager.OnPageChangeListener {
    final FrameActivity activity;

    FramePageChangeListener(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
        this.activity.currentTab = index;
        this.activity.highlightTab(this.activity.currentTab);
        // Indexes 0 to 3 each fire their own callback. Any other index only updates currentTab and
        // the highlight. Each callback is a static field and must be assigned before its page is
        // selected.
        if (index == 0) {
            FrameActivity.indexBtnTransitionF0CallBack.onTransitionF0();
        }
        if (index == 1) {
            FrameActivity.indexBtnTransitionF1CallBack.onTransitionF1();
        }
        if (index == 2) {
            FrameActivity.indexBtnTransitionF2CallBack.onTransitionF2();
        }
        if (index == 3) {
            FrameActivity.indexBtnTransitionCallBack.onTransition();
        }
    }
}
