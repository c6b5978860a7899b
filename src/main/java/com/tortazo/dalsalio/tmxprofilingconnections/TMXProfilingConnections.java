package com.tortazo.dalsalio.tmxprofilingconnections;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends profiling data to the fingerprint server. The retry count is shared by every instance,
 * so it is set once before profiling starts.
 */
public class TMXProfilingConnections {
    private static volatile int retryTimes = 0;

    public TMXProfilingConnections setRetryTimes(int times) {
        retryTimes = Math.max(0, times);
        return this;
    }

    public static int getRetryTimes() {
        return retryTimes;
    }

    /**
     * Posts a form body and returns the HTTP status; an I/O failure is retried up to the retry
     * count and then thrown.
     */
    public int post(String address, String formBody, int timeoutMillis) throws IOException {
        IOException last = null;
        for (int attempt = 0; attempt <= retryTimes; attempt++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setConnectTimeout(timeoutMillis);
                connection.setReadTimeout(timeoutMillis);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(formBody.getBytes(StandardCharsets.UTF_8));
                }
                return connection.getResponseCode();
            } catch (IOException e) {
                last = e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        throw last;
    }
}
