/*
 * Builds a shipper-initiated intercept request from the address form and view model, sends it with
 * the tracking number, and routes each emitted Resource. paymentType decides what goes in: 2 sends
 * a new delivery address and requestor details from the form, 3 sends the payment account id and
 * requestor details from paymentInfo, and any other value sends neither. The collector hands
 * emissions whose data is a ChangeDeliveryPayload with a dataState to DataStateHandler.
 */
package app.claims2

import app.checkout.model.ChangeDeliveryPayload
import app.checkout3.PaymentCheckoutInitialValue
import app.fws.ship.WelviNixSuccessHandler
import app.fws.ship.ResourceStateUpdater
import app.screen.compose.DataStateHandler
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as SessionHolder
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.payment.checkout.model.AddressDetail
import com.galberio.mobile.android.payment.checkout.model.WelviNixRequestModel
import com.galberio.mobile.android.payment.checkout.model.NewDeliveryAddressDetail
import com.galberio.mobile.android.payment.checkout.model.RequestorDetail
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

class WelviNixSubmitAction(
    private val viewModel: WelviNixPaymentViewModel,
    private val addressForm: PaymentCheckoutInitialValue
) {

    suspend fun execute() {
        // Read for every paymentType but used only when paymentType is 2.
        val deliverToDetails = addressForm.deliverToAnotherAddressDetails

        // Copied field by field from the form address; for any other payment type this is null and
        // the request carries no new address.
        val newAddr = if (addressForm.paymentType == 2) {
            NewDeliveryAddressDetail(
                newDeliveryAddressDetail = AddressDetail(
                    addressLine1Txt = addressForm.address.streetAddress1,
                    addressLine2Txt = addressForm.address.streetAddress2,
                    addressLine3Txt = addressForm.address.streetAddress3,
                    addressCityNme = addressForm.address.city,
                    addressStateCde = addressForm.address.state,
                    addressZipCde = addressForm.address.zipCode,
                    addressCountryCde = addressForm.address.country,
                    addressResInd = addressForm.address.residentialAddressIndicator
                )
            )
        } else null

        // Only paymentType 3 carries an account id; every other type sends null.
        val acctId = if (addressForm.paymentType == 3) viewModel.paymentAccountId else null

        val requestor = when (addressForm.paymentType) {
            2 -> RequestorDetail(
                requestorName = deliverToDetails.requesterName,
                requestorTelNum = deliverToDetails.requesterPhone,
                requestorExt = deliverToDetails.requesterPhoneExt,
                requestorEmailAddr = deliverToDetails.requesterEmail
            )
            3 -> RequestorDetail(
                requestorName = viewModel.paymentInfo.requesterName,
                requestorTelNum = viewModel.paymentInfo.requesterTelephone,
                requestorExt = viewModel.paymentInfo.requesterTelephoneExt,
                requestorEmailAddr = viewModel.paymentInfo.requesterEmail
            )
            else -> null
        }

        // The transaction reference is built by buildPayloadJson from the AppSessionHolder session
        // value and UpsApp.emptyString; deliveryWindowInstructions is sent for every payment type.
        val request = WelviNixRequestModel(
            transactionReference = buildPayloadJson(SessionHolder.getInstance().sessionValue,
                UpsApp.emptyString),
            paymentAccountId = acctId,
            requestorDetail = requestor,
            newDeliveryAddress = newAddr,
            deliveryWindowInstructions = viewModel.deliveryWindow
        )

        // Must stay in step with the paymentType branches above. For example, paymentType 3 sends
        // the account id, the paymentInfo requestor and "SII FD DCO", while paymentType 1 sends
        // only the reference and delivery window with "SII RTS DCO".
        val interceptType = when (addressForm.paymentType) {
            2 -> "SII DAA DCO"
            3 -> "SII FD DCO"
            else -> "SII RTS DCO"
        }

        val flow = viewModel.shipperInitiatedInterceptUseCase.intercept(
            request,
            interceptType,
            viewModel.trackingNumber
        )

        // Suspends until the intercept flow completes; null data or a null dataState skips
        // handling for that emission.
        flow.collect(WelviNixCollector(viewModel))
    }

    private class WelviNixCollector(
        private val viewModel: WelviNixPaymentViewModel
    ) : FlowCollector<Resource<*>> {

        /**
         * Success goes to WelviNixSuccessHandler, and cancel goes to ResultHandler index 0,
         * which expects the payload to be a ChangeDeliveryPayload.
         */
        override suspend fun emit(value: Resource<*>) {
            (value.data as ChangeDeliveryPayload?)?.let { payload ->
                payload.dataState?.let { dataState ->
                    DataStateHandler.handle(
                        dataState,
                        ResourceStateUpdater(value, viewModel),
                        onSuccess = WelviNixSuccessHandler(
                            viewModel,
                            value,
                            1
                        ),
                        onError = ResultHandler(0, viewModel, value)
                    )
                }
            }
        }
    }
}
