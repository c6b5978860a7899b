package com.galberio.mobile.android.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file that ships in the app's assets (the address formats of the countries,
 * for instance). A missing or unreadable file gives an empty set.
 */
public class AssetsPropertyReader {

	private final Context context;

	public AssetsPropertyReader(Context context) {
		this.context = context;
	}

	public Properties getProperties(String fileName) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open(fileName);
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("AssetsPropertyReader", "can't read " + fileName, e);
		}
		return properties;
	}
}
