/*
 * Invite tab that shows the user's friend count, reward total, rebate text and promotional picture
 * from the invitation index endpoint, with four share buttons. Data is fetched when FrameActivity
 * calls onTransitionF2, or on resume while LoginConstant.refreshInvite is true. onPostResult fills
 * the views and stores the share title, text and target URL. Those three fields, plus the bundled
 * image built in onCreateView, are what every share button sends through a Umeng ShareAction, and
 * shareListener reports each outcome as a toast. Every count, award or share click sends a
 * logged-out user to LoginActivity instead.
 */
package com.bribero.frame.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.MyApplication;
import com.bribero.frame.callback.IndexBtnTransitionF2CallBack;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.InvitationIndexData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.CommonUtil;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.LoginConstant;
import com.bribero.kaicaibao.FrameActivity;
import com.bribero.kaicaibao.InviteAwardActivity;
import com.bribero.kaicaibao.LoginActivity;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.http.RequestParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class Invite_F3 extends Fragment implements View.OnClickListener, IndexBtnTransitionF2CallBack, xUtilsPostCallBack {

    private View rootView;

    private RelativeLayout inviteNumLayout;//邀请人数
    private RelativeLayout inviteAwardLayout;//邀请奖励
    private TextView inviteNumText;//邀请人数值
    private TextView inviteAwardText;//邀请奖励值
    private TextView inviteRebateText;//得到返利

    private ImageView wechatButton;//微信
    private ImageView friendButton;//朋友圈
    private ImageView qqButton;//QQ
    private ImageView qzoneButton;//QQ空间
    private RelativeLayout invitePictureLayout;
    private ImageView defaultPictureView;
    private String inviteCode = "";
    private String inviteLink = "";

    /**
     * These start empty and change only when a response parses far enough to set them, so a share
     * sent before that carries empty strings.
     */
    private String shareTitle="";
    private String shareTargetUrl="";
    private String shareText="";

    /**
     * Built once in onCreateView from the bundled um_share drawable and reused for all four
     * platforms.
     */
    private UMImage shareImage;//分享的图片

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_invite, null);

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.um_share);
        shareImage = new UMImage(getActivity(), bmp);

        bindViews();
        // Registered on each onCreateView, so FrameActivity can trigger requestInviteData when
        // switching to this tab.
        FrameActivity.setIndexBtnTransitionF2CallBack(this);//返回IndexActivity导航栏按钮回调方法

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This fragment only ever clears refreshInvite, in onPostResult. onResume() fetches only while it
        // is true.
        if (LoginConstant.refreshInvite) {
            requestInviteData();
        }
    }

    private void bindViews() {
        this.inviteNumLayout = (RelativeLayout) rootView.findViewById(R.id.rl_btn_invite_num);
        this.inviteAwardLayout = (RelativeLayout) rootView.findViewById(R.id.rl_btn_invite_award);
        this.inviteNumText = (TextView) rootView.findViewById(R.id.tv_invite_num);
        this.inviteAwardText = (TextView) rootView.findViewById(R.id.tv_invite_award);
        inviteRebateText = (TextView) rootView.findViewById(R.id.tv_invite_rebate);

        this.inviteNumLayout.setOnClickListener(this);
        this.inviteAwardLayout.setOnClickListener(this);

        this.invitePictureLayout = (RelativeLayout) rootView.findViewById(R.id.rl_invite_picture);
        this.defaultPictureView = (ImageView) rootView.findViewById(R.id.iv_invite_picture_default);

        this.wechatButton = (ImageView) rootView.findViewById(R.id.iv_invite_wechat);
        this.wechatButton.setOnClickListener(this);

        this.friendButton = (ImageView) rootView.findViewById(R.id.iv_invite_friend);
        this.friendButton.setOnClickListener(this);

        this.qqButton = (ImageView) rootView.findViewById(R.id.iv_invite_qq);
        this.qqButton.setOnClickListener(this);

        this.qzoneButton = (ImageView) rootView.findViewById(R.id.iv_invite_qzone);
        this.qzoneButton.setOnClickListener(this);
    }


    /**
     * Posts with empty parameters; the result arrives through this fragment's onPostResult.
     */
    private void requestInviteData() {
        xUtilsPost postUtil = new xUtilsPost();
        RequestParams params = new RequestParams();
        postUtil.post(HttpModel.invitationIndexUrl, params, this);
    }

    private String[] permissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    @Override
    public void onClick(View v) {


        // The count row and the award row open the same InviteAwardActivity and differ only in the
        // "tag" extra, 0 or 1.
        switch (v.getId()) {
            case R.id.rl_btn_invite_num:
                if (LoginConstant.isLogin) {
                    Intent intent = new Intent(getActivity(), InviteAwardActivity.class);
                    intent.putExtra("tag", 0);
                    // Starts the activity with FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.rl_btn_invite_award:
                if (LoginConstant.isLogin) {
                    Intent intent = new Intent(getActivity(), InviteAwardActivity.class);
                    intent.putExtra("tag", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }

                break;
            case R.id.iv_invite_wechat:

                if (LoginConstant.isLogin) {
                    // The four share cases are identical except for the SHARE_MEDIA platform:
                    // WEIXIN, WEIXIN_CIRCLE, QQ and QZONE.
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener)
                            .withTitle(shareTitle)
                            .withText(shareText)
                            .withTargetUrl(shareTargetUrl)
                            .withMedia(shareImage)

                            .share();

                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.iv_invite_friend:
                if (LoginConstant.isLogin) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .withTitle(shareTitle)
                            .withText(shareText)
                            .withTargetUrl(shareTargetUrl)
                            .withMedia(shareImage)
                            .share();

                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }

                break;

            case R.id.iv_invite_qq:

                if (LoginConstant.isLogin) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                            .setCallback(shareListener)
                            .withTitle(shareTitle)
                            .withText(shareText)
                            .withTargetUrl(shareTargetUrl)
                            .withMedia(shareImage)
                            .share();

                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }

                break;

            case R.id.iv_invite_qzone:
                if (LoginConstant.isLogin) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                            .setCallback(shareListener)
                            .withTitle(shareTitle)
                            .withText(shareText)
                            .withTargetUrl(shareTargetUrl)
                            .withMedia(shareImage)
                            .share();

                } else {
                    CommonUtil.startActivity(getActivity(), LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each callback shows a short toast built from the platform's string form and an outcome word,
     * using the application context.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            // Matched by enum name, so only WEIXIN_FAVORITE gets the "收藏" wording; every other
            // platform gets "分享成功".
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(MyApplication.context, platform + " 收藏成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MyApplication.context, platform + " 分享成功", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyApplication.context, platform + " 分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MyApplication.context, platform + " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onPostResult(String result, String tag) {
        // Cleared before the result is checked, so unlike the home tab, a failed request is not
        // retried by onResume().
        LoginConstant.refreshInvite = false;
        // On failure the call only logs, so the views and share fields keep whatever the last good
        // response set.
        if ("请求失败".equals(result)) {//检测网络

            Log.i("aaa", "F3网络请求失败" + result);

        } else {
            Log.i("aaa", "邀请首页：" + result);

            // Reset to a fresh object before parsing, so nothing from an earlier response is
            // reused.
            InvitationIndexData indexData = new InvitationIndexData();
            // Any exception in this block, whether from parsing or from a missing field, is
            // swallowed. Whatever was set before the throw keeps its new value, and everything
            // after it keeps its old one.
            try {
                indexData = JsonUtil.parseResponse(result, InvitationIndexData.class);

                inviteNumText.setText(indexData.getData().getFriendNum() + "人");
                inviteAwardText.setText("￥" + indexData.getData().getRewardMoney());
                inviteRebateText.setText(indexData.getData().getRebate());

                // The default picture is hidden only once the text views have been filled.
                defaultPictureView.setVisibility(View.GONE);

                BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
                // The image path is appended to baseUrl with a slash, so "x.jpg" becomes baseUrl +
                // "/x.jpg".
                bitmapUtils.display(invitePictureLayout, HttpModel.baseUrl + "/" + indexData.getData().getSpecialImg());
                shareTargetUrl = indexData.getData().getSpecialUrl();
                shareTitle = indexData.getData().getShareTitle();
                shareText = indexData.getData().getShareDesc();


            } catch (Exception e) {
            }
            // Runs after the try block either way, so a logged-out user sees a blank count and
            // award even when parsing succeeded; the rebate, picture and share fields are left as
            // set.
            if (!LoginConstant.isLogin) {
                inviteNumText.setText("");
                inviteAwardText.setText("");
            }
        }
    }

    @Override
    public void onTransitionF2() {
        requestInviteData();//Activity转换Fragment时调用
    }
}
