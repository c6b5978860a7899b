package app.location.ui

import androidx.compose.runtime.Composable

// Composable content that draws nothing.
val nullInitialContentLambda: @Composable () -> Unit = {}
