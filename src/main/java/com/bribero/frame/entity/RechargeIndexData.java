/*
 * Carries the recharge page's opening data in one nested Data object: the bound card's bank name,
 * number and code, and its per-payment and per-day limits, all kept as the strings received.
 */
package com.bribero.frame.entity;

/**
 * 充值页首页数据: 绑定的银行卡和限额
 */
public class RechargeIndexData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String bankName;// 银行名
        private String bankNum;// 卡号
        /**
         * Both limits are text, so a caller must parse them before comparing an amount against
         * them.
         */
        private String bankLimitSign;// 单笔限额
        private String bankLimitDay;// 单日限额
        private String bankCode;// 银行代码

        public String getBankName() {
            return bankName;
        }

        public String getBankNum() {
            return bankNum;
        }

        public String getBankLimitSign() {
            return bankLimitSign;
        }

        public String getBankLimitDay() {
            return bankLimitDay;
        }

        public String getBankCode() {
            return bankCode;
        }
    }
}
