package com.galberio.mobile.android.util;

import android.content.Context;

import com.galberio.mobile.constants.WebTrendsValues;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * @class WebTrendsUtils.java
 * @description This class contains convenience methods to send all the
 *              webtrends tracking data to the WebTrends server.
 */
public class WebTrendsUtils {

	/** Method to send webtrends tracking data to the WebTrends server. **/
	/** Returns true if the call failed, false if it succeeded. **/
	public static boolean sendWebTrendsData(String data, Context context) {

		HttpURLConnection urlConnection = null;
		BufferedReader in = null;

		// The loop runs once, or twice when the first reply is a 302; a second 302 goes to the
		// else branch and counts as a failure.
		boolean hasExecuted = false; // Has the webtrends call executed yet?
		boolean shouldRetry = false; // Should the call be retried?

		/*
				 * Here we check if webtrendsCookie is null. If so, we send a
				 * webtrends tracking call without a cookie, and if the response
				 * sets a cookie, we save it. If not, and we send a webtrends
				 * tracking call with a cookie, then if the server rejects this
				 * and returns a 302 (redirect) response, then it means the
				 * cookie we sent is stale. We should save the new cookie the
				 * server sends back, and try again with that cookie.
				 */
		try {
			while (hasExecuted == false) {

				// The data is appended unchanged as the query string, so the caller must pass it
				// already encoded.
				final String formedURL = WebTrendsValues.TOTAL_URL + "?" + data;
				final URL url = new URL(formedURL);
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setInstanceFollowRedirects(false);

				urlConnection.setRequestMethod("GET");
				urlConnection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
				urlConnection.setRequestProperty("Expect", "100-continue");

				// The first call after a fresh install sends no cookie; the server can then set
				// one in the 200 reply.
				if (!Utils.isNullOrEmpty(WebTrendsValues.webTrendsCookie)) {
					urlConnection.setRequestProperty("Cookie", WebTrendsValues.webTrendsCookie);

				}

				urlConnection.connect();

				// A 302 here means the cookie sent was stale. shouldRetry allows exactly one retry
				// with the new cookie, which prevents an endless redirect loop.
				if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP && shouldRetry != true) {
					// The cookie we sent was stale, and the server sent a new
					// one. Retry the webtrends call using the new cookie.
					shouldRetry = true;

					final String newWebTrendsCookie = urlConnection.getHeaderField("Set-Cookie");
					// If the 302 carries no Set-Cookie, the retry sends the same stale cookie
					// again.
					if (!Utils.isNullOrEmpty(newWebTrendsCookie)) {
						WebTrendsValues.webTrendsCookie = newWebTrendsCookie;
						// The cookie is stored both in the static field and in shared preferences
						// so that later calls and later app runs reuse it.
						Utils.saveWebTrendsCookieToSharedPreferences(context);
					}

				} else if (urlConnection.getResponseCode() == 200) {

					hasExecuted = true;

					final String newWebTrendsCookie = urlConnection.getHeaderField("Set-Cookie");

					// Save the cookie so it is sent next time
					if (!Utils.isNullOrEmpty(newWebTrendsCookie)) {
						WebTrendsValues.webTrendsCookie = newWebTrendsCookie;
						Utils.saveWebTrendsCookieToSharedPreferences(context);
					}
				} else {
					// Any status other than 200, or a second 302, reports failure at once.
					hasExecuted = true;
					return true;
				}

			} // end of while loop

		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			return true;

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		} catch (NullPointerException e) {
			e.printStackTrace();
			return true;
		} catch (Exception e) {
			// Every exception is reported as failure (true) and is never rethrown to the caller.
			e.printStackTrace();
			return true;
		} finally {

			if (urlConnection != null) {
				urlConnection.disconnect();
			}
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Reached only after a 200 response.
		return false;

	}
}
