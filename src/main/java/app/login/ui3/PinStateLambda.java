/*
 * Holds the arguments of LoginScreens.VerifyPinEffects: a VerifyPinState, a Function3, a
 * NavController, a Context, a CoroutineScope, the PinRecoveryViewModel and three booleans. It
 * calls VerifyPinEffects again with a given Composer and returns Unit.
 */
package app.login.ui3;

import android.content.Context;
import app.userlogin.flow.PinRecoveryViewModel;
import com.galberio.mobile.android.login.userlogin.event.VerifyPinState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PinStateLambda implements Function2 {
    public final VerifyPinState pinState;
    public final Function3 content;
    public final NavController state;
    public final Context context;
    public final CoroutineScope scope;
    public final PinRecoveryViewModel stateHolder;
    /**
     * The three booleans reach VerifyPinEffects in the order enabled, focusable, visible, matching
     * the constructor's z, z2, z3. Because all three share one type, reordering them would swap
     * their meaning without any compile error.
     */
    public final boolean enabled;
    public final boolean focusable;
    public final boolean visible;

    public PinStateLambda(VerifyPinState verifyPinState, Function3 function3, NavController navController2, Context context, CoroutineScope coroutineScope, PinRecoveryViewModel pinRecoveryViewModel, boolean z, boolean z2, boolean z3, int i) {
        this.pinState = verifyPinState;
        this.content = function3;
        this.state = navController2;
        this.context = context;
        this.scope = coroutineScope;
        this.stateHolder = pinRecoveryViewModel;
        this.enabled = z;
        this.focusable = z2;
        this.visible = z3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The flags come from the constant 1, so each re-run gets the same flags however the
        // effects were first composed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginScreens.VerifyPinEffects(this.pinState, this.content, this.state, this.context, this.scope, this.stateHolder, this.enabled, this.focusable, this.visible, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
