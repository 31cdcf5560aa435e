/*
 * Shows the product list in a pull-to-refresh list. Each load posts to the product-list URL, and a
 * reply with status "200" replaces the list that the adapter shows. Loads come from a pull after a
 * 300 ms delay, from onResume when LoginConstant.refreshProduct is set, and from FrameActivity
 * through onTransitionF1. Tapping a row opens MortgageCarProductActivity with that product's
 * LoanId.
 */
package com.bribero.frame.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.content.Intent;

import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bribero.frame.adapter.ProductListViewAdapter;
import com.bribero.frame.callback.IndexBtnTransitionF1CallBack;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.ProductListData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.kaicaibao.FrameActivity;
import com.bribero.kaicaibao.product.MortgageCarProductActivity;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 非首页理财产品计划界面
 *
 */
public class Product_F2 extends Fragment implements
        IndexBtnTransitionF1CallBack, xUtilsPostCallBack {
    private View rootView;
    private PullToRefreshListView listView;
    /**
     * Starts as an empty list given to the adapter; each good reply's list becomes both this field
     * and the adapter's data.
     */
    private List<ProductListData.Data> items;
    private ProductListViewAdapter adapter;
    /**
     * Holds the last parsed response; item clicks index into items, the list the adapter shows.
     */
    ProductListData productData;
    private ShareUtils shareUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product, null);
        bindViews();
        setupList();
        // Registers this fragment through a static setter on FrameActivity so onTransitionF1 can
        // be called from there.
        FrameActivity.setIndexBtnTransitionF1CallBack(this);
        listView.setShowIndicator(false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent intent = new Intent(getActivity(), MortgageCarProductActivity.class);
                // The pull-to-refresh list puts its loading header at position 0 of the inner
                // ListView, so the first product arrives as position 1 and maps to index 0.
                intent.putExtra("LoanId", items.get(position - 1)
                        .getLoanId());
                getActivity().startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the flag, a resume keeps whatever was last loaded; nothing in this fragment
        // clears the flag.
        if (LoginConstant.refreshProduct) {
            loadProducts();
        }
    }

    private void bindViews() {
        listView = (PullToRefreshListView) rootView
                .findViewById(R.id.lv_fragment_product);

    }

    private void setupList() {
        items = new ArrayList<>();
        adapter = new ProductListViewAdapter(items,
                getActivity());
        shareUtils = new ShareUtils(getActivity());
        listView.setAdapter(adapter);
        // Only pulling down from the top refreshes, so the labels below are set on the start
        // layout alone.
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        ILoadingLayout label = listView.getLoadingLayoutProxy(true,
                false);
        label.setPullLabel("下拉可以刷新...");
        label.setRefreshingLabel("正在刷新...");
        label.setReleaseLabel("松开立即刷新...");
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The Handler is made on the main thread inside the refresh callback, so
                // loadProducts and the flag change run on that thread 300 ms later.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        loadProducts();
                        // 下拉刷新时命名状态
                        CommonUtil.isPullRefresh = true;
                    }
                }, 300);
            }
        });
    }

    final void loadProducts() {
        xUtilsPost post = new xUtilsPost();
        RequestParams params = new RequestParams();
        // Sent without parameters or a tag, so every reply goes through the one branch in
        // onPostResult.
        post.post(HttpModel.productListUrl, params, this);
    }
    
    /**
     * onRefreshComplete() runs first for every result, failures included.
     */
    @Override
    public void onPostResult(String result, String tag) {
        listView.onRefreshComplete();
        // A failure is only logged, so the list keeps its previous items.
        if ("请求失败".equals(result)) {
            Log.i("aaa", result);
        } else {
            try {
                // The adapter is updated only if a reply with status "200" parses; otherwise the
                // list keeps its previous items.
                productData = new ProductListData();
                productData = JsonUtil.parseResponse(result,
                        ProductListData.class);
                // The adapter receives the parsed list itself, so click positions map into items.
                if ("200".equals(productData.getStatus())) {
                    items = productData.getData();
                    adapter.setProducts(items);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A parse or status-access error is logged and leaves items and the adapter
                // unchanged.
                Log.i("aaa", "理财产品LOG：异常");
            }
        }
    }

    @Override
    public void onTransitionF1() {
        // Loads on every transition, whatever the value of refreshProduct.
        loadProducts();
    }
}
