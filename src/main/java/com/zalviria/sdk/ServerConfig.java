/*
 * Holds the server, participant and CDN base URLs the SDK talks to. The first two are read from
 * system properties when the object is built and can be replaced later with their setters. The CDN
 * URL is built lazily: getCdnUrl fills it with the id "1" on first read, while setDataCenter and
 * setCdnUrlFromEncoded rebuild it from a data center id. The zalviria.cdnUrl property overrides
 * every one of these paths. The logger comes from ServerConfigInjector and must be set before
 * setDataCenter runs.
 */
package com.zalviria.sdk;

import dagger.Lazy;
import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.zalviria.sdk.log.Logger;

public class ServerConfig {
    // Settings: the system properties zalviria.serverUrl, zalviria.participantUrl and
    // zalviria.cdnUrl point the SDK at another server (runs and tests use one on this machine).
    private String serverUrl = System.getProperty("zalviria.serverUrl", "https://s.research-service.example");
    private String participantUrl = System.getProperty("zalviria.participantUrl", "https://participant-eu.research-service.example");
    private String cdnUrl;
    private DataCenter dataCenter = DataCenter.EU;
    Lazy<Logger> logger;

    /**
     * Only the id "2", with case ignored, selects the second CDN host; any other id, such as "1"
     * or "12", selects the first.
     */
    private String buildCdnUrl(String dcIdentifier) {
        String configured = System.getProperty("zalviria.cdnUrl");
        if (configured != null) {
            return configured;
        }
        return dcIdentifier.equalsIgnoreCase("2") ? "https://cdn5.research-service.example/" : "https://cdn4.research-service.example/";
    }

    // Decodes the Base64 value and takes its trailing digits as the data center id, "1" when none are found.
    private String decodeDataCenterId(String dataCenter) {
        // Also kept when Base64.decode or the string conversion throws, because the empty catch
        // swallows the error.
        String dc = "1";

        try {
            byte[] data = Base64.decode(dataCenter, 0);
            String code = new String(data, "UTF-8");
            // Example: bytes that decode to the text "region12" give "12", which buildCdnUrl then
            // treats as not "2".
            Matcher matcher = Pattern.compile("\\d+$").matcher(code);
            if (matcher.find()) {
                dc = matcher.group();
            }
        } catch (Exception e) {
        }

        return dc;
    }

    /**
     * The first read builds the URL for id "1"; a later setDataCenter or setCdnUrlFromEncoded
     * replaces it.
     */
    public String getCdnUrl() {
        if (cdnUrl == null) {
            cdnUrl = buildCdnUrl("1");
        }
        return cdnUrl;
    }

    /**
     * "1" maps to EU, "2" to USA, and any number of 3 or more to EU. Non-numeric text, or a number
     * below 1, throws inside the try, is printed, and leaves the data center unchanged; the log
     * line and CDN rebuild below run in either case.
     */
    public void setDataCenter(String dataCenter) {
        try {
            int code = 0;
            if (Integer.parseInt(dataCenter) < 3) {
                code = Integer.parseInt(dataCenter) - 1;
            } else {
                code = 0;
            }

            this.dataCenter = DataCenter.values()[code];
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Calls get on the injected Lazy, so the logger field must have been set first.
        logger.get().logInfo("SdkDataCenters", "L09E006", "Changing datacenter to: " + dataCenter);
        cdnUrl = buildCdnUrl(dataCenter);
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getParticipantUrl() {
        return participantUrl;
    }

    public void setParticipantUrl(String participantUrl) {
        this.participantUrl = participantUrl;
    }

    public void setCdnUrlFromEncoded(String encodedDC) {
        String dc = decodeDataCenterId(encodedDC);
        cdnUrl = buildCdnUrl(dc);
    }
}
