/*
 * A value-returning callback whose two constructors set kind. Kind 0 launches a pickup-scheduling
 * feature through ReactLauncher with a default ship-from address and an optional tracking number.
 * It then resets the assistant flag on the view model and returns Unit. Kind 1 wraps a tracking
 * response, stores it in the caller's ObjectRef and returns a success or error Resource.
 */
package app.actions2

import android.content.Context
import app.payment.ReactLauncher
import uspsdata.ResponseWrapper
import app.screen.compose.DataState
import com.galberio.mobile.android.configuration.ReactNativeEntryPayload
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.tracking.trackingdetails.model.ShipAddress
import com.galberio.mobile.android.tracking.uspstrack.data.model.EvvaRenResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so kind is only 0 or 1; the same fields hold different
 * values for each kind.
 */
class TrackingDetailsAction private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?,
    @JvmField val responseNew: Any?,
) : () -> Any? {

    // Opens the pickup scheduling flow; the flag and the nav controller are not used
    constructor(
        context: Context?,
        flag: Boolean,
        navController: androidx.navigation.NavController?,
        trackingNumber: String?,
        viewModel: Any?,
    ) : this(0, context, trackingNumber, viewModel)

    // Maps a USPS tracking result into a success or error resource
    constructor(
        response: Ref.ObjectRef<Any?>?,
        uspsResponse: Resource<*>?,
        responseNew: Resource<*>?,
    ) : this(1, response, uspsResponse, responseNew)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val context = target as Context
                @Suppress("UNCHECKED_CAST")
                val user = data as String?
                val addressDetails = com.google.gson.Gson().toJson(
                    AddressDetails().toAddressDetails(ShipAddress())
                )
                val pickUpInputData = mutableMapOf(
                    "SHIP_FROM_ADDRESS" to addressDetails
                )
                // Null, empty or whitespace-only tracking numbers are left out, so then only
                // SHIP_FROM_ADDRESS is sent.
                if (user != null && !user.isBlank()) {
                    pickUpInputData["TRACKING_NUMBER"] = user
                }

                val payload: ReactNativeEntryPayload = ReactNativeEntryPayload.createFeaturePickup(
                    "pickupSchedule",
                    pickUpInputData,
                "TRACKING_DETAILS"
                )
                ReactLauncher.launch(context, payload)
                // In this branch responseNew holds the viewModel; types that don't match are
                // ignored by resetLoadingState.
                resetLoadingState(responseNew)
                return Unit
            }
            else -> {
                val response = target as Ref.ObjectRef<Any?>
                val uspsResponse = data as Resource<EvvaRenResponse?>
                val data = responseNew as Resource<EvvaRenResponse?>

                // The wrapper is written into the caller's ref before the error check, so the
                // caller sees it on both paths.
                response.element = ResponseWrapper(uspsResponse.data)

                val errors = uspsResponse.data?.response?.errors

                if (errors.isNullOrEmpty()) {
                    (response.element as ResponseWrapper).dataState = DataState.SUCCESS
                    // The response code comes from responseNew, while the body comes from
                    // uspsResponse.
                    return Resource.Success(data.responseCode, response.element as ResponseWrapper)
                } else {
                    (response.element as ResponseWrapper).dataState = DataState.ERROR
                    // Only the first listed error supplies the code and message; with errors [E1,
                    // E2], E2 is dropped.
                    val error = errors.firstOrNull() ?: Errors()
                    (response.element as ResponseWrapper).errorCode = error.code
                    return Resource.Error(
                        data.responseCode,
                        response.element as ResponseWrapper,
                        error.message,
                        error.code,
                    )
                }
            }
        }
    }


}
