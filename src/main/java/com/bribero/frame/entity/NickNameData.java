/*
 * Carries only the reply status; no payload is read.
 */
package com.bribero.frame.entity;

/**
 * 修改昵称结果, 只需状态为"200"
 */
public class NickNameData {
    private String status;// 状态

    public String getStatus() {
        return status;
    }
}
