/*
 * Shows a confirmation screen with no title bar, whose back icon and continue text both simply
 * finish the activity and return to the screen beneath it.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kaicaibao2.R;

public class PayPasswordSuccessActivity extends Activity implements OnClickListener{
	private ImageView ivPayPwdsuccessBack;
	private TextView tvPayPwdSuccessContinue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_pay_password_succeed);
		initViews();
	}

	private void initViews() {
		ivPayPwdsuccessBack = (ImageView) findViewById(R.id.iv_paypasssucceed_back);
		ivPayPwdsuccessBack.setOnClickListener(this);
		tvPayPwdSuccessContinue = (TextView) findViewById(R.id.tv_paypasssucceed_continue);
		tvPayPwdSuccessContinue.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_paypasssucceed_back://返回
			this.finish();
			break;
		// Continue does the same as back: both only close this screen.
		case R.id.tv_paypasssucceed_continue://继续
			this.finish();
			break;
		default:
			break;
		}
	}

}
