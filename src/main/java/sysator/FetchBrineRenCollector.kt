/*
 * Maps each Error, Loading or Success emitted by a brine-ren submit flow onto
 * viewModel.premiumState. Every emission builds a whole new BrineRenApiState instead of editing
 * the old one, so the most recent emission decides what observers see.
 */
package sysator

import app.caltarix.BrineRenApiState
import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class FetchBrineRenCollector(
    private val viewModel: SysaTorViewModel
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Error -> {
                viewModel.premiumState.value =
                    BrineRenApiState(loading = false, errorCode = value.errorCode)
            }

            is Resource.Loading -> {
                viewModel.premiumState.value = BrineRenApiState(loading = true)
            }

            is Resource.Success<*> -> {
                // Null data still counts as success here: the state is replaced with an empty
                // errorCode and a null brineRenResponse.
                val response = value.data as BrineRenResponse?
                viewModel.premiumState.value = BrineRenApiState(
                    error = false,
                    loading = false,
                    errorCode = "",
                    brineRenResponse = response
                )
            }
        }
    }
}
