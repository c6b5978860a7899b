/*
 * Handles a press of the Continue button: it checks recipient and requester input, then either
 * builds a DravoVexRequest and submits it through the view model, or writes error ids into view
 * model state for the screen to show. Requester and address text come from the form, while
 * recipient name, recipient address and the address-line-3 block come from view model state.
 * Country "US" or a valid-name flag selects this path. Otherwise it marks the address valid and
 * hands control to onFallback. Submission runs in the view model's own scope, while the continue
 * event runs in the injected scope.
 */
package app.account4

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.address4.AddressParser
import app.talvetra.hasValidLength
import app.talvetra.isTenChars
import app.dravovex.state.DravoVexInitialValue
import app.miratec.DravoVexViewModel
import app.miratec.SubmitRequestLambda
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.tracking.dravovex.data.model.DravoVexInputErrors
import com.galberio.mobile.android.tracking.dravovex.model.AddressInfo
import com.galberio.mobile.android.tracking.dravovex.model.ConsigneeAddress
import com.galberio.mobile.android.tracking.dravovex.model.LWNAddressInfo
import com.galberio.mobile.android.tracking.dravovex.model.DravoVexRequest
import com.galberio.mobile.android.tracking.dravovex.model.NeighborAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.util.Patterns
import tracing.TraceContext

/**
 * Implements () -> Unit so an instance can be passed directly as a click callback; the four
 * constructor values are fixed for its life and read on every call.
 */
