/*
 * Home tab that shows one featured loan and a banner carousel, both fetched from the index URL.
 * Requests go out when the view is created, on pull-to-refresh, on resume while
 * LoginConstant.refreshIndex is true, and whenever FrameActivity calls onTransitionF0. Every
 * response ends in onPostResult, which stops the refresh spinner, fills the loan text views,
 * rebuilds the carousel and saves the server phone. The banners field written there is the same
 * list the carousel click listener indexes by position, so a click always refers to the latest
 * parsed response. The fragment registers itself with FrameActivity's static setters for the
 * transition and window-height callbacks.
 */
package com.bribero.frame.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bribero.frame.callback.IndexBtnTransitionF0CallBack;
import com.bribero.frame.callback.UpDataIndexWindowsCallBack;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.Index_Data;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.frame.view.imagecycleview.ADInfo;
import com.bribero.frame.view.imagecycleview.ImageCycleView;
import com.bribero.frame.viewpager.adapter.VpFragment1AdAdapter;
import com.bribero.kaicaibao.AboutWeWebViewActivity;
import com.bribero.kaicaibao.FrameActivity;
import com.bribero.kaicaibao.LoginActivity;
import com.bribero.kaicaibao.product.MortgageCarProductActivity;
import com.lidroid.xutils.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Choiceness_F1 extends Fragment implements View.OnClickListener, IndexBtnTransitionF0CallBack, UpDataIndexWindowsCallBack, xUtilsPostCallBack {

    private View rootView;
    private ImageCycleView adCycleView;
    private TextView buyButton;
    private TextView productNameText;//名称
    private TextView earningsText;//利率
    private TextView dayText;//募集期限
    private TextView surplusText;//资金金额
    private TextView personNumText;//投资人数

    /**
     * Built in the instance initializer, so it already exists when onPostResult hands it to
     * setImageResources.
     */
    private ImageCycleView.ImageCycleViewListener adListener;//广告牌图片点击监听
    private Index_Data indexData;//首页数据
    /**
     * The same list instance is given to adAdapter in initData, so emptying it on refresh also
     * empties what the adapter holds.
     */
    List<ImageView> imageViews;//广告牌图片list
    private VpFragment1AdAdapter adAdapter;//广告牌适配器
    private ShareUtils shareUtils;//保存键值对工具类
    private LinearLayout weightLayout;//占位布局
    private PullToRefreshScrollView refreshScrollView;//刷新控件


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_choiceness, null);
        bindViews();//布局初始化
        initData();//数据初始化

        // Stays disabled until a response with status "200" parses, because onClick reads
        // indexData, which is unset before then.
        buyButton.setEnabled(false);

        shareUtils = new ShareUtils(getActivity());

        // Registered before any layout pass, so FrameActivity can later call onUpdateIndexWindow
        // to size the scroll view.
        FrameActivity.setUpDataIndexWindowsCallBack(this);//设置修改首页窗口高度接口


        //下拉刷新
        // 设置拉动监听器
        final ILoadingLayout loadingLayout = refreshScrollView.getLoadingLayoutProxy(true, false);
        loadingLayout.setPullLabel("下拉可以刷新...");
        loadingLayout.setRefreshingLabel("正在刷新...");
        loadingLayout.setReleaseLabel("松开立即刷新...");

        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Removing the list from itself empties it; the carousel is then rebuilt from the
                // new response in onPostResult.
                imageViews.removeAll(imageViews);
                new xUtilsPost().post(HttpModel.indexUrl, new RequestParams(), Choiceness_F1.this);
                CommonUtil.responded = true;
            }
        });

        return rootView;
    }


    @Override
    public void onResume() {//返回到Fragment的时候调用
        super.onResume();

        Log.i("aaa", "首页resume:" + LoginConstant.refreshIndex);

        // Paired with the stops in onPause and onStop, so the carousel runs only while the
        // fragment is resumed.
        adCycleView.startImageCycle();//开始轮播


        // Every onPostResult clears this flag, and only a failed request sets it back, so a resume
        // after a network error fetches again.
        if (LoginConstant.refreshIndex) {
            new xUtilsPost().post(HttpModel.indexUrl, new RequestParams(), this);
        }
    }


    private void bindViews() {
        adCycleView = (ImageCycleView) rootView.findViewById(R.id.vp_ad);
        adCycleView.setOnClickListener(this);

        buyButton = (TextView) rootView.findViewById(R.id.iv_f1_buy);
        buyButton.setOnClickListener(this);

        productNameText = (TextView) rootView.findViewById(R.id.tv_f1_pname);
        earningsText = (TextView) rootView.findViewById(R.id.tv_f1_earnings);
        dayText = (TextView) rootView.findViewById(R.id.tv_f1_day);
        surplusText = (TextView) rootView.findViewById(R.id.tv_f1_surplus);
        personNumText = (TextView) rootView.findViewById(R.id.tv_f1_num_person);

        weightLayout = (LinearLayout) rootView.findViewById(R.id.rl_choiceness_weight);
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.sv_choiceness);

    }

    /**
     * Creates the image list and adapter first, then registers the tab-switch callback, then sends
     * the first index request; the response is handled in onPostResult.
     */
    private void initData() {

        imageViews = new ArrayList<ImageView>();
        adAdapter = new VpFragment1AdAdapter(getActivity(), imageViews);


        FrameActivity.setIndexBtnTransitionF0CallBack(this);//Activity转换页面f0状态回调方法

        new xUtilsPost().post(HttpModel.indexUrl, new RequestParams(), this);


    }

    /**
     * Replaced on each status-200 response; the click listener reads it by carousel position.
     */
    List<Index_Data.Banner> banners;

    //广告牌图片事件监听
    {
        // An instance initializer runs at construction, before onCreateView, so the listener is
        // never null when a response arrives.
        adListener = new ImageCycleView.ImageCycleViewListener() {
            @Override
            public void onImageClick(ADInfo info, int position, View imageView) {
                Intent intent = new Intent(getActivity(), AboutWeWebViewActivity.class);
                // position indexes banners, which holds the entries in the same order the carousel
                // infos were built from.
                intent.putExtra("url", banners.get(position).getHtmlUrl());
                intent.putExtra("title", banners.get(position).getHtmlTitle());
                intent.putExtra("banner", "banner");
                // The intent is always built, but it is started only when the banner has a
                // non-null, non-empty HTML URL; otherwise the click does nothing.
                if (banners.get(position).getHtmlUrl() != null && !banners.get(position).getHtmlUrl().equals("")) {
                    getActivity().startActivity(intent);
                }

            }

            @Override
            public void onImageLoad(String imageUrl, ImageView imageView) {
                //vpAd广告牌图片加载方法
                ImageLoader.getInstance().displayImage(imageUrl, imageView);
            }

        };
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_f1_buy:
                // Loan category "4" sends a logged-out user to the login screen instead of the
                // product page.
                if ("4".equals(indexData.getData().getLoanCategory()) && !LoginConstant.isLogin) {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), MortgageCarProductActivity.class);
                    intent.putExtra("LoanId", indexData.getData().getLoanId());
                    getActivity().startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onPostResult(String result, String tag) {
        // Called for every result, including requests that did not come from pull-to-refresh.
        refreshScrollView.onRefreshComplete();//刷新停止
        LoginConstant.refreshIndex = false;
        if ("请求失败".equals(result)) {//检测网络

            Log.i("aaa", result);

            productNameText.setText("网络异常");
            LoginConstant.refreshIndex = true;//下次返回时重新请求

        } else {
            Log.i("aaa", "首页" + result);

            // Reset to a fresh object before parsing, so if parsing throws, the finally block
            // reads this object and not the previous response.
            indexData = new Index_Data();
            try {
                indexData = JsonUtil.parseResponse(result, Index_Data.class);
            } catch (Exception e) {
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
            } finally {
                // The finally block runs even if parsing threw. The views are filled, and buy is
                // enabled, only when status is "200".
                buyButton.setEnabled("200".equals(indexData.getStatus()));
                if ("200".equals(indexData.getStatus())) {

                    productNameText
                            .setText(indexData.getData().getLoanTitle());
                    earningsText
                            .setText(indexData.getData().getLoanInterestRate());
                    dayText.setText(indexData.getData().getLoanDuration());
                    // For a loanNeed of 5000 the text becomes " ￥ 5000".
                    surplusText.setText(" ￥ "
                            + indexData.getData().getLoanNeed());
                    // For an investorCount of 12 the text becomes "12人".
                    personNumText
                            .setText(indexData.getData().getInvestorCount()
                                    + "人");

                    banners = indexData.getBanner();

                    ArrayList<ADInfo> infos = new ArrayList<>();

                    // Each banner's relative path is appended to baseUrl with a slash, so
                    // "img/a.png" becomes baseUrl + "/img/a.png". Infos keep the banner order, so
                    // carousel positions match indexes into banners.
                    for (int i = 0; i < banners.size(); i++) {
                        ADInfo info = new ADInfo();

                        info.setImageUrl(HttpModel.baseUrl + "/" + banners.get(i).getUrl());
                        info.setHtmlUrl(banners.get(i).getHtmlUrl());
                        infos.add(info);
                    }
                    adCycleView.setImageResources(infos,
                            adListener);

                    // Stores the server phone through ShareUtils under the key "ServerPhone".
                    shareUtils.saveString(
                            new String[]{"ServerPhone", indexData.getServerPhone()});
                }

            }

        }
    }

    @Override
    public void onUpdateIndexWindow(int height) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        refreshScrollView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams weightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        weightParams.weight = 1;
        weightLayout.setLayoutParams(weightParams);

    }


    @Override
    public void onPause() {//Fragment最小化时调用
        super.onPause();
        // Stops the carousel. Only onResume() starts it again.
        adCycleView.stopImageCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the carousel here as well, so it does not keep cycling whichever of onPause() or onStop()
        // runs.
        adCycleView.stopImageCycle();
    }


    @Override
    public void onTransitionF0() {
        //重新请求首页数据
        new xUtilsPost().post(HttpModel.indexUrl, new RequestParams(), Choiceness_F1.this);
    }
}
