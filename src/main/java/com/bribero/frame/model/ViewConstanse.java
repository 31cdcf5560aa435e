/*
 * Shared mutable view state: id array, 3000 ms delay, current index.
 */
package com.bribero.frame.model;

public class ViewConstanse {

	public static int[] viewIds;
	public static int delayMillis = 3000;
	public static int current = 0;

	public static int defaultValue;

}
