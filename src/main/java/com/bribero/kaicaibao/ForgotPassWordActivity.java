/*
 * Resets a password by SMS code. Tapping get-code checks the phone number, starts a one-second
 * countdown on a scheduled executor and posts a send-code request tagged "code". Submit checks the
 * fields and posts a reset request tagged "register". Both replies come back through onPostResult,
 * and the tag decides how each is handled. The countdown task only sends messages 1 and 2 to
 * ForgotPassWordCountdownHandler. State shared across these steps: phone, which is set at each
 * get-code tap; codeSent; countdown; and a static executor, which stopCountdown shuts down for
 * whichever countdown was started last.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kaicaibao2.R;
import com.bribero.frame.callback.xUtilsPostCallBack;
import com.bribero.frame.entity.ForgotPasswordData;
import com.bribero.frame.entity.GetCodeData;
import com.bribero.frame.model.HttpModel;
import com.bribero.frame.model.xUtilsPost;
import com.bribero.frame.utils.common.JsonUtil;
import com.bribero.frame.utils.common.RegexUtil;
import com.lidroid.xutils.http.RequestParams;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 忘记密码
 *
 */
public class ForgotPassWordActivity extends Activity implements OnClickListener, xUtilsPostCallBack {

    /**
     * 控件：手机号输入框
     */
    private EditText phoneEdit;

    /**
     * 控件：验证码输入框
     */
    private EditText codeEdit;

    /**
     * 控件：密码输入框
     */
    private EditText pswEdit;

    /**
     * 控件：确认密码输入框
     */
    private EditText confirmPswEdit;

    /**
     * 按钮：获取验证码
     */
    TextView getCodeButton;

    /**
     * 按钮：提交
     */
    private TextView submitButton;

    /**
     * 控件：返回
     */
    private ImageView backButton;

    /**
     * 控件：布局单元格
     */
    private TableLayout formTable;

    /**
     * View：手机号下划线
     */
    View phoneView;

    /**
     * View：验证码下划线
     */
    View getCodeView;

    /**
     * View：密码下划线
     */
    View pswView;

    /**
     * View：确认密码下划线
     */
    View confirmPswView;

    /**
     * 倒计时handler
     */
    private Handler handler = new ForgotPassWordCountdownHandler(this);

    /**
     * 手机号
     */
    private String phone;

    /**
     * 验证码长度
     */
    private final int codeLength = 6;

    /**
     * 倒计时执行器
     */
    public static ScheduledExecutorService countdownExecutor;

    /**
     * 倒计时器
     */
    int countdown = 60;

