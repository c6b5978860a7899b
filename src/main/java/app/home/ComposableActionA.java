/*
 * Replays one of two composables with the values captured at construction when invoked with a
 * Composer and a changed mask. kind 0 calls HomeSearchKt.HomeSearchEntry with a navigation
 * controller, a coroutine scope and a home view model. Any other kind calls
 * LoginScreenKt.showUserIdField with a focus requester, an input wrapper and a login view model.
 * first, second and owner hold different types per kind, so they must match the kind or a cast
 * fails when invoke runs.
 */
package app.home;

import app.account3.HomeViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.ViewModel;
import com.galberio.mobile.android.core.model.InputWrapper;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import app.login.ui3.LoginScreenKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableActionA implements Function2 {
    /**
     * Selects the branch in invoke; only 0 is special, and every other value takes the login-field
     * branch.
     */
    public final int kind;

    public final Object first;
    public final Object second;
    /**
     * Typed as ViewModel here and cast to HomeViewModel or LoginViewModel depending on kind.
     */
    public final ViewModel owner;
    public final int flags;

    public ComposableActionA(Object first, Object second, ViewModel owner, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (this.kind) {
            case 0:
                NavController navController = (NavController) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                HomeViewModel homeViewModel = (HomeViewModel) this.owner;
                ((Integer) rawChanged).intValue();
                // The stored NavController must be a NavHostController or this cast throws
                // ClassCastException; flags gets its lowest bit set before updateChangedFlags,
                // e.g. flags 0 becomes 1.
                HomeSearchKt.HomeSearchEntry((NavHostController) navController, coroutineScope, homeViewModel, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                FocusRequester focusDirectionHandler = (FocusRequester) this.first;
                InputWrapper inputWrapper = (InputWrapper) this.second;
                LoginViewModel loginViewModel = (LoginViewModel) this.owner;
                ((Integer) rawChanged).intValue();
                LoginScreenKt.showUserIdField(focusDirectionHandler, inputWrapper, loginViewModel, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
