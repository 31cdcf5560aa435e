/*
 * Carries the reply to an SMS code request and is shared by several flows. The top level has
 * status and info. The Data payload holds the send outcome, an error text, and the hash and time
 * that come back with the code.
 */
package com.bribero.frame.entity;

/**
 * 发送短信验证码结果(注册、找回密码、绑定银行卡共用)
 */
public class GetCodeData {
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
        private String sendResult;// 1成功 0失败
        private String errMsg;// 错误信息
        private String hash;// 验证码校验串
        private String time;// 发送时间

        public String getSendResult() {
            return sendResult;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getHash() {
            return hash;
        }

        public String getTime() {
            return time;
        }
    }
}
