/*
 * Turns gestures on a MyProductScrollViewGroup into vertical paging between its full-height
 * children. onScroll drags the group, and onFling snaps it to the previous, next or current
 * screen; both write the group's flinging flag, which the group reads on ACTION_UP. On screen 1
 * the shared ScrollState.webViewScrollY decides whether the nested view or the group gets the
 * gesture.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**@category ViewGroup手势切换监听
 * 手势监听
 */
class GestureListener implements GestureDetector.OnGestureListener {

	final MyProductScrollViewGroup scrollGroup;
	private final Context context;
	
	GestureListener(MyProductScrollViewGroup scrollGroup, Context context) {
		this.scrollGroup = scrollGroup; 
		this.context = context;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		Log.i("aaa", "viewgroup手势按下！！！1");
		// Returning false means the group's onInterceptTouchEvent does not claim ACTION_DOWN, so
		// children still receive the start of each gesture.
		return false;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
    /** BorrowerWebFragment类型切换滚动 **/
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {
		boolean flag = true;
		// On screen 0 a drag is applied only toward a later screen or back toward scroll position
		// 0, so the group is never dragged above its first child.
		if(scrollGroup.currentScreen == 0) {
			if ((distanceY > 0 //向下滚
					&& scrollGroup.currentScreen < scrollGroup.getChildCount() - 1) || (
							distanceY < 0 // 向上滚动
							&& scrollGroup.getScrollY() > 
								0)) { 
				scrollGroup.scrollBy(0,  (int) distanceY);
				scrollGroup.flinging = false;
			} 
		} else if (scrollGroup.currentScreen == 1) {
			// While the nested view is scrolled, returning false leaves the drag to it. The group
			// takes the drag only when the nested view is at its top and the finger moves down at
			// least twice as far as it moves across: 100 px down with 40 px across qualifies (50 >
			// 40), but 60 px across does not.
			if (!(ScrollState.webViewScrollY == 0)) {
				flag = false;
			} else if (ScrollState.webViewScrollY == 0
					&& e2.getY() - e1.getY() > 0
					&& ((Math.abs(e2.getY() - e1.getY())) / 2) > (Math.abs(e2.getX() - e1.getX()))) {
				Log.i("scroller", "DataUtils.webViewFlag" + ScrollState.webViewScrollY);
				if ((distanceY > 0 // 向下滚
						&& scrollGroup.currentScreen < scrollGroup.getChildCount() - 1) || (distanceY < 0 // 向上滚动
						&& scrollGroup.getScrollY() > 0)) { 
					scrollGroup.scrollBy(0,  (int) distanceY);
					scrollGroup.flinging = false;
				}
			} else if (ScrollState.webViewScrollY == 0) {
				flag = false;
			}
		} 
		return flag;
	}
    /** Fragment滚动切换滚动的手势监听 **/
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean flag = false;
		// On screen 1 a fling is left unconsumed while the nested view is scrolled, or when it is
		// more horizontal than vertical.
		if (scrollGroup.currentScreen == 1 && !(ScrollState.webViewScrollY == 0)) {
		} else if (scrollGroup.currentScreen == 1 && Math.abs(velocityX) > 0 && (Math.abs(e2.getY() - e1.getY()) < (Math.abs(e2.getX() - e1.getX())))) { 
		} else {
			Log.i("scroller", "viewgroup--gestureDetector--onFling");//中间屏上下滑动
			// Only a fling faster than the platform minimum and more vertical than horizontal
			// changes screens, and anything else snaps back. A positive velocityY (finger moving
			// down) goes to the previous screen, and a negative one goes to the next.
			if (Math.abs(velocityY) > ViewConfiguration.get(context).getScaledMinimumFlingVelocity()//加速度val1 > val2
					&& (Math.abs(e2.getY() - e1.getY())) > (Math.abs(e2.getX() - e1.getX()))) {
				if (velocityY > 0 && scrollGroup.currentScreen > 0) {
					Log.d("scroller", ">>>>fling to left");
					scrollGroup.flinging = true;
					scrollGroup.snapToScreen(scrollGroup.currentScreen - 1);
				} else if (velocityY < 0 && scrollGroup.currentScreen < scrollGroup.getChildCount() - 1) {
					Log.d("scroller", ">>>>fling to right");
					scrollGroup.flinging = true;
					scrollGroup.snapToScreen(scrollGroup.currentScreen + 1);
				} else if (velocityY < 0 && scrollGroup.currentScreen == 1) {
					// Reached by a forward fling on screen 1 when no screen follows it, so the
					// group settles back in place.
					scrollGroup.flinging = true;
					scrollGroup.snapToScreen(scrollGroup.currentScreen);
				} else if (velocityY > 0 && scrollGroup.currentScreen == 0) {
					scrollGroup.flinging = true;
					scrollGroup.snapToScreen(scrollGroup.currentScreen);
				}
			} else {
				scrollGroup.flinging = true;
				scrollGroup.snapToScreen(scrollGroup.currentScreen);
			}
			flag = true;
		}
		return flag;
	}
}
