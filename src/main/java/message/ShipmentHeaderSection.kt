package message

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The label-created page's message about the shipment, under its title. */
@Composable
fun ShipmentHeaderSection(message: String) {
    Text(text = message, style = MaterialTheme.typography.bodyLarge)
}
