/*
 * Restart lambda that re-runs PaymentScreensKt.PaymentScreenBody. It passes the saved-card event
 * and state, NavHostController and content slot it captured, plus the Composer that Compose
 * supplies on each invocation.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormStateLambda implements Function2 {
    public final Function3 content;
    public final NavHostController navController;
    public final SavedCardUserState state;
    public final SavedCardUserEvent event;

    public FormStateLambda(int changed, SavedCardUserEvent event, SavedCardUserState state, NavHostController navController, Function3 content) {
        this.content = content;
        this.navController = navController;
        this.state = state;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order differs from the constructor's. The changed mask comes first, and the
        // Composer sits between the controller and the content. The mask is updateChangedFlags(1),
        // which sets only the force bit.
        PaymentScreensKt.PaymentScreenBody(RecomposeScopeImplKt.updateChangedFlags(1), this.event, this.state, this.navController, composer, this.content);
        return Unit.INSTANCE;
    }
}
