/*
 * Enum that names the two HTTP methods, GET and POST, for callers to choose between.
 */
package com.bribero.frame.em;

public enum HttpEnum {
    /**
     * 表示HTTP请求中的GET方法。GET请求用于从服务器检索信息。
     */
    HTTPGET,

    /**
     * 表示HTTP请求中的POST方法。POST请求用于向服务器发送数据。
     */
    HTTPPOST
}
