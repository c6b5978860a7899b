/*
 * Bundles the home screen's five callbacks as function-typed properties that callers invoke
 * directly. The no-argument constructor fills in defaults: two classes that discard their
 * arguments, and instances of three other classes cast to the needed function types. The getters
 * at the end return the same function objects under second names and do not wrap them.
 */
package selrirel.form

import alerts.AlertRepository
import android.content.Context
import app.sylerix.EmptyUnitAction
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import createclaim.ui.UnitConstantLambda

/**
 * Equality compares the callbacks. Two default events hold separate instances of the two no-op
 * classes, which do not override equals, so those two events are never equal.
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
        EmptyUnitAction(1) as () -> Unit,
        UnitConstantLambda(1) as () -> Unit
    )

    /** The callbacks under the names that the screens call them by. */
    val formatAddressCallback get() = setFormattedADLAddress
    val clearLocationDetailsStateCallback get() = clearCompleteGetLocationDetailsState
    val clearUpdatedPreferencesCallback get() = clearUpdatedPreferencesState
    val locationDetailsCallback get() = getSelriRelDetails
    val updateDeliveryOptionsCallback get() = onUpdateDeliveryOptionsRequest
}
