/*
 * Models one page of invited friends. totalNum gives the overall friend count as a string, and
 * data lists this page's friends with name, registration time and status.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 已邀请好友列表(分页)
 */
public class InvitationFriendData {
    private String status;// 状态
    private String info;// 消息
    private String totalNum;// 好友总数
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
        private String userName;// 好友
        private String regTime;// 注册时间
        /**
         * This per-friend status is separate from the top-level status of the reply.
         */
        private String status;// 状态

        public String getUserName() {
            return userName;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
