/*
 * Withdrawal page's opening data: the bound card's code, name and number, a formatted balance, the
 * withdrawable amount and a withdrawal-coupon field, every value a string from the reply.
 */
package com.bribero.frame.entity;

/**
 * 提现页首页数据: 绑定的银行卡和可提现金额
 */
public class WithdrawIndexData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String bankCode;// 银行代码
        private String bankName;// 银行名
        private String bankNum;// 卡号
        /**
         * userAmountFormat and userAmount are separate fields filled independently; neither is
         * derived from the other here.
         */
        private String userAmountFormat;// 账户余额(格式化)
        private String userAmount;// 可提现金额
        private String withdrawBox;// 提现券

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getUserAmountFormat() {
            return userAmountFormat;
        }

        public String getUserAmount() {
            return userAmount;
        }

        public String getWithdrawBox() {
            return withdrawBox;
        }
    }
}
