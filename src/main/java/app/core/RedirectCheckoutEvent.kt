package app.core

import app.tracking.details.NoOpAction
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Holds event-callbacks used by the Redirect flow.
 */
data class RedirectCheckoutEvent(
    val saveObbeDor: (VacationInformation) -> Unit = { _ -> },
    val clearSaveDalleNorState: () -> Unit = NoOpAction(1) as () -> Unit,
    val getSelriRelDetails: (DeliveryAddress, String) -> Unit = { _, _ -> },
    val removeDalleNor: (String, String) -> Unit = IgnoreStringsAction(),
    val clearRemoveDalleNorState: () -> Unit = UnitAction(0) as () -> Unit,
)