    /**
     * Submit is gated on this flag. It turns true only when a send-code reply has status "200" and
     * send result "1", and nothing here sets it back to false.
     */
    private boolean codeSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forgot_pass_word);
        // bindFocusListeners attaches to the EditTexts that initViews assigns, so this order must
        // hold.
        initViews();
        bindFocusListeners();

    }

    /**
     * 焦点监听绑定
     */
    private void bindFocusListeners() {
        phoneEdit.setOnFocusChangeListener(new ForgotPassWordFirstFieldFocusListener(this));
        codeEdit.setOnFocusChangeListener(new ForgotPassWordSecondFieldFocusListener(this));
        pswEdit.setOnFocusChangeListener(new ForgotPassWordThirdFieldFocusListener(this));
        confirmPswEdit.setOnFocusChangeListener(new ForgotPassWordFourthFieldFocusListener(this));
    }

    /**
     * 实例化控件并设置按钮监听
     */
    private void initViews() {

        phoneView = findViewById(R.id.act_forgot_view_phone);
        getCodeView = findViewById(R.id.act_forgot_view_getcode);
        pswView = findViewById(R.id.act_forgot_view_psw);
        confirmPswView = findViewById(R.id.act_forgot_view_invite);

        phoneEdit = (EditText) findViewById(R.id.act_forgot_phone);
        codeEdit = (EditText) findViewById(R.id.act_forgot_code);
        pswEdit = (EditText) findViewById(R.id.act_forgot_psw);
        confirmPswEdit = (EditText) findViewById(R.id.act_forgot_invite);

        getCodeButton = (TextView) findViewById(R.id.act_forgot_getcode);
        getCodeButton.setOnClickListener(this);

        submitButton = (TextView) findViewById(R.id.act_forgot_submit);
        submitButton.setOnClickListener(this);

        backButton = (ImageView) findViewById(R.id.act_forgot_back);
        backButton.setOnClickListener(this);

        formTable = (TableLayout) findViewById(R.id.tb_forgot);

    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Each call makes a new executor and overwrites the static reference. The initial delay is
        // 0, so the first tick runs at once and takes countdown from 60 to 59.
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        countdownExecutor.scheduleAtFixedRate(new CountdownTask(), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * 停止倒计时
     */
    public static void stopCountdown() {
        // The null check covers stopCountdown running before any code has been requested, for
        // example on leaving the screen straight away.
        if (countdownExecutor != null) {
            // shutdown cancels later periodic runs; a tick that is already running still
            // completes.
            countdownExecutor.shutdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown runs on while the user reads the SMS elsewhere and stops only when the
        // screen is destroyed.
        ForgotPassWordActivity.stopCountdown();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_forgot_back:
                finish();
                break;
            case R.id.act_forgot_getcode:
                // The trimmed number is stored in the field, and submit uses this stored value.
                // Editing the phone box after requesting a code does not change what gets
                // submitted.
                phone = phoneEdit.getText().toString().trim();
                if (RegexUtil.isMobileNumber(phone)) {
                    startCountdown();
                    // The button is blocked before the request goes out. In this class it becomes
                    // clickable again only when a send or reset reply reports a failed result.
                    getCodeButton.setClickable(false);
                    xUtilsPost post = new xUtilsPost();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("mobile", phone);
                    post.postWithTag(HttpModel.forgotSendVcodeUrl, params, this, "code");
                } else {
                    Toast.makeText(ForgotPassWordActivity.this, "输入手机号码有误", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.act_forgot_submit:
                String code = codeEdit.getText().toString().trim();
                String psw = pswEdit.getText().toString().trim();
                String confirmPsw = confirmPswEdit.getText().toString().trim();


                // phone is null until the first get-code tap, and "" if that tap found an empty
                // box; either way submit stops here.
                if ("".equals(phone) || phone == null) {
                    Toast.makeText(ForgotPassWordActivity.this, "请先获取验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The number is checked again because get-code stores phone even when that tap
                // rejected it as invalid.
                if (!RegexUtil.isMobileNumber(phone)) {
                    Toast.makeText(ForgotPassWordActivity.this, "输入手机号码有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The trimmed password must be 6 to 16 characters inclusive; for example, "abc12"
                // (5 characters) is rejected.
                if (psw.length() < 6 || psw.length() > 16) {
                    Toast.makeText(ForgotPassWordActivity.this, "请输入6-16位密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the length of the code is checked here, exactly codeLength (6) characters;
                // whether the code is right is left to the server.
                if (code.length() != codeLength) {
                    Toast.makeText(ForgotPassWordActivity.this, "验证码输入有误", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!psw.equals(confirmPsw)) {
                    Toast.makeText(ForgotPassWordActivity.this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }

                // This check runs last, so mistakes in the fields are reported before a missing
                // code is.
                if(!codeSent){
                    Toast.makeText(ForgotPassWordActivity.this, "验证码为正常获取", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Submit is disabled so a second tap cannot send a duplicate request; onPostResult
                // enables it again.
                submitButton.setEnabled(false);
                resetPassword(phone, code, psw, confirmPsw);

                break;
            default:
                break;
        }

    }

    /**
     * 重置密码请求
     * @param phone 手机号
     * @param code 验证码
     * @param psw 新密码
     * @param confirmPsw 确认密码
     */
    private void resetPassword(String phone, String code, String psw, String confirmPsw) {
        xUtilsPost post = new xUtilsPost();
        RequestParams params = new RequestParams();
        // The request body carries only the mobile number, the new password and the code.
        params.addBodyParameter("mobile", phone);
        params.addBodyParameter("userNewPwd", psw);
        params.addBodyParameter("vcode", code);
        post.postWithTag(HttpModel.resetUserPwdUrl, params, this, "register");
    }

    /**
     * 重置密码及获取验证码请求结果解析
     */
    @Override
    public void onPostResult(String result, String tag) {
        // A result equal to this literal counts as a failed request for either tag, and neither
        // reply branch runs; submit is usable again.
        if ("请求失败".equals(result)) {
            Log.i("aaa", result);
            Toast.makeText(ForgotPassWordActivity.this, "验证码网络请求失败", Toast.LENGTH_SHORT).show();
            submitButton.setEnabled(true);
        } else {
            // Each tag gets its own if, and each reply matches exactly one of the two tags used
            // here.
            if (tag.equals("code")) {
                GetCodeData codeData = new GetCodeData();
                try {
                    codeData = JsonUtil.parseResponse(result, GetCodeData.class);
                    // A reply is checked at two levels: the outer status must be "200", then the
                    // inner send result must be "1". A non-"200" status shows getInfo and leaves
                    // the countdown and button as they are.
                    if ("200".equals(codeData.getStatus())) {
                        if ("1".equals(codeData.getData().getSendResult())) {
                            codeSent = true;
                        } else {
                            Toast.makeText(ForgotPassWordActivity.this, codeData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
                            // On a refused send, the get-code controls are put back: the button is
                            // clickable, the countdown is stopped and set back to 60, and the
                            // label is restored.
                            getCodeButton.setClickable(true);
                            stopCountdown();
                            countdown = 60;
                            getCodeButton.setText("发送验证码");
                        }
                    } else {
                        Toast.makeText(ForgotPassWordActivity.this, codeData.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error or missing data object shows the tag with a suffix, for
                    // example "code数据异常".
                    Toast.makeText(ForgotPassWordActivity.this, tag + "数据异常", Toast.LENGTH_SHORT).show();
                }

            }

            if (tag.equals("register")) {
                // Submit is enabled again before parsing, so any non-failure reply leaves it
                // usable.
                submitButton.setEnabled(true);
                ForgotPasswordData registerData = new ForgotPasswordData();
                try {
                    registerData = JsonUtil.parseResponse(result, ForgotPasswordData.class);
                    if ("200".equals(registerData.getStatus())) {
                        if ("1".equals(registerData.getData().getResetResult())) {
                            Toast.makeText(ForgotPassWordActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                            // Finishing leads to onDestroy, which also stops any running
                            // countdown.
                            finish();
                        } else {
                            Toast.makeText(ForgotPassWordActivity.this, registerData.getData().getErrMsg(), Toast.LENGTH_SHORT).show();
                            getCodeButton.setClickable(true);
                            stopCountdown();
                            countdown = 60;
                            getCodeButton.setText("发送验证码");
                        }
                    } else {
                        Toast.makeText(ForgotPassWordActivity.this, registerData.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ForgotPassWordActivity.this, tag + "数据异常", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 倒计时线程
     */
    private class CountdownTask implements Runnable {

        @Override
        public void run() {
            // The lock is this task object itself, and a new task is created for each countdown.
            synchronized (this) {
                // Starting from 60, the first 60 ticks each decrement and send message 1. From the
                // 61st tick on, about 60 seconds after start, every tick sends message 2 until the
                // executor is shut down.
                if (countdown > 0) {
                    countdown--;
                    // The executor thread only posts message codes through the handler and does
                    // not touch any view itself.
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        }
    }
}
