/*
 * Shows the simple interest a principal would earn at an annual rate in percent over a number of
 * months, next to what the same principal would earn at a fixed 0.35% yearly bank rate, both as
 * two-decimal text. onCreate looks up the views and wires the back and clean buttons, then gives
 * the three inputs focus listeners and text watchers built around this activity. calculate never
 * reads the EditTexts; it works only from the package-visible strings mainPartText, rateText and
 * timeText, so input reaches it only through whatever code updates those strings.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kaicaibao2.R;

import java.text.DecimalFormat;

/**
 * 基本计算器样式
 *
 */
public class CalculatorActivity extends Activity implements OnClickListener {

    /**
     * 本金输入框
     */
    EditText mainPartEdit;

    /**
     * 利率输入框
     */
    EditText rateEdit;

    /**
     * 月数输入框
     */
    EditText timeEdit;

    /**
     * 收益
     */
    private TextView earningsText;

    /**
     * 银行存款收益
     */
    private TextView bankText;

    /**
     * 按钮：返回
     */
    private ImageView backButton;

    /**
     * 按钮：清除
     */
    private ImageView cleanButton;

    /**
     * 不能获取焦点的布局
     */
    private LinearLayout mainPartLayout;

    /**
     * 输入区域布局
     */
    private RelativeLayout etLayout;

    /**
     * 用于格式化收益数值
     */
    private DecimalFormat decimalFormat;

    /**
     * 本金字符串
     */
    String mainPartText = "";

    /**
     * 利率字符串
     */
    String rateText = "";

    /**
     * 时间字符串
     */
    String timeText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_calculator);
        // initViews must run before setupListeners and before the focus lookup below, because both
        // dereference the view fields it assigns.
        initViews();
        setupListeners();
        Log.i("aaa", etLayout.findFocus().toString());
        // The "0.00" pattern always prints two decimals, so 12.5 is shown as "12.50".
        decimalFormat = new DecimalFormat("0.00");
        InputMethodManager imm = (InputMethodManager) mainPartEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The runnable runs on this thread's looper 120 ms later, after onCreate has returned and
        // the first layout pass has had a chance to happen.
        new Handler().postDelayed(new CalculatorKeyboardToggleRunnable(this), 120);
    }

    /**
     * 设置监听
     */
    private void setupListeners() {
        // The wrapping layout is made non-focusable and the principal field asks for focus, so the
        // screen opens with the cursor in the principal input.
        mainPartLayout.setFocusable(false);
        mainPartEdit.setFocusable(true);
        mainPartEdit.setFocusableInTouchMode(true);
        mainPartEdit.requestFocus();
        mainPartEdit.setOnFocusChangeListener(new CalculatorHintFocusListener(this));
        rateEdit.setOnFocusChangeListener(new CalculatorSecondHintFocusListener(this));
        timeEdit.setOnFocusChangeListener(new CalculatorThirdHintFocusListener(this));
        timeEdit.addTextChangedListener(new CalculatorFirstInputWatcher(this));
        rateEdit.addTextChangedListener(new CalculatorSecondInputWatcher(this));
        mainPartEdit.addTextChangedListener(new CalculatorThirdInputWatcher(this));
    }

    /**
     * 根据本金、利率、月数进行计算
     * 收益与银行存款收益公式不同
     */
    final void calculate() {

        // All three strings must be non-empty before anything is parsed; if any one is empty, both
        // outputs fall back to zero.
        if (!"".equals(mainPartText) && !"".equals(timeText) && !"".equals(rateText)) {

            try {

                // Text that is not a number, such as a lone ".", throws here; the catch below
                // swallows it and the previously shown figures stay on screen.
                double mainPartD = Double.parseDouble(mainPartText);
                double timeD = Double.parseDouble(timeText);
                double rateD = Double.parseDouble(rateText);

                double earnings;
                double bankIncome;

                // Monthly simple interest is rate/100 × principal / 12 × months, rounded to cents
                // by ×100, round, ×0.01. For example, 10000 at 6% for 3 months gives 0.06 × 10000
                // / 12 × 3 = 150, so "150.00"; the bank line gives 10000 × 0.0035 / 12 × 3 = 8.75.
                earnings = Math.round(100 * (rateD / 100d * mainPartD / 12d * timeD)) * 0.01;
                // 银行存款按年利率0.35%计算
                bankIncome = Math.round(100 * (mainPartD * (0.35 / 100) / 12d * timeD)) * 0.01;

                // Multiplying by 0.01 can leave binary noise such as 8.750000000000002, and the
                // format trims that back to "8.75".
                String earningsS = decimalFormat.format(earnings);
                String bankEarningsS = decimalFormat.format(bankIncome);

                earningsText.setText(earningsS);
                // Only the bank figure carries the 元 suffix; the empty-input branch keeps the same
                // shape.
                bankText.setText(bankEarningsS + "元");

            } catch (Exception e) {

            }

        } else {
            earningsText.setText("0.00");
            bankText.setText("0.00元");
        }

    }

    /**
     * 实例化控件并设置按钮监听
     */
    private void initViews() {

        backButton = (ImageView) findViewById(R.id.iv_Calculator_back);
        backButton.setOnClickListener(this);
        mainPartEdit = (EditText) findViewById(R.id.et_calculator_mainpart);
        rateEdit = (EditText) findViewById(R.id.et_calculator_Rate);
        timeEdit = (EditText) findViewById(R.id.et_calculator_time);
        mainPartLayout = (LinearLayout) findViewById(R.id.ll_calculator_mainpart);
        cleanButton = (ImageView) findViewById(R.id.iv_calculator_clean);
        cleanButton.setOnClickListener(this);
        etLayout = (RelativeLayout) findViewById(R.id.rl_calculator_et);
        //textViews
        earningsText = (TextView) findViewById(R.id.tv_calculator_earnings);
        bankText = (TextView) findViewById(R.id.tv_calculator_bank);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_Calculator_back:
                finish();
                break;
            case R.id.iv_calculator_clean:
                // Clean empties only the principal field; rate and months keep their text.
                mainPartEdit.setText("");
                break;
            default:
                break;
        }
    }

}
