/*
 * Models the login reply. loginResult "1" means success, and then userID and userSessionId carry
 * the user and session ids. isPinPass says whether a trade password exists, and errMsg gives the
 * failure text.
 */
package com.bribero.frame.entity;

/**
 * 登录结果
 */
public class Login_Data {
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
        private String loginResult;// 1成功 0失败
        private String userID;// 用户ID
        private String userSessionId;// 会话ID
        /**
         * This is a string flag, so compare it as text.
         */
        private String isPinPass;// 是否设置交易密码
        private String errMsg;// 错误信息

        public String getLoginResult() {
            return loginResult;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserSessionId() {
            return userSessionId;
        }

        public String getIsPinPass() {
            return isPinPass;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
