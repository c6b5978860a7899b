package com.tortazo.dalsalio;

import android.location.Location;
import android.os.Build;

import com.tortazo.dalsalio.tmxprofiling.LocationMockDetector;
import com.tortazo.dalsalio.tmxprofiling.PowerStateUtil;
import com.tortazo.dalsalio.tmxprofiling.ScreenInfo;
import com.tortazo.dalsalio.tmxprofiling.VpnDetector;
import com.tortazo.dalsalio.tmxprofiling.VpnDetectorProvider;
import com.tortazo.dalsalio.tmxprofilingconnections.TMXProfilingConnections;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Device profiling: {@link #init(TMXConfig)} fixes the settings, then each {@link #profile} call
 * gathers the device attributes on a background thread, sends them to the configured
 * fingerprint server under a session id and reports the session and its status.
 */
public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        String sessionID = options.getSessionID() != null
                ? options.getSessionID() : UUID.randomUUID().toString().replace("-", "");
        TMXProfilingHandle handle = new TMXProfilingHandle(sessionID);
        TMXConfig current = config;
        executor.execute(() -> {
            TMXStatusCode status = current == null || current.orgId == null || current.fpServer == null
                    ? TMXStatusCode.TMX_ConfigurationError : send(current, sessionID, options);
            if (handle.isCancelled()) {
                status = TMXStatusCode.TMX_Interrupted_Error;
            }
            notifier.complete(new TMXProfilingHandle.Result(sessionID, status));
        });
        return handle;
    }

    static Map<String, String> attributes(TMXConfig config, String sessionID, TMXProfilingOptions options) {
        Map<String, String> attributes = new LinkedHashMap<>();
        attributes.put("org_id", config.orgId);
        attributes.put("session_id", sessionID);
        attributes.put("model", Build.MODEL);
        attributes.put("os_version", Build.VERSION.RELEASE);
        attributes.put("locale", Locale.getDefault().toLanguageTag());
        attributes.put("time_zone", TimeZone.getDefault().getID());
        Location location = options.getLocation();
        if (location != null) {
            attributes.put("latitude", String.valueOf(location.getLatitude()));
            attributes.put("longitude", String.valueOf(location.getLongitude()));
            attributes.put("location_mock", String.valueOf(LocationMockDetector.isMockLocation(location)));
        }
        if (config.context != null) {
            ScreenInfo screen = new ScreenInfo(config);
            attributes.put("screen_width", String.valueOf(screen.getWidth()));
            attributes.put("screen_height", String.valueOf(screen.getHeight()));
            attributes.put("screen_interactive", String.valueOf(PowerStateUtil.isScreenInteractive(config.context)));
            VpnDetector vpn = VpnDetectorProvider.getInstance().getVpnDetector();
            if (vpn != null) {
                vpn.fetchVPNInfo(config.context);
                attributes.put("vpn", String.valueOf(vpn.isConnected()));
            }
        }
        return attributes;
    }

    private static TMXStatusCode send(TMXConfig config, String sessionID, TMXProfilingOptions options) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : attributes(config, sessionID, options).entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(entry.getKey()).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            return TMXStatusCode.TMX_Internal_Error;
        }
        String server = config.fpServer.startsWith("http") ? config.fpServer : "https://" + config.fpServer;
        try {
            int code = new TMXProfilingConnections().post(server + "/profile", body.toString(), (int) config.profileTimeoutMillis);
            return code / 100 == 2 ? TMXStatusCode.TMX_OK : TMXStatusCode.TMX_Connection_Error;
        } catch (SocketTimeoutException e) {
            return TMXStatusCode.TMX_NetworkTimeout_Error;
        } catch (IOException e) {
            return TMXStatusCode.TMX_Connection_Error;
        }
    }
}
