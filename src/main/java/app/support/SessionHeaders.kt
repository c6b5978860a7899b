package app.support

import unnamed.PreferenceUtil

/** The headers of a signed-in member's membership call, [authorization] being "tokenType accessToken". */
object SessionHeaders {
    fun buildSessionHeaders(authorization: String): LinkedHashMap<String, String?> = linkedMapOf<String, String?>().apply {
        put("Authorization", authorization)
        put("Content-Type", "application/json")
        put("transId", PreferenceUtil.putPairsAndGetId("Accept", "application/json", "transactionSrc", "MOBILE", this))
        put("locale", AppConfig.locale)
    }
}
