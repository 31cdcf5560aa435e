// Test helper: starts the stand-in of the app's server once and waits for the app's replies.
package com.bribero;

import java.io.IOException;

import org.robolectric.shadows.ShadowLooper;

import com.bribero.stubserver.StubServer;
import com.lidroid.xutils.HttpUtils;

public class TestSupport {
	/**
	 * Shared by every test that runs in the same class loader.
	 */
	private static StubServer server;

	/**
	 * Starts the stub server on the first call (once per class loader, i.e. per Robolectric sandbox) and points the
	 * app at it: call it before anything loads HttpModel, whose URLs are built from kaicaibao.baseUrl on loading.
	 */
	public static synchronized StubServer server() {
		if (server == null) {
			try {
				server = StubServer.start();
			} catch (IOException e) {
				// A failed start becomes unchecked, so callers need no throws clause.
				throw new IllegalStateException(e);
			}
			// Set only after a successful start; code that reads kaicaibao.baseUrl before this
			// call finds no value.
			System.setProperty("kaicaibao.baseUrl", server.baseUrl());
		}
		return server;
	}

	/** Runs the main looper until no request is in flight and every posted reply has been handled (10 s at most). */
	public static void waitForReplies() {
		long end = System.currentTimeMillis() + 10000;
		do {
			// Polls every 5 ms while requests are in flight, then runs the main looper to deliver
			// their replies. The outer loop repeats because handling a reply may send a further
			// request.
			while (HttpUtils.pending.get() > 0 && System.currentTimeMillis() < end) {
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					// Keeps the interrupt flag set and stops waiting at once.
					Thread.currentThread().interrupt();
					return;
				}
			}
			ShadowLooper.idleMainLooper();
		} while (HttpUtils.pending.get() > 0 && System.currentTimeMillis() < end);
	}

	/** The code of the last SMS the server sent. */
	public static String lastSmsCode() {
		return server().lastSmsCode();
	}
}
