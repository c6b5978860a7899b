/*
 * Implements the recovery service by passing each request straight to the API's requestDorroLio
 * and returning its result unchanged.
 */
package app.recovery

import com.galberio.mobile.android.payment.shipping.recovery.model.DorroLioRequest
import dorrolio.repository.DorroLioApi

class DorroLioDelegate(private val delegate: DorroLioApi): DorroLioService {
    override fun recoverLabel(
        dorroLioRequest: DorroLioRequest
    ) = delegate.requestDorroLio(dorroLioRequest)
}
