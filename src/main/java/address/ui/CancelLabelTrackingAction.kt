package address.ui

import android.content.Context
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.PreferenceRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope

/**
 * Records a screen view for cancelling a shipment from the label-created confirmation page.
 * The step and the journey step number are passed as null.
 */
class CancelLabelTrackingAction(private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Preferences are read fresh on each call through a DataStoreManager built from the
        // context.
        val dataStore = DataStoreManager(context)
        val userPref = PreferenceRepository.getUserPreference(dataStore)
        Analytics.logEvent(
            "Ship a Package: Foundational Shipping Web View - Confirmation Page",
            AnalyticsMapper.buildScreenViewParams(
                userDataPreference = userPref,
                tealiumId = "ShipAPackageLabelCreatedConfirmationScreen/Cancel",
                screenTitle = "View & Change Shipments: Pull Down Menu - Get Labels - Cancel Shipment",
                contentGroup = "ShipAPackage",
                step = null,
                journeyStepNumber = null,
            ),
        )
    }
}
