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
        val initial = InputWrapper(initialValue.orEmpty(), errorMsgResId)
        val liveData = savedStateHandle.getLiveData(key, initial)
        val mutable = MutableStateFlow(initial)

        // Keeps the flow and the saved state in sync in both directions
        val observer = Observer<InputWrapper> { mutable.value = it }
        liveData.observeForever(observer)
        mutable.onCompletion {
            liveData.removeObserver(observer)
        }.onEach {
            liveData.value = it
        }.launchIn(scope)

        return mutable
    }
}
