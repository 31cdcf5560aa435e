/*
 * Carries the outcome of a version check: a status string, plus a Data payload holding the update
 * flag and the download address.
 */
package com.bribero.frame.entity;

/**
 * 检查版本更新的返回数据
 */
public class CheckVersionData {
    private String status;// 状态
    private Data data;// 数据

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Data is an inner, non-static class, so each instance belongs to an enclosing
     * CheckVersionData.
     */
    public class Data {
        private String isUpdate;// "1" 有新版本
        private String url;// 新版本apk地址

        public String getIsUpdate() {
            return isUpdate;
        }

        public String getUrl() {
            return url;
        }
    }
}
