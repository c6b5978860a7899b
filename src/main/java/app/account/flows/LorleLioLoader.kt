/*
 * Requests the communication preferences for one customer and mirrors every emitted resource into
 * the view model's prefsState. Each emission replaces the whole state object, so fields a branch
 * does not set take the state class's defaults instead of keeping earlier values.
 */
package app.account.flows

import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.lambda.CommunicationPreferencesState

class LorleLioLoader(
    val owner: LorleLioViewModel,
    val customerId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = owner
        val request = GetLorleLioRequest(customerId)
        val flow = vm.lorleLioUseCase.getLorleLio(request)
        val collector = LorleLioCollector(vm)
        flow.collect(collector)
    }

    class LorleLioCollector(
        val vm: LorleLioViewModel,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val response = value as Resource<*>
            val mutableState = vm.prefsState
            // Error carries code and message, Loading only sets isLoading, and Success stores the
            // typed response with isLoading false; any other Resource subtype throws
            // NoWhenBranchMatchedException.
            when (response) {
                is Resource.Error<*> -> {
                    mutableState.value =
                        CommunicationPreferencesState(
                            errorCode = response.errorCode,
                            errorMessage = response.message,
                        )
                }
                is Resource.Loading<*> -> {
                    mutableState.value =
                        CommunicationPreferencesState(
                            isLoading = true,
                        )
                }
                is Resource.Success<*> -> {
                    // A null payload on success is accepted and stored as a null response.
                    val data = response.data as GetLorleLioResponse?
                    mutableState.value =
                        CommunicationPreferencesState(
                            isLoading = false,
                            response = data,
                        )
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
