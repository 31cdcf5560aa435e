/*
 * Draws a 3x3 grid of dots and records the order in which one finger passes over them. Touch
 * events grow mPattern through detectCell and addCell, and mPatternDrawLookup marks the dots
 * already taken so none is added twice. onDraw renders lines and dots from that same state. The
 * listener hears the start at the first dot, each added dot, the finished pattern on lift, and a
 * clear on cancel. patternToString and stringToPattern turn a pattern into digits and back so it
 * can be stored.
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
 * 手势密码九宫格: 手指划过的点按顺序连成图案, 抬起时回调onPatternDetected
 */
public class LockPatternView extends View {

	/**
	 * 九宫格中的一个点, 每个位置只有一个实例, 所以图案可以直接用List.equals比较
	 */
	public static class Cell {
		private int row;
		private int column;

		/**
		 * One shared instance per grid position, built once when the class loads; of() hands these
		 * out, so equal positions are the same object and lists compare by identity.
		 */
		private static Cell[][] sCells = new Cell[3][3];
		static {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					sCells[i][j] = new Cell(i, j);
				}
			}
		}

		/**
		 * Private, so the static block holds the only instances.
		 */
		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		/**
		 * No range check: a row or column outside 0-2 throws ArrayIndexOutOfBoundsException.
		 */
		public static Cell of(int row, int column) {
			return sCells[row][column];
		}

		@Override
		public String toString() {
			return "(row=" + row + ",clmn=" + column + ")";
		}
	}

	/**
	 * 图案的显示方式: 正常、动画、错误(红色)
	 */
	public enum DisplayMode {
		/**
		 * Only Wrong changes onDraw's colour; Animate draws like Correct.
		 */
		Correct, Animate, Wrong
	}

	/**
	 * 绘制过程的回调
	 */
	public interface OnPatternListener {
		void onPatternStart();

		/**
		 * Sent only on ACTION_CANCEL; a new press or clearPattern does not report it.
		 */
		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		/**
		 * Receives the live mPattern list, not a copy, so a new press clears what the listener
		 * holds; copy it to keep it.
		 */
		void onPatternDetected(List<Cell> pattern);
	}

	private OnPatternListener mOnPatternListener;
	/**
	 * Ordered dots of the current pattern, at most nine because a dot can be added only once.
	 */
	private ArrayList<Cell> mPattern = new ArrayList<Cell>(9);
	/**
	 * Mirrors mPattern: true for each dot already in it; detectCell skips these and onDraw fills
	 * them.
	 */
	private boolean[][] mPatternDrawLookup = new boolean[3][3];
	private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
	private boolean mInputEnabled = true;
	/**
	 * True from ACTION_DOWN until the lift or a cancel; move events outside that span are ignored.
	 */
	private boolean mPatternInProgress = false;
	/**
	 * Last finger position, used to draw the trailing line from the last dot to the finger.
	 */
	private float mInProgressX = -1;
	private float mInProgressY = -1;

	private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Round caps and joins make consecutive segments meet without gaps at the dots.
		mPathPaint.setStyle(Paint.Style.STROKE);
		mPathPaint.setStrokeCap(Paint.Cap.ROUND);
		mPathPaint.setStrokeJoin(Paint.Join.ROUND);
	}

	public void setOnPatternListener(OnPatternListener onPatternListener) {
		mOnPatternListener = onPatternListener;
	}

	/**
	 * Only the colours change; the recorded pattern is kept.
	 */
	public void setDisplayMode(DisplayMode displayMode) {
		mPatternDisplayMode = displayMode;
		invalidate();
	}

	/**
	 * 清除图案, 恢复正常显示
	 */
	public void clearPattern() {
		resetPattern();
	}

	/**
	 * While input is disabled, onTouchEvent returns false and the pattern stays as it is.
	 */
	public void enableInput() {
		mInputEnabled = true;
	}

	public void disableInput() {
		mInputEnabled = false;
	}

	/**
	 * Also resets the mode to Correct, but does not call onPatternCleared.
	 */
	private void resetPattern() {
		mPattern.clear();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				mPatternDrawLookup[i][j] = false;
			}
		}
		mPatternDisplayMode = DisplayMode.Correct;
		invalidate();
	}

	/**
	 * 图案转为字符串, 每个点一个字符'1'-'9'
	 */
	public static String patternToString(List<Cell> pattern) {
		StringBuilder sb = new StringBuilder();
		for (Cell cell : pattern) {
			// The index is row*3+column added to '1': row 1, column 2 gives '1'+5, which is '6'.
			sb.append((char) ('1' + cell.getRow() * 3 + cell.getColumn()));
		}
		return sb.toString();
	}

	/**
	 * patternToString的反向转换
	 */
	public static List<Cell> stringToPattern(String string) {
		List<Cell> result = new ArrayList<Cell>();
		for (int i = 0; i < string.length(); i++) {
			// Only '1'-'9' map to a cell; any other character gives an index that Cell.of rejects
			// with an exception. An empty string gives an empty pattern.
			int index = string.charAt(i) - '1';
			result.add(Cell.of(index / 3, index % 3));
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 保持正方形
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		// The smaller measured side is used for both, e.g. 1080x1500 becomes 1080x1080, so cells
		// are square when the paddings are equal.
		setMeasuredDimension(size, size);
	}

	/**
	 * One third of the padded content width; columns 0-2 are laid out from the left padding.
	 */
	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
	}

	private float centerY(int row) {
		return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
	}

	/**
	 * The dot radius is a quarter of the smaller cell side, e.g. 30px for 120px cells.
	 */
	private float radius() {
		return Math.min(cellWidth(), cellHeight()) / 4f;
	}

	/**
	 * 找出手指所在的点, 已连过或不在点上返回null
	 */
	private Cell detectCell(float x, float y) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				float dx = x - centerX(j);
				float dy = y - centerY(i);
				// The touch target reaches 1.5 times the dot radius, 45px for a 30px dot;
				// distances are compared squared, so no square root is needed.
				float hit = radius() * 1.5f;
				// Used dots are skipped, so passing back over one adds nothing; the scan returns
				// the first hit in row order.
				if (dx * dx + dy * dy <= hit * hit && !mPatternDrawLookup[i][j]) {
					return Cell.of(i, j);
				}
			}
		}
		return null;
	}

	private void addCell(Cell cell) {
		// onPatternStart fires only for the first dot, while the list is still empty.
		if (mPattern.isEmpty() && mOnPatternListener != null) {
			mOnPatternListener.onPatternStart();
		}
		// The dot is marked before it is added, so the listener sees lookup and list in agreement.
		mPatternDrawLookup[cell.getRow()][cell.getColumn()] = true;
		mPattern.add(cell);
		if (mOnPatternListener != null) {
			mOnPatternListener.onPatternCellAdded(mPattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the touch unconsumed and changes no state.
		if (!mInputEnabled || !isEnabled()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		Cell cell;
		switch (event.getAction()) {
		// Each new press first discards the previous pattern, including a Wrong display.
		case MotionEvent.ACTION_DOWN:
			// 新的一次绘制
			resetPattern();
			mPatternInProgress = true;
			cell = detectCell(x, y);
			if (cell != null) {
				addCell(cell);
			}
			// The finger position is kept even when no dot was hit, so the trailing line can
			// follow as soon as one is.
			mInProgressX = x;
			mInProgressY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPatternInProgress) {
				cell = detectCell(x, y);
				if (cell != null) {
					addCell(cell);
				}
				mInProgressX = x;
				mInProgressY = y;
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mPatternInProgress) {
				// The pattern stays on screen after the lift until the next press or clearPattern.
				mPatternInProgress = false;
				invalidate();
				// A lift that never touched a dot leaves an empty pattern, which is not reported.
				if (!mPattern.isEmpty() && mOnPatternListener != null) {
					mOnPatternListener.onPatternDetected(mPattern);
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			// Unlike a lift, a cancel clears the pattern and reports the clear.
			mPatternInProgress = false;
			resetPattern();
			if (mOnPatternListener != null) {
				mOnPatternListener.onPatternCleared();
			}
			return true;
		}
		// Any other action value, such as an extra pointer, is not consumed.
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Wrong picks the error colour; both other modes share the normal colour, which is used
		// for lines and for used dots.
		int color = mPatternDisplayMode == DisplayMode.Wrong ? Color.parseColor("#e04031")
				: Color.parseColor("#ff7f00");
		float r = radius();

		// 连线
		mPathPaint.setColor(color);
		// The line width scales with the dots at a third of the radius.
		mPathPaint.setStrokeWidth(r / 3f);
		// Lines are drawn before the dots so the rings paint over their ends; starting at 1 joins
		// each dot to the one before it, so a single dot draws no line.
		for (int i = 1; i < mPattern.size(); i++) {
			Cell from = mPattern.get(i - 1);
			Cell to = mPattern.get(i);
			canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()),
					centerX(to.getColumn()), centerY(to.getRow()), mPathPaint);
		}
		// While the finger is down, one more segment follows it from the last dot.
		if (mPatternInProgress && !mPattern.isEmpty()) {
			Cell last = mPattern.get(mPattern.size() - 1);
			canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()),
					mInProgressX, mInProgressY, mPathPaint);
		}

		// 九个点
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// Every dot gets a ring; used dots take the pattern colour and a filled centre a
				// third of the radius wide, and unused ones stay grey.
				mCirclePaint.setStyle(Paint.Style.STROKE);
				mCirclePaint.setStrokeWidth(r / 8f);
				mCirclePaint.setColor(mPatternDrawLookup[i][j] ? color : Color.parseColor("#cccccc"));
				canvas.drawCircle(centerX(j), centerY(i), r, mCirclePaint);
				if (mPatternDrawLookup[i][j]) {
					mCirclePaint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(centerX(j), centerY(i), r / 3f, mCirclePaint);
				}
			}
		}
	}
}
