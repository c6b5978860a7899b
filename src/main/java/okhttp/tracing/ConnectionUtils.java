package okhttp.tracing;

import android.app.Application;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.security.SecureRandom;

/**
 * Request tracing for plain URL connections: once installed for the application, each configured
 * connection carries a W3C traceparent header with a fresh trace and span id.
 */
public final class ConnectionUtils {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile Application application;

    private ConnectionUtils() {
    }

    public static void install(Application app) {
        application = app;
    }

    public static void configure(URLConnection connection) {
        if (application != null) {
            connection.setRequestProperty("traceparent", "00-" + hex(16) + "-" + hex(8) + "-01");
        }
    }

    public static void applyDefaults(HttpURLConnection connection) {
        connection.setConnectTimeout(30_000);
        connection.setReadTimeout(30_000);
    }

    public static int responseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    private static String hex(int bytes) {
        byte[] id = new byte[bytes];
        RANDOM.nextBytes(id);
        StringBuilder out = new StringBuilder();
        for (byte b : id) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
