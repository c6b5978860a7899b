/*
 * Renders the schedule card body as a composable (ColumnScope) -> Unit. It shows an optional title
 * row, then the label preview built from the tints, flags and user preference, then an optional
 * tracking-number row. Every value comes from constructor fields.
 */
package app.torrotor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.V0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class ScheduleCardContent(
    private val title: String?,
    private val primaryTint: Color,
    private val secondaryTint: Color,
    private val isHighlighted: Boolean,
    private val isEmphasized: Boolean,
    private val userPreference: UserDataPreference,
    private val showSubtitle: Boolean,
    private val subtitle: String?
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        Column {
            // The title row is skipped when title is null or empty.
            if (!title.isNullOrEmpty()) {
                OptionalNoticeRow(title, V0_2.c(Modifier, 0.1f))
            }
            val contentModifier = V0_2.c(Modifier, 0.8f)
            LabelPreviewContent(
                primaryTint,
                secondaryTint,
                isHighlighted,
                isEmphasized,
                contentModifier,
                userPreference
            )
            // The row is gated only by showSubtitle, not by subtitle, so a null subtitle can still
            // reach TrackingNumberRow.
            if (showSubtitle) {
                TrackingNumberRow(subtitle, V0_2.c(Modifier, 0.2f))
            }
        }
    }
}
