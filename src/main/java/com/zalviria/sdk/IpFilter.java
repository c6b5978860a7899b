/*
 * Non-mandatory filter that fetches the device's public IPv4 address from a URL and checks it
 * against comma-separated allow and restrict lists in the profile. isAllowed first passes at once
 * when both lists are empty. It then calls detectPublicIp and runs checkAllowedIps and
 * checkRestrictedIps, which report through the shared blocked field.
 */
package com.zalviria.sdk;

import com.zalviria.sdk.log.Logger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IpFilter implements Filter {
    StudyProfile profile;
    /**
     * Scratch flag written by the two check methods; isAllowed resets it before each one.
     */
    private boolean blocked;
    private String reason;
    UrlGenerator ipSettings;
    HttpClient httpClient;
    Logger logger;

    private void checkRestrictedIps(String ip) {
        if(this.profile.getRestrictedIps() != null && this.profile.getRestrictedIps().length() > 0) {

            String listOfIps = this.profile.getRestrictedIps();
            String allLists[] = listOfIps.split(",");

            for(String ipPattern: allLists) {
                // Entries are regular expressions matched against the whole address, so "10\\..*"
                // blocks 10.0.0.5. Any single match blocks.
                if(ip.matches(ipPattern)) {
                    this.blocked = true;
                }
            }
        }
    }

    private void checkAllowedIps(String ip) {
        if(this.profile.getAllowedIps() != null && this.profile.getAllowedIps().length() > 0) {
            // A non-empty allow list blocks by default, and any matching entry unblocks.
            this.blocked = true;
            String listOfIps = this.profile.getAllowedIps();
            String allLists[] = listOfIps.split(",");

            for(String ipPattern: allLists) {
                if(ip.matches(ipPattern)) {
                    this.blocked = false;
                }
            }
        }
    }

    public String detectPublicIp() {
        try {
            HttpClient.Response2 response = this.httpClient.get(new URI(this.ipSettings.getUrl()));

            String body = response.getBody();
            String ip = null;
            // Dotted-quad pattern with one to three digits per octet; the last match wins.
            String ipPat = "[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}";
            Pattern ipPattern = Pattern.compile(ipPat);
            Matcher mat = ipPattern.matcher(body);
            while(mat.find()) {
                ip = mat.group(0);
            }

            return ip;

        } catch(URISyntaxException ex) {
            logger.logDeveloper("UZIpFilter", "Exception: "+ex.getMessage());

            // isAllowed replaces this message with "Could not detect the IP." because the null
            // return sends it down that branch.
            this.reason = "URI not valid.";
        }

        return null;
    }

    @Override
    public boolean isAllowed() {
        this.reason = "";

        if(this.profile.getAllowedIps().length() == 0 && this.profile.getRestrictedIps().length() == 0) {
            this.reason = "All IPs allowed.";
            return true;
        }

        String ip = detectPublicIp();

        if(ip == null) {
            this.reason = "Could not detect the IP.";
            return false;
        }

        this.blocked = false;
        checkAllowedIps(ip);
        if(this.blocked) {
            this.reason = "IP ("+ip+") not allowed.";
        }

        boolean notAllowed = this.blocked;
        this.blocked = false;
        checkRestrictedIps(ip);
        if(this.blocked) {
            this.reason = "IP ("+ip+") restricted.";
        }
        this.blocked = this.blocked || notAllowed;

        return !this.blocked;
    }

    @Override
    public String getReason() {
        return this.reason;
    }

    @Override
    public boolean isMandatory() {
        return false;
    }

    @Override
    public String getName() {
        return "IpFilter";
    }
}
