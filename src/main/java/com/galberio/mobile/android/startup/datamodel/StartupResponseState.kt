/*
 * Immutable startup-load state: a loading flag, the parsed model and any error text.
 */
package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep

@Keep
data class StartupResponseState(
    val loading: Boolean = false,
    val response: StartupModel? = null,
    val errorMessage: String? = ""
)
