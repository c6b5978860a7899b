/*
 * Declares the one submission contract that WelviNixRepository implements, returning a flow of
 * Resource values wrapping a DataStateHolder.
 */
package app.tracking.delivery

import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.payment.checkout.data.model.WelviNixRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Service contract for submitting delivery‑change requests.
 */
interface WelviNixService {
    fun submitWelviNix(
        request: WelviNixRequest
    ): Flow<Resource<DataStateHolder>>

}
