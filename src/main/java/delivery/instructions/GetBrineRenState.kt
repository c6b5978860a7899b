/*
 * UI state for fetching a GetBrineRenResponse: error and loading flags, error code, the response,
 * and whether instructions were just saved.
 */
package delivery.instructions

import com.galberio.mobile.android.tracking.trackingdriverinstructions.model.GetBrineRenResponse

data class GetBrineRenState(
    val error:Boolean = false,
    val loading : Boolean = false,
    val errorCode:String? = "",
    val brineRenResponse: GetBrineRenResponse? = GetBrineRenResponse(),
    /** Whether the driver instructions were just saved. */
    val isSuccess: Boolean = false
) {
    /**
     * Simply mirrors loading.
     */
    val isLoading: Boolean get() = loading
}
