/*
 * Shows an on/off switch for the gesture password and a row that opens the gesture setup screen.
 * onResume re-reads the stored "handPassword" flag, sets the switch image and shows the row only
 * when the flag is on. Tapping the switch flips the image, the stored flag and the row. Turning
 * the switch off also deletes "isSetHand", "handPassword" and the "lock_key" entry in the private
 * "lock" preferences.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.kaicaibao2.R;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.share.ShareUtils;

public class SetHandPasswordActivity extends Activity implements OnClickListener
{
	
	private ImageView backButton;
	private ImageView switchButton;
	private RelativeLayout setRow;
	
	private ShareUtils shareUtils;
	private SharedPreferences prefs;

	/**
	 * Mirrors the stored flag. It is refreshed in onResume and otherwise changed only by the
	 * switch.
	 */
	private boolean handPasswordEnabled = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set_hand_password);
		initViews();
		shareUtils = new ShareUtils(this);
		// prefs must be set here, before any switch tap, because clearHandPassword writes through
		// it.
		prefs = getSharedPreferences("lock",Activity.MODE_PRIVATE);
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reading the flag in onResume picks up changes made while another screen was on top.
		refreshSwitch();
	}

	private void refreshSwitch()
	{
		handPasswordEnabled = shareUtils.getBoolean("handPassword");
		if(handPasswordEnabled)
		{
			switchButton.setImageResource(R.drawable.on);
			updateSetRowVisibility();
		}else
		{
			switchButton.setImageResource(R.drawable.off);
			updateSetRowVisibility();
		}
	}
	
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.iv_sethandpw_back);
		backButton.setOnClickListener(this);
		switchButton = (ImageView) findViewById(R.id.iv_sethandpw_btnswitch);
		switchButton.setOnClickListener(this);
		setRow = (RelativeLayout) findViewById(R.id.rl_sethandpw_set);
		setRow.setOnClickListener(this);
	}
	
	private void updateSetRowVisibility() {
		if(handPasswordEnabled)
		{
			// The row is hidden as INVISIBLE, not GONE, so it keeps its space.
			setRow.setVisibility(View.VISIBLE);
		}else
		{
			setRow.setVisibility(View.INVISIBLE);
		}
	}
	
	private void clearHandPassword() {
		ShareUtils share = new ShareUtils(this);
		share.remove("isSetHand");
		share.remove("handPassword");
		
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove("lock_key");
		// commit writes synchronously before it returns.
		edit.commit();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_sethandpw_back:
			finish();
			break;
		case R.id.iv_sethandpw_btnswitch:
			if(handPasswordEnabled)
			{
				switchButton.setImageResource(R.drawable.off);
				shareUtils.saveBoolean("handPassword", false);
				handPasswordEnabled = false;
				updateSetRowVisibility();
				// Runs after saveBoolean(false) and removes "handPassword" again. From then on the
				// flag reads as whatever getBoolean returns for a missing key.
				clearHandPassword();
			}else
			{
				switchButton.setImageResource(R.drawable.on);
				shareUtils.saveBoolean("handPassword", true);
				handPasswordEnabled = true;
				updateSetRowVisibility();
			}
			break;
		case R.id.rl_sethandpw_set:
			// This screen finishes after starting the check screen, so going back from there does
			// not return here.
			CommonUtil.startActivity(this, HandPwCheckActivity.class);
			finish();
			break;
		}
	}

}
