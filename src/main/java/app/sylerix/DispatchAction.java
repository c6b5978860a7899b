/*
 * Bundles two captured values with a kind code and performs one side effect with them when
 * invoked. The effect is launching a callback coroutine, navigating home, or running a callback
 * and then clearing login state. The two Object fields change type with kind, so each kind must be
 * paired with matching values or invoke throws ClassCastException.
 */
package app.sylerix;

import app.userlogin.flow.LoginViewModel;

import app.profile3.UserPreferencesScreenKt;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

// Runs one of three actions selected by kind
public final class DispatchAction implements Function0 {
    public final int kind;
    /**
     * Holds a CoroutineScope for kind 0, a NavController for kind 1, and a LoginViewModel
     * otherwise.
     */
    public final Object first;
    public final Object second;

    public DispatchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order is swapped on the way in: holder goes to first and onShow to second, and kind
     * 2 reaches the default branch.
     */
    public DispatchAction(Function0 onShow, LoginViewModel holder) {
        this(2, holder, onShow);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                CoroutineScope scope = (CoroutineScope) first;
                Function0 callback = (Function0) second;
                CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        new DialogsKt.CallbackLambda(callback, null),
                        3
                );
                return Unit.INSTANCE;
            case 1:
                NavController navController = (NavController) first;
                String route = (String) second;
                UserPreferencesScreenKt.navigateHome(navController, route);
                return Unit.INSTANCE;
            default:
                LoginViewModel loginViewModel = (LoginViewModel) first;
                Function0 callback2 = (Function0) second;
                // The callback runs before the bottom-sheet flag is cleared and the login state is
                // reset, so it runs while isBottomSheetShown still holds its earlier value.
                callback2.invoke();
                loginViewModel.isBottomSheetShown = false;
                loginViewModel.resetLoginState();
                return Unit.INSTANCE;
        }
    }
}
