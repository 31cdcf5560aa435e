/*
 * Models the "my" screen reply: a status and one Data block. Data holds the user's name and level,
 * balances, counts of investments, coupons and messages, the avatar, and the verification state.
 * Data is an inner, non-static class, so every instance is tied to an enclosing MyData.
 */
package com.bribero.frame.entity;

/**
 * 我的页面数据
 */
public class MyData {
    private String status;// 状态
    private Data data;// 数据

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public class Data {
        private String userName;// 用户名
        private String memberLevel;// 会员等级
        private String totalMoney;// 总资产
        private String allProfit;// 总收益
        private String accountBalance;// 账户余额
        private String totalInvestmentNum;// 持有中的投资笔数
        private String totalCouponNum;// 优惠券张数
        /**
         * These counts are strings. Parse them before comparing with zero, and guard against null.
         */
        private String totalInformationNum;// 未读消息数
        private String totalInnerMsgNum;// 站内信数
        private String totalSystemNoticeNum;// 系统公告数
        private String avatar;// 头像地址
        /**
         * Anything other than "1" or "2", including null, counts as unverified. Compare from the
         * literal side, as in "2".equals(getCheck()).
         */
        private String check;// "2" 已实名并绑卡, "1" 已实名未绑卡, 其他未实名

        public String getUserName() {
            return userName;
        }

        public String getMemberLevel() {
            return memberLevel;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getAllProfit() {
            return allProfit;
        }

        public String getAccountBalance() {
            return accountBalance;
        }

        public String getTotalInvestmentNum() {
            return totalInvestmentNum;
        }

        public String getTotalCouponNum() {
            return totalCouponNum;
        }

        public String getTotalInformationNum() {
            return totalInformationNum;
        }

        public String getTotalInnerMsgNum() {
            return totalInnerMsgNum;
        }

        public String getTotalSystemNoticeNum() {
            return totalSystemNoticeNum;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCheck() {
            return check;
        }
    }
}
