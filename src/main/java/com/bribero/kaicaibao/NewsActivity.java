/*
 * Lists news bulletins and reports to the screen that started it how many are unread. onCreate
 * binds the views, then loadNews sets a result carrying an unread count of 0, attaches an empty
 * adapter and posts to newsBulletinUrl with no parameters. onPostResult then fills the adapter and
 * sets the result again with the counted number. resultIntent and unReadCount are shared between
 * these two steps.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.adapter.MessageNewsAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.NewsListData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends Activity implements View.OnClickListener,
		xUtilsPostCallBack {

	// ListView
	private ListView listView;
	// 列表数据
	private List newsList;
	// 内容适配器
	MessageNewsAdapter adapter;
	// 新闻公告列表
	NewsListData newsData;
	// 返回按钮
	private ImageView backButton;
	/**
	 * Counts bulletins whose isRead is "0". It is never reset, so it keeps growing if more than
	 * one reply arrives.
	 */
	int unReadCount = 0;
	Intent resultIntent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_news);
		bindViews();
		loadNews();	
		// 点击一条新闻的监听
		listView.setOnItemClickListener(new NewsItemClickListener(this));
	}

	private void loadNews() {
		
		// Setting result code 80 with a count of 0 up front means the caller gets this code and
		// extra even if the reply fails or the screen closes before it arrives.
		resultIntent.putExtra("unReadNum", unReadCount);
		setResult(80, resultIntent);
		newsList = new ArrayList();
		adapter = new MessageNewsAdapter(newsList,this);
		listView.setAdapter(adapter);
		
		xUtilsPost post = new xUtilsPost();
		RequestParams params = new RequestParams();
		post.post(HttpModel.newsBulletinUrl, params, this);
	}

	private void bindViews() {
		// 返回按钮
		backButton = (ImageView) findViewById(R.id.iv_message_news_back);
		backButton.setOnClickListener(this);
		// ListView
		listView = (ListView) findViewById(R.id.lv_message_news);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_message_news_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void onPostResult(String result, String type) {
		Log.i("aaa", "新闻公告"+result);
		// The shared needRefresh flag is set on every reply, whether the request failed or not.
		LoginConstant.needRefresh = true;
		if ("请求失败".equals(result)) {
			Log.i("aaa", result);
			Toast.makeText(NewsActivity.this, "网络请求异常", Toast.LENGTH_SHORT)
					.show();
		} else {
			// 得到json解析后的bean对象
			newsData = new NewsListData();;
			try {
				newsData = JsonUtil
						.parseResponse(result, NewsListData.class);
				// Any other status goes to the failure branch below, as a reply that cannot be read does.
				if (!"200".equals(newsData.getStatus())) throw new IllegalStateException(newsData.getStatus());
				
				adapter.setNewsList(newsData.getData());
				adapter.notifyDataSetChanged();
				
				// 统计未读条数
				for(int i =0 ; i <newsData.getData().size(); i++){
					if("0".equals(newsData.getData().get(i).getIsRead())){
						unReadCount++;
					}
				}
				// The result is set again so the caller reads the new count. If parsing or the
				// status check fails, the catch leaves the list and the result as they were, with
				// no message.
				resultIntent.putExtra("unReadNum", unReadCount);
				setResult(80, resultIntent);

			} catch (Exception e) {
			}
		}
	}
}
