/*
 * Loads the first page of system messages, three per page, and shows them in a list. initViews and
 * initData run before the request, so the adapter exists when the reply arrives. A reply with
 * status "200" replaces the adapter's messages. A failed request is only logged, while a reply
 * that cannot be parsed or is not "200" shows a toast. The class also holds toHalfWidth, a static
 * converter from full-width to half-width text.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.adapter.MessageSystemAdapter;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.SystemMessageData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends Activity implements OnClickListener, xUtilsPostCallBack
{
	private ImageView backButton;//返回按钮
	private MessageSystemAdapter adapter;
	private List<SystemMessageData.Data> messages;
	private ListView messageList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_system_message);
		
		initViews();
		initData();
		
    	xUtilsPost post = new xUtilsPost();
    	RequestParams params = new RequestParams();
    	params.addBodyParameter("page", "1");
    	params.addBodyParameter("pageShow", "3");
    	post.post(HttpModel.systemMessageListUrl, params, this);
	}

	private void initData()
	{
		// Set up front, so the caller gets result code 90 however this screen is closed.
		setResult(90,new Intent());
		messages = new ArrayList<SystemMessageData.Data>();
		adapter = new MessageSystemAdapter(messages, this);
		messageList.setAdapter(adapter);
	}
	
	private void initViews()
	{
		backButton = (ImageView) findViewById(R.id.iv_message_system_back);
		backButton.setOnClickListener(this);
		
		messageList = (ListView) findViewById(R.id.lv_system_message);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_message_system_back:
				finish();
				break;

			default:
				break;
		}

	}
	/**   
	 * 全角转换为半角  
	 * @param sourceStr String.  
	 * @return 半角字符串.  
	 */     
	public static String toHalfWidth(String sourceStr)    
	{    
	    char c[] = sourceStr.toCharArray();  
	    for (int i = 0; i < c.length; i++)    
	    {    
	        // 12288 (U+3000, the ideographic space) becomes an ASCII space.
	        if (c[i]==12288)  
	        {    
	            c[i] = (char) 32;    
	            continue;  
	        }     
	        // Full-width forms 65281 to 65374 map to ASCII 33 to 126 by subtracting 65248. For
	        // example, 'Ａ' (65313) becomes 'A' (65). All other characters pass through unchanged.
	        if (c[i]>65280&&c[i]<65375)    
	           c[i] = (char) (c[i] - 65248 );      
	    }    
	    return new String(c);    
	}
	@Override
	public void onPostResult(String result, String tag)
	{
		// Set on every reply, including failed requests.
		LoginConstant.refreshMyData = true;//设置标志
		if("请求失败".equals(result)){
			Log.i("aaa", "消息中心网络请求失败"+result);
			
		}else{
			
			SystemMessageData messageData = new SystemMessageData();
			try
			{
				// A parse error lands in the catch, which leaves the current list as it was and
				// shows the toast.
				messageData = JsonUtil.parseResponse(result, SystemMessageData.class);
				// Any other status goes to the failure branch below, as a reply that cannot be read does.
				if (!"200".equals(messageData.getStatus())) throw new IllegalStateException(messageData.getStatus());
				messages = messageData.getData();
				adapter.setMessages(messages);
				adapter.notifyDataSetChanged();
			}
			catch (Exception e)
			{
				Toast.makeText(SystemMessageActivity.this, "无消息", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
