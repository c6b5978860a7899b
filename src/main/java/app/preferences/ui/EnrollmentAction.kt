/*
 * Function object whose kind picks one of two click actions, with target, value and extra cast to
 * the types that action needs. Kind 0 submits preferences and runs SuspendOnceI on the sheet
 * state, and any other kind handles a pending schedule-a-pickup click on the label page. Both
 * branches return Unit, and a wrong argument type throws ClassCastException.
 */
package app.preferences.ui

import android.content.Context
import app.sysator.PreferenceViewModel
import app.sysator.SubmitPreferencesBlock
import app.labelpage.LabelCreatedPageState
import app.labelpage.LabelCreatedPageUserEvents
import app.payment.charges.ShipAgainTrackingCoroutine
import app.support.AppConfig
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.preferences.userpreference.model.MOLWSPreferencesSubmissionRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class EnrollmentAction(
    val kind: Int,
    val scope: CoroutineScope,
    val target: Any?,
    val value: Any?,
    val extra: Any?,
) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val vm = target as PreferenceViewModel
            val message = value as String
            val requestData = extra as androidx.compose.material3.SheetState
            // The two launches run on different scopes with no ordering between them, so the
            // submission and the sheet step may finish in either order.
            vm.viewModelScope.launch {
                SubmitPreferencesBlock(
                    vm, message,
                    MOLWSPreferencesSubmissionRequest(
                        anonymousBrokerEnrollment = false,
                        finicityInformationRequired = false,
                        isBreSupportedDomestic = true,
                        reason = "",
                    ),
                )
            }
            scope.launch {
                SuspendOnceI(requestData)
            }
            Unit
        }
        else -> {
            val page = target as LabelCreatedPageUserEvents
            val ctx = value as Context
            val state = extra as LabelCreatedPageState
            if (page.isScheduleAPickupClicked.value) {
                // Clearing the flag before launching means a repeated invoke does nothing until
                // the flag is set again.
                page.isScheduleAPickupClicked.value = false
                AppConfig.isPickupFlowEnabled = false
                val dataStore = DataStoreManager(ctx)
                scope.launch {
                    ShipAgainTrackingCoroutine(dataStore, state)
                }
            }
            Unit
        }
    }
}
