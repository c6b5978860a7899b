/*
 * A zero-argument callback whose behaviour is chosen by kind, with state and payload left untyped
 * and cast inside invoke. With kind 0, as ImsCookieFlowCollector passes it, it publishes a loading
 * banner for the IMS cookie request. With any other kind it empties a text field and then runs a
 * callback.
 */
package app.spa

import app.checkout3.ResourceState
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import ims.StartupModelHolder
import app.state3.ImsCookieData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// kind 0 publishes the IMS cookie loading state; any other kind clears a text field and runs the given callback.
class ImsCookieStateUpdater(private val kind: Int, private val state: Any?, private val payload: Any?) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = state as CountrySelectionViewModel
                val response = payload as Resource<*>
                val bannerStateHolder = StartupModelHolder()
                // LOADING is only a default; a data state carried by the response takes
                // precedence.
                bannerStateHolder.dataState =
                    (response.data as ImsCookieData?)?.dataState ?: DataState.LOADING
                viewModel.bannerState.value
                viewModel.bannerState.value = ResourceState(bannerStateHolder)
            }
            else -> {
                // Callers must pass a MutableState<TextFieldValue> and a Function0, otherwise
                // these casts throw ClassCastException.
                val textState = state as MutableState<TextFieldValue>
                val onCleared = payload as Function0<*>
                // The field is cleared before onCleared runs, so the callback already sees the
                // empty value.
                textState.value = TextFieldValue("")
                onCleared.invoke()
            }
        }
    }
}
