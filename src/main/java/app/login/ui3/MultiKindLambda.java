/*
 * One Function2 class serves three restart lambdas, chosen by kind. Each calls a different
 * composable with the three captured Objects cast to that composable's parameter types. Kind 0
 * calls LoginScreens2.bottomSheetButton, kind 1 calls SignUpScreenContent.EmailField, and any
 * other kind calls EvvaRenScreenKt.TrackingStateSwitch.
 */
package app.login.ui3;

import app.userlogin.flow.LoginViewModel;
import app.signup3.SignUpScreenContent;
import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusManager;
import com.galberio.mobile.android.core.model.InputWrapper;
import usps.ui.EvvaRenScreenKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiKindLambda implements Function2 {
    // Selects which composable this lambda restarts and how the captured values are cast
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes from the last argument. The three objects must have the types the chosen branch
     * casts them to; otherwise invoke fails with a ClassCastException.
     */
    public MultiKindLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                LoginScreens2.bottomSheetButton((FocusManager) this.first, (LoginViewModel) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // EmailField and the default branch use updateChangedFlags(7), which sets the
                // three low bits, while kind 0 uses 1.
                SignUpScreenContent.EmailField((FocusRequester) this.first, (InputWrapper) this.second, (SignUpViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // The argument order differs here: the flags come first, and the String taken from
                // third comes last, after the Composer.
                EvvaRenScreenKt.TrackingStateSwitch(RecomposeScopeImplKt.updateChangedFlags(7), (MutableState) this.first, (NavController) this.second, composer, (String) this.third);
                return Unit.INSTANCE;
        }
    }
}
