package app.navigation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Whether home's dialog (HomeContent's scanTipScreenContent, the dialog state HomeScreen opens and
 * closes) is showing: one state for the process, so it outlives the home route's recompositions.
 */
private val scanTipDialogState: MutableState<Boolean> = mutableStateOf(false)

fun isTippingOnScanEnabled(): MutableState<Boolean> = scanTipDialogState
