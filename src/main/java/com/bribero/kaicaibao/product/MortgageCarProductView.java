/*
 * Inflates the mortgage car product layout from the stored context, and createView returns a new,
 * unattached view on each call.
 */
package com.bribero.kaicaibao.product;

import android.content.Context;
import android.view.View;

import com.example.kaicaibao2.R;

public class MortgageCarProductView {
	
	Context context;

	public MortgageCarProductView(Context context){
		this.context=context;
	}
	public View createView() {
		View rootView = View.inflate(context, R.layout.activity_mortgage_car_product, null);

		return rootView;
	}


}
