/*
 * Sends one prepared analytics payload off the UI thread by passing the data string and context to
 * WebTrendsUtils.sendWebTrendsData. It has no callback and ignores the outcome.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.content.Context;
import android.os.AsyncTask;

import com.galberio.mobile.android.util.WebTrendsUtils;

/**
 * @className SubmitWebTrends.java
 * 
 */
public class SubmitWebTrends extends AsyncTask<Void, Void, Void> {

	private String data;
	private Context context;

	public SubmitWebTrends(String data, Context context) {
		super();
		this.data = data;
		this.context = context;
	}

	/**
	 * Processing the background activity of the request
	 */
	@Override
	protected Void doInBackground(Void... params) {
		WebTrendsUtils.sendWebTrendsData(data, context);
		return null;
	}
}
