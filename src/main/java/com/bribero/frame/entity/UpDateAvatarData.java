/*
 * Avatar upload reply; only the status string is carried and read.
 */
package com.bribero.frame.entity;

/**
 * 上传头像结果, 只需状态为"200"
 */
public class UpDateAvatarData {
    private String status;// 状态

    public String getStatus() {
        return status;
    }
}
