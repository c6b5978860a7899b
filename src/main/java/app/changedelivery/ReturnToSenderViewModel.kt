package app.changedelivery

import analytics.AnalyticsEventSender
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.model2.ReturnToSenderData
import app.changedelivery.ui.RedeliverToAddressState
import app.changedelivery.ui.ReturnToSenderState
import app.service.contract.RequesterContactService
import com.galberio.mobile.android.tracking.changedelivery.data.model.RequesterContactInfo
import deliveryrequest.DeliveryChangeRequest
import app.checkout.requests.UserDataSource
import app.events.tracking.createDcwaWelviNix
import app.events.tracking.createWelviNix
import app.service.contract.ReturnToSenderService
import com.galberio.mobile.android.eventcollection.model.EventTrackingDetails
import com.galberio.mobile.android.eventcollection.model.welvinix.ReturnToSender
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest
import com.galberio.mobile.android.tracking.changedelivery.model.ChangeDeliveryType
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch

/**
 * The return of a shipment to its sender: the shipment and delivery the route hands over, and
 * the request's state while [ReturnToSenderJob] sends it.
 */
class ReturnToSenderViewModel(
    val returnToSenderUseCase: ReturnToSenderService,
    val userDataUseCase: UserDataSource,
    private val redeliverToAddressUseCase: RequesterContactService,
) : ViewModel() {
    var mailPieceId = ""
    var trackingPackage = ""
    var locationName = ""
    var publicLocationId = ""
    var selectedDeliveryBeginTime = ""
    var selectedDeliveryEndTime = ""
    var rtsFlow = ""
    var changeDeliveryType = ChangeDeliveryType.CONSIGNEE
    var fromRTSFlow = false

    /** Who changes the delivery, as the confirmation reads it: the route's [changeDeliveryType]. */
    val welviNixType get() = changeDeliveryType

    // The return's address and the requester, as the confirmation's route hands them over.
    var firstName = ""
    var lastName = ""
    var streetOne = ""
    var streetTwo = ""
    var city = ""
    var zipCode = ""
    var country = "US"
    /** The return's charge that the confirmation shows to a shipper: the route's comments. */
    var comments = ""
    val street get() = streetOne
    val streetLine2 get() = streetTwo
    val specialInstructions get() = comments

    /** Whether the confirmation's question before sending the return shows. */
    val loadingLive = mutableStateOf(false)

    /** The shipment the request is for. */
    val inquiryNumber get() = mailPieceId

    var deliveryDate = ""
    var scheduledDeliveryDate = ""
    var deliveryWindow = ""

    val userDataPreference = mutableStateOf(UserDataPreference())

    /** The requester's phone number: the signed-in user's. */
    val phoneNumber get() = userDataPreference.value.profilePhoneNumber

    val resultLive = mutableStateOf(ReturnToSenderState())

    /** The request of the options that led to another delivery to the address. */
    var rtsWelviNixRequest = DeliveryChangeRequest()
    val redeliverToAddressLive = mutableStateOf(RedeliverToAddressState())

    init {
        viewModelScope.launch { userDataPreference.value = userDataUseCase.loadUserData() }
    }

    fun updateDeliveryInfo(deliveryDate: String, scheduledDeliveryDate: String, deliveryWindow: String) {
        this.deliveryDate = deliveryDate
        this.scheduledDeliveryDate = scheduledDeliveryDate
        this.deliveryWindow = deliveryWindow
    }

    /** The confirmation's button: asks before the return is sent. */
    fun handleAction() {
        loadingLive.value = true
    }

    fun hideReturnToSenderDialog() {
        loadingLive.value = false
    }

    fun createReturnToSenderRequest(request: ReturnToSenderRequest) {
        viewModelScope.launch { ReturnToSenderJob(this@ReturnToSenderViewModel, request)() }
    }

    fun showLoadingState() {
        resultLive.value = ReturnToSenderState(loading = true)
    }

    fun handleSuccess(result: Resource<ReturnToSenderData>) {
        resultLive.value = ReturnToSenderState(returnToSenderData = result.data)
    }

    fun showErrorResult(result: Resource<ReturnToSenderData>) {
        resultLive.value = ReturnToSenderState(errorCode = result.errorCode ?: "-1")
    }

    fun resetResultStates() {
        resultLive.value = ReturnToSenderState()
        redeliverToAddressLive.value = RedeliverToAddressState()
    }

    /** Asks for another delivery to the shipment's address, with [contact] as the requester. */
    fun submitRedeliverToAddress(contact: RequesterContactInfo) {
        viewModelScope.launch {
            redeliverToAddressUseCase.submitRequesterContact(contact, inquiryNumber).collect { result ->
                redeliverToAddressLive.value = when (result) {
                    is Resource.Loading -> RedeliverToAddressState(loading = true)
                    is Resource.Success -> RedeliverToAddressState(redeliverToAddressData = result.data)
                    is Resource.Error -> RedeliverToAddressState(errorCode = result.errorCode ?: "-1")
                }
            }
        }
    }

    /** Sends the delivery change event of the return; analytics failures never reach the flow. */
    fun trackReturnToSenderEvent(action: String, responseCode: String, additionalModel: ReturnToSender) {
        try {
            AnalyticsEventSender.get().sendEvent(
                createDcwaWelviNix(action, responseCode, null, EventTrackingDetails(inquiryNumber, null),
                    createWelviNix("RS", changeReturnToSender = additionalModel), null)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
