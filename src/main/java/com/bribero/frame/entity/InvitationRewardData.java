/*
 * Models one page of invitation rewards. totalMoney and count summarise all rewards as strings,
 * and data lists this page's entries with the friend, date and amount.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 邀请奖励列表(分页)
 */
public class InvitationRewardData {
    private String status;// 状态
    private String info;// 消息
    private String totalMoney;// 奖励总额
    /**
     * This counts reward entries, not invited friends. Friends are counted separately in
     * InvitationFriendData.totalNum.
     */
    private String count;// 奖励条数
    private List<Data> data;// 数据

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getCount() {
        return count;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String userName;// 好友
        private String addTime;// 奖励日期
        private String rewardMoney;// 奖励金额

        public String getUserName() {
            return userName;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getRewardMoney() {
            return rewardMoney;
        }
    }
}
