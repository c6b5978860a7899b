/*
 * Builds the composable body of an AnimatedVisibility, to be invoked inside an
 * AnimatedVisibilityScope. The given modifier gets small start and end margins and a larger bottom
 * margin, and a Box wraps a Column with the select-all card above the enrollment card list. Both
 * cards receive onDismiss plus a click handler built here from the notification settings,
 * coroutine scope and view model; the list's handler also takes the enrollments. Each handler is
 * remembered, so it survives recomposition.
 */
package app.preferences.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.galberio.mobile.android.R
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.CoroutineScope
import notificationsettings.NotificationSettings
import app.sysator.PreferenceViewModel

/**
 * Content of the notification preferences AnimatedVisibility: a padded box holding
 * the select-all card and the enrollment card list.
 */
internal fun animatedVisibilityContent(
    modifier: Modifier,
    notificationSettings: NotificationSettings,
    onDismiss: () -> Unit,
    coroutineScope: CoroutineScope,
    viewModel: PreferenceViewModel,
    context: Context,
    isEnabled: Boolean,
    enrollments: ArrayList<GetEnrollmentsResponse>
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val Modifier: Modifier = modifier.padding(
        start = dimensionResource(
            R.dimen.margin_small
        ),
        end = dimensionResource(
            R.dimen.margin_small
        ),
        bottom = dimensionResource(
            R.dimen.margin_larger
        )
    )
    Box(
        modifier = Modifier
    ) {
        Column {
            // Keyed on the three inputs, so the SelectAllToggle is rebuilt only when one of them
            // changes by equality; otherwise SelectAllCard gets the same handler instance.
            val event: Function0<Unit> = remember(notificationSettings, coroutineScope, viewModel) {
                SelectAllToggle(
                    notificationSettings,
                    coroutineScope,
                    viewModel
                )
            }
            SelectAllCard(
                notificationSettings,
                onDismiss,
                event
            )
            // Also keyed on enrollments, because this handler holds the list; passing a list that
            // is not equal to the previous one creates a new handler.
            val event2 = remember(notificationSettings, enrollments, coroutineScope, viewModel) {
                NotificationTypeToggle(
                    notificationSettings,
                    enrollments,
                    coroutineScope,
                    viewModel
                )
            }
            // Context and isEnabled reach only the enrollment list, never the select-all card.
            EnrollmentCardList(
                context,
                notificationSettings,
                isEnabled,
                enrollments,
                onDismiss,
                event2
            )
        }
    }
}
