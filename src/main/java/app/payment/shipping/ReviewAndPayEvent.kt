package app.payment.shipping

import app.address2.DualAction
import app.address2.MixedFlagCallback
import app.address2.PaymentMethodCallback
import app.address2.SavedCardCallback
import app.address2.SemanticsCallback
import app.address2.ShippedDateCallback
import app.address2.SimpleAction
import app.address2.TripleAction
import app.checkout3.WelviNixFunction1
import app.checkout3.MultiActionCallback
import app.checkout3.PaymentAppliedOptionsFunction1
import app.checkout3.SwitchUnitAction
import app.preferences.ui.MultiActionLambda2
import app.ship.ui.StateUpdateLambda
import app.signup3.SwitchResultAction
import storelocator.HomeNavigationFunction
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions

/**
 * Every screen action has a default, so a caller can build this with only the handlers it needs;
 * unset ones fall back to the given callback objects or no-ops.
 */
data class ReviewAndPayEvent (
    val termsCheckBoxClick: (Boolean) -> Unit = MultiActionCallback(2),
    val validatePackageContents: (Array<String>) -> Unit = MixedFlagCallback(2),
    val clearGetPaymentMethodApiState: () -> Unit = { DualAction(2)() },
    val validateRateService: () -> Unit = { SwitchResultAction(1)() },
    val onCheckOut: (String, String, String, String, String, Payment) -> Unit = NoOpPaymentFieldsHandler(),
    val onRequestGetTAccount: () -> Unit = { SimpleAction(1)() },
    val onShowFeatureUnavailable: (Boolean) -> Unit = HomeNavigationFunction(2),
    val shipmentOptionExpanded: (Boolean) -> Unit = SemanticsCallback(4),
    val invokeShipmentCreationAPI: () -> Unit = { SwitchUnitAction(2)() },
    val onUpdatePackageContents: (String) -> Unit = SavedCardCallback(3),
    val onUpdateValroRen: (String, String) -> Unit = NoOpStringPairHandler(),
    val validateOnConfirm: (Array<String>) -> Boolean = { MultiActionLambda2(4)(it) as Boolean },
    val updateUnselectedPaymentError: (Boolean) -> Unit = { PaymentMethodCallback(4)(it) },
    val onUpdatePromoCode: (String) -> Unit = { WelviNixFunction1(3)(it) },
    val onRequestShipServiceRates: (Int, String, (Any) -> Unit, (Any) -> Unit) -> Unit = NoOpSelectionHandler(),
    val onUpdateAppliedOptions: (AppliedOptions) -> Unit = { PaymentAppliedOptionsFunction1(1)(it) },
    val getPaymentMethodsAPI: (Boolean) -> Unit = { ShippedDateCallback(3)(it) },
    val updateRatesAndData: () -> Unit = { TripleAction(2)() },
    val getGooglePayConfig: (String, String) -> Unit = StateUpdateLambda(),
    val onGooglePayCheckOut: (String, String, String, Double, String, Payment) -> Unit = NoOpCheckoutHandler()
)
