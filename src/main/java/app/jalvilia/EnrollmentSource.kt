package app.jalvilia

import app.dallenor.charges.JalviLiaState
import com.galberio.mobile.android.util.Resource
import enrollment.JalviLiaRequest
import kotlinx.coroutines.flow.Flow

/** Reads the charge of redirecting an enrollment's deliveries during a hold. */
interface EnrollmentSource {
    fun load(request: JalviLiaRequest): Flow<Resource<JalviLiaState>>
}
