/*
 * Shared restart callback for three different composables, chosen by kind, with four untyped
 * argument slots whose meaning depends on that kind. Kind 0 reads the slots as controller, label,
 * view model and model for ActionButton. Kind 1 reads them as modifier, entry field view model,
 * field configuration triple and focus requester for PackageEntryField. Any other kind reads them
 * as checkout state, mutable state, back handler and content lambda for CheckoutScreen. Each
 * branch casts the slots, so a slot of the wrong type throws ClassCastException when the callback
 * is invoked, not when it is constructed.
 */
package app.tracking.details;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.checkout4.CheckoutScreenKt;
import app.ship.ui.PackageEntryFields;
import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import pellarel.PellaRelState;

public final class MultiArgLambda implements Function2{
    /**
     * Selects the branch. Only 0 and 1 are matched, so 2 or any other value goes to
     * CheckoutScreen.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changed;

    public MultiArgLambda(Object first, Object second, Object third, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    NavHostController navController = (NavHostController) this.first;
                    String label = (String) this.second;
                    TrackingDetailsViewModel viewModel = (TrackingDetailsViewModel) this.third;
                    TrackingDetailsModel model = (TrackingDetailsModel) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // ActionButton takes the model before the view model and the label last, so
                    // the call order differs from the slot order of second, third and fourth.
                    ButtonRenderersKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), navController, composer, model, viewModel, label);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    EntryFieldViewModel entryFieldViewModel = (EntryFieldViewModel) this.second;
                    Triple fieldConfig = (Triple) this.third;
                    FocusRequester focus = (FocusRequester) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    PackageEntryFields.PackageEntryField(modifier, entryFieldViewModel, fieldConfig, focus, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    PellaRelState checkoutState = (PellaRelState) this.first;
                    MutableState state = (MutableState) this.second;
                    Function0 onBack = (Function0) this.third;
                    Function3 content = (Function3) this.fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // CheckoutScreen receives the mutable state before the Composer and the
                    // checkout state last, although the checkout state sits in the first slot.
                    CheckoutScreenKt.CheckoutScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), state, composer, onBack, content, checkoutState);
                    return Unit.INSTANCE;
                }
        }
    }
}
