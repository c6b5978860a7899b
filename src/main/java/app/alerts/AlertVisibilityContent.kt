/*
 * Wraps the alert list in a full-width Material3 card, drawn inside an AnimatedVisibility scope.
 * Padding, corner radius and border width come from dimension resources. The border colour comes
 * from selectThemeColor given the outline and surface colours. The card body hands its scope to a
 * fresh AlertListCardContent built from the same four values.
 */
package app.alerts

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.address.FieldCallback
import app.flags.PhoneAlertViewModel
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Only holds the values. Each invoke builds a new AlertListCardContent, so the alerts list is read
 * as it stands at composition time.
 */
class AlertVisibilityContent(
    val alerts: ArrayList<DeliveryAlert?>,
    val context: Context,
    val actions: FieldCallback,
    val settings: PhoneAlertViewModel
) {
    // sizes come from raw dimension resource ids
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // One dimension resource sets all four padding sides, giving an even inset. Changing it
        // moves every side together.
        Card(
            modifier = k_2.c(
                k_2.c(Modifier)
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(2131165318),
                        start = dimensionResource(2131165318),
                        end = dimensionResource(2131165318),
                        bottom = dimensionResource(2131165318)
                    )
            ),
            shape = RoundedCornerShape(dimensionResource(2131165659)),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface
                ),
            border =
                BorderStroke(
                    dimensionResource(2131166000),
                    selectThemeColor(AppColors.Companion.outline, AppColors.Companion.surface)
                )
        ) {
            // Card lays out its content as a column, so this passes the card's ColumnScope as the
            // scope argument.
            AlertListCardContent(alerts, context, actions, settings).invoke(this)
        }
    }
}
