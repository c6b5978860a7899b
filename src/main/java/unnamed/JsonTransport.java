package unnamed;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the older screens' JSON requests: a POST of the request to the service's address (the
 * gateway followed by the call type, "DCO", "Login" ...; a locator search goes to its address as
 * it is), and a GET of plain JSON data. A failure gives "", as SoapTransport does.
 */
public final class JsonTransport {

	private static final String TAG = "JsonTransport";

	private JsonTransport() {
	}

	public static String send(String json, String url, String callType, int timeoutMillis, boolean showError,
			boolean locatorSearch) {
		String target = locatorSearch ? url : SoapTransport.serviceUrl(url, callType);
		return SoapTransport.post(target, json, "application/json; charset=utf-8", null, timeoutMillis, showError);
	}

	/** The JSON document at this address, or "" when it can't be read. */
	public static String get(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(SoapTransport.DEFAULT_TIMEOUT);
			connection.setReadTimeout(SoapTransport.DEFAULT_TIMEOUT);
			connection.setRequestProperty("Accept", "application/json");
			return SoapTransport.read(connection);
		} catch (Exception e) {
			Log.e(TAG, "reading " + url + " failed", e);
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
