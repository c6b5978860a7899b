/*
 * Acts as the body of a lifecycle resume effect. On each resume it re-reads the real grant status
 * of every listed permission and merges those results into the view model's permission list. It
 * then calls syncPermissions and, if a refresh was pending, completes the delivery-preferences
 * step. Its pause or dispose handler does nothing.
 */
package onboarding2

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.attrs.PermissionChecker
import app.onboarding.DevicePermissionUiModel
import app.onboarding.OnboardingStep
import onboarding3.OnboardingViewModel

class PermissionRefreshEffect(
    private val viewModel: OnboardingViewModel,
    private val permissionStates: State<List<DevicePermissionUiModel>>,
    private val context: Context,
) : Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult> {
    override fun invoke(
        scope: LifecycleResumePauseEffectScope,
    ): LifecyclePauseOrDisposeEffectResult {
        val currentStates = permissionStates.value
        val freshPermissions: Map<String, Boolean> = currentStates.associate { state ->
            val isGranted = PermissionChecker.checkPermission(context, state.permission) == 0
            state.id to isGranted
        }

        viewModel.permissions.value = viewModel.permissions.value.map { p ->
            val isEnabled = freshPermissions[p.id] ?: p.isEnabled
            // Only entries whose flag changed are copied; unchanged ones keep their existing
            // instances.
            if (p.isEnabled != isEnabled) p.copyWithEnabled(isEnabled) else p
        }

        viewModel.syncPermissions()

        if (viewModel.isRefreshPending) {
            // The flag is cleared before the step is reported, so one pending refresh completes
            // the step only once.
            viewModel.isRefreshPending = false
            viewModel.onStepCompleted(OnboardingStep.DELIVERY_PREFERENCES)
        }

        return scope.onPauseOrDispose { }
    }
}
