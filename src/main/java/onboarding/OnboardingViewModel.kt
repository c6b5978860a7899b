/*
 * Holds the Compose state behind an onboarding card step: configuration, user preference,
 * enrollments, billing address and the latest payment step. On creation it loads enrollments,
 * preferences and user data in parallel. It then finds the enrollment that matches the
 * preference's enrollment number and sets its delivery address as the profile's billing address.
 * Payment operations report back through setStep, and step changes go to the onboarding
 * repository, which logs failures and does not rethrow them.
 */
package onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import app.checkout.requests.PaymentInitializer
import app.checkout.requests.UserDataSource
import app.onboarding.OnboardingStep
import app.support.Logger2
import app.ui.text.ApiStateHolder
import app.ui.text.CardOperation
import app.ui.text.CardUiState
import app.usecase.ManageShippingEnrollmentRepository
import app.usecase.get_user_preference
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.startup.datamodel.DeliveryAddress
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.startup.datamodel.PrimaryName

import ims.PaymentStoreHolder

import kotlinx.coroutines.launch

import app.onboarding2.OnboardingViewModel as OnboardingRepository

class OnboardingViewModel(
    val userPreferenceUseCase: get_user_preference,
    val enrollmentUseCase: ManageShippingEnrollmentRepository,
    val paymentInitAndPaymentOperationsUseCase: PaymentInitializer,
    val getUserData: UserDataSource,
    val repository: OnboardingRepository
) : ViewModel(){
    val configurationState = mutableStateOf<ConfigurationResponse>(ConfigurationResponse())
    /**
     * Each holder is the same state object as the state above it, so a write through either one
     * changes both.
     */
    val configurationHolder = configurationState
    val profileState = mutableStateOf(CardUiState(null))
    val loadingState = mutableStateOf(false)
    val loadingHolder = loadingState
    val messageState = mutableStateOf(Pair<Boolean, Int>(false, R.string.fetching_card))
    val messageHolder = messageState
    val titleState = mutableStateOf(Pair<Boolean, Int>(false, R.string.fetching_card))
    val titleHolder = titleState
    val pendingAddress = mutableStateOf<BillingAddress?>(null)
    val billingAddressState = mutableStateOf<BillingAddress?>(null)
    val userPreferenceState = mutableStateOf<UserDataPreference>(UserDataPreference())
    val userPreferenceHolder = userPreferenceState
    val savingState = mutableStateOf(false)
    val savingHolder = savingState
    val enrollmentsState = mutableStateOf<List<GetEnrollmentsResponse>>(listOf())
    val enrollmentsHolder = enrollmentsState
    val completedState = mutableStateOf(false)
    /**
     * Starts as a holder that wraps null, and setStep replaces it for each payment state.
     */
    val stepState = mutableStateOf(ApiStateHolder(PaymentStoreHolder(null)))
    val stepHolder = stepState

    /**
     * The four launches below run concurrently; the enrollment lookup waits for the enrollment,
     * preference and user-data loads.
     */
    init {
        val enrollmentsLoad = viewModelScope.launch {
            val enrollments = enrollmentUseCase()
            enrollmentsState.value = enrollments
        }
        val userPreferenceLoad = viewModelScope.launch {
            val userPreferenceResponse = userPreferenceUseCase()
            userPreferenceState.value = userPreferenceResponse
        }
        val userDataLoad = viewModelScope.launch {
            val userDataResponse = getUserData.loadUserData()
            // This launch and the preference load both write userPreferenceState, so whichever
            // finishes last decides the enrollment number used by the lookup below.
            userPreferenceState.value = userDataResponse
            configurationState.value = getUserData()
        }
        viewModelScope.launch {
            enrollmentsLoad.join()
            userPreferenceLoad.join()
            userDataLoad.join()
            try {
                // find returns the first enrollment with a matching number; when there is none, no
                // profile address is set.
                val enrollment = enrollmentsHolder.value.find { it.enrollmentNumber == userPreferenceHolder.value.enrollmentNumber   }
                if (enrollment != null) {
                    updateBillingAddress(enrollment.deliveryAddress, enrollment.primaryName)
                    // If the enrollment's addressLine1 was empty, billingAddressState keeps its
                    // earlier value, which is null at start, and that value is passed on.
                    profileState.value.operation.api.setProfileAddress(billingAddressState.value)
                }
            }catch (e: Exception){
                // Any exception in the lookup or the call above falls back to an empty
                // BillingAddress; an exception thrown here is not caught.
                profileState.value.operation.api.setProfileAddress(BillingAddress())
            }
        }
    }

    fun updateBillingAddress(deliveryAddress: DeliveryAddress, primaryName: PrimaryName) {
        // An empty first address line leaves the existing billing address untouched.
        if (deliveryAddress.addressLine1.length > 0) {
            billingAddressState.value = BillingAddress(
                firstName =  primaryName.firstName,
                lastName = primaryName.lastName,
                addressLine1 = deliveryAddress.addressLine1,
                addressLine2 = deliveryAddress.addressLine2,
                addressLine3 = deliveryAddress.addressLine3,
                city = deliveryAddress.city,
                state = deliveryAddress.state,
                country = deliveryAddress.country,
                postalCode = deliveryAddress.postalCode
            )
        }
    }

    suspend fun completeStep(step: OnboardingStep) {
        Logger2.d("QWQW: Onboarding: AddEditCardViewModel onStepCompleted: $step")
        try {
            // onStepSelected runs only if completeStep returned without throwing.
            repository.completeStep(step)
            repository.onStepSelected(step)
        } catch (th: Throwable) {
            Logger2.d("QWQW: Onboarding: AddEditCardViewModel Onboarding: completedStep for $step - $th")
        }
    }

    suspend fun reopenOnboardingStep(step: OnboardingStep) {
        Logger2.d("QWQW: Onboarding: AddEditCardViewModel reopenOnboardingStep: $step")
        try {
            // Reopening works by asking the repository to skip the step.
            repository.skipStep(step)
        } catch (th: Throwable) {
            Logger2.d("QWQW: Onboarding: AddEditCardViewModel: reopenOnboardingStep failed for $step - $th")
        }
    }

    fun setStep(api: PaymentStoreHolder) {
        // Wraps the holder in a new ApiStateHolder so the state receives a fresh value each time.
        stepState.value = ApiStateHolder(api)
    }

    /** Sends a card added, changed or removed under a payment session; each state of the request lands in [stepState]. */
    fun handlePaymentOperation(key: String, payment: Payment, operation: CardOperation) {
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { collectPayment(this@OnboardingViewModel, key, payment, operation) }
    }

    /**
     * The expiry digits typed so far (MMyy), kept to a valid month: a first digit above 1 is a
     * month of its own ("4" becomes "04"), and a second digit that makes no month is dropped.
     */
    fun preventInvalidExpirationDateEntry(input: String): String = when {
        // Examples: "4" becomes "04", while "1" stays, because it may begin 10, 11 or 12.
        input.length == 1 && input[0] > '1' -> "0$input"
        // Examples: "13" becomes "1", "00" becomes "0", and "0527" stays. Non-digit characters
        // among the first two make toInt throw.
        input.length >= 2 && input.take(2).toInt() !in 1..12 -> input.take(1)
        else -> input
    }

    /** A stored card's expiry ("MM/yyyy", "MM/yy" or "MMyy") as the form's MMyy digits; null when it is not a date. */
    fun onGetValidExpirationDate(expiryDate: String): String? {
        val parts = expiryDate.split("/")
        // Examples: "7/2029" gives "0729", "07/29" gives "0729", and "0729" stays as it is. Three
        // or more slash-separated parts keep the whole string, which then fails the length check.
        val digits = if (parts.size == 2) parts[0].padStart(2, '0') + parts[1].takeLast(2) else expiryDate
        // The length and digit checks run before toInt, so "13/29" gives "1329" and then null for
        // month 13, without throwing.
        return digits.takeIf { it.length == 4 && it.all(Char::isDigit) && it.take(2).toInt() in 1..12 }
    }
}
