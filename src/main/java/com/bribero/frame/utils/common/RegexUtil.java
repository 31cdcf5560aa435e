/*
 * Checks a mobile number: eleven digits, 1 then 3-9; null is rejected.
 */
package com.bribero.frame.utils.common;

/**
 * 正则校验
 */
public class RegexUtil {

	// 11位手机号
	public static boolean isMobileNumber(String mobile) {
		return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
	}
}
