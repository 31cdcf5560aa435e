/*
 * Reply to setting the transaction password: a nested Data with a string result flag and an error
 * message for the failing case.
 */
package com.bribero.frame.entity;

/**
 * 设置交易密码结果
 */
public class UpDateTransactionPassData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String updateResult;// 1成功 0失败
        private String errMsg;// 错误信息

        public String getUpdateResult() {
            return updateResult;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
