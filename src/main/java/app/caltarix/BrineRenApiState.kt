package app.caltarix

import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse

/**
 * Driver Instruction State
 */
data class BrineRenApiState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val brineRenResponse: BrineRenResponse? = BrineRenResponse()
)
