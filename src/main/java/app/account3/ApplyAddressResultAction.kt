package app.account3

import address.AddressResponse
import messages.FieldStringBuilder
import app.account.ResultState

/**
 * Builds the message state from a resource and publishes it; the key is attached unless the error code is "2007".
 */
class ApplyAddressResultAction(
    private val viewModel: HomeViewModel,
    private val resource: com.galberio.mobile.android.util.Resource<*>,
    private val key: String
) : Function0<Unit> {
    override fun invoke() {
        val holder = FieldStringBuilder(0)
        val resource = this.resource
        holder.message = (resource.data as AddressResponse).message
        // Data is cast to AddressResponse without a check, so a null or other type throws here.
        holder.setDataState((resource.data as AddressResponse).dataState)
        holder.errorCode = resource.errorCode
        // For error code "2007" the field stays unset, so the message is not tied to this key.
        if ((resource.data as AddressResponse).errorCode != "2007") {
            holder.field = this.key
        }
        val state = this.viewModel.promoState
        // The current state must be present before it is replaced.
        var resultState2 = this.viewModel.promoStateCopy.value as ResultState<*>
        state.value = ResultState(holder)
    }
}