class ContinueClickAction(
    private val form: DravoVexInitialValue,
    private val viewModel: DravoVexViewModel,
    private val coroutineScope: CoroutineScope,
    private val onFallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
            // The full check runs for US forms or when the view model reports the name as valid;
            // any other case skips all validation below.
            if (form.country == "US" || viewModel.getNameValidState().value) {
                val requesterNameError: Int?
                val requesterPhoneError: Int?
                val requesterEmailError: Int?
                coroutineScope.launch { SubmitContinueEvent(viewModel, form).invoke() }
                val plus = TraceContext.getInstance()
                // The ?. call skips tracking when getInstance returns null.
                plus?.trackEvent("Continue Button Clicked")
                val mutableState5 = viewModel.getRecipientName()
                val country = form.country
                val booleanValue = viewModel.getLoadingView().value
                // Address-block validation runs only when the loading flag is set; otherwise
                // dCOAddressInputErrors stays null, so address fields neither block submission nor
                // receive error ids.
                val dCOAddressInputErrors =
                    if (booleanValue) viewModel.validate() else null
                val value2 =
                    mutableState5.value.value
                val value =
                    viewModel.getRecipientAddress().value.value
                val requesterInfoName =
                    form.requesterInfoName
                val requesterInfoPhone =
                    form.requesterInfoPhone
                val requesterInfoEmail =
                    form.requesterInfoEmail
                val requesterInfoExt =
                    form.requesterInfoExt
                // Both recipient values come from view model state, not the form; isBlank treats
                // empty and whitespace-only text alike.
                val recipientsNameError =
                    if (value2.isBlank()) R.string.last_error else null
                val recipientsAddressError =
                    if (value.isBlank()) R.string.recipients_address_required else null
                requesterNameError =
                    if (requesterInfoName.isBlank()) R.string.requesters_last_name_required else null
                // Checks stop at the first failure: blank first, then the length rule for the
                // country (ten-digit for US, the other rule elsewhere), then digits-only, so a
                // blank number never reports a length error.
                requesterPhoneError =
                    if (requesterInfoPhone.isBlank()) R.string.phone_number_required else if (!isTenChars(
                            requesterInfoPhone
                        ) && country == "US"
                    ) R.string.ten_digits_only else if (!hasValidLength(
                            requesterInfoPhone
                        ) && country != "US"
                    ) R.string.fifteen_digits_only else if (!TextUtils.isDigitsOnly(
                            requesterInfoPhone
                        )
                    ) R.string.phone_number_invalid else null
                requesterEmailError =
                    if (requesterInfoEmail.isBlank()) null else if (Patterns.EMAIL_ADDRESS.matcher(
                            requesterInfoEmail
                        ).matches()
                    ) null else R.string.invalid_email
                // With the loading flag set, a missing recipient address alone does not block
                // submission; it blocks only when another listed error or an address error
                // exists. Without the flag, any of the five errors blocks.
                val validationErrors = if (booleanValue) {
                    if (recipientsNameError != null || requesterNameError != null || requesterPhoneError != null || requesterEmailError != null || dCOAddressInputErrors != null) {
                        DravoVexInputErrors(
                            recipientsNameError,
                            recipientsAddressError,
                            requesterNameError,
                            requesterPhoneError,
                            requesterEmailError
                        )
                    } else {
                        null
                    }
                } else if (recipientsNameError != null || recipientsAddressError != null || requesterNameError != null || requesterEmailError != null || requesterPhoneError != null) {
                    DravoVexInputErrors(
                        recipientsNameError,
                        recipientsAddressError,
                        requesterNameError,
                        requesterPhoneError,
                        requesterEmailError
                    )
                } else {
                    null
                }
                if (validationErrors == null) {
                    // Parses the form's free-text address for the consignee; if the result is
                    // null, every parsed field passed to LWNAddressInfo is null instead of
                    // throwing.
                    val createAddressDetails = AddressParser.parseAddress(
                        form.address,
                        country
                    )
                    val shipmentNumber = viewModel.getShipmentNumber()
                    // The address-line-3 state supplies the neighbor address fields and its
                    // contact email.
                    val mutableState4 = viewModel.getAddressLine3State().value
                    val email = mutableState4.email
                    val streetAddress1 = mutableState4.streetAddress1
                    val streetAddress2 = mutableState4.streetAddress2
                    val streetAddress3 = mutableState4.streetAddress3
                    val city = mutableState4.city
                    val state = mutableState4.state
                    val zipCode = mutableState4.zipCode
                    val postCode = mutableState4.postCode
                    // an empty zip code falls back to the post code
                    val zipCodeValue = if (zipCode.length == 0) postCode else zipCode
                    val mAddressInfo = AddressInfo(
                        value2, streetAddress1, streetAddress2, streetAddress3, city, state,
                        zipCodeValue, country
                    )
                    // The recipient name fills the address name and both name parameters of
                    // NeighborAddress.
                    val neighborAddress =
                        NeighborAddress(mAddressInfo, email, value2, value2)
                    val sessionBuilder0 = AppSessionHolder.getInstance()
                    val accessToken = sessionBuilder0.accessToken
                    // The payload is built from the current session access token plus
                    // UpsApp.emptyString as its second argument.
                    val buildPayloadJson = buildPayloadJson(
                        accessToken,
                        UpsApp.emptyString
                    )
                    val addressInfo = LWNAddressInfo(
                        createAddressDetails?.city,
                        createAddressDetails?.zipCode,
                        createAddressDetails?.streetAddress1, null,
                        createAddressDetails?.streetAddress2,
                        country,
                        createAddressDetails?.streetAddress3,
                        createAddressDetails?.state
                    )
                    // The requester name goes into both name parameters, alongside the requester
                    // contact fields and the parsed address.
                    val consigneeAddress = ConsigneeAddress(
                        requesterInfoEmail,
                        requesterInfoName,
                        requesterInfoName,
                        requesterInfoExt, requesterInfoPhone,
                        addressInfo
                    )
                    // Assembles the request from the shipment number, neighbor and consignee
                    // addresses, requester contact data, payload and country; the remaining
                    // parameters are fixed literals or null.
                    val dravoVexRequest = DravoVexRequest(
                        "M",
                        shipmentNumber,
                        neighborAddress, "", null,
                        false, null,
                        requesterInfoPhone, requesterInfoExt,
                        requesterInfoEmail, null,
                        requesterInfoName, buildPayloadJson, consigneeAddress,
                        country, null

                    )
                    // The start event is tracked, with the form's feature name and package status,
                    // before the submission coroutine is launched.
                    viewModel.trackWelviNix(
                        dravoVexRequest,
                        form.featureName,
                        form.packageStatus,
                        "WelviNix_Start",
                        "200"
                    )
                    // Runs in viewModelScope, so the submission is tied to the view model's
                    // lifetime and not to the injected coroutineScope.
                    viewModel.viewModelScope.launch(
                        block = SubmitRequestLambda(
                            viewModel,
                            dravoVexRequest,
                            form
                        )
                    )
                } else {
                    // This only sets an error: a null name error leaves any earlier errorId in
                    // place, and copy keeps the rest of the field state.
                    if (validationErrors.recipientsName != null) {
                        val mutableStateUpdate2 = mutableState5
                        val previousState = mutableStateUpdate2.value
                        val newState = previousState.copy(
                            errorId = validationErrors.recipientsName
                        )
                        mutableStateUpdate2.value = newState
                    }
                    // Unlike the field errors, the dialog and success flags are overwritten on
                    // every failed attempt, following the requester name and phone errors
                    // respectively.
                    if (validationErrors.requesterName != null) {
                        viewModel.getShowDialog().value = true
                    } else {
                        viewModel.getShowDialog().value = false
                    }
                    viewModel.getShowSuccess().value =
                        validationErrors.requesterPhone != null
                    if (validationErrors.recipientsAddress != null) {
                        // The recipient address error is stored in the name error state, and the
                        // address error always receives the neighbor line-1 message.
                        viewModel.getNameError().value = validationErrors.recipientsAddress
                        viewModel.getAddressError().value =
                            R.string.leave_with_neighbor_address_line1_error
                    }
                    // Reveals the address block and copies each non-null field error; fields
                    // without an error keep whatever value they already had.
                    if (booleanValue && dCOAddressInputErrors != null) {
                        viewModel.getAddressLine3Displayed().value = true
                        if (dCOAddressInputErrors.firstName != null) {
                            viewModel.getAddressFirstNameError()
                                .value = dCOAddressInputErrors.firstName
                        }
                        if (dCOAddressInputErrors.lastName != null) {
                            viewModel.getAddressLastNameError()
                                .value = dCOAddressInputErrors.lastName
                        }
                        if (dCOAddressInputErrors.streetAddress1 != null) {
                            viewModel.getAddressLine1Error()
                                .value = dCOAddressInputErrors.streetAddress1
                        }
                        if (dCOAddressInputErrors.city != null) {
                            viewModel.getAddressCityError().value = dCOAddressInputErrors.city
                        }
                        if (dCOAddressInputErrors.zipCode != null) {
                            viewModel.getAddressZipErrorMAP()
                                .value = dCOAddressInputErrors.zipCode
                        }
                        if (dCOAddressInputErrors.postCode != null) {
                            viewModel.getAddressPostCodeError()
                                .value = dCOAddressInputErrors.postCode
                        }
                        if (dCOAddressInputErrors.state != null) {
                            viewModel.getAddressStateError()
                                .value = dCOAddressInputErrors.state
                        }
                    }
                }
                return
            } else {
                viewModel.getAddressValid().value = true
                // The address flag is set before onFallback runs.
                onFallback()
            }

    }
}
