package coil3.compose

import androidx.compose.ui.Modifier

/*
 * k_2's start-of-chain modifier under the forms that the Kotlin callers import: Modifier.c(),
 * Modifier.b() and c(modifier).
 */
fun Modifier.c(): Modifier = k_2.c(this)

fun Modifier.b(): Modifier = k_2.c(this)

@JvmName("cOf")
fun c(modifier: Modifier): Modifier = k_2.c(modifier)
