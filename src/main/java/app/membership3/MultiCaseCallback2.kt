/*
 * Serves two two-argument callbacks behind one type; the private constructor is reached only
 * through the public ones, which fix the selector: a PreferencesDataModel gives 0, an
 * AddAddressViewModel gives 1. Both branches return Unit.
 */
package app.membership3

import app.belnenia.AddAddressViewModel
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.StartupModel
import androidx.compose.runtime.Composer
import F0.U0_2.a as updateChangedFlags
import app.belnenia.LeaveAtOptionsCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.membership3.EnrollmentDescriptionText

class MultiCaseCallback2 private constructor(
    private val selector: Int,
    private val target: Any
) : (Any?, Any?) -> Any {
    constructor(viewModel: AddAddressViewModel) : this(1, viewModel)

    constructor(model: PreferencesDataModel, flags: Int) : this(0, model)

    override fun invoke(
        first: Any?,
        second: Any?
    ): Any = when (selector) {
        // Composable content: first must be the Composer, second is ignored.
        0 -> {
            val model = target as PreferencesDataModel
            val composer = first as Composer
            EnrollmentDescriptionText(model, composer, updateChangedFlags(1))
            Unit
        }
        else -> {
            val viewModel = target as AddAddressViewModel
            // Expects an inquiry number String and a StartupModel; other types throw
            // ClassCastException. The coroutine is launched on the view model's scope and not
            // awaited.
            val inquiryNumber = first as String
            val loginResponse = second as StartupModel
            viewModel.viewModelScope.launch(
                block = LeaveAtOptionsCoroutine(
                    viewModel,
                    inquiryNumber,
                    loginResponse
                )
            )
            Unit
        }
    }
}
