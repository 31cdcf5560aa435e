package com.bribero.frame.entity;

import java.util.List;

/**
 * 系统消息列表
 */
public class SystemMessageData {
    private List<Data> data;// 消息列表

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
