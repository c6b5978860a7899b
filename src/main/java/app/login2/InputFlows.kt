/*
 * Builds a MutableStateFlow of InputWrapper that mirrors one SavedStateHandle entry. The main
 * createInputFlow reads the entry as LiveData, copies LiveData changes into the flow through a
 * forever observer, and writes flow changes back into the LiveData from a coroutine in the given
 * scope. Every other overload and top-level function only reorders arguments or fills defaults
 * before reaching it.
 */
package app.login2

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

import com.galberio.mobile.android.core.model.InputWrapper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

object InputFlows {
    fun createInputFlow(
        initialValue: String? = null,
        errorMsgResId: Int? = null,
        savedStateHandle: SavedStateHandle,
        key: String,
        scope: CoroutineScope
    ): MutableStateFlow<InputWrapper> {
        // Null text becomes the empty string; this wrapper is used only when the handle holds
        // nothing under key.
        val initial = InputWrapper(initialValue.orEmpty(), errorMsgResId)
        val liveData = savedStateHandle.getLiveData(key, initial)
        // The flow starts at initial, but observeForever delivers the LiveData's current value at
        // once, so a restored value replaces it before the function returns.
        val mutable = MutableStateFlow(initial)

        // Keeps the flow and the saved state in sync in both directions
        val observer = Observer<InputWrapper> { mutable.value = it }
        liveData.observeForever(observer)
        // A StateFlow never completes, so this runs only when the collecting job is cancelled with
        // scope, and then removes the observer.
        mutable.onCompletion {
            liveData.removeObserver(observer)
        }.onEach {
            // setValue needs the main thread, so scope must dispatch there. The value comes back
            // through the observer as the same object, and a StateFlow ignores an equal value, so
            // the sync does not loop.
            liveData.value = it
        }.launchIn(scope)

        return mutable
    }

    fun createInputFlow(handle: SavedStateHandle, key: String, scope: CoroutineScope) =
        createInputFlow(null, null, handle, key, scope)

    fun createInputFlow(savedStateHandle: SavedStateHandle, key: String, coroutineScope: CoroutineScope, initialValue: String? = null) =
        createInputFlow(initialValue, null, savedStateHandle, key, coroutineScope)

    fun createInputFlow(savedStateKey: String, savedStateHandle: SavedStateHandle, coroutineScope: CoroutineScope) =
        createInputFlow(null, null, savedStateHandle, savedStateKey, coroutineScope)

    fun savedInputFlow(handle: SavedStateHandle, key: String, scope: CoroutineScope) = createInputFlow(handle, key, scope)

    /** The compiled default form: bit 1 of [defaultMask] drops [initialValue], bit 2 the error id. */
    fun create(initialValue: String?, defaultMask: Int, savedStateHandle: SavedStateHandle, key: String, scope: CoroutineScope) =
        createInputFlow(initialValue.takeIf { defaultMask and 1 == 0 }, null, savedStateHandle, key, scope)

    /** The form the e-mail alert view model calls: the view model's scope under the name [viewModel]. */
    fun create(initialValue: String?, savedStateHandle: SavedStateHandle, key: String, viewModel: CoroutineScope) =
        createInputFlow(initialValue, null, savedStateHandle, key, viewModel)
}

fun createInputFlow(handle: SavedStateHandle, key: String, scope: CoroutineScope) =
    InputFlows.createInputFlow(handle, key, scope)

fun createInputFlow(stateHandle: SavedStateHandle, key: String, viewModelScope: CoroutineScope, initialValue: String? = null) =
    InputFlows.createInputFlow(initialValue, null, stateHandle, key, viewModelScope)

/**
 * Forwards to InputFlows.create: a mask of 3 gives 3 and 1 = 1, so the text falls back to empty.
 */
fun <T : InputWrapper> createInputFlow(initialValue: String?, defaultMask: Int, handle: SavedStateHandle, key: String, scope: CoroutineScope) =
    InputFlows.create(initialValue, defaultMask, handle, key, scope)

/**
 * JvmName keeps this extension apart from the top-level createInputFlow above, as both have the
 * JVM signature (SavedStateHandle, String, CoroutineScope).
 */
@JvmName("createInputFlowOf")
fun SavedStateHandle.createInputFlow(key: String, scope: CoroutineScope) =
    InputFlows.createInputFlow(this, key, scope)
