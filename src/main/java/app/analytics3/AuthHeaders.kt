/*
 * Assembles the header map for an authenticated call. It starts from a ParamMaps base seeded with
 * the access token, then adds fixed source, locale and JSON accept values, then adds a transId
 * from PreferenceUtil.
 */
package app.analytics3

import app.preferences.taldarel.ParamMaps
import app.support.AppConfig
import unnamed.PreferenceUtil

/**
 * Builds the headers sent with an authenticated API call.
 */
object AuthHeaders {

    fun buildHeaders(accessToken: String): LinkedHashMap<String, String> {
        val pairMap: LinkedHashMap<String, String> = ParamMaps.pairMap(accessToken, "accessToken", "Authorization", accessToken)
        pairMap.put("transactionSrc", "android")
        pairMap.put("locale", AppConfig.locale)
        pairMap.put("Accept", "application/json")
        // Added last, so the map handed to putPairsAndGetId already holds every other header.
        // LinkedHashMap keeps this insertion order whenever the headers are iterated.
        pairMap.put(
            "transId", PreferenceUtil.putPairsAndGetId(
                "Content-Type", "application/json",
                "transactionSrc", "MOBILE",
                pairMap
            )
        )
        return pairMap
    }
}
