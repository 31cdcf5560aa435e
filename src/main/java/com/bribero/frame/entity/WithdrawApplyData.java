/*
 * Reply to a withdrawal request. The nested Data gives the result flag and error text, and for a
 * success the amount, the receiving card's bank name and number, and the expected arrival time,
 * all as strings.
 */
package com.bribero.frame.entity;

/**
 * 提现申请结果
 */
public class WithdrawApplyData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String applyResult;// 1成功
        private String errMsg;// 错误信息
        private String money;// 提现金额
        private String bankName;// 银行名
        private String bankNum;// 卡号
        /**
         * Kept as the text received, not as a parsed time.
         */
        private String deadLine;// 预计到账时间

        public String getApplyResult() {
            return applyResult;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getMoney() {
            return money;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getDeadLine() {
            return deadLine;
        }
    }
}
