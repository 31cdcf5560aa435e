/*
 * Reply to a recharge submission: a nested Data holds the result flag, an error message, the
 * amount just charged and the balance afterwards, all as strings.
 */
package com.bribero.frame.entity;

/**
 * 充值提交结果
 */
public class RechargeSubmitData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String payResult;// 1成功
        private String errMsg;// 错误信息
        /**
         * Amounts stay as text, so any parsing or formatting is up to the caller.
         */
        private String chargeAmount;// 本次充值金额
        private String userAmount;// 账户余额

        public String getPayResult() {
            return payResult;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }

        public String getUserAmount() {
            return userAmount;
        }
    }
}
