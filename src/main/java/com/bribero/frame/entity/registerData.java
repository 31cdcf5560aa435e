/*
 * Registration reply: status and info sit at the top level, and a nested Data carries the
 * registration result flag and an error text. A caller reads both levels separately.
 */
package com.bribero.frame.entity;

/**
 * 注册结果
 */
public class registerData {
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
        private String regResult;// 1成功 0失败
        private String errMsg;// 错误信息

        public String getRegResult() {
            return regResult;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
