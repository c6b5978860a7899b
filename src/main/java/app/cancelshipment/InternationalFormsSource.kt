/*
 * Declares a source that fetches international forms for a shipment id and request, as a flow of
 * untyped results.
 */
package app.cancelshipment

import com.galberio.mobile.android.payment.shipping.label.data.InternationalFormsRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface InternationalFormsSource {

    fun fetchInternationalForms(shipmentIdNumber: String, shipmentRequest: InternationalFormsRequest): Flow<Resource<*>>
}
