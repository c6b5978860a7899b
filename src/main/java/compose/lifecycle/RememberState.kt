/*
 * Builds Compose state for a LiveData. The state is seeded from the live data's value when it has
 * one and otherwise from the caller's fallback. A FieldStringBuilder holding the live data, the
 * lifecycle owner and that state is recreated when either of those keys changes, and is run
 * through DisposableEffect with the same keys.
 */
package compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
@Composable
fun rememberLifecycleState(
    lifecycle: LiveData<*>,
    initialState: Any?,
): MutableState<Any?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered without keys, so a different lifecycle passed later keeps this state and its
    // first seed.
    val stateFlow = remember {
        // fall back to initialState while the live data holds no value yet
        val initialState =
            if (lifecycle.isInitialized) {
                lifecycle.value
            } else {
                initialState
            }
        mutableStateOf(initialState)
    }
    val effect = remember(lifecycle, lifecycleOwner) {
        FieldStringBuilder(lifecycle, lifecycleOwner, stateFlow)
    }
    DisposableEffect(lifecycle, lifecycleOwner, effect)

    return stateFlow
}

@Composable
fun rememberOwnerState(owner: MutableLiveData<*>): MutableState<Any?> {
    return rememberLifecycleState(owner, initialState = owner.value)
}
