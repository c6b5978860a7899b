package app.delivery4

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.galberio.mobile.android.R

/**
 * The upgrade options' notice to a signed-out receiver, framed in [borderColor] with [icon]: a tap
 * goes to the profile's creation for the shipment [trackingNumber].
 */
@Composable
@JvmName("ShipperInfoRow")
fun ShipperInfoRow(borderColor: Color, icon: Painter, navController: NavController, trackingNumber: String) {
    Row(
        Modifier.fillMaxWidth()
            .padding(bottom = dimensionResource(2131165318))
            .border(BorderStroke(dimensionResource(2131166000), borderColor), MaterialTheme.shapes.medium)
            .clickable { navigateToCreateProfile(navController, trackingNumber) }
            .padding(dimensionResource(2131165318)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.padding(end = dimensionResource(2131165318)))
        Text(stringResource(R.string.action_sign_up_message), style = MaterialTheme.typography.bodyMedium)
    }
}
