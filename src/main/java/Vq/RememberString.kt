package Vq

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** A text that a form field edits, kept across recompositions and starting from [initial]. */
@Composable
fun rememberString(initial: String): MutableState<String> = remember { mutableStateOf(initial) }
