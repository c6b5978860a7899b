/*
 * Bundles five deferred actions behind one no-argument function, selected by kind: publishing and
 * logging a failed ims cookie state, opening a link, building a premium renewal error, building a
 * sealed-class serial descriptor, and building a delivery options update error. Each kind reads
 * primary and secondary as different types, so kind and arguments must match or invoke throws at a
 * cast.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.account.flows

import android.content.Context
import app.account.ResultState
import app.ralvabex.RenewalEventHolder
import app.deliveryoptions.DeliveryOptionsUpdateState
import app.premium.PremiumRenewalResponse
import app.support.ExternalLinkOpener
import builders.SealedClassSerializerHelper
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.preferences.alternatedeliverylocation.charges.data.model.UpdateDeliveryOptionsResponse
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import kotlin.jvm.internal.Ref
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.support.Logger2 as Logger
import startup.ImsCookieUiState
import app.state3.ImsCookieData

class ErrorResourceProvider(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function0<Any?> {
    /**
     * Stores the error resource as primary and the data resource as secondary, the order the else
     * branch reads them in; kind 4 reaches that branch because no earlier case matches it.
     */
    constructor(dataResource: Resource<*>, errorResource: Resource<*>) : this(4, errorResource, dataResource)

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val vm = primary as LorleLioViewModel
                val response = secondary as Resource<*>
                val holder = ImsCookieUiState(0)
                // Message, data state and error code all come from the ImsCookieData payload,
                // which must not be null.
                val infoResponse = response.data as ImsCookieData
                holder.message = infoResponse.message
                holder.applyDataState(infoResponse.dataState)
                holder.errorCode = infoResponse.errorCode
                val state = vm.imsCookieState
                val existing = vm.imsCookieStateFlow.value as ResultState<*>
                state.setValue(ResultState(holder))
                val error = response.message.orEmpty()
                // A null or empty message is logged as FAILED.
                val message = error.ifEmpty { "failed".uppercase() }
                Logger.log("Startup ImsCookie API Failure-", message)
                Unit
            }
            1 -> {
                val url = primary as String
                val context = secondary as Context?
                ExternalLinkOpener.open(context!!, url)
                Unit
            }
            2 -> {
                // The holder goes into a shared reference, so whoever owns that reference sees the
                // same state object that the returned error carries.
                val holderRef = primary as Ref.ObjectRef<Any?>
                val response = secondary as Resource<*>
                val holder = RenewalEventHolder(response.data as PremiumRenewalResponse?)
                holderRef.element = holder
                holder.dataState = DataState.ERROR
                val data = response.data as PremiumRenewalResponse?
                val resp = data?.response
                val errors = resp?.errors
                var errorModel: Errors? = null
                // errorModel stays null when data, response or errors is null; an empty errors
                // list yields a placeholder Errors instead of a first entry.
                if (data != null && resp != null && errors != null) {
                    errorModel = if (errors.size > 0) errors[0] else Errors("", "")
                }
                // The resource's own message wins; only a null message falls back to the first
                // error's message.
                val message: String? = response.message ?: errorModel?.message
                // An empty error code falls back to the first reported error's code.
                val status: String? = response.errorCode?.ifEmpty { errorModel?.code }
                // A null errorCode stays null because ifEmpty is never reached; errorCode "" with
                // a first error code E1 gives status E1.
                Resource.Error(data = holderRef.element, message = message, errorCode = status)
            }
            3 -> {
                val name = primary as String
                val inner = secondary as kotlinx.serialization.SealedClassSerializer<*>
                // The descriptor gets the given name, sealed polymorphic kind and no type
                // parameters; its elements come from a SealedClassSerializerHelper built from the
                // passed serializer.
                buildSerialDescriptor(name, PolymorphicKind.SEALED, *emptyArray<SerialDescriptor>(), builder = SealedClassSerializerHelper(inner, 3))
            }
            else -> {
                val failure = primary as Resource<*>
                val successData = secondary as Resource<*>
                val holder = DeliveryOptionsUpdateState(successData.data as UpdateDeliveryOptionsResponse?)
                holder.dataState = DataState.ERROR
                val data = successData.data as UpdateDeliveryOptionsResponse?
                var status: Any? = null
                var message: String? = null
                val topResp = data?.updateResponse
                val topErrors = topResp?.errors
                // Status is the first nested error's code when the update response has at least
                // one error, otherwise the update response's own code; the message below follows
                // the same rule separately.
                if (data != null && topResp != null && topErrors != null && topErrors.isNotEmpty()) {
                    val nestedErrors = (successData.data as UpdateDeliveryOptionsResponse?)?.updateResponse?.errors
                    if (nestedErrors != null) {
                        val first = nestedErrors[0]
                        status = first?.code
                    }
                } else {
                    status = (successData.data as UpdateDeliveryOptionsResponse?)?.updateResponse?.code
                }
                val dataTwo = successData.data as UpdateDeliveryOptionsResponse?
                val topResp2 = dataTwo?.updateResponse
                val topErrors2 = topResp2?.errors
                if (dataTwo != null && topResp2 != null && topErrors2 != null && topErrors2.isNotEmpty()) {
                    val nestedErrors = (successData.data as UpdateDeliveryOptionsResponse?)?.updateResponse?.errors
                    if (nestedErrors != null) {
                        val first = nestedErrors[0]
                        message = first?.message
                    }
                } else {
                    message = (successData.data as UpdateDeliveryOptionsResponse?)?.updateResponse?.message
                }
                // The response code comes from the failure resource, message and status from the
                // data payload; a null status becomes the text null through toString.
                Resource.Error(failure.responseCode, holder, message, status.toString())
            }
        }
}
