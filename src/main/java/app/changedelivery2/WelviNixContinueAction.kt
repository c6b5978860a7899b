/*
 * Handles the continue step of the delivery change flow. It first hands the current state to
 * onContinue. Unless verifyState is already true, it then logs a start event, builds the new
 * address data and navigates to payment checkout. The service code picks both a numeric option
 * type and a ChangeDeliveryOptionType, so the two always agree. Address details and the option
 * type reach the next screen through the current back stack entry's savedStateHandle, while the
 * checkout address travels as JSON inside the destination. All saved-state writes happen before
 * navigate, so they land on the entry being left.
 */
package app.changedelivery2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.address4.AddressParser
import android.content.Context
import anotheraddress.AnotherAddressDetails
import checkoutaddress.CheckoutAddress
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.eventcollection.model.welvinix.Address
import com.galberio.mobile.android.eventcollection.model.welvinix.OtherAddress
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.payment.checkout.model.ChangeDeliveryOptionType
import deliverychangestate.WelviNixState
import diagnostics.BreadcrumbLogger
import eventlogging.DeliveryChangeEventLogger
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import uiutil.AddressFormatter

class WelviNixContinueAction(
    val onContinue: Function1<WelviNixState, Unit>,
    val deliveryState: WelviNixState,
    val verifyState: MutableState<Boolean>,
    val userPreference: UserDataPreference,
    val trackingNumber: String,
    val requesterAddress: String,
    val navHolder: NavHostController,
    val context: Context
) : Function0<Unit> {
    override fun invoke() {
        val state = deliveryState
        // onContinue runs on every invocation, even when verifyState is true and nothing else
        // follows.
        onContinue.invoke(state)
        // When verifyState holds true the rest is skipped, so no event, saved state or navigation
        // occurs.
        if (!verifyState.value) {
            // A failed event log is printed and swallowed, so it never stops the address data or
            // navigation below.
            try {
                DeliveryChangeEventLogger.logEvent(
                    trackingNumber,
                    state.requestId,
                    userPreference.userName,
                    state.shipperNumber,
                    "WelviNix_Start",
                    "200",
                    OtherAddress(
                        Address(
                            state.addressLine1, state.addressLine2, state.addressLine3, state.city,
                            state.stateProvince, state.postalCode, state.country
                        )
                    ),
                    userPreference.uuid
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val addressString = requesterAddress
            BreadcrumbLogger.getInstance()?.leaveBreadcrumb("Continue Button Clicked")
            val serviceCode = state.serviceCode
            // Example: service code "AA" gives option type 2 and NEW_DELIVERY_ADDRESS; any other
            // code gives 7 and SUREPOST_NEW_DELIVERY_ADDRESS.
            val optionType = if (serviceCode == "AA") {
                2
            } else {
                7
            }
            val changeDeliveryOptionType = if (serviceCode == "AA") {
                ChangeDeliveryOptionType.NEW_DELIVERY_ADDRESS
            } else {
                ChangeDeliveryOptionType.SUREPOST_NEW_DELIVERY_ADDRESS
            }
            val addrSource = AddressParser.parse(addressString, state.country)
            // requesterAddress is parsed against the state's country; when parsing yields null,
            // the raw string, trimmed, is used in place of the formatter's output.
            val formattedAddr = if (addrSource == null) {
                addressString.trim().toString()
            } else {
                AddressFormatter.format(
                    addrSource,
                    false,
                    true,
                    context
                )
            }
            // The same optionType goes into these details and into the destination, so both carry
            // the same value.
            val anotherAddressDetails = AnotherAddressDetails(
                optionType,
                1038,
                state.contactName,
                state.attentionName,
                state.phoneNumber,
                state.phoneExtension,
                state.email
            )
            // Contact, instruction and address fields come from state, and formattedAddr is passed
            // with them; the remaining arguments are fixed.
            val checkoutAddress = CheckoutAddress(
                state.contactName,
                state.phoneNumber,
                state.phoneExtension,
                state.email,
                state.deliveryInstructions,
                state.addressLine1,
                state.addressLine2,
                state.addressLine3,
                state.city,
                state.stateProvince,
                state.postalCode,
                state.country,
                null,
                null,
                null,
                null,
                0,
                0,
                null,
                formattedAddr,
                null,
                1568768
            )
            val holder = navHolder
            val navEntry = holder.currentBackStackEntry
            // Each write re-reads currentBackStackEntry and is skipped when it is null, so with no
            // current entry the screen still navigates but without these values.
            if (navEntry != null) {
                // addressData holds the company name and address lines; the contact fields travel
                // in the deliverToAnotherAddressDetails entry instead.
                navEntry.savedStateHandle.set(
                    "addressData",
                    AddressDetails(
                        null,
                        null,
                        state.companyName,
                        state.addressLine1,
                        state.addressLine2,
                        state.addressLine3,
                        state.city,
                        state.stateProvince,
                        state.postalCode,
                        state.country,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        130051,
                        null
                    )
                )
            }
            val entry2 = holder.currentBackStackEntry
            if (entry2 != null) {
                entry2.savedStateHandle.set("changeDeliveryOptionType", changeDeliveryOptionType)
            }
            val entry3 = holder.currentBackStackEntry
            if (entry3 != null) {
                entry3.savedStateHandle.set("deliverToAnotherAddressDetails", anotherAddressDetails)
            }
            // The checkout address is serialised with a fresh Jackson mapper so it can be carried
            // in the destination as a string.
            val json = jacksonObjectMapper().writeValueAsString(checkoutAddress)
            val destination = WelviNixDestination.WelviNixPaymentCheckoutUI(
                null, null, null, null, "Open until ",
                trackingNumber, null, json, optionType, state.requestId, state.shipperNumber, state.deliveryInstructions,
                null, null, state.changeDeliveryType, null
            )
            holder.navigate(destination)
        }
    }
}
