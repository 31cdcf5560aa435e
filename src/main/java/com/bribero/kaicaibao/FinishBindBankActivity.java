/*
 * Shows the result of identity and bank card verification from a JSON string that the launching
 * Intent passes under "checkJson". The JSON is parsed into CheckIdAndBankData, and the real name,
 * ID number, bank name with its address in brackets, and card number are put into four TextViews.
 * When the result is not "1", the screen closes itself. The back button also finishes it.
 */
package com.bribero.kaicaibao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kaicaibao2.R;
import com.bribero.frame.entity.CheckIdAndBankData;
import com.bribero.frame.utils.common.JsonUtil;

/**
 * 绑定银行卡结果页
 *
 */
public class FinishBindBankActivity extends Activity implements OnClickListener {

    /**
     * 用户真实姓名
     */
    private TextView realNameText;

    /**
     * 身份证号
     */
    private TextView idNumberText;

    /**
     * 银行名称
     */
    private TextView bankNameText;

    /**
     * 银行卡号
     */
    private TextView bankNumberText;

    /**
     * 返回按钮
     */
    private ImageView backButton;

    /**
     * 从身份证及银行卡验证json
     */
    private String checkJson;

    /**
     * 验证数据实体
     */
    private CheckIdAndBankData checkData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_finish_bind_bank);
        // fillData writes into the TextViews, so initViews must assign them first.
        initViews();
        fillData();
    }

    /**
     * 填充UI数据
     */
    private void fillData() {
        checkJson = getIntent().getStringExtra("checkJson");
        try {
            checkData = new CheckIdAndBankData();
            // The parsed object replaces the one created just above. Any exception from parsing or
            // from a missing nested object is caught, and the screen then keeps whatever its
            // layout shows.
            checkData = JsonUtil.parseResponse(checkJson, CheckIdAndBankData.class);
            // Only the exact string "1" counts as success; any other value, including null, closes
            // the screen.
            if ("1".equals(checkData.getData().getResult())) {
                realNameText.setText(checkData.getData().getUserInfo().getRealName());
                idNumberText.setText(checkData.getData().getUserInfo().getIdCard());
                // Name and address are joined as name(address); for example, bank "A" at address
                // "B" reads "A(B)".
                bankNameText.setText(checkData.getData().getBankInfo().getBankName() + "(" + checkData.getData().getBankInfo().getBankAddress() + ")");
                bankNumberText.setText(checkData.getData().getBankInfo().getBannNum());
            } else {
                finish();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 实例化控件并设置监听
     */
    private void initViews() {
        realNameText = (TextView) findViewById(R.id.act_identityafter_name);
        idNumberText = (TextView) findViewById(R.id.act_identityafter_number);
        bankNameText = (TextView) findViewById(R.id.act_bank_name);
        bankNumberText = (TextView) findViewById(R.id.act_bank_number);
        backButton = (ImageView) findViewById(R.id.iv_finishbindbank_back);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finishbindbank_back:
                finish();
                break;
            default:
                break;
        }
    }

}
