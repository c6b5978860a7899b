/*
 * Keeps a step, content lambda, view model, event, title and address state. On invoke it hands
 * them with the Composer to NameAddressScreenKt.HandleMatchEnrollment, using the same target and
 * argument order as ContactInfoComposable.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import app.address2.AddressState;
import app.enrollment.state.AddAddressState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileSectionComposable implements Function2 {

    public final AddAddressState step;
    public final Function3 content;
    public final AddAddressUserState viewModel;
    public final AddAddressUserEvent uiState;
    public final String title;
    public final AddressState callback;


    /**
     * The last int parameter is not kept.
     */
    public ProfileSectionComposable(AddAddressState step, Function3 content, AddAddressUserState viewModel, AddAddressUserEvent uiState, String title, AddressState callback, int i) {
        this.step = step;
        this.content = content;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.title = title;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer fails this cast.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from updateChangedFlags(1), so no argument is reported as
        // unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        NameAddressScreenKt.HandleMatchEnrollment(step, content, viewModel, uiState, title, callback, composer, i);
        return Unit.INSTANCE;
    }
}
