/*
 * Models the product detail reply in four parts at the top level. data holds the loan's terms and
 * progress. urlArr holds the detail page tabs as title and path pairs. record holds earlier
 * investments, and the user's experience money is kept as a string. All nested types are static.
 * Only biddingProgress is numeric; every other value stays text until a caller parses it.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 产品详情数据: 标的信息, 详情页标签的地址, 投资记录和用户体验金
 */
public class ProductsIndexData {
    private Data data;// 数据
    private List<UrlArr> urlArr;// 详情页标签
    private List<Record> record;// 投资记录
    /**
     * This sits beside data rather than inside it.
     */
    private String userExperienceMoney;// 用户体验金

    public Data getData() {
        return data;
    }

    public List<UrlArr> getUrlArr() {
        return urlArr;
    }

    public List<Record> getRecord() {
        return record;
    }

    public String getUserExperienceMoney() {
        return userExperienceMoney;
    }

    public static class Data {
        private String loanTitle;// 标题
        private String loanCategory;// 标的种类, 4体验标
        private String loanInterestRate;// 借款利率
        /**
         * Both a bare month count and a display form of the term are given. Arithmetic should use
         * loanDurationNumber rather than parsing loanDuration.
         */
        private String loanDurationNumber;// 借款期限(月数)
        private String loanDuration;// 借款期限
        /**
         * This is a double, so it reads 0.0 when never assigned, which looks the same as no
         * progress.
         */
        private double biddingProgress;// 投资进度
        /**
         * The value is in units of ten thousand, so "1.5" means 15000 of the currency.
         */
        private String availableAmount;// 剩余金额(万)
        private String investorCount;// 投资人数
        private String repaymentType;// 还款方式
        private String interestWay;// 计息方式
        private String borrowMin;// 投资起点
        private String loanBorrowMoney;// 项目金额

        public String getLoanTitle() {
            return loanTitle;
        }

        public String getLoanCategory() {
            return loanCategory;
        }

        public String getLoanInterestRate() {
            return loanInterestRate;
        }

        public String getLoanDurationNumber() {
            return loanDurationNumber;
        }

        public String getLoanDuration() {
            return loanDuration;
        }

        public double getBiddingProgress() {
            return biddingProgress;
        }

        public String getAvailableAmount() {
            return availableAmount;
        }

        public String getInvestorCount() {
            return investorCount;
        }

        public String getRepaymentType() {
            return repaymentType;
        }

        public String getInterestWay() {
            return interestWay;
        }

        public String getBorrowMin() {
            return borrowMin;
        }

        public String getLoanBorrowMoney() {
            return loanBorrowMoney;
        }
    }

    public static class UrlArr {
        private String title;// 标签名
        private String url;// 页面路径

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Record {
        private String investorName;// 投资人
        private String investAmount;// 投资金额
        private String actionTime;// 投资时间

        public String getInvestorName() {
            return investorName;
        }

        public String getInvestAmount() {
            return investAmount;
        }

        public String getActionTime() {
            return actionTime;
        }
    }
}
