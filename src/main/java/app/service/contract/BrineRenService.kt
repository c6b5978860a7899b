package app.service.contract

import com.galberio.mobile.android.preferences.brineren.model.BrineRenRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow as Flow2
import kotlinx.coroutines.flow.Flow as FlowBuilder

interface BrineRenService : UserSessionStore {

    /**
     * Used as the source flow for driver instructions; it is separate from the timed fetch.
     */
    fun getBrineRenSource(): FlowBuilder<*>
    /**
     * The timeout is passed as a string.
     */
    fun getBrineRen(timeOut: String): Flow2<*>
    fun submitBrineRen(
        brineRenRequest: BrineRenRequest?,
        fragment: String
    ): FlowBuilder<*>
    /** Where a driver may leave the member's packages. */
    fun getLeaveAt(): FlowBuilder<Resource<*>>
    /** Saves one package's (or, with [isAllPackages], every future package's) delivery instructions. */
    suspend fun updateDeliveryInstructions(
        isAllPackages: Boolean,
        leaveAtCode: String?,
        leaveAtLoc: String?,
        trackingNumber: String?,
        packageInstruction: String?
    ): Resource<*>
}
