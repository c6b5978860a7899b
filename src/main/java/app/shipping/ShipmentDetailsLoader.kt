/*
 * Picks one of two jobs by kind, casting the untyped constructor values to match. Kind 0 starts
 * tooltip tracking, shows basic info and runs the callback. Any other kind wraps a details
 * response in a successful result.
 */
package app.shipping

import com.galberio.mobile.android.tracking.home.shipmentdetails.model.ShipmentDetailResponse
import com.galberio.mobile.android.util.Resource
import app.additionaloptions.AdditionalOptionsUserState
import app.additionaloptions.InfoSectionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shipment.detail.GetShippingDetailResponseData
import app.screen.compose.DataState
import kotlin.jvm.internal.Ref

/**
 * The meaning and type of scope, state and callback depend entirely on kind.
 */
internal class ShipmentDetailsLoader(private val scope: Any, private val state: Any, private val callback: Any, private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            // Returns Unit after launching ProtectTooltipTracker, setting BASIC_INFO and invoking
            // the callback.
            0 -> {
                val userState = state as AdditionalOptionsUserState
                (scope as CoroutineScope).launch(block = ProtectTooltipTracker(userState))
                userState.infoSection.value = InfoSectionType.BASIC_INFO
                (callback as () -> Unit).invoke()
                return Unit
            }
            else -> {
                // The wrapper is written into the shared reference, so the holder of that
                // reference sees the same object that is returned.
                val ref = scope as Ref.ObjectRef<Any?>
                val detailsResource = state as Resource<*>
                val codeResource = callback as Resource<*>
                ref.element = GetShippingDetailResponseData(detailsResource.data as ShipmentDetailResponse?)
                val response = detailsResource.data as ShipmentDetailResponse?
                (ref.element as GetShippingDetailResponseData).setDataState(DataState.SUCCESS)
                (ref.element as GetShippingDetailResponseData).data = response
                // The response code comes from the second resource, not from the details resource.
                return Resource.Success(codeResource.responseCode, ref.element)
            }
        }
    }
}
