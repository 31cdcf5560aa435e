/*
 * Holds just the status and info strings common to the replies.
 */
package com.bribero.frame.entity;

/**
 * 所有接口返回的公共部分
 */
public class JsonParentData {
	private String status;
	private String info;

	public String getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}
}
