/*
 * Holds an authorization code, empty when none is supplied.
 */
package com.galberio.mobile.android.oauth.domain.models

data class AuthorizationData(
    val authCode: String = ""
)
