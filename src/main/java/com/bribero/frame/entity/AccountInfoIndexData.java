/*
 * Read-only model of the account info screen. The payload sits under data, and each field is a
 * string whose special values mark unset states.
 */
package com.bribero.frame.entity;

/**
 * 账户信息首页
 */
public class AccountInfoIndexData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    /**
     * Fields that are never assigned stay null. Callers comparing against the marker strings
     * should therefore compare from the literal side.
     */
    public static class Data {
        private String nickName;// 昵称
        private String idCard;// 身份证
        private String bankCard;// 银行卡
        private String pinPass;// 交易密码, "未设置"为未设置
        private String check;// 0未绑定 1已绑定
        private String avatar;// 头像地址, "0"为未设置

        public String getNickName() {
            return nickName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getPinPass() {
            return pinPass;
        }

        public String getCheck() {
            return check;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
