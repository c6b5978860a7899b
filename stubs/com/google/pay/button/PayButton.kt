// Stand-in for Google's Compose pay button (com.google.pay.button, part of the Google Pay client), which no registry
// here serves. Google Pay is a payment service outside this machine: its client (stubs/com/google/android/gms/wallet)
// is never ready to pay, so the app never shows this button; it is a plain button only so the code runs.
package com.google.pay.button

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp

enum class ButtonTheme { Dark, Light }

enum class ButtonType { Buy, Book, Checkout, Donate, Order, Pay, Plain, Subscribe }

/** The pay button; [text] is the allowed payment methods' JSON the real button reads, not shown. */
@Composable
fun PayButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    theme: ButtonTheme = ButtonTheme.Dark,
    type: ButtonType = ButtonType.Buy,
    radius: Dp? = null,
    enabled: Boolean = true,
    fontFamily: FontFamily? = null,
) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text("Google Pay") }
}
