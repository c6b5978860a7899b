/*
 * Handles completion of a string-token task. On success it puts the token into statusText, saves
 * it, and launches enableEnrollmentAlerts in the view model's scope. A failed task changes
 * nothing.
 */
package onboarding2

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.support.Logger2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import onboarding3.OnboardingViewModel
import onboarding3.enableEnrollmentAlerts

class TokenCompleteListener(private val viewModel: OnboardingViewModel
) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result
            Logger2.d("FireBaseToken received")
            // The !! throws if a successful task still yields a null result.
            viewModel.statusText.value = token!!
            viewModel.saveToken(token)
            // Launching in viewModelScope ties the alert setup to the view model's lifetime.
            viewModel.viewModelScope.launch { viewModel.enableEnrollmentAlerts() }
        }
    }
}
