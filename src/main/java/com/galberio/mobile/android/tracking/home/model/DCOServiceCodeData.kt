/*
 * Pairs a nullable current status code with a service level code.
 */
package com.galberio.mobile.android.tracking.home.model

data class DCOServiceCodeData(var currentStatusCode: String? = "", var serviceLevelCode: String = "")
