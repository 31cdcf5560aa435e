/*
 * Shows the borrower web page in a MyProductWebView. onCreateView only inflates the layout and
 * reads the address from the arguments; onResume then substitutes a default address when it is
 * missing, enables JavaScript, loads the page and installs a BorrowerWebViewClient.
 */
package com.bribero.kaicaibao.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kaicaibao2.R;

/*项目信息的借款者信息Fragment */
public class BorrowerWebFragment extends Fragment {
	
	private MyProductWebView webView;
	private String url;
	
	@Override  
    public View onCreateView(LayoutInflater inflater,@android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {  
        View view = inflater.inflate(R.layout.fragment_car_details_borrower, null);  
        webView = (MyProductWebView) view.findViewById( R.id.wv_productf4); 
        // Needs an arguments Bundle set before the view is created; without one getArguments()
        // returns null and this line throws.
        url = getArguments().getString("url");
        return view;  
    }
	
	@Override
	public void onResume() {
		super.onResume();
		Log.i("aaa", "onCreateView，webUrl：" + url);
		if(url == "" || "".equals(url) || url == null) {
			url = "http://www.product-info.example";
		}
		webView.getSettings().setJavaScriptEnabled(true);
		// Runs on every resume, so the page reloads from url each time the fragment comes back to
		// the foreground.
		webView.loadUrl(url);
		webView.setWebViewClient(new BorrowerWebViewClient(this));
	}

}
