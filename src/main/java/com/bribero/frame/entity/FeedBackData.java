/*
 * Holds only the submission outcome under data, and callers check submitResult against "1".
 */
package com.bribero.frame.entity;

/**
 * 意见反馈结果
 */
public class FeedBackData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String submitResult;// 1成功

        public String getSubmitResult() {
            return submitResult;
        }
    }
}
