/*
 * Collects the renewal use case's flow for one place and passes each emission's data state to
 * DataStateHandler, which picks the matching view model callback with the whole resource.
 */
package app.premium.upgrade

import app.screen.compose.DataStateHandler
import tracing.TraceContext
import com.galberio.mobile.android.preferences.premiumupgrade.ralvabex.model.PremiumRenewalRequest
import java.util.UUID

/**
 * Submits the premium renewal request and hands every emitted result to the view model.
 */
internal suspend fun premiumSubmitCoroutine(
    viewModel: PremiumUpgradeViewModel,
    placeId: String,
    request: PremiumRenewalRequest
) {
    viewModel.premiumRenewalUseCase.fetch(placeId, request).collect { resource ->
        TraceContext.log("Premium Upgrade Submit API Request", UUID.randomUUID().toString())
        // Emissions with null data or a null data state are skipped, though the trace line above
        // has already logged them under a new random id.
        resource.data?.dataState?.let { DataStateHandler.handle(it,
            onSuccess = { viewModel.onRenewalSuccess(resource) },
            onLoading = { viewModel.onRenewalFailed(resource) },
            onError = { viewModel.onRenewalError(resource) }
        ) }
    }
}
