/*
 * Builds request headers for calls made on the user's behalf, and holds small helpers for hashing
 * a long and reading a delivery alert by its type.
 */
package unnamed;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import com.galberio.mobile.android.oauth.domain.models.TokenData;

import java.util.LinkedHashMap;
import java.util.Map;

import app.support.AppConfig;

import app.support.TransIdGenerator;

public final class PreferenceUtil {
    public static int hashCombineLong(int result, int prime, long value) {
        return (result + Long.hashCode(value)) * prime;
    }

    public static DeliveryAlert getDeliveryAlert(PreferencesDataModel responseData, int alertType) {
        // The alert type is used directly as the lookup key into the enrollment response's
        // collection.
        return responseData.getGetEnrollmentsInfoResponse().getSyleRix().get(alertType);
    }

    public static String putPairsAndGetId(String p1, String p2, String p3, String p4, Map<String, String> headers) {
        headers.put(p1, p2);
        headers.put(p3, p4);
        // The id is generated only after both pairs are in the map.
        return TransIdGenerator.INSTANCE.generateTransId();
    }

    /**
     * The headers of a call on the signed-in user's behalf: the access token, the JSON content
     * types, the mobile source, a new transaction id, the locale, and the sign-in's id token.
     */
    public static Map<String, String> getStaticUPSHeaders(TokenData tokenData, String auth0IdToken) {
        Map<String, String> headers = new LinkedHashMap<>();
        // Type and token are joined by one space, so "Bearer" and "abc" give "Bearer abc".
        headers.put("Authorization", tokenData.getTokenType() + " " + tokenData.getAccessToken());
        headers.put("Content-Type", "application/json");
        // putPairsAndGetId runs before transId is put, so the insertion order is Authorization,
        // Content-Type, Accept, transactionSrc, transId, locale, id_token.
        headers.put("transId", putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", headers));
        headers.put("locale", AppConfig.locale);
        headers.put("id_token", auth0IdToken);
        return headers;
    }
}
