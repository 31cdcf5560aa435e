/*
 * Models one page of a coupon list. status and info describe the call, totalNum gives the total
 * count across all pages as a string, and data holds only the coupons on this page. The same type
 * serves both the coupon list and the coupon picker.
 */
package com.bribero.frame.entity;

import java.util.List;

/**
 * 优惠券列表(我的红包和选择优惠券共用)
 */
public class HbCouponsData {
    private String status;// 状态
    private String info;// 消息
    /**
     * This is a string, so it must be parsed before any paging arithmetic. Parsing a null or empty
     * value fails.
     */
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
        private String id;// 优惠券ID
        private String coupon;// 面值
        private String couponType;// 类型
        private String limitations;// 使用门槛
        private String expirationTime;// 过期时间
        private String couponStatus;// 0未使用 1已使用 2已过期

        public String getId() {
            return id;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getLimitations() {
            return limitations;
        }

        public String getExpirationTime() {
            return expirationTime;
        }

        public String getCouponStatus() {
            return couponStatus;
        }
    }
}
