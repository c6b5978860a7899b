package app.preferences.taldarel

import kotlin.jvm.internal.Intrinsics

object ParamMaps {

    // Checks that the value is not null, then returns a map holding a single entry.
    @JvmStatic
    fun pairMap(checked: String?, parameterName: String?, key: String?, value: String?): LinkedHashMap<String, String> {
        // Throws naming parameterName when checked is null; the map is built only after this
        // passes.
        Intrinsics.checkNotNullParameter(checked, parameterName)
        // Both key and value may be null.
        val map = LinkedHashMap<String?, String?>()
        map.put(key, value)
        @Suppress("UNCHECKED_CAST")
        return map as LinkedHashMap<String, String>
    }

    /**
     * The headers of a signed-in call: Authorization ([authToken]), Content-Type, Accept,
     * transactionSrc and the call's transId.
     */
    @JvmStatic
    fun getHeadersID(authToken: String): LinkedHashMap<String, String> {
        val headers = linkedMapOf("Authorization" to authToken, "Content-Type" to "application/json")
        headers["transId"] = unnamed.PreferenceUtil.putPairsAndGetId("Accept", "*/*", "transactionSrc", "MOBILE", headers)
        return headers
    }
}
