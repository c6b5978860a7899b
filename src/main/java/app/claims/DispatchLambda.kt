/*
 * Routes one-argument callbacks by the arity code fixed at construction: code 0 starts an
 * eligibility fetch, codes 1 and 2 hand a value and a SemanticsPropertyReceiver to E_2.i, and
 * every other code handles an enrollments response. Each branch casts captured and p1 to the types
 * it expects, so a mismatched pairing of code and argument throws ClassCastException.
 */
package app.claims

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewModelScope
import app.account2.AccountViewModel
import app.account2.EnrollmentPreferenceSaver
import app.account2.HomeAddressTokenCollector
import app.data.location.FetchEligibilityCoroutine
import app.data.location.StartupAccountViewModel
import app.filter.FilterType
import app.support.AppConfig
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.pelvavik.melronix.model.SharedSessionRequest
import kotlinx.coroutines.launch
import o1.E_2
import androidx.compose.ui.semantics.testTagsAsResourceId

// Several lambda bodies share this class; arity selects the body to run.
public class DispatchLambda(private val captured: Any?, private val arity: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?): Unit {
        when (arity) {
            0 -> {
                // The fetch runs in viewModelScope, so it is cancelled when the view model is
                // cleared, and invoke returns before it finishes.
                val viewModel = captured as StartupAccountViewModel
                val request = p1 as SharedSessionRequest
                val coroutineScope = viewModel.viewModelScope
                val function = FetchEligibilityCoroutine(viewModel, request)
                coroutineScope.launch(block = function)
            }

            // Sets the placeholder semantics and then sets testTagsAsResourceId on the same receiver.
            1 -> {
                val helper = captured as CustomDropDownTextProperties
                val scope = p1 as SemanticsPropertyReceiver
                E_2.i(helper.placeholder, scope)
                scope.testTagsAsResourceId = true
            }

            2 -> {
                val helper = captured as FilterType
                val scope = p1 as SemanticsPropertyReceiver
                // Unlike code 1, this branch leaves testTagsAsResourceId untouched.
                E_2.i(helper.types, scope)
            }

            else -> {
                // Reached for any arity outside 0 to 2. enrollmentChecked is cleared before
                // anything is launched; the preference save and, for signed-in users, the token
                // collector run as separate coroutines with no ordering between them.
                val viewModel = captured as AccountViewModel
                val response = p1 as GetEnrollmentsResponse
                AppConfig.enrollmentChecked = false
                val coroutineScope = viewModel.viewModelScope
                val function = EnrollmentPreferenceSaver(viewModel, response)
                coroutineScope.launch(block = function)
                val isSignedIn = viewModel.isSignedIn
                val token = response.token
                // isSignedIn.value is cast directly, so a null or non-Boolean value throws here
                // instead of skipping the launch.
                if (isSignedIn.value as Boolean) {
                    val coroutineScope = viewModel.viewModelScope
                    val function = HomeAddressTokenCollector(viewModel, token)
                    coroutineScope.launch(block = function)
                }
            }
        }
    }
}
