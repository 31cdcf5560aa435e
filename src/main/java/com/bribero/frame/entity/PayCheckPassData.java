/*
 * Wraps the login-password check reply: checkResult "1" means the check passed, and errMsg holds
 * the failure text.
 */
package com.bribero.frame.entity;

/**
 * 验证登录密码结果
 */
public class PayCheckPassData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String checkResult;// 1通过 0失败
        private String errMsg;// 错误信息

        public String getCheckResult() {
            return checkResult;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
