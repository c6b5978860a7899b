/*
 * Reads an id from the first line of the asset qm/qm_id once and caches it in static fields for
 * the life of the process. getAppId uses double-checked locking on a private lock, so at most one
 * thread reads the asset. A failed or empty read is cached as null as well, so it is never
 * retried.
 */
package com.lanvotro.instrument.internal;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class AppIdReader {
	private static volatile String cachedAppId;
	private static volatile boolean loaded;
	private static final Object lock = new Object();

	public static String getAppId(Context context) {
		if (loaded) {
			return cachedAppId;
		}
		synchronized (lock) {
			if (loaded) {
				return cachedAppId;
			}
			cachedAppId = readAppIdFromAssets(context);
			// loaded is written after cachedAppId, and both are volatile, so a thread that sees
			// loaded as true outside the lock also sees the stored value.
			loaded = true;
			return cachedAppId;
		}
	}

	private static String readAppIdFromAssets(Context context) {
		if (context == null) {
			return null;
		}
		AssetManager assets = context.getAssets();
		if (assets == null) {
			return null;
		}

		try (InputStream stream = assets.open("qm/qm_id");
			 BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
			String line = reader.readLine();
			// An empty asset gives null, and so does a first line of only whitespace.
			if (line == null) {
				return null;
			}
			String trimmed = line.trim();
			if (trimmed.isEmpty()) {
				return null;
			}
			return trimmed;
		} catch (Throwable ignored) {
			return null;
		}
	}
}
