/*
 * Builds a six-digit payment password pad and reports what the user types through a Callback. init
 * inflates the layout, sizes the keypad area, and injects the annotated views and click handlers
 * with xUtils. It also shows the amount followed by 元. Each key tap is mapped to a KeyboardEnum
 * and passed to handleKey, which edits the inputValues list. refreshBoxes then copies the list
 * into the six boxes, and the sixth digit hands the joined password to onPasswordComplete. Callers
 * display getRootView and call clearInput to start over.
 */
package com.bribero.kaicaibao.payui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.MyApplication;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnLongClick;

import java.util.ArrayList;

/**
 * 支付密码键盘
 */

@SuppressLint("InflateParams")
public class PayKeyboard {

	/**
	 * The inflated layout; the caller places it on screen through getRootView.
	 */
	private View rootView;
	private RelativeLayout bottomLayout;
	private Callback listener;
	private Context context;
	/**
	 * Digits in the order they were typed, one string per key; handleKey keeps the size between 0
	 * and 6.
	 */
	private ArrayList<String> inputValues = new ArrayList<String>();

	@ViewInject(R.id.keyboard)
	private LinearLayout keyboardLayout;

	@ViewInject(R.id.bottom_pb)
	private ProgressBar progressBar;

	@ViewInject(R.id.pay_keyboard_zero)
	private ImageView zeroKey;

	@ViewInject(R.id.pay_input)
	private LinearLayout inputLayout;

	@ViewInject(R.id.pay_keyboard_one)
	private ImageView oneKey;

	@ViewInject(R.id.pay_keyboard_two)
	private ImageView twoKey;

	@ViewInject(R.id.pay_keyboard_three)
	private ImageView threeKey;

	@ViewInject(R.id.pay_keyboard_four)
	private ImageView fourKey;

	@ViewInject(R.id.pay_keyboard_five)
	private ImageView fiveKey;

	@ViewInject(R.id.pay_keyboard_sex)
	private ImageView sixKey;

	@ViewInject(R.id.pay_keyboard_seven)
	private ImageView sevenKey;

	@ViewInject(R.id.pay_keyboard_eight)
	private ImageView eightKey;

	@ViewInject(R.id.pay_keyboard_nine)
	private ImageView nineKey;

	@ViewInject(R.id.pay_cancel)
	private ImageView cancelKey;

	@ViewInject(R.id.pay_keyboard_del)
	private ImageView deleteKey;

	@ViewInject(R.id.pay_box1)
	private TextView passwordBox1;

	@ViewInject(R.id.pay_box2)
	private TextView passwordBox2;

	@ViewInject(R.id.pay_box3)
	private TextView passwordBox3;

	@ViewInject(R.id.pay_box4)
	private TextView passwordBox4;

	@ViewInject(R.id.pay_box5)
	private TextView passwordBox5;

	@ViewInject(R.id.pay_box6)
	private TextView passwordBox6;

	@ViewInject(R.id.pay_title)
	private TextView titleView;

	@ViewInject(R.id.pay_content)
	private TextView contentText;

	/**
	 * 
	 * @param content
	 *            投资金额
	 * @param context
	 *            上下文
	 * @param listener
	 *            回调函数
	 */
	public PayKeyboard(String content, Context context, Callback listener) {
		// All setup happens in init, so create and this constructor give the same result.
		this.init(content, context, listener);
	}

	/**
	 * 创建PayKeyboard
	 * 
	 * @param content
	 *            投资金额
	 * @param context
	 *            上下文
	 * @param listener
	 *            回调函数
	 */
	public static PayKeyboard create(String content, Context context,
			Callback listener) {

		PayKeyboard payKeyboard = new PayKeyboard(content, context, listener);
		return payKeyboard;
	}

