/*
 * Models the reply to a check of identity verification and bank card binding. result tells whether
 * the user is verified. userInfo, bankList and bankInfo carry the verified name, the banks to
 * choose from and any bound card. All nested types are static, so they can be created without an
 * enclosing instance.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 检查实名认证及绑定银行卡
 */
public class CheckIdAndBankData {
    private Data data;// 数据

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;// 1已实名
        private String userMobile;// 手机号
        private UserInfo userInfo;// 实名信息
        /**
         * A null list and an empty list both mean there are no banks to offer, so callers
         * iterating it must handle both.
         */
        private List<BankList> bankList;// 可选银行
        private BankInfo bankInfo;// 已绑定的银行卡

        public String getResult() {
            return result;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public List<BankList> getBankList() {
            return bankList;
        }

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        /**
         * Holds the verified real name and ID number, which are read when result shows the user is
         * already verified.
         */
        public static class UserInfo {
            private String realName;// 真实姓名
            private String idCard;// 身份证号

            public String getRealName() {
                return realName;
            }

            public String getIdCard() {
                return idCard;
            }
        }

        public static class BankList {
            private String name;// 银行名称

            public String getName() {
                return name;
            }
        }

        public static class BankInfo {
            private String bankName;// 开户行
            private String bankAddress;// 支行
            private String bannNum;// 卡号

            public String getBankName() {
                return bankName;
            }

            public String getBankAddress() {
                return bankAddress;
            }

            public String getBannNum() {
                return bannNum;
            }
        }
    }
}
