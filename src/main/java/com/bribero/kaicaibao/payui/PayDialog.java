/*
 * Dialog that shows a supplied content view and, when first created, stretches its window to the
 * full display width and to the display height minus 60 pixels. The constructors taking an
 * Activity store the view and the outside-touch flag. The Context-only constructors leave the
 * content view null. Both fields are read only in onCreate, which runs once before the dialog is
 * first shown, so setView and setTouchOutsideCancel take effect only if called before then.
 */
package com.bribero.kaicaibao.payui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.example.kaicaibao2.R;

public class PayDialog extends Dialog {

	
	Activity activity;
	private View contentView;
	private boolean touchOutsideCancel = true;
	
	public PayDialog(Activity activity, View contentView) {
		super(activity, R.style.MyDialog);
		this.activity = activity;
		this.contentView = contentView;
	}

	public PayDialog(Activity activity, View contentView, int theme) {
		super(activity, theme);
		this.activity = activity;
		this.contentView = contentView;
	}
	
	public PayDialog(Activity activity, View contentView, int theme, boolean touchOutsideCancel) {
		super(activity, theme);
		this.activity = activity;
		this.contentView = contentView;
		this.touchOutsideCancel = touchOutsideCancel;
	}
	
	public View getContentView() {
		return contentView;
	}

	public void setView(View view) {
		this.contentView = view;
	}
	
	public boolean isTouchOutsideCancel() {
		return touchOutsideCancel;
	}

	public void setTouchOutsideCancel(boolean touchOutsideCancel) {
		this.touchOutsideCancel = touchOutsideCancel;
	}

	/**
	 * A theme of 0 makes Dialog use the default dialog theme of the context.
	 */
	public PayDialog(Context context) {
		this(context, 0);
	}
	
	/**
	 * Leaves activity and contentView null and touchOutsideCancel at its default of true.
	 */
	public PayDialog(Context context, int theme) {
		super(context, theme);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A dialog built from a context alone may have its content from Dialog.setContentView.
		if (contentView != null)
			setContentView(contentView);
		setCanceledOnTouchOutside(touchOutsideCancel);
		DisplayMetrics metric = new DisplayMetrics();
		// Metrics are those of the window's display, in raw pixels.
		getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 宽度
		int height = metric.heightPixels;
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = width;
		// The 60 is in pixels, not dp, so a 1920-pixel-tall display gives a 1860-pixel window.
		params.height = height - 60;
		
		getWindow().setAttributes(params);
	}
}
