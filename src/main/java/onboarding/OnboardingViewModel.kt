package onboarding

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import app.checkout.requests.PaymentInitializer
import app.checkout.requests.UserDataSource
import app.onboarding.OnboardingStep
import app.support.Logger2
import app.ui.text.ApiStateHolder
import app.ui.text.CardUiState
import app.usecase.ManageShippingEnrollmentRepository
import app.usecase.get_user_preference
import androidx.lifecycle.ViewModel as ViewModelBase
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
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
) : ViewModelBase(){
    /**
     * Each ...Holder property refers to the same state object as its ...State twin, so a write to
     * either one shows in both.
     */
    val configurationState = mutableStateOf<ConfigurationResponse>(ConfigurationResponse())
    val configurationHolder = configurationState
    val profileState = mutableStateOf(CardUiState(null))
    val loadingState = mutableStateOf(false)
    val loadingHolder = loadingState
    /**
     * Both pairs start as false with the fetching-card text.
     */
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
    val stepState = mutableStateOf(ApiStateHolder(PaymentStoreHolder(null)))
    val stepHolder = stepState

    /**
     * The four launches below run concurrently and their order is not fixed.
     */
    init {
        viewModelScope.launch {
            val enrollments = enrollmentUseCase()
            enrollmentsState.value = enrollments
        }
        viewModelScope.launch {
            val userPreferenceResponse = userPreferenceUseCase()
            userPreferenceState.value = userPreferenceResponse
        }
        viewModelScope.launch {
            try {
                // This lookup runs without waiting for the enrollment and preference loads above,
                // so it can see the initial empty list and default preference and find nothing.
                val enrollment = enrollmentsHolder.value.find { it.enrollmentNumber == userPreferenceHolder.value.enrollmentNumber   }
                if (enrollment != null) {
                    updateBillingAddress(enrollment.deliveryAddress, enrollment.primaryName)
                    // Only runs when a match is found; billingAddressState stays null if the
                    // delivery address has an empty first line.
                    profileState.value.operation.api.setProfileAddress(billingAddressState.value)
                }
            }catch (e: Exception){
                // Any exception in the lookup or update falls back to an empty BillingAddress.
                profileState.value.operation.api.setProfileAddress(BillingAddress())
            }
        }
        viewModelScope.launch {
            val userDataResponse = getUserData.loadUserData()
            // Replaces the preference state, so whichever of this load and the one above finishes
            // last wins.
            userPreferenceState.value = userDataResponse
            configurationState.value = getUserData()
        }
    }

    /**
     * Makes no change when address line 1 is empty, so any earlier billing address is kept.
     */
    fun updateBillingAddress(deliveryAddress: DeliveryAddress, primaryName: PrimaryName) {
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

    /**
     * The step is marked complete and then selected; if completing fails, selecting is skipped.
     * Errors are only logged, so callers never see them.
     */
    suspend fun completeStep(step: OnboardingStep) {
        Logger2.d("QWQW: Onboarding: AddEditCardViewModel onStepCompleted: $step")
        try {
            repository.completeStep(step)
            repository.onStepSelected(step)
        } catch (th: Throwable) {
            Logger2.d("QWQW: Onboarding: AddEditCardViewModel Onboarding: completedStep for $step - $th")
        }
    }

    /**
     * Failures are only logged and the caller gets no signal.
     */
    suspend fun reopenOnboardingStep(step: OnboardingStep) {
        Logger2.d("QWQW: Onboarding: AddEditCardViewModel reopenOnboardingStep: $step")
        try {
            repository.skipStep(step)
        } catch (th: Throwable) {
            Logger2.d("QWQW: Onboarding: AddEditCardViewModel: reopenOnboardingStep failed for $step - $th")
        }
    }

    /**
     * Wraps the holder in a new ApiStateHolder so the state gets a new value and observers are
     * notified.
     */
    fun setStep(api: PaymentStoreHolder) {
        stepState.value = ApiStateHolder(api)
    }
}
