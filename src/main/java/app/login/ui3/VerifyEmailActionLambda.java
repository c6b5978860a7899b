/*
 * First runs onDismiss, then launches a coroutine in the captured scope that runs
 * ResendPinAndNavigate with the view model, both InputWrappers, the navigation controller and the
 * enabled flag. invoke returns Unit as soon as the launch call returns, without waiting for the
 * coroutine.
 */
package app.login.ui3;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VerifyEmailActionLambda implements Function0 {
    public final Function0 onDismiss;
    public final CoroutineScope scope;
    public final VerifyEmailViewModel viewModel;
    public final InputWrapper inputWrapper;
    public final InputWrapper confirmInput;
    public final NavController state;
    public final boolean enabled;

    public VerifyEmailActionLambda(Function0 function0, CoroutineScope coroutineScope, VerifyEmailViewModel verifyEmailViewModel, InputWrapper inputWrapper, InputWrapper inputWrapper2, NavController navController2, boolean z) {
        this.onDismiss = function0;
        this.scope = coroutineScope;
        this.viewModel = verifyEmailViewModel;
        this.inputWrapper = inputWrapper;
        this.confirmInput = inputWrapper2;
        this.state = navController2;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.onDismiss;
        // onDismiss runs synchronously before the launch call, so its effects are complete before
        // the coroutine is even created.
        function0.invoke();
        CoroutineScope coroutineScope = this.scope;
        VerifyEmailViewModel verifyEmailViewModel = this.viewModel;
        InputWrapper inputWrapper = this.inputWrapper;
        InputWrapper inputWrapper2 = this.confirmInput;
        NavController navController2 = this.state;
        boolean z = this.enabled;
        // The fields are copied to locals so the coroutine block captures those values rather than
        // this. The NavController is cast to NavHostController inside the block, so a controller
        // of another type fails only when the coroutine runs.
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> { new ResendPinAndNavigate(verifyEmailViewModel, inputWrapper, inputWrapper2, (NavHostController) navController2, z).run(scope1); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
