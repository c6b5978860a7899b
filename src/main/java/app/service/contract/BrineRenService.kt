package app.service.contract

import com.galberio.mobile.android.preferences.brineren.model.BrineRenRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface BrineRenService : UserSessionStore {

    /**
     * Used as the source flow for driver instructions; it is separate from the timed fetch.
     */
    fun getBrineRenSource(): Flow<*>
    /**
     * The timeout is passed as a string.
     */
    fun getBrineRen(timeOut: String): Flow<*>
    fun submitBrineRen(
        brineRenRequest: BrineRenRequest?,
        fragment: String
    ): Flow<*>
    /** Where a driver may leave the member's packages. */
    fun getLeaveAt(): Flow<Resource<*>>
    /** Saves one package's (or, with [isAllPackages], every future package's) delivery instructions. */
    suspend fun updateDeliveryInstructions(
        isAllPackages: Boolean,
        leaveAtCode: String?,
        leaveAtLoc: String?,
        trackingNumber: String?,
        packageInstruction: String?
    ): Resource<*>
}
