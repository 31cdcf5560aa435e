/*
 * Carries a password reset reply. The top level has status and info. The Data payload holds
 * resetResult, which decides success, and errMsg, which gives the reason text.
 */
package com.bribero.frame.entity;

/**
 * 找回密码(重置密码)结果
 */
public class ForgotPasswordData {
    private String status;// 状态
    private String info;// 消息
    private Data data;// 数据

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String resetResult;// 1成功 0失败
        private String errMsg;// 错误信息

        public String getResetResult() {
            return resetResult;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
