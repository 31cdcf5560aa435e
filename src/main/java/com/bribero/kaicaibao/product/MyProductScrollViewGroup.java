/*
 * Stacks its children vertically at full view height and pages between them by scrolling itself
 * with a Scroller. Touches reach a GestureDetector backed by GestureListener through
 * onInterceptTouchEvent, onTouch and onTouchEvent. The listener reads and writes the package
 * fields currentScreen and flinging. snapToScreen starts the animation and notifies the listener,
 * and computeScroll advances that animation frame by frame.
 */
package com.bribero.kaicaibao.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

@SuppressLint("NewApi") public class MyProductScrollViewGroup extends LinearLayout implements View.OnTouchListener {
	private static final String TAG = "scroller";

	private Scroller scroller = null;
	private GestureDetector gestureDetector;
	int currentScreen;
	boolean flinging;
	private OnScreenChangeListener screenChangeListener;
	
	public MyProductScrollViewGroup(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public MyProductScrollViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public MyProductScrollViewGroup(Context context) {
		super(context);
		initView(context);
	}
	
	/** 定义初始化函数 **/
	private void initView(Context context) {
		setOnTouchListener(this);
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureListener(this, context));
	}
	/** 重写ViewGroup加载或切换程序**/
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Log.d(TAG, ">>left: " + l + " top: " + t + " right: " + r + " bottom:" +b);
		Log.i("aaa", "滚动！！！！！！！！！！！");
		for (int i = 0; i < getChildCount(); i++) {
			View view = getChildAt(i);
			view.setVisibility(View.VISIBLE);
			// Child i spans y from i*height to (i+1)*height: with a height of 800, child 1 spans
			// 800 to 1600.
			view.layout(0, getHeight() * i, getWidth(),
					getHeight() + getHeight() * i);
		}
		if (currentScreen == 0) {
			// On screen 0 a zero-duration scroll to y 0 is queued, so the next computeScroll
			// returns the group to the top after layout.
			scroller.startScroll(0, 0, 0, 0, 0);
		} 
		invalidate();
	}
    /** 重写ViewGroup的滚动和滑动函数（之监听） **/
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Called while drawing; during an animation each frame moves to the scroller's current
			// y and posts another redraw until the animation finishes.
			scrollTo(0, scroller.getCurrY());
			postInvalidate();
		}
	}
	
	/**@category ViewGroup滑动时间监听
	 * @param event
	 * Scroller类视图监听
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		Log.i("aaa", "ViewGroup-touch-监听");
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// A fling has already started a snap, so only the release of a plain drag snaps to the
			// nearest screen; the flag is then cleared for the next gesture.
			if(!flinging) {
				snapToNearestScreen();
			}
			flinging = false;
			break;
		}
		return true;
	}
	
	/** 滚动的程序（实现和监听） **/
	void snapToScreen(int whichScreen) {
		if(getFocusedChild() != null 
				&& whichScreen != currentScreen
				&& getFocusedChild() == getChildAt(currentScreen)) {
			getFocusedChild().clearFocus();
		}
		// newY is the distance still to travel: from scrollY 300 with a height of 800, screen 1
		// needs 800 - 300 = 500 px over 500 ms.
		final int newY = whichScreen * getHeight() - getScrollY();
		scroller.startScroll(0, getScrollY(), 0, newY, 500);
		invalidate();
		// Updated when the animation starts, so the listener hears the target screen at once.
		currentScreen = whichScreen;
		if(screenChangeListener != null) {
			screenChangeListener.onScreenChanged(currentScreen);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return gestureDetector.onTouchEvent(ev);
	}

	private void snapToNearestScreen() {
		// Rounds to the nearest screen: with a height of 800, scrollY 500 gives (500 + 400) / 800
		// = 1, and scrollY 300 gives 0.
		final int whichScreen = (getScrollY() + (getHeight() / 2)) / getHeight();
		snapToScreen(whichScreen);
	}
	
	/** 滚动切换的监听接口 **/
	public interface  OnScreenChangeListener{
		public void  onScreenChanged(int currentIndex);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
	
	/** 获取当前Fragment类型（函数） **/
	public int getCurrentScreenIndex(){
		return currentScreen;
	}
	/** 当前及才接类型实现（函数） **/
	public void setCurrentScreenIndex(int curntScreenIndex){
		this.currentScreen = curntScreenIndex;
	}
	
	/** 滚动切换的监听实现 **/
	public void setOnScreenChangeListener(OnScreenChangeListener onScreenChangeListener){
		this.screenChangeListener = onScreenChangeListener;
	}

}
