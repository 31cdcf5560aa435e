/*
 * Lists investment records parsed from a JSON string passed in the arguments under "Json".
 * onCreateView parses the string into ProductsIndexData and, when the parsed data carries a record
 * list, binds that list to the list view through an InviteRecordAdapter.
 */
package com.bribero.kaicaibao.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.ProductsIndexData;
import com.bribero.frame.entity.ProductsIndexData.Record;
import com.bribero.frame.utils.common.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/*界面切换（现在为投资记录列表） */
public class InvestorRecordFragment extends Fragment {
	private View rootView;
	private MyProductListView recordList;
	private List<Record> records;
	private InviteRecordAdapter adapter;
	private String json;
	
	@Override  
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {  
        rootView = inflater.inflate(R.layout.fragment_product_record, null);   
        
        recordList = (MyProductListView) rootView.findViewById(R.id.lv_investors_record);
        
        json = getArguments().getString("Json");
        ProductsIndexData pid = new ProductsIndexData();
		
        // If parsing throws, the exception is swallowed and pid stays the freshly constructed
        // instance above.
        try {
			pid = JsonUtil.parseResponse(json, ProductsIndexData.class);
		} catch (Exception e) {
			
		}
		records = new ArrayList<Record>();
		records = pid.getRecord();
		// Without a record list no adapter is set, and the list stays empty.
		if (records != null) {
			adapter = new InviteRecordAdapter(getActivity(), records);
	        recordList.setAdapter(adapter);
		}
		return rootView;
    }
}
