package app.core

import address.BillingAddressLambda
import app.pass.NoOpLambda
import app.tracking.details.NoOpAction
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress

/**
 * Holds event-callbacks used by the Redirect flow.
 */
data class RedirectCheckoutEvent(
    val saveObbeDor: (VacationInformation) -> Unit = BillingAddressLambda(2) as (VacationInformation) -> Unit,
    val clearSaveDalleNorState: () -> Unit = NoOpAction(1) as () -> Unit,
    val getSelriRelDetails: (DeliveryAddress, String) -> Unit = NoOpLambda() as (DeliveryAddress, String) -> Unit,
    val removeDalleNor: (String, String) -> Unit = IgnoreStringsAction(),
    val clearRemoveDalleNorState: () -> Unit = UnitAction(0) as () -> Unit,
)
