/*
 * Mirrors each Resource from the leave-at flow into viewModel.leaveAtState. Every emission builds
 * a fresh LeaveAtApiState, so loading, error code and response values never carry over from an
 * earlier emission.
 */
package sysator

import app.caltarix.LeaveAtApiState as LeaveAtState
import com.galberio.mobile.android.preferences.brineren.model.LeaveAtResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FetchLeaveAtCollector(private val viewModel: SysaTorViewModel) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        val state = viewModel.leaveAtState
        when (value) {
            is Resource.Error -> {
                // Only loading and errorCode are passed; the other fields take the LeaveAtApiState
                // defaults.
                state.value =
                    LeaveAtState(loading = false, errorCode = value.errorCode)
            }

            is Resource.Loading -> {
                state.value = LeaveAtState(loading = true)
            }

            is Resource.Success<*> -> {
                // A Success whose data is null still clears loading and the error code, and leaves
                // leaveAtResponse null.
                val response = value.data as LeaveAtResponse?
                state.value = LeaveAtState(
                    error = false,
                    loading = false,
                    errorCode = "",
                    leaveAtResponse = response
                )
            }
        }
    }
}
