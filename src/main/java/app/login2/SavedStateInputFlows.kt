package app.login2

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope

/** The input flow saved under [key] in this handle, in the receiver form the leave-with-neighbour view model calls. */
fun SavedStateHandle.getInputFlow(scope: CoroutineScope, key: String) = InputFlows.createInputFlow(this, key, scope)
