/*
 * Pairs a result string with a nullable error list, empty by default.
 */
package com.galberio.mobile.android.oauth.domain.models

import com.galberio.mobile.android.oauth.data.model.Error

data class ValidationData(
    val errorResponse: List<Error>? = listOf(),
    val result: String = ""
)
