/*
 * Holds the reply to an investment submission. investResult "1" marks success and errMsg explains
 * a failure. The remaining fields echo the confirmed loan title, amount, expected principal plus
 * interest, rate, term, reward and category.
 */
package com.bribero.frame.entity;

/**
 * 投资提交结果
 */
public class InvestSubmitData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String investResult;// 1成功
        private String errMsg;// 错误信息
        private String borrowTitle;// 标题
        private String amount;// 投资金额
        private String interest;// 待收本息
        private String borrowRate;// 年化利率
        private String borrowDuration;// 投资期限
        /**
         * Compare against "" to tell that no reward applies. A field that is never assigned would
         * still be null, not "".
         */
        private String borrowReward;// 优惠信息, 没有时为""
        private String borrowCategory;// 标的种类

        public String getInvestResult() {
            return investResult;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getBorrowTitle() {
            return borrowTitle;
        }

        public String getAmount() {
            return amount;
        }

        public String getInterest() {
            return interest;
        }

        public String getBorrowRate() {
            return borrowRate;
        }

        public String getBorrowDuration() {
            return borrowDuration;
        }

        public String getBorrowReward() {
            return borrowReward;
        }

        public String getBorrowCategory() {
            return borrowCategory;
        }
    }
}
