/*
 * Models one page of transaction records. totalNum is the total count as a string, and data holds
 * this page's entries. Each entry has a description, a time, the changed amount and a colour type.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 交易明细列表
 */
public class HomeDetailedData {
    private String status;// 状态
    private String info;// 消息
    private String totalNum;// 总条数
    private List<Data> data;// 数据

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String record;// 金额变动记录
        private String actionTime;// 金额变动时间
        private String changeAmount;// 金额变动数量
        /**
         * Compare this from the literal side, since a value that is never assigned stays null.
         */
        private String changeColorType;// 金额颜色类型 1/2/3

        public String getRecord() {
            return record;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getChangeAmount() {
            return changeAmount;
        }

        public String getChangeColorType() {
            return changeColorType;
        }
    }
}
