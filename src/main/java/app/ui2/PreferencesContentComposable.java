/*
 * Captures the arguments of NameAddressScreenKt.HandleEmailState so that Compose can run it again.
 * The constructor takes content and navigator before the GetEmailState. invoke passes them back in
 * that same order, together with the Composer and flags from updateChangedFlags(1).
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;
import app.enrollment.state.GetEmailState;
import android.content.Context;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreferencesContentComposable implements Function2 {

    /**
     * This field holds the GetEmailState value, not a coroutine scope; the coroutine scope is
     * stored in scope2.
     */
    public final GetEmailState scope;
    public final Function3 content;
    public final NavHostController navigator;
    public final Context context;
    public final CoroutineScope scope2;
    public final AddAddressUserState viewModel;
    public final AddAddressUserEvent uiState;


    public PreferencesContentComposable(Function3 content, NavHostController navigator, GetEmailState scope, Context context, CoroutineScope scope2, AddAddressUserState viewModel, AddAddressUserEvent uiState, int i) {
        this.content = content;
        this.navigator = navigator;
        this.scope = scope;
        this.context = context;
        this.scope2 = scope2;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the low bit is set, so HandleEmailState treats each argument as possibly changed.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        NameAddressScreenKt.HandleEmailState(content, navigator, scope, context, scope2, viewModel, uiState, composer, i);
        return Unit.INSTANCE;
    }
}
