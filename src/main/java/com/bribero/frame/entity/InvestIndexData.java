/*
 * Models the invest screen reply. data holds the loan being invested in and the user's state.
 * coupons sits beside data at the top level rather than inside it. All nested types are static, so
 * they stand alone.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 投资页首页数据: 标的和用户余额, 以及与data同级的可用优惠券(可能为null)
 */
public class InvestIndexData {
    private Data data;// 数据
    private List<Coupons> coupons;// 可用优惠券

    public Data getData() {
        return data;
    }

    public List<Coupons> getCoupons() {
        return coupons;
    }

    public static class Data {
        private String loanId;// 借款标的ID
        private String loanTitle;// 标题
        /**
         * The text includes a unit after the number, so the digits must be extracted before any
         * arithmetic.
         */
        private String loanDuration;// 借款期限, 如"3个月"
        private String loanInterestRate;// 借款利率
        /**
         * Strip the commas before parsing: for example, "1,250.00" becomes 1250.00. Parsing the
         * raw string throws NumberFormatException.
         */
        private String userAmount;// 用户余额, 可能带","
        /**
         * This is the only numeric field here. If it is never assigned it stays 0.0 rather than
         * null.
         */
        private double availableAmount;// 可投金额
        private String check;// 0未实名 1未绑卡 2已绑卡
        private String loanCategory;// 标的种类, 4体验标 5众筹
        private String experienceMoney;// 体验金

        public String getLoanId() {
            return loanId;
        }

        public String getLoanTitle() {
            return loanTitle;
        }

        public String getLoanDuration() {
            return loanDuration;
        }

        public String getLoanInterestRate() {
            return loanInterestRate;
        }

        public String getUserAmount() {
            return userAmount;
        }

        public double getAvailableAmount() {
            return availableAmount;
        }

        public String getCheck() {
            return check;
        }

        public String getLoanCategory() {
            return loanCategory;
        }

        public String getExperienceMoney() {
            return experienceMoney;
        }
    }

    public static class Coupons {
        private String limitations;// 使用门槛, "0"无门槛

        public String getLimitations() {
            return limitations;
        }
    }
}
