package premiumupgrade

import tracing.TraceContext
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import app.screen.compose.DataStateHandler
import java.util.UUID
import premium.enrollment.PremiumEnrollmentFeeState

/**
 * Collects every emission of the fee request and routes each one's data state to the fee holder or
 * the UI state.
 */
internal suspend fun PremiumUpgradeViewModel.loadGarriRia(premiumEnrollFeeRequest: PremiumEnrollmentFeeRequest, enrollNumber: String) {
    premiumEnrollmentFeeUseCase.fetchEnrollmentFee(premiumEnrollFeeRequest, enrollNumber).collect {
        // Logged once per emission, not once per request, each with a fresh random id.
        TraceContext.analyticsLoggerHolder.logEvent(
            "Premium Upgrade Fees API Request",
            UUID.randomUUID().toString()
        )
        // Emissions whose data is null or not carrying a data state are skipped without touching
        // either state.
        val enrollmentFee = it.data as PremiumEnrollmentFeeState?
        enrollmentFee?.dataState?.let { dataState ->
            DataStateHandler.handle(
                dataState = dataState,
                onSuccess = {
                    this.garriRiaState.value.data =
                        (it.data as PremiumEnrollmentFeeState).dePremiumEnrollFeeModel
                },
                onError = {
                    this.uiState.value = this.uiState.value.copy(
                        error = true,
                        errorMessage = (it.data as PremiumEnrollmentFeeState).errorResponseMessage
                    )
                },
                onLoading = {
                    this.uiState.value = this.uiState.value.copy(
                        loading = true
                    )
                }
            )
        }
    }
}
