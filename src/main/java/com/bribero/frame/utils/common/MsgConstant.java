/*
 * Two shared integer message codes, 1 and 2.
 */
package com.bribero.frame.utils.common;

public class MsgConstant {

	public static final int MSG_ONE = 1;
	public static final int MSG_TWO = 2;

}
