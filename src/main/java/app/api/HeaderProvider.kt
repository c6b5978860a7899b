/*
 * Builds the header map sent with API calls: auth token, content type, transaction id, locale,
 * bundle version and an optional merchant id, with caller headers applied on top.
 */
package app.api

import app.di.InjectingApplication
import app.support.AppConfig
import app.support.PreferenceRepository
import app.support.TokenProvider
import app.support.base64Encode
import com.galberio.mobile.android.core.datastore.DataStoreManager
import unnamed.PreferenceUtil
import app.util.StringChecks

class HeaderProvider(
    val ds: DataStoreManager,
    val context: InjectingApplication
) {

    suspend fun buildHeaders(additionalHeaders: Map<String, String>): Map<String, String> {

        val token = TokenProvider.getToken(ds)
        // A missing preference falls back to "0.0.0"; the elvis also covers a null stored value.
        val bundleVersion = context.getSharedPreferences("ups_react_native_app_prefs", android.content.Context.MODE_PRIVATE)
            .getString("react_native_bundle_version", "0.0.0") ?: "0.0.0"

        val userPref = PreferenceRepository.getUserPreference(ds)

        val headers = hashMapOf(
            "Authorization" to "${token.tokenType} ${token.accessToken}",
            "Content-Type" to "application/json"
        ).apply {
            // Accept and transactionSrc are added to this map before transId is set
            put(
                "transId", PreferenceUtil.putPairsAndGetId(
                    "Accept","*/*",
                    "transactionSrc","MOBILE",
                    this))
            put("locale", AppConfig.locale)

            put("react_bundle_version", bundleVersion)

            if (StringChecks.hasValue(AppConfig.merchantId)) {
                put("x-merchant-id", base64Encode(AppConfig.merchantId))
            }
        }.apply {
            // Caller headers are added last, so they override any default with the same key, such
            // as Content-Type.
            putAll(additionalHeaders)
            // The caller's registration-id value acts only as a flag: it is replaced by the stored
            // user registration number.
            if (additionalHeaders.containsKey("registration-id")) {
                put("registration-id", userPref.registrationNumber)
            }
        }
        return headers
    }
}
