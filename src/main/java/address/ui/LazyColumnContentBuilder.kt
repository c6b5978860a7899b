/*
 * Fills a lazy list with one item that holds the whole label-created page: label actions, an
 * optional failure dialog, a pickup schedule section, a help card, an action button, a dismissible
 * message and footer content. Every choice is read from LabelCreatedPageState while the item
 * composes. The failure text picked at the top decides whether the dialog and the dismissible
 * message appear, and it is also passed to the pickup section. Callbacks and showMessage are
 * passed down so child composables can report user actions and snackbars back to the page.
 */
package address.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.torrotor.GetLabelActions
import app.torrotor.labelCreatedDialog
import app.torrotor.pickupScheduleSection
import app.label.ui.LabelCreatedPageState
import app.label.ui.TorroTorCreatedPageUserEvents as LabelCreatedPageUserEvents
import app.settings.ui.HelpCard
import app.support.getTruncatedClassName
import com.galberio.mobile.android.navigation.destination.ShipDestination

class LazyColumnContentBuilder(
    private val state: LabelCreatedPageState,
    private val callbacks: LabelCreatedPageUserEvents,
    private val showMessage: (String, SnackbarDuration, String) -> Unit,
    private val navController: NavHostController,
    private val scrollState: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            val showPrintButton = state.pageState.value.statusMessage
            // statusMessage takes priority. For example, an empty statusMessage with errorMessage
            // "X" gives "X", while a non-empty statusMessage wins even when errorMessage is set.
            val messageLabelFailure = if (showPrintButton.isEmpty()) {
                state.errorMessage.value
            } else {
                showPrintButton
            }
            val message = state.message
            val inProgress = state.isWaiting
            val background = state.isBusy

            GetLabelActions(
                getLabelFailure = messageLabelFailure,
                message = message,
                subMessage = state.subMessage,
                labelStatus = state.labelStatus,
                background = background,
                inProgress = inProgress,
                statusLabelReady = state.isReady,
                userPref = state.userPreferences,
            )

            if (messageLabelFailure.isNotEmpty()) {
                labelCreatedDialog(
                    state.userPreferences,
                    callbacks,
                    messageLabelFailure,
                    showMessage,
                )
            }

            // The pickup schedule section is added only while isTampered holds true, and it reuses
            // the address from the same pageState.
            if (state.isTampered.value){
                val addressDetails = state.pageState.value.address
                pickupScheduleSection(
                    addressDetails,
                    messageLabelFailure,
                    callbacks,
                    state.userPreferences
                )
            }

            HelpCard(navController, ShipDestination.TorroTorCreatedUI.getTruncatedClassName())

            ActionButton()

            if (messageLabelFailure.isNotEmpty()) {
                DismissibleMessage(scrollState)
            }

            val items = state.pageState.value.footerMessage
            // footerMessage is nullable, so both null and an empty value skip the progress
            // indicator and the footer layout.
            if (items?.isNotEmpty() == true) {
                ProgressIndicator()
                LabelCreatedLayout(state, callbacks)
            }
        }
    }
}
