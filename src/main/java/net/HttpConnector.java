/*
 * Opens an HTTP GET connection from a URL constant, letting ConnectionUtils configure it before
 * and after the method is chosen. The connection is returned inside an HttpResponseReader, which
 * the caller reads and closes.
 */
package net;

import okhttp.tracing.ConnectionUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpConnector {

	private static final String URL_STRING = null;

	public static HttpResponseReader open() throws IOException {
		URL url = new URL(URL_STRING);
		URLConnection urlConnection = url.openConnection();
		ConnectionUtils.configure(urlConnection);
		HttpURLConnection connection = (HttpURLConnection) urlConnection;
		connection.setRequestMethod("GET");
		ConnectionUtils.applyDefaults(connection);
		return new HttpResponseReader(connection);
	}
}
