/*
 * Lets the user set a gesture lock by drawing the same pattern twice. An int step, changed in
 * onPatternDetected, drives updateStage, which clears, enables or disables the LockPatternView for
 * that stage. After two matching drawings the pattern is saved as a string in the lock preferences
 * and isSetHand is stored through ShareUtils. The screen then closes.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.frame.view.LockPatternView;

import java.util.ArrayList;
import java.util.List;

public class HandPasswordActivity extends Activity implements View.OnClickListener,LockPatternView.OnPatternListener{
	private static final String TAG = "LockSetupActivity";
	public static final String LOCK_PREFS = "lock";
	public static final String LOCK_KEY = "lock_key";
	
	private ShareUtils shareUtils;
	private LockPatternView lockPatternView;
	private ImageView backButton;
	private TextView titleText;
	private static final int STEP_START = 1;	// 刚打开时候
	private static final int STEP_FIRST_DRAWN = 2;	// 第一次手势密码绘制成功
	private static final int STEP_REDRAW = 3;	// 需要重绘
	private static final int STEP_CONFIRM = 4;	// 第二次手势密码绘制成功，与上次该笔密码对比
	private int step;	
	private boolean patternMatched = false;
	/**
	 * Holds the first accepted drawing; null means no pattern has been accepted yet in this setup.
	 */
	private List<LockPatternView.Cell> firstPattern;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hand_password);
        initViews();
	}
	
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_handpw_back);
		backButton.setOnClickListener(this);
		lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern_set);
		lockPatternView.setOnPatternListener(this);
		titleText = (TextView) findViewById(R.id.tv_handpw_title);
		step = STEP_START;
		updateStage();
		shareUtils = new ShareUtils(this);
	}

	private void updateStage() {
		switch (step) {
        case STEP_START:
            // Resetting here discards any earlier drawing, so the user starts over.
            firstPattern = null;
            patternMatched = false;
            lockPatternView.clearPattern();
            lockPatternView.enableInput();
            break;
        case STEP_FIRST_DRAWN:
            lockPatternView.disableInput();
            break;
        case STEP_REDRAW:
        	titleText.setText("请再次绘制手势密码");
        	lockPatternView.clearPattern();
            lockPatternView.enableInput();
            break;
        case STEP_CONFIRM:
            // On a mismatch the wrong drawing stays shown and input is re-enabled. firstPattern is
            // kept, so the next drawing is compared with the first one again.
            if (patternMatched) {
                lockPatternView.disableInput();
            } else {
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                lockPatternView.enableInput();
                Toast.makeText(this, "请绘制相同的手势密码", Toast.LENGTH_SHORT).show();
            }
            break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_handpw_back:
			finish();
			break;
		}
	}

	@Override
	public void onPatternStart() {
		
	}

	@Override
	public void onPatternCleared() {
	
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
	
	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern) {// 在完成绘制时一次性调用
		// Drawings under four cells are rejected; e.g. three cells shows the too-short message and
		// changes neither step nor firstPattern.
		if (pattern.size() < 4) {
			Toast.makeText(this, R.string.lockpattern_recording_incorrect_too_short, Toast.LENGTH_SHORT).show();;
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
		} else {
			if (firstPattern == null) {
				// Copied into a new list so the stored pattern is not the same list object the
				// view passed in.
				firstPattern = new ArrayList<LockPatternView.Cell>(pattern);
				// Both checks run in the same call, so a first drawing moves step from START
				// through FIRST_DRAWN straight to REDRAW, which clears the grid for the second
				// drawing.
				if (step == STEP_START) {
					step = STEP_FIRST_DRAWN;
				}
				if (step == STEP_FIRST_DRAWN) {
					step = STEP_REDRAW;
					updateStage();
				}
			} else {
				// 比较是否一致
				if (firstPattern.equals(pattern)) {
					// Reached only when List.equals finds the same cells in the same order, per
					// Cell.equals; the same path drawn in reverse does not match.
					patternMatched = true;
				} else {
					patternMatched = false;
				}
				step = STEP_CONFIRM;
				updateStage();
				// commit writes the preferences synchronously before the activity finishes.
				if(step == STEP_CONFIRM && patternMatched){
					String patternString = LockPatternView.patternToString(firstPattern);
					SharedPreferences lockPreferences = getSharedPreferences(LOCK_PREFS, Context.MODE_PRIVATE);
					lockPreferences.edit().putString(LOCK_KEY, patternString).commit();
					shareUtils.saveBoolean("isSetHand", true);
					Toast.makeText(this, "设置完成", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		}
	}
}
