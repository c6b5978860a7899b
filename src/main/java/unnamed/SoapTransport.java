package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends the older screens' SOAP envelopes to the web services: a POST of the envelope to the
 * service's address (the gateway followed by the service name, "MCEnrollment", "DCO" ...), with
 * the service's schema as the SOAPAction. The answer's body comes back as text; a failure, a
 * timeout or an HTTP error gives "", which the callers treat as no answer and may try again.
 */
public final class SoapTransport {

	/** The read timeout of a request that does not set its own, as WebServiceRequestObject has it. */
	public static final int DEFAULT_TIMEOUT = 30000;

	private static final String TAG = "SoapTransport";

	private SoapTransport() {
	}

	public static String send(String envelope, String gatewayUrl, String serviceName, String schema, int timeoutMillis,
			boolean showError) {
		return post(serviceUrl(gatewayUrl, serviceName), envelope, "text/xml; charset=utf-8", schema, timeoutMillis,
				showError);
	}

	/** The gateway's address with the service's name after it, one slash between them. */
	static String serviceUrl(String gatewayUrl, String serviceName) {
		if (serviceName == null || serviceName.length() == 0) {
			return gatewayUrl;
		}
		return gatewayUrl.endsWith("/") ? gatewayUrl + serviceName : gatewayUrl + "/" + serviceName;
	}

	/**
	 * Posts the body and returns the answer, or "" when the call fails; with showError the
	 * failure is logged.
	 */
	static String post(String url, String body, String contentType, String soapAction, int timeoutMillis,
			boolean showError) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(timeoutMillis);
			connection.setReadTimeout(timeoutMillis);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			if (soapAction != null) {
				connection.setRequestProperty("SOAPAction", soapAction);
			}
			OutputStream out = connection.getOutputStream();
			out.write(body.getBytes(StandardCharsets.UTF_8));
			out.close();
			return read(connection);
		} catch (Exception e) {
			if (showError) {
				Log.e(TAG, "request to " + url + " failed", e);
			}
			return "";
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** The body of a 2xx answer; an error status reads as "". */
	static String read(HttpURLConnection connection) throws Exception {
		int status = connection.getResponseCode();
		if (status < 200 || status >= 300) {
			return "";
		}
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}
}
