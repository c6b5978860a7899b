/*
 * A data class that bundles the upgrade screen's callbacks so they can be passed as one value. The
 * list and continue callbacks do nothing by default, and validateInputs returns false by default.
 * A default-built event therefore accepts no input. Equality between events compares the lambda
 * objects.
 */
package app.upgrade.state

import com.galberio.mobile.android.tracking.trackingdetails.model.DeliveryOptions

data class UpgradeToUpsGroundEvent(
    val eligibilityCheck: ((List<DeliveryOptions>) -> Unit) = EligibleListIgnoreAction(),
    val getFilteredOptionsList: ((List<DeliveryOptions>) -> Unit) = NonEligibleListIgnoreAction(),
    val toggleFeatureUnavailableDialog: (Boolean) -> Unit = IgnoreTrackingEvent(),
    val validateInputs: (String, String, String) -> Boolean = AlwaysInvalidInputValidator(),
    val getBasicUpgradeEligibility: ((List<DeliveryOptions>) -> Unit) = {},
    val onContinueToCheckout: () -> Unit = {},
)
