/*
 * Builds the header map sent with LorleLio API calls. It holds authorization, content type, a
 * transaction id, locale fields, a source code and a timestamp, and it adds countryCode only when
 * the second argument passes StringChecks.isValid.
 */
package app.profile.preference

import app.util.StringChecks
import app.support.AppConfig
import app.support.DateTimeUtil
import unnamed.PreferenceUtil
import java.util.LinkedHashMap

fun buildRequestHeaders(
    authToken: String,
    arg: String): Map<String, String?> {
    val params = hashMapOf(
        "Authorization" to authToken,
        "Content-Type" to "application/json")
    // params is passed into this call after the two fixed headers have been set.
    params["transId"] = PreferenceUtil.putPairsAndGetId(
        "Accept", "*/*",
        "transactionSrc", "MOBILE", params
    )
    params["locale"] = AppConfig.locale
    params["registLocale"] = AppConfig.locale
    params["infSrcTypeCode"] = "XK"
    params["UPSSrcSysTS"] = DateTimeUtil.getNewYorkTimestamp()
    if (StringChecks.isValid(arg)) {
        params["countryCode"] = AppConfig.countryCode
    }
    return params
}
