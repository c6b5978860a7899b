package premiumupgrade

import tracing.TraceContext
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeRequest
import app.screen.compose.DataStateHandler
import java.util.UUID
import premium.enrollment.PremiumEnrollmentFeeState
import premium.enrollment.PremiumEnrollmentFeeData
import com.galberio.mobile.android.preferences.premiumupgrade.premiuminfo.model.PremiumEnrollmentFeeResponse
import selrirel.async.StateHolder

/**
 * Collects every emission of the fee request and puts each one's data state, with the fee or the
 * error's code and message, into the fee holder.
 */
internal suspend fun PremiumUpgradeViewModel.loadGarriRia(premiumEnrollFeeRequest: PremiumEnrollmentFeeRequest, enrollNumber: String) {
    premiumEnrollmentFeeUseCase.fetchEnrollmentFee(premiumEnrollFeeRequest, enrollNumber).collect {
        // Logged once per emission, not once per request, each with a fresh random id.
        TraceContext.log(
            "Premium Upgrade Fees API Request",
            UUID.randomUUID().toString()
        )
        // Emissions whose data is null or not carrying a data state are skipped without touching
        // the fee holder. Each state is a new holder, so the screens reading it see the change.
        val enrollmentFee = it.data as PremiumEnrollmentFeeState?
        val resource = it
        enrollmentFee?.dataState?.let { dataState ->
            val feeData = PremiumEnrollmentFeeData(enrollmentFee.feeResponse ?: PremiumEnrollmentFeeResponse())
            feeData.dataState = dataState
            DataStateHandler.handle(
                dataState = dataState,
                onError = {
                    feeData.errorCode = resource.errorCode
                    feeData.message = resource.message
                },
            )
            this.garriRiaState.value = StateHolder(feeData)
        }
    }
}
