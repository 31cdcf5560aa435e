/*
 * Reply listing system messages: a top-level status plus a list of day and content pairs. getData
 * returns the list as it was set, or null if none was.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageData {
    private String status;// 状态
    private List<Data> data;// 消息列表

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String day;// 日期
        private String content;// 内容

        public String getDay() {
            return day;
        }

        public String getContent() {
            return content;
        }
    }
}
