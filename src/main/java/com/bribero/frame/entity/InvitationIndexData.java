/*
 * Holds the invite screen summary under data. It covers the counts and money earned from
 * invitations, a campaign image path, and the link, title and text used for sharing.
 */
package com.bribero.frame.entity;

/**
 * 邀请页首页数据: 邀请人数, 奖励, 返利和分享内容
 */
public class InvitationIndexData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The count and money fields are strings and need parsing before arithmetic.
         */
        private String friendNum;// 邀请人数
        private String rewardMoney;// 邀请奖励
        private String rebate;// 返利
        private String specialImg;// 活动图片路径
        /**
         * specialUrl, shareTitle and shareDesc go together as the content of one share.
         */
        private String specialUrl;// 分享链接
        private String shareTitle;// 分享标题
        private String shareDesc;// 分享内容

        public String getFriendNum() {
            return friendNum;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }

        public String getRebate() {
            return rebate;
        }

        public String getSpecialImg() {
            return specialImg;
        }

        public String getSpecialUrl() {
            return specialUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDesc() {
            return shareDesc;
        }
    }
}
