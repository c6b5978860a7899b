/*
 * Captures the arguments of VerifyEmailScreens.showVerifyEmailSheet plus a flags word, and calls
 * the sheet again with a given Composer, returning Unit. It holds the same kinds of values that
 * VerifyEmailActionLambda takes (view model, two input wrappers, navigation controller, enabled
 * flag and dismiss callback), plus a scope.
 */
package app.login.ui3;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerifyEmailLambda implements Function2 {
    public final CoroutineScope scope;
    public final NavController state;
    public final VerifyEmailViewModel viewModel;
    public final InputWrapper inputWrapper;
    public final InputWrapper confirmInput;
    public final boolean enabled;
    public final Function0 onDismiss;
    public final int flags;

    public VerifyEmailLambda(CoroutineScope coroutineScope, NavController navController2, VerifyEmailViewModel verifyEmailViewModel, InputWrapper inputWrapper, InputWrapper inputWrapper2, boolean z, Function0 function0, int i) {
        this.scope = coroutineScope;
        this.state = navController2;
        this.viewModel = verifyEmailViewModel;
        this.inputWrapper = inputWrapper;
        this.confirmInput = inputWrapper2;
        this.enabled = z;
        this.onDismiss = function0;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // flags | 1 adds the lowest bit to the captured flags. For example, a captured 8 becomes 9
        // before updateChangedFlags adjusts it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // state is declared as a NavController but is cast to NavHostController here, so any other
        // controller type throws a ClassCastException when the sheet is composed again.
        VerifyEmailScreens.showVerifyEmailSheet(this.scope, (androidx.navigation.NavHostController) this.state, this.viewModel, this.inputWrapper, this.confirmInput, this.enabled, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
