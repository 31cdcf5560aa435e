/*
 * Groups a debug switch with status codes: 404, 500 and -1 for invalid.
 */
package com.bribero.frame.model;

public class NetConstants {
	public static class Config {
		public static final boolean debug = false;
	}

	public static int notFoundCode = 404;
	public static int serverErrorCode = 500;
	public static int invalidCode = -1;

}
