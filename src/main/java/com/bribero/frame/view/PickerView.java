/*
 * Vertical wheel that lays mDataList out around the view's middle, with mCurrentSelected drawn
 * larger and darker in the centre row. Dragging adds to mMoveLen; every half row of drag moves the
 * selection by one and takes a whole row off the offset, stopping at both ends. On lift or cancel
 * the offset snaps back to zero and the listener hears the current text.
 */
package com.bribero.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下滑动选择一个字符串, 中间一行为选中项
 */
public class PickerView extends View {

	/**
	 * 选中项改变的回调
	 */
	public interface onSelectListener {
		void onSelect(String text);
	}

	/**
	 * Kept by reference from setData, not copied.
	 */
	private List<String> mDataList = new ArrayList<String>();
	private int mCurrentSelected;
	private onSelectListener mSelectListener;

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mItemHeight;
	private float mMaxTextSize;
	private float mMinTextSize;

	// 手指滑动的偏移
	private float mLastDownY;
	/**
	 * The wheel's offset from rest in pixels; positive means dragged down, and the touch handler
	 * keeps it within half a row.
	 */
	private float mMoveLen = 0;

	public PickerView(Context context) {
		this(context, null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = context.getResources().getDisplayMetrics().density;
		// Sizes are in dp scaled by density: at density 2 a row is 80px, and text is 36px selected
		// and 28px otherwise.
		mItemHeight = 40 * density;
		mMaxTextSize = 18 * density;
		mMinTextSize = 14 * density;
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	/**
	 * 设置数据, 选中中间一项并回调
	 */
	public void setData(List<String> datas) {
		mDataList = datas;
		// Middle index: 5 items select index 2, 4 items also index 2, and an empty list index 0.
		mCurrentSelected = datas.size() / 2;
		mMoveLen = 0;
		invalidate();
		// The listener hears the initial choice at once; with an empty list nothing is sent.
		performSelect();
	}

	private void performSelect() {
		if (mSelectListener != null && !mDataList.isEmpty()) {
			mSelectListener.onSelect(mDataList.get(mCurrentSelected));
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Without an exact height the view asks for five rows, e.g. 400px at density 2.
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
				? MeasureSpec.getSize(heightMeasureSpec) : (int) (mItemHeight * 5);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Adds the movement since the last event, then makes this event the new reference
			// point.
			mMoveLen += event.getY() - mLastDownY;
			mLastDownY = event.getY();
			// 超过半行就换到上一项或下一项, 到两头为止
			while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
				// Dragging down by more than half a row moves to the earlier item; with 80px rows,
				// +100px selects the previous item and leaves +20px. The upward loop below mirrors
				// this toward later items.
				mCurrentSelected--;
				mMoveLen -= mItemHeight;
			}
			while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
				mCurrentSelected++;
				mMoveLen += mItemHeight;
			}
			// At either end of the list the offset is capped at half a row, so further dragging
			// does not move the wheel.
			if (Math.abs(mMoveLen) > mItemHeight / 2) {
				mMoveLen = mMoveLen > 0 ? mItemHeight / 2 : -mItemHeight / 2;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// There is no fling or animation: the wheel jumps to rest at the chosen item.
			mMoveLen = 0;
			invalidate();
			performSelect();
			break;
		}
		// Every event is consumed, including the press, so the rest of the gesture keeps arriving
		// here.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		for (int i = 0; i < mDataList.size(); i++) {
			// Each item sits one row from its neighbour, measured from the centre and shifted by
			// the drag.
			float y = centerY + (i - mCurrentSelected) * mItemHeight + mMoveLen;
			// Items lying more than a row outside the view are skipped.
			if (y < -mItemHeight || y > getHeight() + mItemHeight) {
				continue;
			}
			boolean selected = i == mCurrentSelected;
			mPaint.setTextSize(selected ? mMaxTextSize : mMinTextSize);
			mPaint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#aaaaaa"));
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			// Subtracting half of ascent plus descent centres the text vertically on y.
			canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, mPaint);
		}
	}
}
