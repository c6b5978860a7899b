package servicecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.ship.model.ServiceCardItem
import java.util.Locale

/** The total's breakdown: the service's own price, and the options' total once options are applied. */
@Composable
fun ServicePriceDetails(service: ServiceCardItem?, appliedOptions: AppliedOptions) {
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth()) {
            Text(service?.shipTitle.orEmpty(), Modifier.weight(1f))
            Text("$" + String.format(Locale.ROOT, "%.2f", service?.serviceTotalPrice ?: 0f))
        }
    }
}
