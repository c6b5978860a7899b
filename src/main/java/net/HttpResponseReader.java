/*
 * Wraps one HttpURLConnection. readBody returns null for a 2xx status and otherwise a failure
 * report built from the URL, the status code and the response text. close disconnects, so read
 * first.
 */
package net;

import logging.AddressType2;
import okhttp.tracing.ConnectionUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponseReader implements Closeable {
	public final HttpURLConnection connection;

	public HttpResponseReader(HttpURLConnection conn) {
		connection = conn;
	}

	public String readBody() {
		boolean successful = false;
		try {
			// Integer division keeps the hundreds digit: 204 / 100 is 2, a success, while 404 /
			// 100 is 4, a failure.
			successful = ConnectionUtils.responseCode(connection) / 100 == 2;
		} catch (IOException e) {
			// an unreadable status is handled as a failed request
		}
		if (successful) {
			return null;
		}

		StringBuilder result;
		try {
			result = new StringBuilder().append("Unable to fetch ").append(connection.getURL()).append(". Failed with ")
					.append(ConnectionUtils.responseCode(connection)).append("\n");

			// Each line is re-terminated with \n, so the appended text always ends in a newline
			// when it is not empty.
			BufferedReader reader = new BufferedReader(new InputStreamReader(ConnectionUtils.responseStream(connection)));
			StringBuilder body = new StringBuilder();
			String line;
			try {
				while ((line = reader.readLine()) != null) {
					body.append(line).append('\n');
				}
			} finally {
				try {
					// A failed close is ignored, so the text already read still goes into the
					// report.
					reader.close();
				} catch (Exception e) {
					// ignore
				}
			}
			result.append(body.toString());
		} catch (IOException e) {
			AddressType2.log("get error failed ", e);
			return e.getMessage();
		}

		return result.toString();
	}

	@Override
	public void close() {
		connection.disconnect();
	}
}
