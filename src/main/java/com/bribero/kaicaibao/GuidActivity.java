/*
 * Shows a three-image swipe guide and then opens FrameActivity. The begin button is made visible
 * only on the last page, while the skip button works from any page. Either one starts the main
 * screen, records is_not_first_open as true through ShareUtils and closes this screen.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.example.kaicaibao2.R;
import com.bribero.frame.utils.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class GuidActivity extends Activity implements View.OnClickListener{
	private ShareUtils shareUtils;
	private List<ImageView> pageViews;
	private ImageView beginButton; // 体验按钮
	private ImageView skipButton; // 跳过按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) { //当 Activity 第一次被创建的时候调用这个方法。通常在这个方法里面执行一些初始化的操作，比如加载布局文件。
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guid);
		shareUtils = new ShareUtils(this);
		initViews();
	}

	private void initViews() {
		ViewPager viewPager = (ViewPager) findViewById(R.id.vp_guid_bg);
		beginButton = (ImageView) findViewById(R.id.frag_direct_third_begin);
		beginButton.setOnClickListener(this);
		skipButton = (ImageView) findViewById(R.id.act_main_direct_skip);
		skipButton.setOnClickListener(this);
		initPageViews();
		viewPager.setAdapter(new ImagePagerAdapter());
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}

	private void initPageViews() {
		// Page order follows this array, and its length sets the page count, 3 here.
		int[] img = {R.drawable.frag_direct_first,R.drawable.frag_direct_second,R.drawable.frag_direct_third};
		pageViews = new ArrayList<ImageView>();
		for (int i = 0; i < img.length; i++) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setBackgroundResource(img[i]);
			pageViews.add(imageView);
		}
	}

	class ImagePagerAdapter extends PagerAdapter {// VIEWPAGER适配器

		//返回要滑动的VIEW的个数
		@Override
		public int getCount() {
			return pageViews.size();
		}

		//来判断显示的是不是一个view
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Views stay in pageViews, so removing one from the container does not lose it;
			// instantiateItem adds the same view back.
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViews.get(position));                  
            return pageViews.get(position);
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// With three pages the last index is 2. Only that page shows the begin button, and
			// swiping back hides it again.
			if (position == pageViews.size() - 1) {
				beginButton.setVisibility(View.VISIBLE);
			} else {
				beginButton.setVisibility(View.INVISIBLE);
			}
		}
		@Override
		public void onPageScrollStateChanged(int state) {}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_main_direct_skip:
			Intent intent = new Intent(this, FrameActivity.class);
			startActivity(intent);
			break;
		case R.id.frag_direct_third_begin:
			Intent intent1 = new Intent(this, FrameActivity.class);
			startActivity(intent1);
			break;
		}
		// Runs after either case, so the flag is saved and this screen is closed whichever button
		// was tapped.
		shareUtils.saveBoolean("is_not_first_open", true);
		finish();
	}
}
