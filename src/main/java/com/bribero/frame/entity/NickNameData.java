package com.bribero.frame.entity;

/**
 * 修改昵称结果, 只需解析成功
 */
public class NickNameData {
}
