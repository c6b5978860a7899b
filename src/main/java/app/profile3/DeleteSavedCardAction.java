/*
 * Click handler for deleting a saved card. It launches a PaymentMethodSelectionLoader coroutine
 * with the event and calls onDismiss. If a card is selected in the menu, it passes that card,
 * converted by toCpcPayment, to the event's payment-operation handler with CardOperation.DELETE.
 * It then launches a RemoveCardConfirmTracker coroutine with the user preference. If there is no
 * menu selection, or the selection has no card data, only the delete request is skipped.
 */
package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModelKt;

import app.function.unit.MenuSelection;
import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import app.ui.text.CardOperation;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteSavedCardAction implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDismiss;
    public final SavedCardUserState state;
    public final SavedCardUserEvent event;
    public final UserDataPreference userDataPreference;

    public DeleteSavedCardAction(CoroutineScope scope, Function0 onDismiss, SavedCardUserState state, SavedCardUserEvent event, UserDataPreference userDataPreference) {
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.state = state;
        this.event = event;
        this.userDataPreference = userDataPreference;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SavedCardModel savedCard;
        CoroutineLauncher.launch(this.scope, null, null, new PaymentMethodSelectionLoader(this.event), 3);
        this.onDismiss.invoke();
        MenuSelection menuSelection = this.state.getSelectedMenuOption();
        // A null selection and a selection without card data both skip the delete request.
        // savedCard is assigned only after the selection has been checked for null.
        if (!(menuSelection == null || (savedCard = menuSelection.getCardData()) == null)) {
            this.event.getHandlePaymentOperation().invoke("LHhcaZ4MXpab4wIP", SavedCardModelKt.toCpcPayment(savedCard), CardOperation.DELETE);
        }
        // The tracker is launched after the delete request has been handed off, so it starts only
        // once both callbacks have returned.
        CoroutineLauncher.launch(this.scope, null, null, new RemoveCardConfirmTracker(this.userDataPreference), 3);
        return Unit.INSTANCE;
    }
}
