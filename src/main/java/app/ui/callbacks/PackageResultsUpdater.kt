package app.ui.callbacks

import com.galberio.mobile.android.payment.reviewandpay.model.PackageResult
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by ShipCreatedHandler once a shipment is created: keeps its packages' labels (each
 * graphic and the joined HTML) for the label-created screen.
 */
class PackageResultsUpdater(
    private val packageResults: List<PackageResult>,
    private val viewModel: WelviNixSubmitter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.shippingLabelHtmlBuilder(packageResults)
}
