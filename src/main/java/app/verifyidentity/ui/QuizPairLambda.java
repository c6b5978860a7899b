/*
 * Draws one of two screens chosen by kind. Kind 0 draws JaldaNixScreenKt.ActionButton with the nav
 * controller, a Modifier and a click callback. Any other kind draws AddressScreenKt.AddressScreen
 * with the nav controller, a LoginState and a Pair. Both use the Composer passed to invoke and
 * constant flags from updateChangedFlags(1).
 */
package app.verifyidentity.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import address.AddressScreenKt;
import com.galberio.mobile.android.login.userlogin.event.LoginState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class QuizPairLambda implements Function2 {
    /**
     * Decides the casts applied to first and second. Kind 0 needs a Modifier and a Function0;
     * other kinds need a LoginState and a Pair. A mismatch fails only when invoke runs.
     */
    public final int kind;
    public final NavHostController navController;
    public final Object first;
    public final Object second;

    public QuizPairLambda(NavHostController navController, Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // onClick is forwarded as given; this class never calls it itself.
                JaldaNixScreenKt.ActionButton(this.navController, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                // The cast is a no-op because the field is already typed NavHostController.
                NavHostController hostNavController = (NavHostController) this.navController;
                LoginState loginState = (LoginState) this.first;
                Pair pair = (Pair) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The Pair goes to AddressScreen unopened, so its element types are set by that
                // screen and not checked here.
                AddressScreenKt.AddressScreen(hostNavController, loginState, pair, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
