/*
 * Loads the help-center index list from HttpModel.helpIndexUrl and shows it in a MyCustomListView.
 * onCreate binds the views, attaches an adapter over an empty list, then posts a request with no
 * parameters; onPostResult parses the reply and hands the items to the adapter. Item clicks and
 * the back button go to separate listener classes that receive this activity.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.adapter.HelpIndexLVAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.HelpHelpData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.view.MyCustomListView;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class HelpHelpActivity extends Activity implements xUtilsPostCallBack {

	//返回
	private ImageView backButton;
	//帮助资料跳转文本
	private MyCustomListView helpIndexList;
	private HelpIndexLVAdapter helpIndexAdapter;
	private List<HelpHelpData.Data> helpItems;
	HelpHelpData helpData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_help_help);
		initViews();
		// The adapter must exist before the request is posted, because onPostResult calls setData
		// on it.
		initAdapter();
		xUtilsPost post = new xUtilsPost();
		RequestParams params = new RequestParams();
		post.post(HttpModel.helpIndexUrl, params, this);
		helpIndexList.setOnItemClickListener(new HelpHelpItemClickListener(this));
		backButton.setOnClickListener(new HelpHelpCloseListener(this));
	}
	private void initAdapter() {
		helpItems = new ArrayList<HelpHelpData.Data>();
		helpIndexAdapter = new HelpIndexLVAdapter(helpItems, this);
		helpIndexList.setAdapter(helpIndexAdapter);
	}
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_helpcenter_back);
		helpIndexList = (MyCustomListView) findViewById(R.id.lv_help_helpindex);
	}
	@Override
	public void onPostResult(String result, String tag) {
		try {
			helpData = new HelpHelpData();
			helpData = JsonUtil.parseResponse(result, HelpHelpData.class);
			// Any other status goes to the failure branch below, as a reply that cannot be read does.
			if (!"200".equals(helpData.getStatus())) throw new IllegalStateException(helpData.getStatus());
			
			Log.i("aaa", "帮助中心："+result);
			// setData replaces the adapter's list and notifyDataSetChanged redraws the rows;
			// helpItems is reassigned so it tracks what the adapter shows.
			helpItems = helpData.getData();
			helpIndexAdapter.setData(helpItems);
			helpIndexAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			// One toast covers both parse errors and non-200 statuses; the list keeps its previous
			// contents.
			Toast.makeText(this, "网络请求数据异常", Toast.LENGTH_SHORT).show();
		}
	}
}
