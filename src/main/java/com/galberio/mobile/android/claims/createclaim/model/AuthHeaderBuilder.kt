package com.galberio.mobile.android.claims.createclaim.model

/**
 * Puts the authorization header of an API call into the caller's header map: the key maps to the
 * token type, the separator and the access token joined in that order, e.g.
 * "Authorization" -> "Bearer abc". A key already in the map is overwritten.
 */
object AuthHeaderBuilder {

    @JvmStatic
    fun addAuthHeader(
        authType: String?,
        separator: String?,
        tokenValue: String?,
        key: String,
        headers: MutableMap<String, String>
    ) {
        headers[key] = "$authType$separator$tokenValue"
    }

    // The same header under the names that the repositories call.
    @JvmStatic
    fun build(
        tokenType: String?,
        delimitter: String?,
        accessToken: String?,
        headerKey: String,
        headers: MutableMap<String, String>
    ) = addAuthHeader(tokenType, delimitter, accessToken, headerKey, headers)

    @JvmStatic
    fun putJoined(
        tokenType: String?,
        separator: String?,
        accessToken: String?,
        key: String,
        headers: MutableMap<String, String>
    ) = addAuthHeader(tokenType, separator, accessToken, key, headers)

    @JvmStatic
    fun addAuthorization(
        tokenType: String?,
        separator: String?,
        accessToken: String?,
        key: String,
        headers: MutableMap<String, String>
    ) = addAuthHeader(tokenType, separator, accessToken, key, headers)

    @JvmStatic
    fun appendAuthorization(
        tokenType: String?,
        separator: String?,
        accessToken: String?,
        key: String,
        headers: MutableMap<String, String>
    ) = addAuthHeader(tokenType, separator, accessToken, key, headers)

    @JvmStatic
    fun putAuthorization(
        tokenType: String?,
        separator: String?,
        accessToken: String?,
        key: String,
        headers: MutableMap<String, String>
    ) = addAuthHeader(tokenType, separator, accessToken, key, headers)

    @JvmStatic
    fun putConcatenated(
        tokenType: String?,
        separator: String?,
        accessToken: String?,
        key: String,
        headers: MutableMap<String, String>
    ) = addAuthHeader(tokenType, separator, accessToken, key, headers)

    @JvmStatic
    fun putHeader(
        tokenType: String?,
        separator: String?,
        accessToken: String?,
        key: String,
        headers: MutableMap<String, String>
    ) = addAuthHeader(tokenType, separator, accessToken, key, headers)
}
