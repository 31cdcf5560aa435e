/*
 * Holds a product list response: a status string, an info string and a list of loan entries. Each
 * entry keeps its id, category, title, rate, duration, progress, available amount and new-user
 * flag as plain strings. Getters and setters pass values through unchanged and nothing is parsed
 * or validated, so numeric values stay as text and missing fields stay null.
 */
package com.bribero.frame.entity;

import java.util.List;

public class ProductListData {
    private String status;// 状态
    private String info;// 消息
    /**
     * Null until set; getData returns this same list reference, not a copy.
     */
    private List<Data> data;// 数据

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The list prints through each Data's toString, so the output includes every loan field.
        return "ProductListData [status=" + status + ", info=" + info
                + ", data=" + data + "]";
    }

    /**
     * A non-static inner class, so a Data can only be created from outside with an existing
     * ProductListData instance, as in outer.new Data().
     */
    public class Data {
        private String loanId;// 借款标的ID
        private String loanCategory;// 标的种类
        private String loanTitle;// 标题
        private String loanInterestRate;// 借款利率
        private String loanDuration;// 借款期限
        /**
         * Kept as text; no range or unit is enforced here.
         */
        private String biddingProgress;// 投资进度
        private String availableAmount;// 可投金额
        /**
         * Kept as raw text; nothing in this class interprets its values.
         */
        private String isNewPersonality;// 新手标标示

        public String getLoanId() {
            return loanId;
        }

        public void setLoanId(String loanId) {
            this.loanId = loanId;
        }

        public String getLoanCategory() {
            return loanCategory;
        }

        public void setLoanCategory(String loanCategory) {
            this.loanCategory = loanCategory;
        }

        public String getLoanTitle() {
            return loanTitle;
        }

        public void setLoanTitle(String loanTitle) {
            this.loanTitle = loanTitle;
        }

        public String getLoanInterestRate() {
            return loanInterestRate;
        }

        public void setLoanInterestRate(String loanInterestRate) {
            this.loanInterestRate = loanInterestRate;
        }

        public String getLoanDuration() {
            return loanDuration;
        }

        public void setLoanDuration(String loanDuration) {
            this.loanDuration = loanDuration;
        }

        public String getBiddingProgress() {
            return biddingProgress;
        }

        public void setBiddingProgress(String biddingProgress) {
            this.biddingProgress = biddingProgress;
        }

        public String getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(String availableAmount) {
            this.availableAmount = availableAmount;
        }

        public String getIsNewPersonality() {
            return isNewPersonality;
        }

        public void setIsNewPersonality(String isNewPersonality) {
            this.isNewPersonality = isNewPersonality;
        }

        @Override
        public String toString() {
            return "Data [loanId=" + loanId + ", loanCategory=" + loanCategory
                    + ", loanTitle=" + loanTitle + ", loanInterestRate="
                    + loanInterestRate + ", loanDuration=" + loanDuration
                    + ", biddingProgress=" + biddingProgress
                    + ", availableAmount=" + availableAmount
                    + ", isNewPersonality=" + isNewPersonality + "]";
        }

    }
}
