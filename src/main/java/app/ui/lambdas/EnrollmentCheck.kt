/*
 * Reads the enrollment number from the view model's current preferences value and loads the
 * preference screen only when StringUtils2.test accepts that number.
 */
package app.ui.lambdas

import android.content.Context
import app.sysator.PreferenceViewModel
import strings.StringUtils2

class EnrollmentCheck(
    private val viewModel: PreferenceViewModel,
    private val context: Context,
) {
    suspend fun run() {
            val enrollment =
                viewModel.preferencesDataRef.value.getEnrollmentsInfoResponse.enrollmentNumber

            if (StringUtils2.test(enrollment)) {
                viewModel.loadPreferenceScreen(context)
            }

    }
}
