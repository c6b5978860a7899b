/*
 * Replays NameAddressScreenKt.HandleNameAddressEnrollment with nine captured values, among them a
 * BelneNiaEnrollmentState step, an email string and an enabled flag. Each invoke casts the first
 * argument to Composer, unboxes and drops the Integer, and supplies changed flags built from 1.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.content.Context;
import androidx.compose.runtime.Composer;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import app.address2.AddressState;
import app.enrollment.state.BelneNiaEnrollmentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SignupFormComposable implements Function2 {

    public final BelneNiaEnrollmentState step;
    public final Function3 content;
    public final AddAddressUserState viewModel;
    public final AddAddressUserEvent uiState;
    public final Context context;
    public final NavHostController navigator;
    public final String email;
    public final AddressState callback;
    public final boolean enabled;


    /**
     * The trailing int is not stored. The other nine values go straight into final fields, so one
     * instance always replays with the same values.
     */
    public SignupFormComposable(BelneNiaEnrollmentState step, Function3 content, AddAddressUserState viewModel, AddAddressUserEvent uiState, Context context, NavHostController navigator, String email, AddressState callback, boolean enabled, int i) {
        this.step = step;
        this.content = content;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.context = context;
        this.navigator = navigator;
        this.email = email;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        // The order must match the callee's parameters; email sits between navigator and callback.
        NameAddressScreenKt.HandleNameAddressEnrollment(step, content, viewModel, uiState, context, navigator, email, callback, enabled, composer, i);
        return Unit.INSTANCE;
    }
}
