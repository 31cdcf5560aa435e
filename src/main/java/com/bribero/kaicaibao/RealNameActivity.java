/*
 * Shows the real-name screen from activity_real_name without a title bar, and closes it when the
 * back image is tapped; any other clicked view is ignored.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.example.kaicaibao2.R;

public class RealNameActivity extends Activity implements OnClickListener {

	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_real_name);
		initViews();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_realname_back);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_realname_back: // 点击返回按钮
			finish();
			break;

		default:
			break;
		}

	}
}
