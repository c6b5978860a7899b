/*
 * Tracks onboarding progress for a signed-in user by combining steps persisted in the local
 * repository with steps worked out from account data. `onContinue` loads enrollments, alert
 * preferences, the push token and payment methods. From these it decides which steps already count
 * as done, persists them, and republishes `availableSteps` from storage. `loadSteps` and
 * `refreshState` reset the flows on login and logout, and `updateDontSuggestAgain` drives
 * `isPending`. `onStepSelected` and `onDismiss` keep a separate in-memory set that is exposed as
 * `stepsFlow` and is never persisted.
 */
package app.onboarding2

import app.onboarding.OnboardingStep
import app.preferences.PreferencesByAddressLoader
import app.service.contract.StringHandlerService
import app.service.contract.UserSessionRepository
import app.support.Logger2
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class OnboardingViewModel2(
    private val localDataSource: OnboardingRepository,
    private val preferenceDetailsUseCase: PreferencesByAddressLoader,
    ds: DataStoreManager,
    private val getPaymentMethodsRepository: StringHandlerService,
) : UserSessionRepository(ds), OnboardingViewModel {

    private val availableSteps = MutableStateFlow<Set<OnboardingStep>>(emptySet())

    private val isPending = MutableStateFlow<Boolean>(true)

    private val enrollments2: MutableStateFlow<List<GetEnrollmentsResponse>> =
        MutableStateFlow(emptyList())

    private val activeEnrollments = MutableStateFlow<List<GetEnrollmentsResponse>>(emptyList())

    private val completedSteps = MutableStateFlow<Set<OnboardingStep>>(emptySet())

    init {
        // `isPending` starts as true and only changes once this background read of the stored flag
        // finishes.
        val viewModelScope = CoroutineScope(Dispatchers.IO)
        viewModelScope.launch {
            isPending.value = !localDataSource.isDontSuggestAgain()
        }
    }

    override val stepsFlow: StateFlow<Set<OnboardingStep>> get() {
        return completedSteps
    }

    /**
     * Every emission overwrites `details`, so the last emitted `data` wins; an empty flow, or a
     * null last value, returns null.
     */
    suspend fun loadPreferenceDetails(zipCode: String, countryCode: String): PreferencesDataModel? {
        var details: PreferencesDataModel? = null
        preferenceDetailsUseCase.loadByAddress(zipCode, countryCode).collect { details = it.data }
        return details
    }

    /**
     * Stored onboarding is cleared before the completed steps are read back, so normally only
     * `PROFILE_SETUP` ends up in the set. On any failure, only `availableSteps` is reset, and
     * `isPending` and both enrollment lists keep their previous values.
     */
    override suspend fun loadSteps() {
        try {
            localDataSource.clearOnboarding()
            availableSteps.value = localDataSource.getCompletedSteps()
                .toMutableSet()
                .apply { this.add(OnboardingStep.PROFILE_SETUP) }
            isPending.value = !localDataSource.isDontSuggestAgain()
            enrollments2.value = emptyList()
            activeEnrollments.value = emptyList()
        } catch (e: Throwable) {
            Logger2.d("Onboarding: Failed to reset state on user login/change - $e")
            availableSteps.value = setOf(OnboardingStep.PROFILE_SETUP)
        }
    }

    /**
     * A missing version is treated as 0, so the version is written once: null gives 0, which is
     * below 1, so it is set; a stored 1 returns early.
     */
    suspend fun checkAddressSetup() {
        val initializedVersion = localDataSource.getInitializedVersion() ?: 0
        if (initializedVersion >= 1) return
        localDataSource.setInitializedVersion()
    }

    /**
     * The reset in `finally` runs even when clearing fails. A failed read of the stored steps
     * counts as an empty set, and only `DELIVERY_PREFERENCES` survives the filter.
     */
    override suspend fun refreshState() {
        try {
            localDataSource.clearOnboarding()
        } catch (e: Throwable) {
            Logger2.d("Onboarding: Failed to clear onboarding on logout - $e")
        } finally {
            val completed: Set<OnboardingStep> = try {
                localDataSource.getCompletedSteps()
            } catch (e: Throwable) {
                emptySet()
            }
            availableSteps.value = completed.filter { it == OnboardingStep.DELIVERY_PREFERENCES }.toSet()
            isPending.value = true
            enrollments2.value = emptyList()
            activeEnrollments.value = emptyList()
        }
    }

    /**
     * A new set is built because `StateFlow` compares values with equals; re-adding a step already
     * present produces an equal set, so nothing is emitted.
     */
    override fun onStepSelected(step: OnboardingStep) {
        completedSteps.value = completedSteps.value.toMutableSet().apply {
            add(step)
        }
    }

    /**
     * Persists first, then republishes the whole stored set rather than adding locally, so the
     * flow mirrors storage.
     */
    override suspend fun completeStep(step: OnboardingStep) {
        localDataSource.markStepCompleted(step)
        availableSteps.value = localDataSource.getCompletedSteps()
    }

    /**
     * Builds a new `ScoreFilterFlow` on each access from `availableSteps`, this view model and the
     * number of `OnboardingStep` entries.
     */
    override val uiState: ScoreFilterFlow get() {
        val totalSteps = OnboardingStep.entries.size
        return ScoreFilterFlow(availableSteps, this, totalSteps)
    }

    override val dismissFlow: StateFlow<List<GetEnrollmentsResponse>> get() = activeEnrollments

    override val currentStep: List<GetEnrollmentsResponse> get() {
        return enrollments2.value
    }

    override val nextStep: List<GetEnrollmentsResponse> get() {
        return activeEnrollments.value
    }

    override val progressFlow: StateFlow<Boolean> get() = isPending

    /**
     * The linked set keeps `PROFILE_SETUP` first, then the stored steps. Each check below only
     * adds steps, and all collected steps are persisted at the end even if some checks fail.
     */
    override suspend fun onContinue() {
        checkAddressSetup()
        val completed = linkedSetOf(OnboardingStep.PROFILE_SETUP).apply {
            addAll(localDataSource.getCompletedSteps())
        }
        try {
            val enrollments: List<GetEnrollmentsResponse> = try {
                loadEnrollments()
            } catch (e: Throwable) {
                Logger2.d("Onboarding: Failed to load enrollment data for address setup - $e")
                emptyList()
            }
            enrollments2.value = enrollments
            Logger2.d("Onboarding: enrollment List = ${enrollments.size}")
            // One enrollment with a non-blank first address line or a non-blank city is enough;
            // for example, a blank line with a city still counts.
            val hasAddress = enrollments.any { enrollmentItem ->
                !enrollmentItem.deliveryAddress.addressLine1.isBlank() ||
                        !enrollmentItem.deliveryAddress.city.isBlank()
            }
            Logger2.d("Onboarding: has address = $hasAddress")
            if (hasAddress) {
                completed += OnboardingStep.ADDRESS_SETUP
            }

            // A failure here only skips the notification check; address results are kept.
            try {
                // Only enrollments whose status is one of these two codes get preference lookups.
                val activeEnrollments2 = enrollments.filter {
                    (it.enrollmentStatus == "01" || it.enrollmentStatus == "07")
                }
                Logger2.d("Onboarding: activeEnrollments size = ${activeEnrollments2.size}")
                var preferences2 = emptyList<PreferencesDataModel?>()
                if (activeEnrollments2.isEmpty()) {
                    activeEnrollments.value = emptyList()
                } else {
                    // `coroutineScope` waits for every parallel load. If one throws, the rest are
                    // cancelled and the inner catch handles it, while `activeEnrollments` keeps
                    // the list already assigned.
                    val preferences = coroutineScope {
                        activeEnrollments.value = activeEnrollments2
                        activeEnrollments2.map { enrollment ->
                            async {
                                loadPreferenceDetails(
                                    enrollment.enrollmentNumber,
                                    enrollment.token,
                                )
                            }
                        }.awaitAll()
                    }
                    preferences2 = preferences
                }
                // A missing preference flow or no emission yields an empty token, which skips the
                // push check below. The log masks any non-empty token.
                val pushToken = getFcmTokenPreference()?.firstOrNull() ?: ""
                Logger2.d("Onboarding: pushToken = ${if (pushToken.isEmpty()) "" else "***"}")
                if (!pushToken.isBlank() && preferences2.isNotEmpty()) {
                    val hasPush = hasPushDestination(pushToken, preferences2)
                    Logger2.d("Onboarding: has Push = $hasPush")
                    if (hasPush) {
                        completed.add(OnboardingStep.NOTIFICATION_PREFERENCES)
                    }
                }
            } catch (e: Throwable) {
                Logger2.d("Onboarding: Unexpected error during notifications initialization - $e")
            }
        } catch (e: Throwable) {
            Logger2.d("Onboarding: Unexpected error during enrollment-based initialization - $e")
        }

        try {
            val countryCode = localDataSource.getCountry2()
            Logger2.d("Onboarding: Country Code = $countryCode")
            var hasCardPayment = false
            val cardPayment = Ref.BooleanRef()
            // The collector receives the `BooleanRef`, and its element is read only after
            // collection completes; a failure leaves `PAYMENT_METHOD` unadded.
            getPaymentMethodsRepository.invoke(countryCode).collect(PaymentMethodsCollector(cardPayment))
            hasCardPayment = cardPayment.element
            if (hasCardPayment) {
                completed += OnboardingStep.PAYMENT_METHOD
            }

        } catch (e: Throwable) {
            Logger2.d("Onboarding: Unexpected error during payment methods initialization - $e")
        }
        // Steps already stored are marked again, which is harmless for a set-backed store but
        // means one write per step.
        completed.forEach { step ->
            localDataSource.markStepCompleted(step)
        }
        // Republishing from storage keeps the flow consistent with whatever `markStepCompleted`
        // actually saved.
        availableSteps.value = localDataSource.getCompletedSteps()
    }

    override suspend fun onAutoNavigate(): Boolean = localDataSource.isAutoNavigatedOnce()

    /**
     * Clears only the in-memory selections; persisted steps are untouched.
     */
    override fun onDismiss() {
        completedSteps.value = emptySet()
    }

    override suspend fun setAutoNavigatedOnce() {
        localDataSource.setAutoNavigatedOnce()
    }

    /**
     * `isPending` is kept as the inverse of the stored flag, matching the initial load in `init`.
     */
    override suspend fun updateDontSuggestAgain(dontSuggestAgain: Boolean) {
        localDataSource.setDontSuggestAgain(dontSuggestAgain)
        isPending.value = !dontSuggestAgain
    }

    companion object {

        /**
         * Returns true at the first destination that uses send type "05", is not marked removed,
         * and whose first `sendTo` equals the token. Null models and null alert lists are skipped.
         * An empty `sendTo` becomes "", which never matches the non-blank token the caller
         * requires; for example, token "abc" with `sendTo` ["abc"] matches.
         */
        private fun hasPushDestination(pushToken: String, preferences: List<PreferencesDataModel?>): Boolean {
            for (model in preferences) {
                val syleRix: List<DeliveryAlert> = model?.getEnrollmentsInfoResponse?.syleRix ?: continue
                for (alert in syleRix) {
                    val dests = alert.alertDestinations.filter { it.sendBy == "05" }
                    for (dest in dests) {
                        val sendTo = dest.sendTo?.getOrNull(0) ?: ""
                        if (dest.sendBy == "05" &&
                            !dest.removeDestination &&
                            sendTo == pushToken
                        ) return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Unmarks the step and reloads from storage; a failure is only logged and leaves
     * `availableSteps` unchanged.
     */
    override suspend fun skipStep(step: OnboardingStep) {
        try {
            localDataSource.unmarkStepCompleted(step)
            availableSteps.value = localDataSource.getCompletedSteps()
        } catch (e: Throwable) {
            Logger2.d("Onboarding: reopenStep failed for $step - $e")
        }
    }
}
