package selrirel.form

import alerts.AlertRepository
import android.content.Context
import app.sylerix.EmptyUnitAction
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import createclaim.ui.UnitConstantLambda

/**
 * Bundles the screen's callbacks so one value can be passed around and swapped in tests or
 * previews.
 */
data class SelriRelHomeEvent(
    val setFormattedADLAddress: (SelriRelAddress, Context) -> String,
    val getSelriRelDetails: (DeliveryAddress, String, String) -> Unit,
    val onUpdateDeliveryOptionsRequest: (SelriRelHomeState, String) -> Unit,
    val clearUpdatedPreferencesState: () -> Unit,
    val clearCompleteGetLocationDetailsState: () -> Unit
) {

    /**
     * Creates an event with the default callbacks.
     */
    constructor() : this(
        AlertRepository(1) as (SelriRelAddress, Context) -> String,
        IgnoreDeliveryAddressAction(),
        HomeActionLambda(),
        EmptyUnitAction(1),
        UnitConstantLambda(1)
    )
}
