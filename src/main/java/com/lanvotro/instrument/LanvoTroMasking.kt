package com.lanvotro.instrument

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.semantics

/**
 * How the session replay shows a composable: true masks its content, false shows it as is.
 */
val LanvoTroMasked = SemanticsPropertyKey<Boolean>("LanvoTroMasked")

fun Modifier.lanvoTroWhitelist(): Modifier = semantics { set(LanvoTroMasked, false) }

fun Modifier.lanvoTroMask(): Modifier = semantics { set(LanvoTroMasked, true) }
