/*
 * Builds button-click analytics parameters from user preferences and three strings, after logging
 * through a logger created from a separate first string. All three public methods return the
 * result of the same call.
 */
package app.checkout3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import java.util.Map;

import app.nav.Logger2;
import app.support.AnalyticsMapper;

public final class RequestHeaders {
    public static Map<String, Object> buildClickParams(UserDataPreference userDataPreference, String str, String str2, String str3, String str4) {
        // The first string goes only to the logger. buildButtonClickParams receives the
        // preferences and the last three strings.
        Logger2.of(str).log();
        return AnalyticsMapper.buildButtonClickParams(userDataPreference, str2, str3, str4);
    }

    // The same parameters under the names that the trackers call.
    public static Map<String, Object> buildParams(UserDataPreference userDataPreference, String str, String str2, String str3, String str4) {
        return buildClickParams(userDataPreference, str, str2, str3, str4);
    }

    public static Map<String, Object> buildRequestHeaders(UserDataPreference userDataPreference, String str, String str2, String str3, String str4) {
        return buildClickParams(userDataPreference, str, str2, str3, str4);
    }
}
