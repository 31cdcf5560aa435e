/*
 * Holds static scroll positions that the product scroll views write and the gesture listener
 * reads.
 */
package com.bribero.kaicaibao.product;

/**@category 界面滚动状态
 * @description 滚动状态静态变量，（初始化Scroll类型）
 */
public class ScrollState {
	public static int listScrollY = 0;
	public static int webViewScrollY=0;
}
