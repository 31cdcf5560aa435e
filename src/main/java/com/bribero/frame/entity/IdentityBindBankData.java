/*
 * Holds the outcome of verifying identity and binding a card. identityStatus "1" marks success,
 * and errMsg carries the error text otherwise.
 */
package com.bribero.frame.entity;

/**
 * 实名认证及绑定银行卡结果
 */
public class IdentityBindBankData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String identityStatus;// 1绑定成功
        private String errMsg;// 错误信息

        public String getIdentityStatus() {
            return identityStatus;
        }

        public String getErrMsg() {
            return errMsg;
        }
    }
}
