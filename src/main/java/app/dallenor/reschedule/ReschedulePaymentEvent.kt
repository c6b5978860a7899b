/*
 * Gathers the reschedule payment screen's callbacks into one CheckoutCallbacks subclass. Five
 * callbacks are constructor properties with class-based defaults, so they count in equals and
 * copy. The rest are body properties whose defaults do nothing, except getCharges, which reads a
 * charge from DalleNorData. Callers swap in real behaviour by assigning these var properties.
 */
package app.dallenor.reschedule

import androidx.compose.runtime.MutableState
import app.checkout3.CheckoutCallbacks
import app.screens.actions.ComposeLambdaWrapper
import app.ui.ListToArrayListLambda
import com.galberio.mobile.android.payment.checkout.model.Payment
import com.galberio.mobile.android.payment.checkout.model.PaymentStoreResponse
import com.galberio.mobile.android.preferences.dallenor.redirect.data.model.VacationInformation
import enrollment.model.PreferredDate
import kotlin.Pair
import app.hold.TealiumTag
import com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model.DalleNorData

data class ReschedulePaymentEvent (
    var getFormattedDates: (List<PreferredDate>) -> ArrayList<Pair<String, String>> =
        ListToArrayListLambda(1),
    var saveObbeDor:(VacationInformation, Payment?, PaymentStoreResponse?)-> Unit =
        ObbeDorSaveCallback(),
    var clearSaveDalleNorState:() -> Unit = AlertViewModel(),
    var validatePreferredDayErrorState:(String, MutableState<Boolean>) -> Unit = ActionDispatcher(),
    var validateReschedulePaymentInputs:(Boolean, MutableState<Boolean>) -> Unit = ComposeLambdaWrapper()
) : CheckoutCallbacks() {
    /**
     * Properties declared in the body are left out of equals, hashCode and copy. A copy therefore
     * starts with these defaults again, not with any callbacks assigned to the original.
     */
    var getPaymentMethods: (String) -> Unit = {}
    /**
     * Falls back to "0.00" when the reschedule charge or its amount is null. A charge whose amount
     * is "12.50" returns "12.50".
     */
    var getCharges: (DalleNorData) -> String = { it.vacationRescheduleUAPCharge?.amount ?: "0.00" }
    var addCard: (String, Payment) -> Unit = { _, _ -> }
    var removeCard: (String, Payment) -> Unit = { _, _ -> }
    var submitPayment: (String) -> Unit = {}
    var rescheduleDalleNor: (DalleNorData, String) -> Unit = { _, _ -> }
    var clearPaymentMethodsState: () -> Unit = {}
    var clearRemoveCardState: () -> Unit = {}
    var clearSubmitPaymentState: () -> Unit = {}
    var clearRescheduleState: () -> Unit = {}
    var setCheckoutError: () -> Unit = {}
    var trackScreenView: () -> Unit = {}
    var trackAction: (TealiumTag) -> Unit = {}
}
