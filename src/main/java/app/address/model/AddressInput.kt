/*
 * Holds one Compose MutableState per address field, so a form can read and write each value and
 * recompose when one changes. It has Address's fields except regionalDisplay, and each instance
 * starts with its own empty states.
 */
package app.address.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class AddressInput(
    val consigneeName: MutableState<String> = mutableStateOf(""),
    val addressLine1: MutableState<String> = mutableStateOf(""),
    val addressLine2: MutableState<String> = mutableStateOf(""),
    val addressLine3: MutableState<String> = mutableStateOf(""),
    val streetNumber: MutableState<String> = mutableStateOf(""),
    val streetName: MutableState<String> = mutableStateOf(""),
    val aptSuiteUnit: MutableState<String> = mutableStateOf(""),
    val city: MutableState<String> = mutableStateOf(""),
    val state: MutableState<String> = mutableStateOf(""),
    val postalCode: MutableState<String> = mutableStateOf(""),
    val countryCode: MutableState<String> = mutableStateOf(""),
)
