/*
 * Measures where tagUpView and tagDownView sit in the window and passes the vertical distance
 * between them to the static upDataIndexWindowsCallBack.
 */
package com.bribero.kaicaibao;

class FrameIndicatorOffsetRunnable implements Runnable {
    final FrameActivity activity;

    FrameIndicatorOffsetRunnable(FrameActivity frameActivity) {
        this.activity = frameActivity;
    }

    @Override
    public void run() {
        this.activity.tagUpView.getLocationInWindow(this.activity.tagUpLocation);
        this.activity.tagDownView.getLocationInWindow(this.activity.tagDownLocation);
        // Index 1 of each location array is the y coordinate. For example, 900 minus 300 passes
        // 600.
        FrameActivity.upDataIndexWindowsCallBack.onUpdateIndexWindow(this.activity.tagDownLocation[1] - this.activity.tagUpLocation[1]);
    }
}
