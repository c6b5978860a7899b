/*
 * Parameterless action with four behaviours selected by variant, reading up to three inputs from
 * untyped fields. Variant 0 refreshes home data in a coroutine only when a state flag is false.
 * Variant 1 navigates to the DalleNor screens. Variant 2 launches a coroutine that runs a refresh
 * toggle. Any other value opens the forgotten credentials sheet on the login view model. Each
 * branch returns Unit.
 */
package app.home;

import androidx.compose.ui.focus.FocusManager;
import app.account3.HomeViewModel;
import app.dallenor.ui.DalleNorScreens;
import app.brineren.ToggleRefreshLambda;
import app.login.ui3.UserLoginAction;
import app.userlogin.flow.LoginViewModel;
import sysator.SysaTorViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared action body; the variant selects which action runs.
public final class MultiAction2 implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public MultiAction2(Object obj, Object obj2, Object obj3, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                State readOnlyState = (State) this.second;
                HomeViewModel homeViewModel = (HomeViewModel) this.third;
                // The refresh is skipped while the flag is true. The state must hold a non-null
                // Boolean or unboxing throws.
                if (!((Boolean) readOnlyState.getValue()).booleanValue()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new RefreshOnStartLambda(homeViewModel), 3);
                }
                break;
            case 1:
                DalleNorScreens.NavigateToDalleNor((CoroutineScope) this.first, false, this.second, (NavHostController) this.third);
                break;
            case 2:
                // The toggle is built and run inside the coroutine, so it reads the view model and
                // state at that time.
                CoroutineLauncher.launch((CoroutineScope) this.first, null, null, (scope1, continuation) -> { new ToggleRefreshLambda((SysaTorViewModel) this.second, (MutableState) this.third).invoke(); return Unit.INSTANCE; }, 3);
                break;
            default:
                FocusManager focusManager = (FocusManager) this.first;
                LoginViewModel loginViewModel = (LoginViewModel) this.second;
                Function0 function0 = (Function0) this.third;
                // The steps run in a fixed order: clear focus, set the bottom sheet, invoke the
                // callback, then set the flag. If the callback throws, forgotPasswordRequested
                // stays unchanged.
                focusManager.clearFocus(false);
                loginViewModel.setBottomSheetDialog(UserLoginAction.FORGET_USER_NAME_PWD);
                function0.invoke();
                loginViewModel.forgotPasswordRequested = true;
                break;
        }
        return Unit.INSTANCE;
    }
}
