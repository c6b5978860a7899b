/*
 * Launches EnrollmentCoroutine in the view model's scope with the token and number given to each
 * call, so the work stops when the view model is cleared.
 */
package app.compose.state

import androidx.lifecycle.viewModelScope
import app.household.EnrollmentCoroutine
import app.household.HouseholdMemberViewModel
import kotlinx.coroutines.launch

class EnrollmentSubmitHandler(
    private val viewModel: HouseholdMemberViewModel,
) : (String, String) -> Unit
{
    override fun invoke(enrollmentToken: String, enrollmentNumber: String) {
        viewModel.viewModelScope.launch{
            EnrollmentCoroutine(viewModel, enrollmentToken, enrollmentNumber)
        }
    }
}
