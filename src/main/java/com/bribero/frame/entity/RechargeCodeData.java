/*
 * Wraps the reply to a verification-code request, shared by recharge and investment. There are
 * only getters, so each one returns null until whatever builds the object has filled it.
 */
package com.bribero.frame.entity;

/**
 * 发送验证码结果(充值和投资共用)
 */
public class RechargeCodeData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String sendResult;// 1成功 0失败
        private String orderNo;// 订单号
        private String errMsg;// 错误信息

        public String getSendResult() {
            return sendResult;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
