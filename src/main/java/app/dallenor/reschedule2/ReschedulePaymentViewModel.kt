package app.dallenor.reschedule2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.CountryFetcher
import app.checkout.requests.PaymentInitializer
import app.checkout.requests.UserDataSource
import app.checkout3.ResourceState
import app.dallenor.reschedule.SaveRescheduleState
import app.hold.DalleNorAnalytics
import app.hold.TealiumTag
import app.screen.compose.DataState
import app.service.contract.DalleNorService
import app.ui.text.CardOperation
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.data.model.PaymentDetails
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.ContactInformation
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorInformation
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorRequest
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import app.dallenor.reschedule.DalleNorResponseState
import paymentdata.PaymentStoreData
import paymentmethods.PaymentMethodsResponse

/**
 * The hold's reschedule: the deliveries held between the hold's dates come on a day chosen after
 * it. A reschedule with a charge is submitted with one of the user's payment methods (listed, and
 * added or removed under a payment session); a free one is submitted alone. Each call's state is
 * kept for the screen.
 */
class ReschedulePaymentViewModel(
    val userDataUseCase: UserDataSource,
    val dalleNorService: DalleNorService,
    val paymentMethodsUseCase: CountryFetcher,
    val paymentOperationsUseCase: PaymentInitializer,
    handle: SavedStateHandle,
) : ViewModel() {
    private val userPreference = mutableStateOf(UserDataPreference())
    val userPreferenceState: State<UserDataPreference> = userPreference
    var dalleNorTealiumUtil = DalleNorAnalytics()

    val selectedPaymentMethod: MutableState<Payment?> = mutableStateOf(null)
    val showAddPaymentSheet = mutableStateOf(false)
    val selectedCardIndex = mutableIntStateOf(-1)
    val showRemoveCardDialog = mutableStateOf(false)
    val showErrorDialog = mutableStateOf(false)

    private val paymentMethods = mutableStateOf(ResourceState(PaymentMethodsResponse()))
    val paymentMethodsState: State<ResourceState<PaymentMethodsResponse>> = paymentMethods
    private val removeCard = mutableStateOf(ResourceState(PaymentStoreData()))
    val removeCardState: State<ResourceState<PaymentStoreData>> = removeCard
    private val submitPayment = mutableStateOf(ResourceState(PaymentStoreData()))
    val submitPaymentState: State<ResourceState<PaymentStoreData>> = submitPayment
    val reschedule = mutableStateOf(ResourceState(SaveRescheduleState()))
    val rescheduleState: State<ResourceState<SaveRescheduleState>> = reschedule

    /** The hold last asked for, submitted again once its payment is stored. */
    private var pending: Pair<DalleNorData, String>? = null

    init {
        viewModelScope.launch {
            userPreference.value = userDataUseCase.loadUserData()
            dalleNorTealiumUtil = DalleNorAnalytics(userPreference.value)
        }
    }

    fun onPaymentMethodSelected(payment: Payment) {
        selectedPaymentMethod.value = payment
    }

    fun onAddPaymentMethod() {
        showAddPaymentSheet.value = true
    }

    /** Asks to remove the card at [index]; [removeCard] removes it once confirmed. */
    fun onRemoveCard(index: Int) {
        selectedCardIndex.intValue = index
        showRemoveCardDialog.value = true
    }

    fun onDismissRemoveCardDialog() {
        showRemoveCardDialog.value = false
    }

    fun onDismissErrorDialog() {
        showErrorDialog.value = false
    }

    /** The payment methods of the enrollment's country. */
    fun getPaymentMethods(country: String) {
        viewModelScope.launch {
            paymentMethodsUseCase(country).collect { value ->
                paymentMethods.value = state(value.data ?: PaymentMethodsResponse(), value)
            }
        }
    }

    /** The charge of the reschedule, as the hold's options carry it. */
    fun getCharges(data: DalleNorData): String = data.vacationRescheduleUAPCharge?.amount ?: "0.00"

    /** Stores a new card; once stored it pays for the reschedule. */
    fun addCard(key: String, payment: Payment) = storePayment(key, payment, CardOperation.ADD, submitPayment)

    fun removeCard(key: String, payment: Payment) {
        showRemoveCardDialog.value = false
        storePayment(key, payment, CardOperation.DELETE, removeCard)
    }

    /** Submits the hold asked for with the chosen payment method [key]. */
    fun submitPayment(key: String) {
        val (data, day) = pending ?: return
        if (selectedPaymentMethod.value?.key != key || key.isEmpty()) return setCheckoutError()
        rescheduleDalleNor(data, day)
    }

    /** Submits the hold [data] with its deliveries on [deliveryDate], paying when it has a charge. */
    fun onSubmitPayment(data: DalleNorData, deliveryDate: String) {
        pending = data to deliveryDate
        if (getCharges(data).toDoubleOrNull()?.let { it > 0.0 } == true) {
            submitPayment(selectedPaymentMethod.value?.key.orEmpty())
        } else {
            rescheduleDalleNor(data, deliveryDate)
        }
    }

    fun onRetry() {
        showErrorDialog.value = false
        pending?.let { (data, day) -> onSubmitPayment(data, day) }
    }

    /** The hold between [data]'s dates, its deliveries rescheduled to [deliveryDate]. */
    fun rescheduleDalleNor(data: DalleNorData, deliveryDate: String) {
        trackAction(TealiumTag.SELECT_HOLD_RESCHEDULE_PAYMENT_SAVE_CLICK_TAG)
        val payment = selectedPaymentMethod.value.takeIf { getCharges(data).toDoubleOrNull()?.let { it > 0.0 } == true }
        val request = DalleNorRequest(
            preferenceOption = "O6",
            enrollmentNumber = userPreference.value.enrollmentNumber,
            contactInformation = ContactInformation(data.name, data.phone),
            dalleNorInformation = DalleNorInformation(
                vacationNumber = data.vacationNumber,
                startDate = data.apiStartDate,
                endDate = data.apiEndDate,
                rescheduleDeliveryDate = deliveryDate,
            ),
            paymentDetails = payment?.let { PaymentDetails(paymentType = it.type, paymentAuthorized = true) },
        )
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            (dalleNorService.submitDalleNor(request) as Flow<Resource<DalleNorResponseState>>).collect { value ->
                val answer = SaveRescheduleState().apply {
                    dataState = value.data?.dataState
                    errorCode = value.errorCode
                    message = value.message
                }
                reschedule.value = ResourceState(answer).also { it.success = value is Resource.Success; it.errorCode = value.errorCode }
                if (value is Resource.Error) showErrorDialog.value = true
            }
        }
    }

    fun clearPaymentMethodsState() {
        paymentMethods.value = ResourceState(PaymentMethodsResponse())
    }

    fun clearRemoveCardState() {
        removeCard.value = ResourceState(PaymentStoreData())
    }

    fun clearSubmitPaymentState() {
        submitPayment.value = ResourceState(PaymentStoreData())
    }

    fun clearRescheduleState() {
        reschedule.value = ResourceState(SaveRescheduleState())
    }

    /** No payment chosen for a charged reschedule. */
    fun setCheckoutError() {
        showErrorDialog.value = true
    }

    fun trackScreenView() {
        dalleNorTealiumUtil.tagActions[TealiumTag.SELECT_HOLD_RESCHEDULE_SAVE_SCREEN_TAG]?.invoke()
    }

    fun trackAction(tag: TealiumTag) {
        dalleNorTealiumUtil.tagActions[tag]?.invoke()
    }

    private fun storePayment(
        key: String,
        payment: Payment,
        operation: CardOperation,
        target: MutableState<ResourceState<PaymentStoreData>>,
    ) {
        viewModelScope.launch {
            paymentOperationsUseCase.initializePayment(key, payment, operation).collect { value ->
                target.value = state(value.data ?: PaymentStoreData(), value)
                if (value is Resource.Error) showErrorDialog.value = true
                if (value is Resource.Success && operation == CardOperation.ADD) selectedPaymentMethod.value = payment
            }
        }
    }

    private fun <T : app.screen.compose.DataStateHolder> state(data: T, value: Resource<*>) = ResourceState(data.apply {
        dataState = dataState ?: when (value) {
            is Resource.Loading -> DataState.LOADING
            is Resource.Success -> DataState.SUCCESS
            is Resource.Error -> DataState.ERROR
        }
        errorCode = value.errorCode
        message = value.message
    }).also { it.success = value is Resource.Success; it.errorCode = value.errorCode }
}
