/*
 * Pairs a day with its opening hour as plain strings, carrying no JSON key mapping.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

data class StandardHoursOfOperation(
    val day: String,
    val openHour: String
)
