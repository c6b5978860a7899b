/*
 * Single-method contract that submits a possibly null BrineRen request under an enrollment number
 * and returns a flow of Resource-wrapped responses.
 */
package app.preferences

import com.galberio.mobile.android.preferences.brineren.model.BrineRenResponse
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

fun interface BrineRenSubmitter {

    fun submitBrineRen(
        enrollmentNumber: String,
        brineRenRequest: MOLWSPreferencesSubmissionRequest?,
    ): Flow<Resource<BrineRenResponse>>
}
