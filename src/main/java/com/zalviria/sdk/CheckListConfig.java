package com.zalviria.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Process;

import com.zalviria.sdk.log.Logger;

import java.net.URLDecoder;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Study helpers: reads values out of the messages and links the study pages send, and reports
 * the device's connection figures for the logs.
 */
public class CheckListConfig {
    public Logger logger;
    public TaskData studyManager;

    private String sessionRecordingId;

    /**
     * The first group of the pattern's match in text.
     *
     * @throws IllegalArgumentException when the pattern does not match
     */
    public String extractValue(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        if (!matcher.find() || matcher.groupCount() < 1) {
            throw new IllegalArgumentException("No value in " + text);
        }
        return matcher.group(1);
    }

    /**
     * The first group of the match, URL-decoded: the text of a JSON array.
     */
    public String extractArrayText(String regex, String text) throws Exception {
        return URLDecoder.decode(extractValue(regex, text), "UTF-8");
    }

    /**
     * The first group of the match, URL-decoded and read as a JSON object.
     */
    public JSONObject extractJson(String regex, String text) throws Exception {
        return new JSONObject(URLDecoder.decode(extractValue(regex, text), "UTF-8"));
    }

    /**
     * One id per SDK run, shared by every recording of the session.
     */
    public String getSessionRecordingId() {
        if (sessionRecordingId == null) {
            sessionRecordingId = UUID.randomUUID().toString();
        }
        return sessionRecordingId;
    }

    /** The client of the running task, as its task JSON names it under cClient. */
    public String getClientId() {
        return taskValue("cClient");
    }

    /** The study of the running task, as its task JSON names it under idStudy. */
    public String getStudyId() {
        return taskValue("idStudy");
    }

    /** The participant of the running task, as its task JSON names it under idUser. */
    public String getParticipantId() {
        return taskValue("idUser");
    }

    private String taskValue(String key) {
        JSONObject task = studyManager.getTaskJson();
        return task != null ? task.optString(key, "0") : "0";
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) ApplicationUtils.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The number of networks that reach the internet now.
     */
    public int getConnectionCount() {
        ConnectivityManager manager = connectivity();
        int count = 0;
        if (manager != null) {
            for (Network network : manager.getAllNetworks()) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The active network's downstream bandwidth in kbps, 0 without one.
     */
    public int getConnectionSpeed() {
        ConnectivityManager manager = connectivity();
        Network network = manager != null ? manager.getActiveNetwork() : null;
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        return capabilities != null ? capabilities.getLinkDownstreamBandwidthKbps() : 0;
    }

    /**
     * Kilobytes this app has sent and received since the device started, 0 where unsupported.
     */
    public int getConnectionUsage() {
        int uid = Process.myUid();
        long received = TrafficStats.getUidRxBytes(uid);
        long sent = TrafficStats.getUidTxBytes(uid);
        if (received == TrafficStats.UNSUPPORTED || sent == TrafficStats.UNSUPPORTED) {
            return 0;
        }
        return (int) ((received + sent) / 1024);
    }

    /**
     * The link's query parameters as the text of a JSON object, values left encoded.
     */
    public static String toJsonString(String uri) {
        JSONObject json = new JSONObject();
        String query = Uri.parse(uri).getEncodedQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                try {
                    if (equals > 0) {
                        json.put(pair.substring(0, equals), pair.substring(equals + 1));
                    } else if (!pair.isEmpty()) {
                        json.put(pair, "");
                    }
                } catch (Exception ignored) {
                    // a key JSON cannot hold is left out
                }
            }
        }
        return json.toString();
    }

    /**
     * The study parameters of an invitation, an empty object when they are not JSON.
     */
    public static JSONObject parseJson(String study) {
        try {
            return new JSONObject(study);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * The invitation's study id, null when it has none.
     */
    public static String extractStudyId(JSONObject params) {
        String studyId = params.optString("studyId", "");
        return studyId.isEmpty() ? null : studyId;
    }
}
