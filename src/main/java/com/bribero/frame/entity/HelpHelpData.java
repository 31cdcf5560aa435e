/*
 * Lists help center articles. Each Data gives the title that HelpIndexLVAdapter shows, plus the
 * page path for that article.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 帮助中心文章列表
 */
public class HelpHelpData {
    private String status;// 状态
    private List<Data> data;// 数据

    public String getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String title;// 标题
        private String url;// 文章页面路径

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
