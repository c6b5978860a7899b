/*
 * Holds phone-number entry state as Compose MutableState values, so composables that read them
 * recompose whenever a value changes.
 */
package com.galberio.mobile.android.globalization.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * copy() is shallow: a copy shares these same state holders and map, so a write through either
 * instance shows in both.
 */
data class PhonePrefixModel(
    val countryCode: MutableState<String> = mutableStateOf(""),
    val prefix: MutableState<String> = mutableStateOf(""),
    val phoneIdentifier: MutableState<String> = mutableStateOf(""),
    var mappedCodeAndPrefix: HashMap<String, String> = HashMap(),
    val valueChanged: MutableState<Boolean> = mutableStateOf(false),
    var maxLength: Int = 10
)
