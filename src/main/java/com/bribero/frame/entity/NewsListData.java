/*
 * Models the announcement list that MessageNewsAdapter renders. isRead is the only field with a
 * setter, so a caller can mark an item read in place and then refresh the list.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 网站公告列表
 */
public class NewsListData {
    private String status;// 状态
    private List<Data> data;// 公告列表

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String title;// 标题
        private String day;// 日期
        private String time;// 时间
        private String isRead;// 0未读 1已读
        private String url;// 页面路径

        public String getTitle() {
            return title;
        }

        public String getDay() {
            return day;
        }

        public String getTime() {
            return time;
        }

        public String getIsRead() {
            return isRead;
        }

        /**
         * Set this to "1", or any value other than "0", and the adapter hides the red dot on the
         * next bind.
         */
        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getUrl() {
            return url;
        }
    }
}
