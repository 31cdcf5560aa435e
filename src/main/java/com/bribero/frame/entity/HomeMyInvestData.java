/*
 * Models one page of the user's investments. The top level has status, info and totalNum, plus a
 * list of Data entries. Each entry describes one investment: its loan terms, the amount put in,
 * and the interest already received and still to come.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 我的投资列表
 */
public class HomeMyInvestData {
    private String status;// 状态
    private String info;// 消息
    private String totalNum;// 总条数
    private List<Data> data;// 数据

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String loanTitle;// 标题
        private String loanDuration;// 借款期限
        private String investTimeLine;// 投资时间
        private String loanInterestRate;// 借款利率
        private String investmentAmount;// 投资金额
        /**
         * All amounts and rates are kept as received strings. Any sum or comparison needs parsing
         * first, and parsing fails on null or non-numeric text.
         */
        private String notArrivalInterest;// 待收收益
        private String arrivalInterest;// 已收收益

        public String getLoanTitle() {
            return loanTitle;
        }

        public String getLoanDuration() {
            return loanDuration;
        }

        public String getInvestTimeLine() {
            return investTimeLine;
        }

        public String getLoanInterestRate() {
            return loanInterestRate;
        }

        public String getInvestmentAmount() {
            return investmentAmount;
        }

        public String getNotArrivalInterest() {
            return notArrivalInterest;
        }

        public String getArrivalInterest() {
            return arrivalInterest;
        }
    }
}