	/**
	 * 初使化方法
	 * 
	 * @param content
	 *            投资金额
	 * @param context
	 *            上下文
	 * @param listener
	 *            回调函数
	 */
	public void init(String content, Context context, Callback listener) {

		this.listener = listener;
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(
				R.layout.item_paypassword, null);
		bottomLayout = (RelativeLayout) rootView.findViewById(R.id.bottom);
		DisplayMetrics dm = new DisplayMetrics();

		float xdpi = MyApplication.context.getResources().getDisplayMetrics().density;
		// Integer division truncates at each step: a width of 1080 gives 360, then 180, then 720
		// pixels; a width of 1000 gives 333, 166, 664.
		int height = (MyApplication.screenWidth / 3 / 2 * 4);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, height);

		// Pins the keypad to the bottom of the root RelativeLayout; these params replace any set
		// in the layout file.
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomLayout.setLayoutParams(lp);
		// Fills every @ViewInject field and binds the @OnClick and @OnLongClick handlers; until
		// this runs, contentText and the boxes are null.
		ViewUtils.inject(this, rootView);

		// For example, "100" shows as "100元"; a null content shows as "null元" under string
		// concatenation.
		contentText.setText(content + "元");
	}

	/**
	 * 键盘点击事件
	 */
	@OnClick({ R.id.pay_keyboard_zero, R.id.pay_keyboard_one,
			R.id.pay_keyboard_two, R.id.pay_keyboard_three,
			R.id.pay_keyboard_four, R.id.pay_keyboard_five,
			R.id.pay_keyboard_sex, R.id.pay_keyboard_seven,
			R.id.pay_keyboard_eight, R.id.pay_keyboard_nine,
			R.id.pay_keyboard_del, R.id.pay_cancel })
	private void onKeyClick(View view) {
		// Views are matched by identity against the injected fields, so a view that matches none
		// of them is ignored.
		if (view == zeroKey) {
			handleKey(KeyboardEnum.zero);
		} else if (view == oneKey) {
			handleKey(KeyboardEnum.one);
		} else if (view == twoKey) {
			handleKey(KeyboardEnum.two);
		} else if (view == threeKey) {
			handleKey(KeyboardEnum.three);
		} else if (view == fourKey) {
			handleKey(KeyboardEnum.four);
		} else if (view == fiveKey) {
			handleKey(KeyboardEnum.five);
		} else if (view == sixKey) {
			handleKey(KeyboardEnum.sex);
		} else if (view == sevenKey) {
			handleKey(KeyboardEnum.seven);
		} else if (view == eightKey) {
			handleKey(KeyboardEnum.eight);
		} else if (view == nineKey) {
			handleKey(KeyboardEnum.nine);
		} else if (view == cancelKey) {
			handleKey(KeyboardEnum.cancel);
		} else if (view == deleteKey) {
			handleKey(KeyboardEnum.del);
		}
	}

	/**
	 * 删除键长按事件
	 */
	@OnLongClick(R.id.pay_keyboard_del)
	public boolean onKeyLongClick(View view) {

		// Returning false leaves the long press unconsumed, so a normal click may follow on
		// release; with the list already empty, a delete does nothing.
		handleKey(KeyboardEnum.longdel);
		return false;
	}

	private void handleKey(KeyboardEnum key) {
		if (key.getType() == KeyboardEnum.ActionEnum.add) {
			if (inputValues.size() < 6) {
				// onDigitAdded fires before the digit is stored and the boxes are redrawn. It
				// fires only while fewer than six digits are held, so a seventh press is ignored
				// with no callback.
				listener.onDigitAdded();
				inputValues.add(key.getValue());
				// When this adds the sixth digit, refreshBoxes reports the password through
				// onPasswordComplete.
				this.refreshBoxes();
			}
		} else if (key.getType() == KeyboardEnum.ActionEnum.delete) {
			// Deleting from an empty list does nothing.
			if (inputValues.size() > 0) {
				inputValues.remove(inputValues.size() - 1);
				this.refreshBoxes();
			}
		} else if (key.getType() == KeyboardEnum.ActionEnum.cancel) {
			// 取消支付
			this.listener.onCancel();
		} else if (key.getType() == KeyboardEnum.ActionEnum.sure) {
			// 确定支付
			if (inputValues.size() >= 6) {
				// Joins the digits in the order they were typed, e.g. ["1","2","3","4","5","6"]
				// gives "123456".
				String userPayPassWord = "";
				for (int j = 0; j < inputValues.size(); j++) {
					userPayPassWord += inputValues.get(j);
				}
				listener.onPasswordComplete(userPayPassWord, keyboardLayout,
						progressBar);
			} else {
				// Shown when fewer than six digits have been entered.
				Toast.makeText(context, "支付密码必须6位", Toast.LENGTH_SHORT).show();
			}
		} else if (key.getType() == KeyboardEnum.ActionEnum.longClick) {
			// 长按删除
			this.inputValues.clear();
			this.refreshBoxes();
		}
	}

	/**
	 * For a list of size n, boxes 1 to n get the digits in order and the rest are blanked. Each
	 * size from 0 to 6 has its own branch, so any other size changes nothing.
	 */
	private void refreshBoxes() {
		if (inputValues.size() == 0) {
			passwordBox1.setText("");
			passwordBox2.setText("");
			passwordBox3.setText("");
			passwordBox4.setText("");
			passwordBox5.setText("");
			passwordBox6.setText("");
		} else if (inputValues.size() == 1) {
			passwordBox1.setText(inputValues.get(0));
			passwordBox2.setText("");
			passwordBox3.setText("");
			passwordBox4.setText("");
			passwordBox5.setText("");
			passwordBox6.setText("");
		} else if (inputValues.size() == 2) {
			passwordBox1.setText(inputValues.get(0));
			passwordBox2.setText(inputValues.get(1));
			passwordBox3.setText("");
			passwordBox4.setText("");
			passwordBox5.setText("");
			passwordBox6.setText("");
		} else if (inputValues.size() == 3) {
			passwordBox1.setText(inputValues.get(0));
			passwordBox2.setText(inputValues.get(1));
			passwordBox3.setText(inputValues.get(2));
			passwordBox4.setText("");
			passwordBox5.setText("");
			passwordBox6.setText("");
		} else if (inputValues.size() == 4) {
			passwordBox1.setText(inputValues.get(0));
			passwordBox2.setText(inputValues.get(1));
			passwordBox3.setText(inputValues.get(2));
			passwordBox4.setText(inputValues.get(3));
			passwordBox5.setText("");
			passwordBox6.setText("");
		} else if (inputValues.size() == 5) {
			passwordBox1.setText(inputValues.get(0));
			passwordBox2.setText(inputValues.get(1));
			passwordBox3.setText(inputValues.get(2));
			passwordBox4.setText(inputValues.get(3));
			passwordBox5.setText(inputValues.get(4));
			passwordBox6.setText("");
		} else if (inputValues.size() == 6) {
			passwordBox1.setText(inputValues.get(0));
			passwordBox2.setText(inputValues.get(1));
			passwordBox3.setText(inputValues.get(2));
			passwordBox4.setText(inputValues.get(3));
			passwordBox5.setText(inputValues.get(4));
			passwordBox6.setText(inputValues.get(5));

			// 完成
			if (inputValues.size() >= 6) {
				// This runs each time the list reaches six digits, so deleting one digit and
				// typing another reports the password again.
				String userPayPassWord = "";
				for (int j = 0; j < inputValues.size(); j++) {
					userPayPassWord += inputValues.get(j);
				}
				listener.onPasswordComplete(userPayPassWord, keyboardLayout,
						progressBar);
			} else {
				Toast.makeText(context, "支付密码必须6位", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Empties the list and blanks all six boxes without calling any Callback method, e.g. so the
	 * user can retry.
	 */
	public void clearInput() {
		this.inputValues.clear();
		this.refreshBoxes();
	}

	/**
	 * Its methods are called from the key click handlers of this keyboard.
	 */
	public interface Callback {

		/**
		 * 密码输入完相的的回调
		 * 
		 * @param input
		 *            用户输入的密码
		 */
		public void onPasswordComplete(String input, LinearLayout view,
				ProgressBar progressBar);

		/**
		 * 进行了一次数字输入(非删除)
		 */
		public void onDigitAdded();

		/**
		 * 取消支付
		 */
		public void onCancel();

	}
}
