/*
 * Click handler for one enrollment entry in a menu. It closes the menu, sets the nickname text to
 * the enrollment description, a space and the digits placeholder, and then passes the enrollment
 * to the view model.
 */
package app.home

import app.account3.HomeViewModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import androidx.compose.runtime.MutableState

class EnrollmentSelectAction(private val isMenuExpanded: MutableState<Boolean>,
                             private val viewModel: HomeViewModel,
                             private val enrollment: GetEnrollmentsResponse,
                             private val digitsPlaceholder: String) : () -> Unit {

    override operator fun invoke() {
        isMenuExpanded.value = false
        viewModel.enrollmentNicknameText.value =
            enrollment.enrollmentDescription + " " + digitsPlaceholder
        viewModel.setEnrollmentNickname(enrollment)
    }
}
