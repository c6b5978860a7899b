/*
 * Replays NameAddressScreenKt.HandleCompleteEnrollment with eight captured values whenever Compose
 * restarts that part of the tree. invoke casts its first argument to Composer, unboxes the second
 * only to check its type, and always passes changed flags built from 1.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import android.content.Context;
import androidx.compose.runtime.Composer;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import app.address2.AddressState;
import app.enrollment.state.CompleteNameAddressEnrollmentState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AddressSetupComposable implements Function2 {

    public final CompleteNameAddressEnrollmentState step;
    public final Function3 content;
    public final AddAddressUserState viewModel;
    public final AddAddressUserEvent uiState;
    public final Context context;
    public final NavHostController navigator;
    public final AddressState callback;
    public final boolean enabled;


    /**
     * The final int is not kept. step, content and the rest are stored in the order
     * HandleCompleteEnrollment expects them.
     */
    public AddressSetupComposable(CompleteNameAddressEnrollmentState step, Function3 content, AddAddressUserState viewModel, AddAddressUserEvent uiState, Context context, NavHostController navigator, AddressState callback, boolean enabled, int i) {
        this.step = step;
        this.content = content;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.context = context;
        this.navigator = navigator;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With only the low bit set, no argument is marked unchanged, so the callee checks each
        // one again.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        NameAddressScreenKt.HandleCompleteEnrollment(step, content, viewModel, uiState, context, navigator, callback, enabled, composer, i);
        return Unit.INSTANCE;
    }
}
