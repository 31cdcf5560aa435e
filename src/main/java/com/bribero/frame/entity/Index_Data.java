/*
 * Models the home screen reply. It holds one featured loan under data, the banner list, and the
 * service phone number beside them at the top level. Data and Banner are inner, non-static
 * classes. Each instance is therefore bound to an enclosing Index_Data and cannot be created
 * without one.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 首页数据: 精选标的, 广告牌, 客服电话
 */
public class Index_Data {
    private String status;// 状态
    private Data data;// 精选标的
    private List<Banner> banner;// 广告牌
    private String serverPhone;// 客服电话

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public class Data {
        private String loanId;// 借款标的ID
        private String loanCategory;// 标的种类
        private String loanTitle;// 标题
        private String loanInterestRate;// 借款利率
        private String loanDuration;// 借款期限
        /**
         * Numbers such as the rate, the amount and the investor count arrive as strings and need
         * parsing before arithmetic.
         */
        private String loanNeed;// 借款金额
        private String investorCount;// 投资人数

        public String getLoanId() {
            return loanId;
        }

        public String getLoanCategory() {
            return loanCategory;
        }

        public String getLoanTitle() {
            return loanTitle;
        }

        public String getLoanInterestRate() {
            return loanInterestRate;
        }

        public String getLoanDuration() {
            return loanDuration;
        }

        public String getLoanNeed() {
            return loanNeed;
        }

        public String getInvestorCount() {
            return investorCount;
        }
    }

    public class Banner {
        private String url;// 图片地址, 相对baseUrl
        /**
         * htmlUrl and htmlTitle together describe the page tied to this banner, while url covers
         * only the image.
         */
        private String htmlUrl;// 点击打开的网页
        private String htmlTitle;// 网页标题

        public String getUrl() {
            return url;
        }

        public String getHtmlUrl() {
            return htmlUrl;
        }

        public String getHtmlTitle() {
            return htmlTitle;
        }
    }
}
