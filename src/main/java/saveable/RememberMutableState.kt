package saveable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/** A state that starts at [initial] and keeps its value across recompositions. */
@Composable
fun <T> rememberMutableState(initial: T): MutableState<T> = remember { mutableStateOf(initial) }
