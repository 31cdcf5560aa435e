/*
 * Shows the user's account page, switching between a logged-in and a logged-out layout according
 * to whether MyApplication.userId and sessionId are both non-empty. Account data is fetched with a
 * post and arrives in onPostResult, which fills the name, level, money totals, counts and avatar
 * and saves the avatar and nickname through ShareUtils. LoginConstant.refreshMyData is a shared
 * one-shot flag: any path that wants fresh data sets it and calls refreshPage, which posts once
 * and clears it, and failures set it again so a later resume or transition retries. Row taps open
 * the matching screens or LoginActivity, and the recharge and withdraw rows can open a dialog
 * whose confirm button starts a separate, tagged bind-check request.
 */
package com.bribero.frame.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bribero.frame.MyApplication;
import com.bribero.frame.callback.IndexBtnTransitionCallBack;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.MyData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.frame.utils.share.ShareUtils;
import com.bribero.kaicaibao.AccountInfoActivity;
import com.bribero.kaicaibao.FrameActivity;
import com.bribero.kaicaibao.HelpAndAboutActivity;
import com.bribero.kaicaibao.HomeDetailedActivity;
import com.bribero.kaicaibao.IdEntityBindBankActivity;
import com.bribero.kaicaibao.LoginActivity;
import com.bribero.kaicaibao.MessageCenterActivity;
import com.bribero.kaicaibao.MyInvestActivity;
import com.bribero.kaicaibao.MyRedEnvelopeActivity;
import com.bribero.kaicaibao.RechargeActivity;
import com.bribero.kaicaibao.SetPinPasswordActivity;
import com.bribero.kaicaibao.SignActivity;
import com.bribero.kaicaibao.WithdrawActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;

/**
 * 我的页面
 *
 */
