package app.navigation.screens

import androidx.compose.material3.SnackbarDuration

/** What a screen calls to show a message at the bottom: the text, how long, and its kind ("success", "failed"). */
typealias ShowSnackBar = (String, SnackbarDuration, String) -> Unit
