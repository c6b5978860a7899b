/*
 * Gates on stored expiry times for up to four cookie keys, passing only when every relevant key is
 * absent or already past, and its save methods write new expiry times. isAllowed delegates to
 * hasExpiredCookies, which walks the keys in a fixed order through isCookieExpired. The save
 * methods compute an expiry as clock.now() plus a day or hour count and store it through
 * saveCookie. Context, profile, clock and logger are package fields filled in by
 * CookieFilterFactory, so they must be injected before any method here runs.
 */
package com.zalviria.sdk;

import android.content.Context;

import com.zalviria.sdk.log.Logger;

public class CookieFilter implements Filter {
    Context context;
    /**
     * Message recorded by isCookieExpired when a stored expiry still lies in the future; getReason
     * returns it.
     */
    private String cookieMessage;
    /**
     * When true, isAllowed and isCookieExpired both pass without reading storage.
     */
    private boolean enabled;
    Logger logger;
    StudyProfile profile;
    Clock clock;

    public CookieFilter(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    /**
     * A stored value of 0 counts as no cookie and passes. Otherwise the cookie is expired only
     * when now is strictly later, so an expiry equal to now still blocks.
     */
    private boolean isCookieExpired(Long cookiesExpiryDate, String cookie) {
        if (isEnabled()) {
            return true;
        }
        if (cookiesExpiryDate != 0) {
            boolean isExpired = this.clock.now() - cookiesExpiryDate > 0;
            if (!isExpired) {
                this.cookieMessage = cookie + " already set.";
            }
            return isExpired;
        }
        return true;
    }

    /**
     * Checks keys in the order default, profile, complete, incomplete, and stops reading once one
     * is still live, so cookieMessage names the first live cookie. Null keys, which come from a
     * null profile or a null group id, are skipped.
     */
    private boolean hasExpiredCookies() {
        String defaultCookieKey = getDefaultCookieKey();
        String profileCookieKey = getProfileCookieKey(this.profile);
        // With a non-empty cookie suffix, the complete and incomplete keys are the same string, so
        // that cookie is read twice.
        String completeCookieKey = getCompleteCookieKey(this.profile);
        String incompleteCookieKey = getIncompleteCookieKey(this.profile);

        boolean isAllowed = isCookieExpired(CookieStorage.readExpiry(this.context, defaultCookieKey), "UZ_COOKIE");
        if ((isAllowed) && (profileCookieKey != null)) {
            isAllowed = isCookieExpired(CookieStorage.readExpiry(this.context, profileCookieKey), profileCookieKey);
        }
        if ((isAllowed) && (completeCookieKey != null)) {
            isAllowed = isCookieExpired(CookieStorage.readExpiry(this.context, completeCookieKey), completeCookieKey);
        }
        if ((isAllowed) && (incompleteCookieKey != null)) {
            isAllowed = isCookieExpired(CookieStorage.readExpiry(this.context, incompleteCookieKey), incompleteCookieKey);
        }
        return isAllowed;
    }

    public String getProfileCookieKey(StudyProfile profile) {
        if (profile == null) {
            return null;
        }
        return "UZ_COOKIE_" + profile.getStudyId();
    }

    public void saveCookie(Context context, String key, long date) {
        this.logger.logDeveloper("UZCookieSaveHours", "cookie: " + key);
        CookieStorage.writeExpiry(context, key, Long.valueOf(date));
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * A non-empty suffix replaces the group-based name, but a null group id returns null even when
     * a suffix is set.
     */
    public String getCompleteCookieKey(StudyProfile profile) {
        if ((profile != null) && (profile.getGroupId() != null)) {
            String customCookie = profile.getCookieSuffix();
            if ((customCookie != null) && (!customCookie.equalsIgnoreCase(""))) {
                return "UZ_COOKIE_" + customCookie;
            }
            return "UZ_COOKIE_" + profile.getGroupId() + "_COMPLETE";
        }
        return null;
    }

    public void saveIncompleteCookie() {
        String cookieName = getIncompleteCookieKey(this.profile);
        if (cookieName != null) {
            long days = this.profile.getCompleteCookieDays();
            // Example: 3 days add 259200 to clock.now().
            long seconds = 86400 * days;
            long msSeconds = this.clock.now();

            msSeconds += seconds;

            saveCookie(this.context, cookieName, msSeconds);
        }
    }

    public String getIncompleteCookieKey(StudyProfile profile) {
        if ((profile != null) && (profile.getGroupId() != null)) {
            String customCookie = profile.getCookieSuffix();
            if ((customCookie != null) && (!customCookie.equalsIgnoreCase(""))) {
                return "UZ_COOKIE_" + customCookie;
            }
            return "UZ_COOKIE_" + profile.getGroupId() + "_INCOMPLETE";
        }
        return null;
    }

    public void saveCompleteCookie() {
        StudyProfile profile = this.profile;

        String cookieName = getCompleteCookieKey(profile);
        if (cookieName != null) {
            long days = profile.getCompleteCookieDays();
            long seconds = 86400 * days;
            long msSeconds = this.clock.now();

            msSeconds += seconds;

            saveCookie(this.context, cookieName, msSeconds);
        }
    }

    /**
     * With a cookie-day count of 0, the hour cookie is also written, and the default cookie gets
     * an expiry equal to now.
     */
    public void saveDefaultCookie() {
        String defaultName = getDefaultCookieKey();
        long intervalSinceEpoch = this.clock.now();
        int days = this.profile.getCookieDays();
        long msDays = 86400 * days;
        long expiryDate = intervalSinceEpoch + msDays;
        if (days == 0) {
            saveHourCookie();
        }
        saveCookie(this.context, defaultName, expiryDate);
    }

    public void saveHourCookie() {
        StudyProfile profile = this.profile;
        String cookieName = getProfileCookieKey(profile);
        // Writes nothing unless the hour count is positive; example: 2 hours add 7200 to
        // clock.now().
        if (profile.getIncompleteCookieHours() > 0) {
            long msHours = this.clock.now();
            long hours = profile.getIncompleteCookieHours();
            long seconds = 3600 * hours;
            msHours += seconds;
            saveCookie(this.context, cookieName, msHours);
        }
    }

    public String getDefaultCookieKey() {
        return "UZ_COOKIE";
    }

    @Override
    public boolean isAllowed() {
        if (isEnabled()) {
            return true;
        }
        return hasExpiredCookies();
    }

    @Override
    public String getReason() {
        return this.cookieMessage;
    }

    @Override
    public boolean isMandatory() {
        return false;
    }

    @Override
    public String getName() {
        return "CookieFilter";
    }
}