public class My_F5 extends Fragment implements View.OnClickListener,
        IndexBtnTransitionCallBack, xUtilsPostCallBack {
    private View rootView;
    /**
     * Stays null until the first reply parses; onClick reads the check value and message counts
     * from it, and a non-200 reply still replaces it.
     */
    private MyData data;// 解析“我的页面信息”JSON数据
    private LinearLayout loggedInLayout;// 已经登录状态显示布局
    private LinearLayout loggedOutLayout;// 没有登录状态显示布局
    private RelativeLayout infoLayout;// 个人中心/注册登录布局
    private RelativeLayout investLayout;// 理财管理布局
    private RelativeLayout couponLayout;// 我的优惠券布局
    private RelativeLayout helpLayout;// 帮助与关于布局
    private RelativeLayout messageLayout;// 消息中心布局
    private RelativeLayout detailedLayout;// 收支明细布局
    private LinearLayout signLayout;// 签到布局
    private RelativeLayout rechargeLayout; // 充值布局
    private RelativeLayout withdrawLayout; // 提现布局
    private TextView investGuideText;// 我的理财的提示语
    private TextView couponGuideText;// 我的优惠券的提示语
    private TextView messageNumText;// 消息的个数
    private TextView usernameText;// 用户名
    private TextView memberLevelText;// 会员等级
    private TextView totalMoneyText;// 总资产
    private TextView allProfitText;// 总收益
    private TextView accountBalanceText;// 账户余额
    /**
     * Holds the raw body of the last bind-check reply, which is passed unchanged to
     * IdEntityBindBankActivity; an empty body shows a toast instead.
     */
    private String checkJson = "";// 绑定检查
    private ImageView avatarImage;
    /**
     * Rebuilt on each showBankCardDialog call, so the dialog buttons always dismiss the most
     * recently created dialog.
     */
    private Dialog cardDialog;// 提示绑卡弹窗
    private TextView dialogYesButton;// 弹窗确定按钮
    private TextView dialogNoButton;// 弹窗取消按钮
    private TextView dialogMessageText;// 弹窗提示语

    /**
     * Bound in bindViews; onPostResult ends its refresh animation for every reply, and onRefresh
     * ends it at once when the user is logged out.
     */
    PullToRefreshScrollView scrollView;

    /**
     * Stores Avatar and nickName after each good reply, and is read for isPinPass before a
     * withdrawal is allowed.
     */
    private ShareUtils shareUtils;// 缓存

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, null);
        bindViews();// 绑定事件监听器
        // Must follow bindViews because it sets visibility on the two layouts found there; when
        // logged in it also sets refreshMyData, so the onResume that follows sends the account
        // request.
        refreshLoginState();
        // Registers this fragment through a static setter on FrameActivity so that its
        // onTransition can be called from there.
        FrameActivity.setIndexBtnTransitionCallBack(this);
        // Created before any reply can arrive, since onPostResult and the withdraw branch use it.
        shareUtils = new ShareUtils(getActivity());

        // The arguments (true, false) select only the start loading layout, the one shown when
        // pulling down from the top.
        ILoadingLayout label = scrollView.getLoadingLayoutProxy(true,
                false);
        label.setPullLabel("下拉可以刷新...");
        label.setRefreshingLabel("正在刷新...");
        label.setReleaseLabel("松开立即刷新...");
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A refresh is only requested when both userId and token are non-empty. Otherwise
                // no request is sent, and onRefreshComplete() runs at once, the same call onPostResult makes when
                // a response arrives.
                if (!"".equals(MyApplication.userId)
                        && !"".equals(MyApplication.sessionId)) {
                    // Setting the flag right before refreshPage makes it post even if an earlier
                    // call already cleared the flag.
                    LoginConstant.refreshMyData = true;
                    CommonUtil.isPullRefresh = true;
                    refreshPage();
                } else {
                    scrollView.onRefreshComplete();
                }

            }
        });

        return rootView;
    }

    /**
     * 刷新登录状态
     */
    private void refreshLoginState() {        
        // A user counts as logged out if either value is empty; for example, a userId with an
        // empty sessionId still shows the logged-out layout.
        if ("".equals(MyApplication.userId)
                || "".equals(MyApplication.sessionId)) {
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            LoginConstant.isLogin = false;
        } else {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
            LoginConstant.isLogin = true;
            // Only the logged-in branch requests data; the logged-out branch leaves refreshMyData
            // unchanged.
            LoginConstant.refreshMyData = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-checks the login state, so coming back from LoginActivity or any other
        // screen updates the layouts, while the server is asked only when refreshMyData is set.
        refreshPage();
    }

    final void refreshPage() {
        // 登录跳转处理
        // 当为登录了，启用已登录布局
        if (!"".equals(MyApplication.userId)
                && !"".equals(MyApplication.sessionId)) {
            loggedInLayout.setVisibility(View.VISIBLE);
            loggedOutLayout.setVisibility(View.GONE);
            LoginConstant.isLogin = true;
        } else {
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            LoginConstant.isLogin = false;
        }

        // The flag is cleared as soon as the post is sent rather than when the reply arrives, so
        // further resumes do not send duplicates; onPostResult sets it again on failure.
        if (LoginConstant.refreshMyData) {
            xUtilsPost post = new xUtilsPost();
            RequestParams params = new RequestParams();
            // Posted without a tag, so onPostResult parses the reply as account data.
            post.post(HttpModel.homepageUrl, params, this);
            LoginConstant.refreshMyData = false;
        }
        // When logged out, the money fields show "--" rather than blank, the message badge is
        // hidden and the avatar goes back to the default image.
        if (!LoginConstant.isLogin) {
            Log.i("aaa", "执行清空我的界面");
            // 未登录时，清空数据
            investGuideText.setText("");
            couponGuideText.setText("");
            messageNumText.setText("");

            usernameText.setText("");
            memberLevelText.setText("");
            totalMoneyText.setText("--");
            allProfitText.setText("--");
            accountBalanceText.setText("--");

            messageNumText.setVisibility(View.INVISIBLE);
            avatarImage.setImageResource(R.drawable.myphoto_default);
        }
    }

    /**
     * Looks up every view in rootView and routes the tappable rows to onClick; it must run before
     * anything reads these fields.
     */
    private void bindViews() {
        scrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.sv_my);

        investGuideText = (TextView) rootView
                .findViewById(R.id.tv_my_invest_guide);
        couponGuideText = (TextView) rootView
                .findViewById(R.id.tv_my_coupon_guide);
        messageNumText = (TextView) rootView.findViewById(R.id.tv_my_message_num);
        usernameText = (TextView) rootView.findViewById(R.id.tv_my_username);
        memberLevelText = (TextView) rootView
                .findViewById(R.id.tv_my_memberLevel);

        totalMoneyText = (TextView) rootView.findViewById(R.id.tv_my_totalMoney);
        allProfitText = (TextView) rootView.findViewById(R.id.tv_my_allProfit);
        accountBalanceText = (TextView) rootView
                .findViewById(R.id.tv_my_accountBalance);

        infoLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_info);
        infoLayout.setOnClickListener(this);
        investLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_invest);
        investLayout.setOnClickListener(this);
        couponLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_coupon);
        couponLayout.setOnClickListener(this);
        helpLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_help);
        helpLayout.setOnClickListener(this);
        messageLayout = (RelativeLayout) rootView.findViewById(R.id.rl_my_message);
        messageLayout.setOnClickListener(this);
        detailedLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_my_detailed);
        detailedLayout.setOnClickListener(this);

        // Neither of these two layouts gets a click listener; the rl_my_info row handles the tap
        // in both states.
        loggedInLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_info);
        loggedOutLayout = (LinearLayout) rootView.findViewById(R.id.ll_my_login);
        signLayout = (LinearLayout) rootView.findViewById(R.id.ll_btn_mysign);
        signLayout.setOnClickListener(this);
        rechargeLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_my_recharge);
        rechargeLayout.setOnClickListener(this);

        withdrawLayout = (RelativeLayout) rootView
                .findViewById(R.id.rl_my_withdraw);
        withdrawLayout.setOnClickListener(this);

        avatarImage = (ImageView) rootView.findViewById(R.id.iv_my_avatar);

    }

    // 显示提示绑定银行卡或者实名认证的弹窗
    private void showBankCardDialog() {
        // Inflates a fresh view on each call and rebinds the three dialog fields, so callers set
        // the message and button text on them after this returns.
        View v = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_meafter_card, null);
        dialogYesButton = (TextView) v.findViewById(R.id.dialog_meafter_card_yes);
        dialogNoButton = (TextView) v.findViewById(R.id.dialog_meafter_card_no);
        dialogMessageText = (TextView) v
                .findViewById(R.id.tv_dialog_meafter_card);

        // Both buttons go to this fragment's onClick, where their ids decide between confirm and
        // cancel.
        dialogYesButton.setOnClickListener(this);
        dialogNoButton.setOnClickListener(this);

        cardDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        // Each call builds a new dialog, so the dialog is shown every time.
        if (!cardDialog.isShowing()) {
            cardDialog.show();

        }
    }

    /**
     * Except for help, each screen requires LoginConstant.isLogin and otherwise opens
     * LoginActivity. The message, recharge, withdraw and dialog branches read data; until a my-data
     * reply has filled it, a tap on one of those three rows asks for it again instead.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        if (LoginConstant.isLogin && (data == null || data.getData() == null) && (v.getId() == R.id.rl_my_message
                || v.getId() == R.id.rl_my_recharge || v.getId() == R.id.rl_my_withdraw)) {
            LoginConstant.refreshMyData = true;
            refreshPage();
            return;
        }
        switch (v.getId()) {
            case R.id.rl_my_info:
                if (LoginConstant.isLogin) {
                    CommonUtil.startActivity(getActivity(), AccountInfoActivity.class);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_my_invest:
                if (LoginConstant.isLogin) {
                    CommonUtil.startActivity(getActivity(), MyInvestActivity.class);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_my_coupon:
                if (LoginConstant.isLogin) {
                    CommonUtil.startActivity(getActivity(), MyRedEnvelopeActivity.class);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_my_help:
                CommonUtil.startActivity(getActivity(), HelpAndAboutActivity.class);
                break;
            case R.id.rl_my_message:
                if (LoginConstant.isLogin) {
                    // -1 marks that messages exist and 1 marks none, for both extras. For example,
                    // inner count "3" with notice count "0" gives System=-1 and Web=1. A null
                    // inner count keeps systemFlag at 1.
                    int systemFlag = 1;
                    int webFlag = -1;
                    if (!"0".equals(data.getData().getTotalInnerMsgNum()) &&
                            !"".equals(data.getData().getTotalInnerMsgNum()) &&
                            data.getData().getTotalInnerMsgNum() != null) {
                        systemFlag = -1;
                    }
                    if ("0".equals(data.getData().getTotalSystemNoticeNum()) ||
                            "".equals(data.getData().getTotalSystemNoticeNum()) ||
                            data.getData().getTotalSystemNoticeNum() == null) {
                        webFlag = 1;
                    }
                    intent = new Intent(getActivity(), MessageCenterActivity.class);
                    intent.putExtra("System", systemFlag);
                    intent.putExtra("Web", webFlag);
                    startActivity(intent);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_my_detailed:
                if (LoginConstant.isLogin) {
                    CommonUtil.startActivity(getActivity(), HomeDetailedActivity.class);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.ll_btn_mysign:
                if (LoginConstant.isLogin) {
                    CommonUtil.startActivity(getActivity(), SignActivity.class);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;

            case R.id.rl_my_recharge:
                if (LoginConstant.isLogin) {
                    // Check value "2" opens recharge directly, "1" shows the bind-card prompt with
                    // the button renamed, and any other value shows the real-name prompt and keeps
                    // the layout's own button text.
                    if (data.getData().getCheck().equals("2")) {
                        CommonUtil.startActivity(getActivity(), RechargeActivity.class);
                    } else {
                        if ("1".equals(data.getData().getCheck())) {
                            showBankCardDialog();
                            dialogMessageText
                                    .setText("亲，您还未绑定银行卡，立即去绑定银行卡！");
                            dialogYesButton.setText("现在绑定");
                        } else {
                            showBankCardDialog();
                            dialogMessageText
                                    .setText("亲，您还未实名认证，立即去实名认证！");
                        }

                    }
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.rl_my_withdraw:
                if (LoginConstant.isLogin) {
                    if (data.getData().getCheck().equals("2")) {
                        String isPinPass = shareUtils.getString("isPinPass");// 交易密码
                        // Withdrawal also needs the saved isPinPass to be neither empty nor "0";
                        // for example, check "2" with isPinPass "0" shows the trade-password
                        // prompt with the button text 立即设置.
                        if (!"".equals(isPinPass) && !"0".equals(isPinPass)) {
                            CommonUtil.startActivity(getActivity(), WithdrawActivity.class);
                        } else {
                            showBankCardDialog();
                            dialogMessageText
                                    .setText("亲，为了您的资金安全，需要设置交易密码才可以提现！");
                            dialogYesButton.setText("立即设置");
                        }

                    } else {
                        if ("1".equals(data.getData().getCheck())) {
                            showBankCardDialog();
                            dialogMessageText
                                    .setText("亲，您还未绑定银行卡，立即去绑定银行卡！");
                            dialogYesButton.setText("现在绑定");
                        } else {
                            showBankCardDialog();
                            dialogMessageText
                                    .setText("亲，您还未实名认证，立即去实名认证！");
                        }

                    }
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;

            // 弹窗确认按钮
            case R.id.dialog_meafter_card_yes:
                // The confirm button reuses the check value: "2" can only mean the trade-password
                // prompt was shown, so it opens SetPinPasswordActivity; otherwise it asks the
                // server for the bind status, and the reply opens the binding screen.
                if (data.getData().getCheck().equals("2")) {
                    CommonUtil.startActivity(getActivity(), SetPinPasswordActivity.class);
                    cardDialog.dismiss();
                } else {
                    requestBindCheck();
                    cardDialog.dismiss();
                }
                break;

            case R.id.dialog_meafter_card_no:
                cardDialog.dismiss();
                break;
        }
    }

    /* 请求网络检测是否绑定银行卡 */
    private void requestBindCheck() {
        // Uses the "check" tag so onPostResult passes the reply to IdEntityBindBankActivity
        // instead of parsing it as account data.
        xUtilsPost post;
        post = new xUtilsPost();
        RequestParams params = new RequestParams();
        post.postWithTag(HttpModel.checkIdentityBindBankUrl, params, this, "check");
    }

    /**
     * One callback serves both requests, told apart by tag; untagged results are parsed as MyData.
     * onRefreshComplete() runs first for every result, failures included.
     */
    @Override
    public void onPostResult(String result, String tag) {
        scrollView.onRefreshComplete();
        // A result equal to 请求失败 counts as a failure for either request, and setting refreshMyData
        // lets the next resume or transition post the account request again.
        if ("请求失败".equals(result)) {
            Log.i("aaa", result);
            LoginConstant.refreshMyData = true;
        } else if ("check".equals(tag)) {
            checkJson = result;
            if (!"".equals(checkJson)) {
                Intent intent = new Intent(getActivity(),
                        IdEntityBindBankActivity.class);
                intent.putExtra("checkJson", checkJson);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "网络异常，请重试",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // data is replaced before the status check, so after a non-200 reply the views
                // keep their old text while onClick reads the new object.
                data = new MyData();
                data = JsonUtil.parseResponse(result, MyData.class);
                if ("200".equals(data.getStatus())) {
                    usernameText.setText(data.getData().getUserName());
                    memberLevelText.setText(data.getData().getMemberLevel());
                    totalMoneyText.setText(data.getData().getTotalMoney());
                    allProfitText.setText(data.getData().getAllProfit());
                    accountBalanceText.setText(data.getData().getAccountBalance());
                    // For example, an investment count of "3" shows "3笔持有中", and a coupon count of
                    // "5" shows "5张".
                    investGuideText.setText(data.getData()
                            .getTotalInvestmentNum() + "笔持有中");
                    couponGuideText.setText(data.getData().getTotalCouponNum()
                            + "张");
                    // The badge uses TotalInformationNum, not the two counts that onClick passes
                    // to the message center; any value except "0", including an empty one, makes
                    // it visible.
                    if (!"0".equals(data.getData().getTotalInformationNum())) {
                        messageNumText.setVisibility(View.VISIBLE);
                        messageNumText.setText(data.getData()
                                .getTotalInformationNum());
                    } else {
                        messageNumText.setVisibility(View.INVISIBLE);
                    }
                    Log.i("aaa",
                            "我的界面头像URL:" + data.getData().getAvatar());
                    // Each saveString call takes a key and its value as a two-element array.
                    shareUtils.saveString(new String[] {
                            "Avatar", data.getData().getAvatar()
                    });
                    shareUtils.saveString(new String[] {
                            "nickName", data.getData().getUserName()
                    });
                    // A new BitmapUtils is made for each reply; if the avatar fails to load, the
                    // default photo is shown.
                    BitmapUtils mBitmapUtils = new BitmapUtils(getActivity());
                    mBitmapUtils.configDefaultLoadFailedImage(R.drawable.myphoto_default);
                    mBitmapUtils.display(avatarImage, data.getData()
                            .getAvatar());

                }

            } catch (Exception e) {
                // Any exception while parsing or filling the views sets the flag again so the next
                // refresh retries.
                Log.i("aaa", "我的界面数据解析异常");
                LoginConstant.refreshMyData = true;
            }
        }

    }

    @Override
    public void onTransition() {
        // 执行网络请求数据，刷新页面
        if (!"".equals(MyApplication.userId)
                && !"".equals(MyApplication.sessionId)) {
            LoginConstant.refreshMyData = true;
            refreshPage();
        }
    }
}
