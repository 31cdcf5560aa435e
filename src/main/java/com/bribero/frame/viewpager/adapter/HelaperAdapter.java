/*
 * Builds guide pages for a ViewPager, one per drawable id in imageIds. Each page is inflated from
 * item_helper and uses its id as the background. Only the last page wires its button to send
 * "helperadapter" through the ViewCallBack, so the callback's owner learns that the user reached
 * the end of the pages.
 */
package com.bribero.frame.viewpager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.ViewCallBack;

public class HelaperAdapter extends PagerAdapter{

	private Context context;
	private int[] imageIds;
	ViewCallBack callBack;
	public HelaperAdapter(Context context,int[] imageIds,ViewCallBack callBack){
		this.context=context;
		this.imageIds=imageIds;
		this.callBack=callBack;
	}
	@Override
	public int getCount() {
		return imageIds.length;
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is the inflated view itself, so an identity check matches the object that
		// instantiateItem returns.
		return view==object;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page=View.inflate(context, R.layout.item_helper, null);
		RelativeLayout bgLayout=(RelativeLayout) page.findViewById(R.id.Helper_Bg);
		Button btn=(Button) page.findViewById(R.id.Helper_LoginBtn);
		bgLayout.setBackgroundResource(imageIds[position]);
		
		// Buttons on earlier pages get no listener. With three ids, for example, only the button
		// at position 2 is wired.
		if(position==imageIds.length-1){
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					callBack.onViewUpdate("helperadapter");
				}
			});
		}
		
		container.addView(page);
		return page;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
