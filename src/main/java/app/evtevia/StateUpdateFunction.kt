/*
 * Acts as a zero-argument function whose work depends on kind, casting target and payload to the
 * types that branch expects, so each caller must pair them to match. InternationalFormsCollector
 * creates it with kind 0, the view model and the forms resource.
 */
package app.evtevia

import app.app.build.BuildResult
import app.builder.RequestBuilderHolder
import app.changedelivery2.NavAction
import app.input.BuilderInput
import app.screen.compose.DataState
import app.ui2.DispatchAction
import com.galberio.mobile.android.payment.shipping.label.data.InternationalResponseData
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import label.ui.InternationalLabelUiState

// Kind 0 puts an error state for the international forms into the view model;
// any other kind builds data through the holder's dispatcher and returns the result
class StateUpdateFunction(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val viewModel = target as EatnRecoveryViewModel
                val resource = payload as Resource<*>
                val state = viewModel.internationalFormsState
                val current = state.value
                val uiState = InternationalLabelUiState(0)
                uiState.dataState = DataState.ERROR
                // Message and error code are taken from the resource that triggered this call.
                uiState.errorMessage = resource.message
                uiState.errorCode = resource.errorCode
                // A fresh random key makes every error a distinct state
                uiState.responseData = InternationalResponseData(refreshKey = Random.nextInt())
                state.value = current.copy(uiState)
                return Unit
            }
            else -> {
                val holder = target as RequestBuilderHolder
                val input = payload as BuilderInput
                val params = holder.params
                val mapper = NavAction(input, 2)
                // The dispatcher gets a DispatchAction holding this ref, and the result is read
                // back right after dispatch returns, so the ref must be filled during that call.
                val resultRef = Ref.ObjectRef<BuildResult>()
                holder.dispatcher.dispatch("dataBuilder", params, DispatchAction(2, resultRef, mapper))
                // An empty ref ends in an UninitializedPropertyAccessException rather than a null
                // return.
                val result = resultRef.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                return result
            }
        }
    }
}
