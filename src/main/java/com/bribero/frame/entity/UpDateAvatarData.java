package com.bribero.frame.entity;

/**
 * 上传头像结果, 只需解析成功
 */
public class UpDateAvatarData {
}
